/*
 * Detail screen for one return or refund request. init() builds a request from the intent's order
 * and product ids, an isRefund flag, a security code and the saved token, and calls
 * presenter.getOrderDetailsA. The presenter's answer arrives in returnData as an AfterDetail. That
 * object is kept for the history row, and its status label, amount, reason, product name and order
 * id are shown. Tapping the history row does nothing until returnData has stored the detail.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.model.bean.AfterDetail;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.CommonItem;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

public class ReturnRevokeActvity extends BaseActivity<MineP> {

    @BindView(R.id.rl_history)
    CommonItem rlHistory;
    @BindView(R.id.rr_tv)
    TextView rrTv;
    @BindView(R.id.rr_tv2)
    TextView rrTv2;
    @BindView(R.id.rr_tv3)
    TextView rrTv3;
    @BindView(R.id.rr_tv4)
    TextView rrTv4;
    @BindView(R.id.rr_tv5)
    TextView rrTv5;
    private String token;
    private Map mMap;
    /**
     * This stays null until returnData runs, and onViewClicked checks it before opening the
     * history screen.
     */
    private AfterDetail afterDetail  = null;

    @Override
    protected int getLayout() {
        return R.layout.returnrevoke_activity;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        setTitle("退货退款详情");

        mMap = new TreeMap<>();
        String security_code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_DETAILS);
        mMap.put("orderId", getIntent().getStringExtra("orderId"));
        // The flag is sent as the string "1", like the other values, inside a raw TreeMap with
        // sorted keys.
        mMap.put("isRefund", "1");
        mMap.put("productId", getIntent().getStringExtra("productId"));
        mMap.put(UrlCodeConfig.SECURITY_CODE, security_code);
        mMap.put(UrlCodeConfig.TOKEN, token);

        presenter.getOrderDetailsA(mMap);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_history)
    public void onViewClicked() {
        // A tap that comes before the detail response is ignored, with no message.
        if(afterDetail!=null){
            Intent intent = new Intent(this,AfterHistoryActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("orderId",afterDetail.getOrderId());
            // The id is turned into a string by concatenating it with an empty string, so the
            // history screen receives every extra except "type" as a string.
            intent.putExtra("refundId",afterDetail.getId()+"");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // A notice with code 12305 is posted whichever view triggered this handler.
        EventBusUtil.post(new EventNoticeBean(12305));

    }

    @Override
    public void returnData(int requestCode, Object object) {
        super.returnData(requestCode, object);
        // The cast assumes the response object is an AfterDetail, whatever the requestCode is.
        afterDetail = (AfterDetail) object;
        // Statuses 5 to 11 each have a label, and any other value leaves rrTv's previous text in
        // place. For 6, 7 and 8, refundway 1 picks the return-and-refund wording, and any other
        // value picks the refund-only wording. For example, status 7 with refundway 1 shows
        // refund-and-return succeeded.
        switch (afterDetail.getStatus()){
            case 5:
                rrTv.setText("申请已撤销");
                break;
            case 6:
                if(afterDetail.getRefundway()==1) {
                    rrTv.setText("退款退货中");
                }else {
                    rrTv.setText("退款中");
                }
                break;
            case 7:
                if(afterDetail.getRefundway()==1) {
                    rrTv.setText("退款退货成功");
                }else {
                    rrTv.setText("退款成功");
                }
                break;
            case 8:
                if(afterDetail.getRefundway()==1) {
                    rrTv.setText("拒绝退款退货");
                }else {
                    rrTv.setText("拒绝退款");
                }
                break;
            case 9:
                rrTv.setText("买家待发货");
                break;
            case 10:
                rrTv.setText("卖家待收货");
                break;
            case 11:
                rrTv.setText("卖家已收货");
                break;
        }
        rrTv2.setText(afterDetail.getMoney());
        rrTv3.setText(afterDetail.getReason());
        rrTv4.setText(afterDetail.getProductName());
        rrTv5.setText(afterDetail.getOrderId());
    }
}
