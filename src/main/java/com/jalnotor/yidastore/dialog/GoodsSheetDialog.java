/*
 * Generic sheet that subclasses build by passing a title and any RecyclerView adapter. The
 * constructor sets the layout, stretches the window to full width, shows the title, attaches the
 * adapter under a vertical LinearLayoutManager and makes the close icon dismiss.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;

/**
 * Bottom sheet of the goods details with a title, a close button and a list.
 */
public class GoodsSheetDialog extends Dialog {

    public GoodsSheetDialog(Context context, String title, RecyclerView.Adapter<?> adapter) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_goods_sheet);
        // The width is set after the content so the sheet spans the screen, while its height
        // follows the list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_sheet_title)).setText(title);
        RecyclerView list = findViewById(R.id.rv_sheet);
        // The default LinearLayoutManager lays the rows out vertically.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        findViewById(R.id.iv_sheet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
