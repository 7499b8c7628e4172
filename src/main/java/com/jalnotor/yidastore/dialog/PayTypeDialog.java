/*
 * Payment-method sheet: the three texts share one onClick, which closes the sheet and, unless
 * Cancel was tapped, sends the tapped view's shown text to the listener.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.yidastore.R;

/**
 * Bottom sheet to choose WeChat or Alipay; the chosen row's label goes to the listener.
 */
public class PayTypeDialog extends Dialog implements View.OnClickListener {
    private final DialogInterface listener;

    public interface DialogInterface {
        void OkListener(String way);
    }

    public PayTypeDialog(Context context, DialogInterface listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_pay_type);
        findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
        findViewById(R.id.tv_pay_alipay).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.tv_cancel) {
            // The value passed is the row's displayed label, so changing a label in the layout
            // changes what the listener receives.
            listener.OkListener(((TextView) v).getText().toString());
        }
    }
}
