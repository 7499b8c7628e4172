/*
 * Shows the user's points screen. init builds a parameter map holding a security code for the
 * points API and the stored login token, and hands it to the presenter. The presenter answers
 * through returnData, which reads the reply as a MyIntegralBean, writes the balance into the list
 * header and appends one row per record through ListRows.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.MyIntegralBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 我的积分: the points balance and the records of points earned and spent.
 */
public class IntegralListActivity extends BaseActivity<MineP> {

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
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Map map = new TreeMap();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_INTEGRAL));
        // With no stored login the token is an empty string; no login check is made here, unlike
        // in the message centre.
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        presenter.getIntegral(map);
    }

    @Override
    public void returnData(int code, Object data) {
        // The cast takes every reply as a MyIntegralBean whatever its code.
        MyIntegralBean bean = (MyIntegralBean) data;
        TextView tvHead = findViewById(R.id.tv_list_head);
        tvHead.setText(bean.getPoints() + "积分");
        tvHead.setVisibility(View.VISIBLE);
        LinearLayout llList = findViewById(R.id.ll_list);
        // Each record becomes a row with its title, its creation time as the second line and its
        // points on the right; rows are only appended, so another reply would add to the rows
        // already shown.
        for (MyIntegralBean.ListBean record : bean.getList()) {
            ListRows.add(llList, record.getTitle(), record.getCreated(), record.getPoints());
        }
    }
}
