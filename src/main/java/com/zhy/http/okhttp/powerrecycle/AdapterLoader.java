package com.zhy.http.okhttp.powerrecycle;

import android.view.View;

/**
 * Selection callbacks of a list whose rows can be checked.
 */
public interface AdapterLoader {

    interface OnItemSelectedListener {
        void onItemSelected(View view, int position, boolean isChecked);

        void onNothingSelected();
    }
}
