/*
 * Shows one image, loaded from the `url` intent extra into `picIv` through `GlideUtils` during
 * `init`. Tapping the image closes the screen.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

public class PicActivity extends BaseActivity {
    @BindView(R.id.pic_iv)
    ImageView picIv;

    @Override
    protected int getLayout() {
        return R.layout.pic_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` field and wires the `@OnClick` handler for this activity's views.
        ButterKnife.bind(this);


    }
    @Override
    protected void init() {
        GlideUtils.setUrl(this,picIv,getIntent().getStringExtra("url"));
    }
    /**
     * A tap anywhere on the image finishes the activity, returning to whatever screen opened it.
     */
    @OnClick(R.id.pic_iv)
    public void onViewClicked() {
        finish();
    }
}
