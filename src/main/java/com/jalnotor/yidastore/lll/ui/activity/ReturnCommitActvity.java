/*
 * Confirmation screen shown after a refund request. `init` sends two presenter requests: order
 * details keyed by the incoming `orderId` and `productId`, and a base setting named `CALLPHONE`
 * tagged with code 1. Results arrive in `returnData`. Case 0 expects an `AfterDetail`, turns it
 * into a one-item list for the recycler and fills the refund text. Case 1 shows or hides the
 * customer-service phone line. Pressing back or clicking posts the same two event notices and then
 * finishes.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkRecyclerAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.model.bean.AfterDetail;
import com.jalnotor.yidastore.lll.model.bean.ReturnGood;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class ReturnCommitActvity extends BaseActivity<MineP> {
    @BindView(R.id.rc_tv)
    TextView rcTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_iphone)
    TextView tvOrderIphone;
    /**
     * A `TreeMap` keeps the request parameters ordered by key.
     */
    private Map mMap;
    /**
     * Seconds left until the refund end time, set in case 0 of `returnData`.
     */
    private  long time;
    private List<OrderDetailsBean.OrdersItemBean> list;
    private AfterSaleTkRecyclerAdapter afterSaleTkRecyclerAdapter;
    private String token;
    @Override
    protected int getLayout() {
        return R.layout.returncommit_activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitle("提交成功");
        presenter = new MineP(this, this);
        // Falls back to an empty token when none is stored.
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        // The security code is looked up from `MainActivity.mList` for the order-details endpoint.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_DETAILS);
        mMap = new TreeMap();
        mMap.put("orderId", getIntent().getStringExtra("orderId"));
        mMap.put("isRefund", "1");
        mMap.put("productId", getIntent().getStringExtra("productId"));
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderDetailsA(mMap);

        Map map1 = new TreeMap();
        map1.put("name", "CALLPHONE");
        // The second argument, 1, picks the `case 1` branch of `returnData`.
        presenter.getBasesetting(map1,1);
    }

    String d;
    String m;
    String s;
    String str2;
    @Override
    public void returnData(int requestCode, Object object) {
        super.returnData(requestCode, object);
        switch (requestCode){
            case 0:
                AfterDetail afterDetail = (AfterDetail) object;
                OrderDetailsBean.OrdersItemBean bean = new OrderDetailsBean.OrdersItemBean();
                bean.setQuantity(afterDetail.getQuantity());
                // Sale price arrives as a string; a null or non-numeric value makes `parseDouble`
                // throw here.
                bean.setSalePrice(Double.parseDouble(afterDetail.getSalePrice()));
                bean.setProductName(afterDetail.getProductName());
                bean.setImgPath(afterDetail.getImgPath());
                // The list is rebuilt on each response, so the adapter always shows exactly one
                // item.
                list = new ArrayList<>();
                list.add(bean);
                tvCause.setText("退款原因："+afterDetail.getReason());
                tvMoney1.setText("申请退款金额：¥"+afterDetail.getMoney());
                tvOrderDate.setText("申请时间："+afterDetail.getCreateDate());
                tvOrderId.setText("售后提交时间："+afterDetail.getNewTime());

                afterSaleTkRecyclerAdapter = new AfterSaleTkRecyclerAdapter(this, list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(afterSaleTkRecyclerAdapter);

                // Seconds from now until the refund end time, read as GMT+8. The value is negative
                // once that time has passed. Example: an end time one hour ahead gives 3600. A
                // missing or unreadable end time leaves it unchanged.
                Date endTime = parseServerTime(afterDetail.getRefund_end_time(), "yyyy-MM-dd HH:mm:ss");
                if (endTime != null) {
                    time = (endTime.getTime() - System.currentTimeMillis()) / 1000;
                }

                rcTv.setText("卖家收到货后会及时将货款退回您的账户。");

                break;
            case 1:
                ReturnGood returnGood = (ReturnGood) object;
                // Every entry is scanned. `status` controls visibility and `phone` controls the
                // text, so their order does not matter.
                for(int i=0;i<returnGood.getValue().size();i++){
                    if(returnGood.getValue().get(i).getName().equals("status")){
                        // Only the exact string `true` shows the line. Any other value makes it
                        // `INVISIBLE`, which hides it but keeps its layout space.
                        if(returnGood.getValue().get(i).getValue().equals("true")){
                            tvOrderIphone.setVisibility(View.VISIBLE);
                        }else{
                            tvOrderIphone.setVisibility(View.INVISIBLE);
                        }
                    }

                    if(returnGood.getValue().get(i).getName().equals("phone")){
                        tvOrderIphone.setText("客服中心\n如有意见请拨打:"+returnGood.getValue().get(i).getValue());
                    }
                }

            break;

        }
    }

    @Override
    public void onClick(View v) {
        // Both exits post the same two notices before finishing, so listeners update whether the
        // user taps or presses back.
        EventBusUtil.post(new EventNoticeBean(12305));
        EventBusUtil.post(new EventNoticeBean(12308));
        finish();

    }
    @Override
    public void onBackPressed() {
        EventBusUtil.post(new EventNoticeBean(12305));
        EventBusUtil.post(new EventNoticeBean(12308));
        finish();
    }
    /**
     * 将秒转换为天、时、分、秒
     * @param t
     * @return
     */
    public static long[] datahms(long t){
        // Splits a count of seconds into day, hour, minute and second. For example, 90061 gives
        // second 1, then 1501 minutes with minute 1, then 25 hours with hour 1 and day 1, so the
        // result is [1,1,1,1]. A negative input yields negative parts, because Java's remainder
        // takes the dividend's sign.
        long day=0,hour=0,minute=0,second=0;    //天，时，分，秒
        long[] dateList = new long[4];
        second = t % 60;
        t = t / 60;
        minute = t % 60;
        t = t / 60;
        hour = t % 24;
        day = t/24;
        dateList[0] = day;
        dateList[1] = hour;
        dateList[2] = minute;
        dateList[3] = second;
        return dateList;
    }
    //将时间字符串解析成Date类型
    public static Date parseServerTime(String serverTime, String format) {
        // A null or empty format falls back to the full date-time pattern.
        if(format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINESE);
        // The string is read as GMT+8 wall time whatever the device's time zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        // Any parse failure, including a null `serverTime`, is swallowed and `null` is returned,
        // so callers must null-check.
        try {
            date = formatter.parse(serverTime);
        } catch (Exception e) {
        }
        return date;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
