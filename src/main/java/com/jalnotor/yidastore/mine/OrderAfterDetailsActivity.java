/*
 * Shows one after-sale request. init asks the presenter for the request's details, using the order
 * and product ids of the "data" extra. returnData fills in the state, amount, reason, time, the
 * single goods row and the next-step button. The button confirms and revokes a request in
 * progress, or opens the return-shipping or revoke screen. The history row opens the request's
 * history once details have arrived. Event 12308 is posted after a revoke reply, and events 12305
 * and 12308 when leaving a screen opened with "isHome".
 */
package com.jalnotor.yidastore.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkRecyclerAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.lll.model.bean.AfterDetail;
import com.jalnotor.yidastore.lll.ui.activity.AfterHistoryActivity;
import com.jalnotor.yidastore.lll.ui.activity.ReturnGoodsActvity;
import com.jalnotor.yidastore.lll.ui.activity.ReturnRevokeActvity;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * 售后详情: one after-sale request (the "data" extra), its state and the next step the state allows.
 */
public class OrderAfterDetailsActivity extends BaseActivity<MineP> {
    /**
     * The request passed in from the list; its order and product ids key every request this screen
     * sends.
     */
    private AFterList data;
    /**
     * Null until the first reply; the history row checks for that, and the next button is made
     * visible only in returnData, after this is set.
     */
    private AfterDetail detail;

    /** A request's state as the user reads it; refundway 1 is a return and refund. */
    public static String state(int status, int refundway) {
        // Examples: state(7, 1) gives 退款退货成功 and state(8, 0) gives 拒绝退款; any status outside 5 to
        // 10 falls through to 卖家已收货.
        String kind = refundway == 1 ? "退款退货" : "退款";
        switch (status) {
            case 5:
                return "申请已撤销";
            case 6:
                return kind + "中";
            case 7:
                return kind + "成功";
            case 8:
                return "拒绝" + kind;
            case 9:
                return "买家待发货";
            case 10:
                return "卖家待收货";
            default:
                return "卖家已收货";
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_after_details;
    }

    @Override
    protected void init() {
        setTitle("售后详情");
        presenter = new MineP(this, this);
        data = (AFterList) getIntent().getSerializableExtra("data");
        findViewById(R.id.bt_after_next).setOnClickListener(this);
        findViewById(R.id.rl_after_history).setOnClickListener(this);
        Map map = params(ApiConfig.SEND_ORDER_DETAILS);
        // isRefund goes only into this details request; the revoke request uses the same ids and
        // token without it.
        map.put("isRefund", "1");
        presenter.getOrderDetailsA(map);
    }

    /**
     * Builds a fresh TreeMap on each call, so the security code always matches the given API; data
     * must already be read, since the ids come from it.
     */
    private Map params(String api) {
        Map map = new TreeMap();
        map.put("orderId", data.getOrderId());
        map.put("productId", data.getProductId());
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, api));
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        return map;
    }

    @Override
    public void returnData(int type, Object object) {
        super.returnData(type, object);
        // 0 is the request's details, 1 the request as the revoke left it.
        detail = (AfterDetail) object;
        ((TextView) findViewById(R.id.tv_after_state)).setText(state(detail.getStatus(), detail.getRefundway()));
        ((TextView) findViewById(R.id.tv_after_money)).setText("退款金额：¥" + detail.getMoney());
        ((TextView) findViewById(R.id.tv_after_reason)).setText("退款原因：" + detail.getReason());
        ((TextView) findViewById(R.id.tv_after_time)).setText("申请时间：" + detail.getCreateDate());
        OrderDetailsBean.OrdersItemBean bean = new OrderDetailsBean.OrdersItemBean();
        bean.setProductName(detail.getProductName());
        bean.setImgPath(detail.getImgPath());
        bean.setQuantity(detail.getQuantity());
        // salePrice arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        bean.setSalePrice(Double.parseDouble(detail.getSalePrice()));
        RecyclerView rvGoods = findViewById(R.id.rv_after_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is rebuilt on each reply from a one-element list made from the detail's
        // fields.
        rvGoods.setAdapter(new AfterSaleTkRecyclerAdapter(this, Collections.singletonList(bean)));
        Button btNext = findViewById(R.id.bt_after_next);
        // Status 6 offers revoking, 9 offers sending the goods back, and any other status offers
        // the detail view; onClick branches on the same two status values.
        btNext.setText(detail.getStatus() == 6 ? "撤销申请" : detail.getStatus() == 9 ? "寄回商品" : "查看详情");
        btNext.setVisibility(View.VISIBLE);
        // 12308 is posted only after the revoke reply, not after the first load.
        if (type == 1) {
            EventBusUtil.post(new EventNoticeBean(12308));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_after_history:
                if (detail != null) {
                    startActivity(new Intent(this, AfterHistoryActivity.class).putExtra("orderId", detail.getOrderId())
                            .putExtra("refundId", detail.getId()));
                }
                break;
            case R.id.bt_after_next:
                // detail is read without a null check here; the button only becomes visible in
                // returnData, after detail is set.
                if (detail.getStatus() == 6) {
                    new AlertDialog.Builder(this).setTitle("售后申请仅可以撤销1次，确认要撤销吗")
                            .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only on the positive button; the negative button closes
                                    // the dialog without sending anything.
                                    presenter.getRefundCancel(params(ApiConfig.SEND_SHOP_REFUNDCANCLE));
                                }
                            })
                            .setNegativeButton(R.string.alert_dialog_cancel, null).show();
                } else {
                    // Status 9 leads to ReturnGoodsActvity; any other status apart from 6 leads to
                    // ReturnRevokeActvity. Both get the ids from data, not from detail.
                    Class<?> next = detail.getStatus() == 9 ? ReturnGoodsActvity.class : ReturnRevokeActvity.class;
                    startActivity(new Intent(this, next).putExtra("orderId", data.getOrderId()).putExtra("productId", data.getProductId()));
                }
                break;
            default:
                // Any other clicked view leaves through onBackPressed, so it posts the same isHome
                // events as the back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opened by a just-sent application: the form screens close too and the lists reload.
        if (getIntent().getBooleanExtra("isHome", false)) {
            EventBusUtil.post(new EventNoticeBean(12305));
            EventBusUtil.post(new EventNoticeBean(12308));
        }
        finish();
    }
}
