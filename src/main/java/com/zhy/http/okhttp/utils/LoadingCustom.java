package com.zhy.http.okhttp.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.jalnotor.yidastore.R;

/**
 * The one progress dialog shown while a request runs.
 */
public class LoadingCustom {
    private static Dialog dialog;

    public static void showprogress(Context context) {
        dismissprogress();
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissprogress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of a finished screen is already gone
            }
        }
        dialog = null;
    }
}
