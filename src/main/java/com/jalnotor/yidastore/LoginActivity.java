/*
 * Logs a user in with a phone number and an SMS code. The code button asks the presenter to send
 * an SMS and starts a 60-second lockout countdown; the login button checks the agreement toggle
 * and the inputs before submitting. Both requests go through MainP with a TreeMap of fields plus a
 * security code from Util.getSecurityCode, given MainActivity.mList and the endpoint constant.
 * Results come back through returnData: a type 1 result with a non-null LoginBean list saves the
 * token and profile fields to preferences, sets RESULT_OK and closes the screen.
 */
package com.jalnotor.yidastore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.home.bean.LoginBean;
import com.jalnotor.yidastore.mine.RegistrationAgreementActivity;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class LoginActivity extends BaseActivity<MainP> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_read_agree)
    ImageView ivReadAgree;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_useragreenment)
    TextView tvUseragreenment;
    @BindView(R.id.tv_login_private)
    TextView tvPrivate;
    /**
     * Agreement toggle: 0 lets sendLogin proceed and 1 blocks it. Each tap on iv_read_agree flips
     * it and swaps the check image.
     */
    private int state = 0;
    /**
     * Raw TreeMap of request fields. init creates it and getCode reuses it; each login replaces it
     * with a fresh map.
     */
    private Map mMap;
    private String code, phone = "";
    /**
     * Seconds left in the SMS lockout. It goes back to 60 when the countdown ends, so the next
     * request starts from a full minute.
     */
    private int time = 60;
    private Timer timer;
    /**
     * Counting from 60, the first tick is sent at once and shows "59s". The sixtieth tick brings
     * time to 0, restores "短信验证码" and cancels the timer, about 59 seconds after the request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                time--;
                btCode.setText(time + "s");
                if (time == 0) {
                    time = 60;
                    btCode.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };


    @Override
    protected void initVariables() {

    }

    @Override
    protected void init() {
        presenter = new MainP(this, this);
        mMap = new TreeMap();
        delPreference();
        getNowDay();
    }

    @OnClick({R.id.iv_back, R.id.bt_code, R.id.iv_read_agree, R.id.btn_login, R.id.tv_login_useragreenment, R.id.tv_login_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_code:
                // During the countdown the label holds only "Ns". Requests are ignored until the
                // label again contains "验证码".
                if (!btCode.getText().toString().contains("验证码")) {
                    return;
                }
                getCode();
                break;
            case R.id.iv_read_agree:
                if (state == 0) {
                    ivReadAgree.setImageResource(R.drawable.xuanze_weixuanzhong);
                    state = 1;
                } else {
                    ivReadAgree.setImageResource(R.drawable.xuanze_xuanzhong);
                    state = 0;
                }
                break;
            case R.id.btn_login:
                sendLogin();
                break;
            case R.id.tv_login_useragreenment:
                //协议Activity
                startActivity(new Intent(this, RegistrationAgreementActivity.class).putExtra("name", "用户协议"));
                break;
            case R.id.tv_login_private:
                //隐私政策
                startActivity(new Intent(this, RegistrationAgreementActivity.class).putExtra("name", "隐私政策"));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // This local variable shadows the phone field, so getCode leaves the value that sendLogin
        // stores unchanged.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_CODE);
        mMap.put(UrlCodeConfig.PHONE, phone);
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        presenter.getCodeData(mMap);
        // The toast and the countdown start as soon as the request is handed to the presenter,
        // without waiting for its result.
        ToastUtils.showLong(this, "短信验证码已发送！");
        // A new Timer is made for each request; the label check in onViewClicked keeps a second
        // one from starting while one is running.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * 点击登陆
     */
    private void sendLogin() {
        phone = etPhone.getText().toString().trim();
        String Code = etCode.getText().toString().trim();

        // The agreement check comes before the field checks, so an unchecked agreement is reported
        // first.
        if (state != 0) {
            showShortToast("请阅读并同意用户协议");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(Code)) {
            showShortToast("请输入验证码");
            return;
        }
        mMap = new TreeMap();
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_LOGIN);
        mMap.put(UrlCodeConfig.PHONE, phone);
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        mMap.put(UrlCodeConfig.TYPE, "3");
        mMap.put(UrlCodeConfig.USER_TYPE, "3");
        mMap.put(UrlCodeConfig.VERIFICATION_CODE, Code);
        presenter.subimtLogin(mMap);


    }

    @Override
    public void returnData(int type, Object data) {
        super.returnData(type, data);
        if (type == 1) {
            LoginBean bean = (LoginBean) data;
            // A null list leaves the screen open with nothing saved. Numeric fields are turned
            // into strings with + "" before saving.
            if (bean.getList() != null) {
                PreferenceUtils.setPrefString(this, PreferenceKey.token, bean.getList().getToken());
                PreferenceUtils.setPrefString(this, PreferenceKey.userId, bean.getList().getUserId() + "");
                PreferenceUtils.setPrefString(this, PreferenceKey.agentId, bean.getList().getAgentId());
                PreferenceUtils.setPrefString(this, PreferenceKey.headImg, bean.getList().getHeadImg());
                PreferenceUtils.setPrefString(this, PreferenceKey.nickname, bean.getList().getNickname());
                PreferenceUtils.setPrefString(this, PreferenceKey.phone, bean.getList().getPhone());
                PreferenceUtils.setPrefString(this, PreferenceKey.points, bean.getList().getPoints() + "");
                PreferenceUtils.setPrefString(this, PreferenceKey.balance, bean.getList().getBalance());
                PreferenceUtils.setPrefString(this, PreferenceKey.interest, bean.getList().getInterest() + "");
                // RESULT_OK tells the activity that started this one that login succeeded.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    public void getNowDay() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1: January reads "1月".
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int week = cal.get(Calendar.DAY_OF_WEEK);

        tvMon.setText(month + "月");
        tvDay.setText(day + "");
        // Pads single digits with a zero, so the 5th shows "05".
        if (day < 10) {
            tvDay.setText("0" + day);
        }
        // DAY_OF_WEEK starts at Sunday = 1, so Sunday maps to "0"
        String mWay = String.valueOf(week - 1);

        if ("1".equals(mWay)) {
            tvWeek.setText("Monday");
        } else if ("2".equals(mWay)) {
            tvWeek.setText("Tuesday");
        } else if ("3".equals(mWay)) {
            tvWeek.setText("Wednesday");
        } else if ("4".equals(mWay)) {
            tvWeek.setText("Thursday");

        } else if ("5".equals(mWay)) {
            tvWeek.setText("Friday");
        } else if ("6".equals(mWay)) {
            tvWeek.setText("Saturday");
        } else if ("0".equals(mWay)) {
            tvWeek.setText("Sunday");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(0);
    }
}
