/*
 * Shows one help question. init sends a detail request with the stored token, type "2" and the
 * "questionId" Intent extra. The HelpServiceBean that returnData gets with code 0 supplies the
 * title and the HTML answer, which is wrapped and loaded into the WebView. initVariables sets the
 * presenter and token that init reads, so it has to run first.
 */
package com.jalnotor.yidastore.mine;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.HelpServiceBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.Map;
import java.util.TreeMap;

public class ServiceDetailActivity extends BaseActivity<MineP> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;
    private String token;
    /**
     * Request map, built once in init.
     */
    private Map mMap;


    @Override
    protected void initVariables() {
        presenter = new MineP(this, this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
    }

    @Override
    protected void init() {
        // Placeholder title, replaced by the question's own title when the detail arrives.
        tvTitle.setText("问题详情");
        String questionId = getIntent().getStringExtra("questionId");
        // TreeMap keeps parameters sorted by key. The token is "" when none is stored, since that
        // is the default passed in initVariables.
        mMap = new TreeMap();
        String security_code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HELP_SERVICE_DETAILS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, security_code);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("type", "2");
        mMap.put("id", questionId);
        presenter.getServiceDetail(mMap);
    }

    @Override
    protected int getLayout() {
        return R.layout.acrivity_service_detail;
    }

    @Override
    public void returnData(int code, Object data) {
        super.returnData(code, data);
        switch (code) {
            case 0:
                HelpServiceBean serviceBean = (HelpServiceBean)data;
                tvTitle.setText(serviceBean.getTitle());
                String html = serviceBean.getAnswer_content();
                // Zoom is turned off so the page keeps the device-width layout from getHtmlData's
                // viewport tag. The null base URL below leaves relative paths with nothing to
                // resolve against.
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);//不支持缩放
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);//不显示缩放按钮
                webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
                break;
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 将html文本内容中包含img标签的图片宽度变为屏幕宽度，高度根据宽度比例自适应
     **/
    private String getHtmlData(String bodyHTML) {
        // Images are stretched to full width with proportional height, and every element's margin
        // is zeroed.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }
}
