package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.MNoticeTypeNum;
import com.jalnotor.yidastore.mine.bean.MessageNoticeBean;
import com.jalnotor.yidastore.mine.bean.SystemNoticeBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 消息中心: the notice kinds with their unread counts. A kind opens this screen again with its
 * "type", which lists that kind's notices (system ones from getNotice, the others from
 * getNoticeList); the server counts them read from then on.
 */
public class MessageCenterActivity extends BaseActivity<MineP> {
    private LinearLayout llList;
    private int type;

    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void init() {
        llList = findViewById(R.id.ll_list);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 0 ? "消息中心" : getIntent().getStringExtra("name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a kind's list: its count is cleared now.
        if (type == 0) {
            getData();
        }
    }

    private void getData() {
        String url = type == 0 ? ApiConfig.SEND_NOTICE_NUM : type == 1 ? ApiConfig.SEND_NOTICE : ApiConfig.SEND_HOME_MSG_NOTICE;
        Map map = new TreeMap();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, url));
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        if (type == 0) {
            presenter.getNoticeTypeNum(map);
        } else if (type == 1) {
            presenter.getNotice(map);
        } else {
            map.put(UrlCodeConfig.TYPE, type + "");
            presenter.getNoticeList(map, 1);
        }
    }

    @Override
    public void returnData(int code, Object data) {
        llList.removeAllViews();
        if (type == 0) {
            for (MNoticeTypeNum kind : (List<MNoticeTypeNum>) data) {
                ListRows.add(llList, kind.getName(), null, kind.getNum() > 0 ? kind.getNum() + "条未读" : "")
                        .setOnClickListener(v -> startActivity(new Intent(this, MessageCenterActivity.class)
                                .putExtra("type", kind.getType()).putExtra("name", kind.getName())));
            }
            return;
        }
        List<SystemNoticeBean> list = code == 0 ? (List<SystemNoticeBean>) data : ((MessageNoticeBean) data).getList();
        for (SystemNoticeBean notice : list) {
            ListRows.add(llList, notice.getTitle(), notice.getContent(), notice.getCreated());
        }
    }
}
