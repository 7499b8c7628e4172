/*
 * Shows the help questions as rows in a plain LinearLayout. init sends a signed request with the
 * user's token, and returnData adds one row per question with its title and an arrow. Tapping a
 * row opens ServiceDetailActivity with that question's id. Rows are added on every reply and never
 * removed, so each reply adds rows after any already there.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.HelpServiceBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 帮助与客服: the help questions; a tap opens the question's answer.
 */
public class HelpServiceActivity extends BaseActivity<MineP> {

    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("帮助与客服");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Map map = new TreeMap();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HELP_SERVICE));
        // The token comes from preferences; if none is stored, an empty string is sent.
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        presenter.getService(map);
    }

    @Override
    public void returnData(int code, Object data) {
        LinearLayout llList = findViewById(R.id.ll_list);
        // The reply code is not checked; every reply is read as a HelpServiceBean list.
        for (HelpServiceBean question : ((HelpServiceBean) data).getList()) {
            // ListRows.add returns the row's view, which receives the click that passes along the
            // question's id.
            ListRows.add(llList, question.getTitle(), null, "›").setOnClickListener(v ->
                    startActivity(new Intent(this, ServiceDetailActivity.class).putExtra("questionId", question.getId())));
        }
    }
}
