/*
 * A dialog with a single text field. setName fills the field in advance, and one onClick serves
 * both buttons: OK passes the trimmed text to the listener if it is not empty, and either button
 * otherwise ends in dismiss.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.utils.ToastUtils;

/**
 * Dialog to edit one text (the nickname); OK hands the trimmed text to the listener unless it is
 * empty.
 */
public class InputtingDialog extends Dialog implements View.OnClickListener {
    private final DialogInterface listener;
    private final EditText etName;

    public interface DialogInterface {
        void OkListener(String name);
    }

    public InputtingDialog(Context context, DialogInterface listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_inputting);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_dialog_ok).setOnClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    public void setName(String name) {
        etName.setText(name);
        // Puts the cursor after the given text; name must not be null, since its length is read.
        etName.setSelection(name.length());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_ok) {
            String name = etName.getText().toString().trim();
            // Whitespace-only input such as "  " trims to "", shows a toast and returns before
            // dismiss, so the dialog stays open.
            if (name.isEmpty()) {
                ToastUtils.showShort(getContext(), "请输入昵称");
                return;
            }
            listener.OkListener(name);
        }
        // Reached by Cancel and by an OK with text.
        dismiss();
    }
}
