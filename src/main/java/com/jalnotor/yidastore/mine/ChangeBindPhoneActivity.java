/*
 * Changes the account's bound phone number in two steps. With "获取验证码", send(false) asks the server
 * for an SMS code to the number typed. With "提交", send(true) posts the number with that code under
 * request type "3". A reply with code 1 means the change succeeded: the new number is stored in
 * preferences and the screen closes. A failure with code 1 shows a message to check the code.
 */
package com.jalnotor.yidastore.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 更换手机号: the current phone (extra "phone"), a new phone and the SMS code sent to it.
 */
public class ChangeBindPhoneActivity extends BaseActivity<MineP> {
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        ((TextView) findViewById(R.id.tv_old_phone)).setText("当前手机号：" + getIntent().getStringExtra("phone"));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_code).setOnClickListener(v -> send(false));
        findViewById(R.id.bt_submit).setOnClickListener(v -> send(true));
    }

    /** Asks for an SMS code to the new phone, or with the code binds the new phone. */
    private void send(boolean submit) {
        String phone = etPhone.getText().toString().trim();
        String smsCode = etCode.getText().toString().trim();
        // Both buttons need a phone number; only submit also needs the SMS code.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        if (submit && TextUtils.isEmpty(smsCode)) {
            showShortToast("请输入验证码");
            return;
        }
        Map map = new TreeMap();
        map.put(UrlCodeConfig.PHONE, phone);
        map.put(UrlCodeConfig.TOKEN, PreferenceUtils.getPrefString(this, PreferenceKey.token, ""));
        if (submit) {
            map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_MODIFY));
            // Submit goes to the modify endpoint with type "3" and is tagged request code 1, the
            // code that returnData and httpfaile check.
            map.put(UrlCodeConfig.TYPE, "3");
            map.put(UrlCodeConfig.VERIFICATION_CODE, smsCode);
            presenter.getMineModify(map, 1);
        } else {
            map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_CODE));
            presenter.getCodeData(map);
            // The toast is shown as soon as the request is made, not when the server replies.
            ToastUtils.showLong(this, "短信验证码已发送！");
        }
    }

    @Override
    public void returnData(int code, Object data) {
        if (code == 1) {
            // The number is read from the field again at reply time, so an edit made while the
            // request was pending is what gets stored.
            PreferenceUtils.setPrefString(this, PreferenceKey.phone, etPhone.getText().toString().trim());
            ToastUtils.showShort(this, "修改成功");
            finish();
        }
    }

    @Override
    public void httpfaile(int code) {
        if (code == 1) {
            showShortToast("修改失败，请检查验证码");
        }
    }
}
