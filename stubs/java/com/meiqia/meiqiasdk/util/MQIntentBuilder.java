/*
 * Stand-in for Meiqia's MQIntentBuilder (Meiqia customer-chat SDK, not served by any registry):
 * builds the Intent that opens the chat screen, here the stand-in MQConversationActivity.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * 客服会话页面的 Intent 构建器
 */
public class MQIntentBuilder {

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
