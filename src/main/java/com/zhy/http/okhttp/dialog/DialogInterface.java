package com.zhy.http.okhttp.dialog;

/**
 * Button callbacks of a ButtonDialog.
 */
public interface DialogInterface {
    void OkListener();

    void CancelListener();

    void DismissListener();
}
