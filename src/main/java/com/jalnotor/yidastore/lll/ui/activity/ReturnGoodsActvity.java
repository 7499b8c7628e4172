/*
 * Return-and-refund details screen. `init` builds a revoke-confirmation dialog builder and asks
 * the presenter for the base setting `ORDER` with code 0. In `returnData`, case 0 joins the return
 * address, name, phone and remark into one text block, and case 1 opens `ReturnRevokeActvity`.
 * Clicks show the revoke dialog, open `ReturnNumActvity`, or copy the details text to the
 * clipboard. The incoming `orderId` and `productId` extras are forwarded to each request and
 * screen.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.model.bean.ReturnGood;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

public class ReturnGoodsActvity extends BaseActivity<MineP> {
    @BindView(R.id.rg_tv_details)
    TextView rgTvDetails;
    @BindView(R.id.rg_tv_c)
    TextView rgTvC;
    @BindView(R.id.rg_tv_t)
    TextView rgTvT;
    @BindView(R.id.rg_ll)
    LinearLayout rgLl;
    @BindView(R.id.ra_ll_code)
    LinearLayout raLlCode;
    /**
     * Each `show()` call on this builder creates and displays a new dialog.
     */
    AlertDialog.Builder builder;
    @Override
    protected int getLayout() {
        return R.layout.returngoods_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setTitle("退货退款详情");
        // The dialog is prepared before `presenter` is assigned; its button reads `presenter` only
        // when clicked, by which time `init` has set it.
        buildRevokeDialog();
        presenter = new MineP(this, this);
        Map map1 = new TreeMap();
        map1.put("name", "ORDER");
        presenter.getBasesetting(map1,0);
    }
    public void buildRevokeDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("退货退款申请仅可以撤销1次,\n确认要撤销吗");
        builder.setPositiveButton(R.string.alert_dialog_ok,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Confirming sends the refund-cancel request with the order and product
                        // ids, security code and stored token (empty if none is stored).
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_REFUNDCANCLE);
                        Map mMap = new TreeMap();
                        mMap.put("orderId", getIntent().getStringExtra("orderId"));
                        mMap.put("productId", getIntent().getStringExtra("productId"));
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(ReturnGoodsActvity.this, PreferenceKey.token, ""));
                        presenter.getRefundCancel(mMap);
                    }
                });
        builder.setNegativeButton(R.string.alert_dialog_cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling only logs; no request is sent.
                        Log.e("LLL","取消");
                    }
                });
        builder.create();
    }

    @Override
    public void returnData(int requestCode, Object object) {
        super.returnData(requestCode, object);
        switch (requestCode){
            case 0:

                ReturnGood returnGood = (ReturnGood) object;
                // Empty defaults mean a missing entry leaves a blank line in the joined text.
                String refund_address ="";
                String refund_name ="";
                String refund_phone ="";
                String remark="";
                for(int i=0;i<returnGood.getValue().size();i++){
                    String name = returnGood.getValue().get(i).getName();
                    // Names outside the four cases are ignored, and a repeated name keeps its last
                    // entry. A null name would throw, since `switch` on a `String` dereferences
                    // it.
                    switch (name){
                        case "refund_address":
                            // Each part is formatted as title, a full-width colon, then value; for
                            // example title T and value V give "T：V".
                            refund_address = returnGood.getValue().get(i).getTitle()+"："+returnGood.getValue().get(i).getValue();
                            break;
                        case "refund_name":
                            refund_name = returnGood.getValue().get(i).getTitle()+"："+returnGood.getValue().get(i).getValue();
                            break;
                        case "refund_phone":
                            refund_phone = returnGood.getValue().get(i).getTitle()+"："+returnGood.getValue().get(i).getValue();
                            break;
                        case "remark":
                            remark = returnGood.getValue().get(i).getTitle()+"："+returnGood.getValue().get(i).getValue();
                            break;

                    }
                }

                // Parts are always joined in this fixed order, whatever order the server sent them
                // in.
                rgTvDetails.setText(refund_address+"\n"+refund_name+"\n"+refund_phone+"\n"+remark);
                break;
            case 1:

                // Case 1 opens the revoke screen, passing the same `orderId` and `productId`.
                Intent intent = new Intent(this, ReturnRevokeActvity.class);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.rg_tv_c, R.id.ra_ll_code,R.id.rg_tv_t})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rg_tv_c:
                // `builder` is created in `init`; the null check covers a click before that has
                // run.
                if (builder != null) {
                    builder.show();

                }
                break;
            case R.id.rg_tv_t:
                Intent intent = new Intent(this, ReturnNumActvity.class);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                startActivity(intent);
                break;
                case R.id.ra_ll_code:
                // The whole combined details text, labels included, is copied.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(rgTvDetails.getText());
                Toast.makeText(ReturnGoodsActvity.this, "复制成功!", Toast.LENGTH_LONG).show();

                break;
        }
    }

}
