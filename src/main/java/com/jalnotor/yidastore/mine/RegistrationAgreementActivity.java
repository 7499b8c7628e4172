/*
 * Shows a named agreement page. The title and the request both use the launching Intent's "name"
 * extra. The HTML string that reaches returnData with code 0 is wrapped and loaded into the
 * WebView. initVariables creates the presenter that init's call to getAboutUs relies on, so it has
 * to run first.
 */
package com.jalnotor.yidastore.mine;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

public class RegistrationAgreementActivity extends BaseActivity<MineP> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;
    private String token;
    private String name;

    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
    }

    @Override
    protected void init() {
        // Without a "name" extra this is null, so the title is left empty and a null value goes
        // into the request map.
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        Log.e("LLL", "名字" + name);
        getAboutUs();
    }

    @Override
    public void returnData(int code, Object data) {
        super.returnData(code, data);
        switch (code) {
            case 0:
                String html = (String) data;
                Log.e("LLL", "data=" + data);
                // These settings are reapplied on each code 0 result: JavaScript on, zoom off and
                // zoom buttons hidden. With zoom off, the page stays at the device-width layout
                // set by the viewport tag in getHtmlData.
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);//不支持缩放
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);//不显示缩放按钮
                // A null base URL leaves relative links and image paths in the HTML with nothing
                // to resolve against.
                webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
                break;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void getAboutUs() {
        // TreeMap keeps the request parameters sorted by key. The security code is looked up in
        // MainActivity.mList for the about-us API.
        Map map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ABOUT_US);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put("name", name);
        Log.e("LLL", name + "++++");
        presenter.aboutUs(map);
    }

    /**
     * 将html文本内容中包含img标签的图片宽度变为屏幕宽度，高度根据宽度比例自适应
     **/
    private String getHtmlData(String bodyHTML) {
        // Example: a body of <img src=x> becomes this head, then the img, then </body></html>. The
        // style stretches every img to full width with proportional height and zeroes all margins.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }
}
