/*
 * Fetches the about page and shows it in a WebView. init sends a signed request naming the page
 * "关于我们", and the reply arrives in returnData as an HTML string.
 */
package com.jalnotor.yidastore.mine;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.UrlCodeConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * 关于我们: the server's about page.
 */
public class AboutUsActivity extends BaseActivity<MineP> {

    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The request carries only the security code for SEND_ABOUT_US and the page name; no user
        // token is sent.
        Map map = new TreeMap();
        map.put(UrlCodeConfig.SECURITY_CODE, Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ABOUT_US));
        map.put("name", "关于我们");
        presenter.aboutUs(map);
    }

    /**
     * Every reply is cast to String and loaded as HTML with no base URL.
     */
    @Override
    public void returnData(int code, Object data) {
        ((WebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, (String) data, "text/html", "utf-8", null);
    }
}
