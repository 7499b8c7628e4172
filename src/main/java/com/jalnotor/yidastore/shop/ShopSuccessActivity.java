/*
 * Shows a fixed payment-success screen: it sets the layout, writes the title text and lets the
 * back arrow close the activity.
 */
package com.jalnotor.yidastore.shop;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnotor.yidastore.R;

/**
 * Shown after a payment that Alipay reports as paid.
 */
public class ShopSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_success);
        ((TextView) findViewById(R.id.tv_title)).setText("支付成功");
        // finish only closes this screen; no result is returned to the caller.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
