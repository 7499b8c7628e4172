/*
 * Wraps an Android Dialog whose views come from the dialog_button layout. builder() must run
 * first, because it creates the dialog and looks up the four text views that every other method
 * uses; any setter, show or dismiss called before it throws a NullPointerException. Setters return
 * this so calls chain, and calling setGone before them leaves visible only the parts set
 * afterwards.
 */
package com.jalnotor.yidastore.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnotor.yidastore.R;

/**
 * Confirm dialog built by chained calls: title, message and up to two buttons.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvNeg;
    private TextView tvPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new Dialog and rebinds the four views, dropping whatever an earlier
     * builder call had configured.
     */
    public AlertDialog builder() {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_button);
        tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvMsg = dialog.findViewById(R.id.tv_dialog_msg);
        tvNeg = dialog.findViewById(R.id.tv_dialog_cancel);
        tvPos = dialog.findViewById(R.id.tv_dialog_ok);
        return this;
    }

    /** Hides every part; each setter below shows its own. */
    public AlertDialog setGone() {
        tvTitle.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        tvNeg.setVisibility(View.GONE);
        tvPos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        return button(tvNeg, text, color, listener);
    }

    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        return button(tvPos, text, color, listener);
    }

    /**
     * color is a color resource id resolved through ContextCompat, so an already resolved ARGB
     * value fails the lookup. The listener replaces any earlier one on that button and does not
     * dismiss the dialog itself; it must call dismiss if the dialog should close.
     */
    private AlertDialog button(TextView button, String text, int color, View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, color));
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
