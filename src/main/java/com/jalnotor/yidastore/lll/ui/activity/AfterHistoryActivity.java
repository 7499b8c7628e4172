/*
 * Shows the history entries of one after-sale refund. init reads orderId and refundId from the
 * intent, adds the security code and stored token, and asks MineP for the refund process.
 * returnData then takes the answer as a list of AfterHistory entries and builds the list with a
 * divider. Pull-to-refresh and load-more are switched off, so the list only changes when a new
 * answer arrives.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.AfterHistoryRecyclerAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.model.bean.AfterHistory;
import com.jalnotor.yidastore.lll.utils.RecycleViewDivider;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 协商历史
 */

public class AfterHistoryActivity extends BaseActivity<MineP> {

    AfterHistoryRecyclerAdapter afterHistoryRecyclerAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request parameters in a TreeMap, so keys are kept in sorted order; filled once in init.
     */
    private Map mMap;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.afterhistory_activity;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, this);
        // An int extra named type, counted as 0 when missing, chooses between the two titles.
        if (getIntent().getIntExtra("type", 0) == 0) {
            setTitle("协商历史");
        } else {
            setTitle("协商详情");
        }
        // Token saved in preferences, or an empty string when none is stored.
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        mMap = new TreeMap();
        // The security code is derived from MainActivity.mList for the refund-process endpoint.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_REFUNDPROCESS);
        mMap.put("orderId", getIntent().getStringExtra("orderId"));
        mMap.put("refundId", getIntent().getStringExtra("refundId"));
        Log.e("LLL", mMap.get("orderId") + "*" + mMap.get("refundId"));
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getRefund_process(mMap);
    }

    /**
     * Every answer is cast to a list of AfterHistory whatever its type, and the adapter, divider
     * and refresh settings are applied each time one arrives.
     */
    @Override
    public void returnData(int type, Object object) {
        super.returnData(type, object);
        List<AfterHistory> data = (List<AfterHistory>) object;
        afterHistoryRecyclerAdapter = new AfterHistoryRecyclerAdapter(this, data);

        // Divider height is 7 scaled to the screen height by AutoUtils, drawn in the line_eee
        // colour.
        RecyclerView.ItemDecoration divider = new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, AutoUtils.getPercentHeightSize(7),  getResources().getColor(R.color.line_eee));
        initRefresh(refreshLayout, recyclerView,divider);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        // initRefresh turned auto load-more off; it is turned on here, but the next two lines
        // disable refresh and load-more, leaving a fixed list.
        refreshLayout.setEnableAutoLoadMore(true);//是否启用自动加载更多（列表滑动到底部的时候就会自动加载更多）
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(afterHistoryRecyclerAdapter);
        if (!data.isEmpty()) {
            Log.e("LLL", "*" + data.get(0).getContent());
        }
    }
}
