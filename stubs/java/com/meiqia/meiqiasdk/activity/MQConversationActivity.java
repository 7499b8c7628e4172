/*
 * Stand-in for Meiqia's MQConversationActivity (Meiqia customer-chat SDK, not served by any
 * registry): the chat runs on Meiqia's own servers, which are outside this project, so this screen
 * only says so. Its view is built in code.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 在线客服页面（外部服务，此处不可用）
 */
public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("在线客服由外部服务（美洽）提供，此处不可用。\n"
                + "Customer chat is an outside service and is not available here.");
        setContentView(text);
    }
}
