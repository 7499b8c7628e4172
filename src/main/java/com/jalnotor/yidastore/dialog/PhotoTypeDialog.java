/*
 * Photo-source sheet: onClick closes the dialog, then reports 0 for the album row or 1 for the
 * camera row; Cancel only closes.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalnotor.yidastore.R;

/**
 * Bottom sheet to take a photo or pick one: the listener gets 0 for the album, 1 for the camera.
 */
public class PhotoTypeDialog extends Dialog implements View.OnClickListener {
    private final DialogInterface listener;

    public interface DialogInterface {
        void OkListener(int state);
    }

    public PhotoTypeDialog(Context context, DialogInterface listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_photo_type);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes before the listener call, so the sheet is already closing when the
        // listener runs.
        dismiss();
        if (v.getId() == R.id.tv_album) {
            listener.OkListener(0);
        } else if (v.getId() == R.id.tv_camera) {
            listener.OkListener(1);
        }
    }
}
