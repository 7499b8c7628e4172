/*
 * Builds a two-button prompt from the dialog_button layout and passes taps to the given
 * DialogInterface. Each button closes the dialog before calling its own listener method. Every
 * close, whether from a button, the back key or code, also reaches DismissListener.
 */
package com.zhy.http.okhttp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.yidastore.R;

/**
 * Prompt with a title, a message and cancel / ok buttons, reported to a DialogInterface.
 */
public class ButtonDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMsg;
    private final TextView tvOk;

    public ButtonDialog(Context context, final DialogInterface listener) {
        // The views are looked up right after setContentView. The ids must exist in dialog_button,
        // or the fields stay null and the setters fail.
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_button);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMsg = findViewById(R.id.tv_dialog_msg);
        tvOk = findViewById(R.id.tv_dialog_ok);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.CancelListener();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.OkListener();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                listener.DismissListener();
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
        // The title is only ever made visible here; nothing in this class hides it again.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setMsgText(String msg) {
        tvMsg.setText(msg);
    }

    public void setOkButton(String text) {
        tvOk.setText(text);
    }
}
