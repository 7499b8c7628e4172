/*
 * Screen where the user enters the courier company, the tracking number and a remark for a
 * returned item, with a live character counter under the remark. init() creates the presenter and
 * attaches the counter watcher. Tapping confirm checks that all three fields are filled, then
 * builds a request from the order and product ids in the launching intent, the entered text, a
 * security code and the saved token, and passes it to presenter.getRefund_express. When the
 * presenter calls returnData, the next screen is opened with the same two ids.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

public class ReturnNumActvity extends BaseActivity<MineP> {

    @BindView(R.id.rn_k)
    EditText rnK;
    @BindView(R.id.rn_et_n)
    EditText rnEtN;
    @BindView(R.id.rn_tv)
    TextView rnTv;
    @BindView(R.id.rn_et)
    EditText rnEt;
    @BindView(R.id.rn_tv_qr)
    TextView rnTvQr;
    @Override
    protected int getLayout() {
        return R.layout.returnnum_activity;
    }

    @Override
    protected void init() {
        setTitle("填写退货快递单号");
        presenter = new MineP(this,this);


        rnEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            // The remark limit is 170 characters, and the counter shows the length over it, for
            // example 12 typed characters display as "12/170".
            private final int charMaxNum = 170;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before any deletion. With a collapsed cursor, editStart
                // equals editEnd and sits just after the character typed.
                editStart = rnEt.getSelectionStart();
                editEnd = rnEt.getSelectionEnd();
                rnTv.setText(temp.length() + "/"+charMaxNum);
                // Over the limit: drop the character just typed
                if (temp.length() > charMaxNum) {
                    // This removes the range from one before the cursor up to the cursor. For
                    // example, with 171 characters and the cursor at 171, delete(170, 171) leaves
                    // 170.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText runs the TextWatcher callbacks again, so the counter is redrawn for
                    // the shortened text.
                    rnEt.setText(s);
                    rnEt.setSelection(tempSelection);

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rn_tv_qr)
    public void onViewClicked() {
        // The fields are checked in order, and only the first empty one shows its toast. There is
        // no trim, so a field holding only spaces passes.
        if(rnK.getText().toString().equals("")){
            showShortToast("请填写快递公司");
            return;
        }

        if(rnEtN.getText().toString().equals("")){
            showShortToast("请填写快递单号");
            return;
        }
        if(rnEt.getText().toString().equals("")){
            showShortToast("请填写备注");
            return;
        }

        String security_code= Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_REFUNDEXPRESS);
        // A TreeMap keeps the request keys sorted in natural string order.
        Map mMap = new TreeMap<>();
        // Both ids are read from the intent that started this screen and are null if the extra is
        // absent.
        mMap.put("orderId", getIntent().getStringExtra("orderId"));
        mMap.put("productId", getIntent().getStringExtra("productId"));
        mMap.put("expressName", rnK.getText().toString());
        mMap.put("expressNum", rnEtN.getText().toString());
        mMap.put("desc", rnEt.getText().toString());
        mMap.put(UrlCodeConfig.SECURITY_CODE, security_code);
        // The token comes from preferences and falls back to an empty string when none has been
        // saved.
        mMap.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(ReturnNumActvity.this, PreferenceKey.token, ""));
       presenter.getRefund_express(mMap);

    }

    @Override
    public void returnData(int requestCode, Object object) {
        super.returnData(requestCode, object);
        Intent intent = new Intent(this,ReturnCommitActvity.class);
        intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
        intent.putExtra("productId", getIntent().getStringExtra("productId"));
        startActivity(intent);
    }
}
