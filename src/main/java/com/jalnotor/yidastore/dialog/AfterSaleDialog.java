/*
 * Single-choice dialog for after-sale options. The constructor wraps each string in a bean and
 * preselects the entry at index. Tapping a row moves the one selection to it. The confirm button
 * dismisses and reports the selected index to AsListen, or -1 if nothing is selected. The other
 * button only dismisses.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.DialogASAdapter;
import com.jalnotor.yidastore.lll.interfaces.AsListen;
import com.jalnotor.yidastore.lll.model.bean.AfterSaleDialogBean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDialog extends Dialog {

    Context context;
    AsListen asListen;

    /**
     * Preselects the row whose position equals index. An index outside 0..size-1, for example -1,
     * leaves every row unselected.
     */
    public AfterSaleDialog(Activity context, List<String> list, AsListen asListen, int index) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.asListen = asListen;
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                afterSaleDialogBeans.add(new AfterSaleDialogBean(list.get(i), true));
            } else {
                afterSaleDialogBeans.add(new AfterSaleDialogBean(list.get(i), false));
            }
        }
    }


    /**
     * The field initializer runs before the constructor body, so the list already exists when the
     * loop above fills it.
     */
    private List<AfterSaleDialogBean> afterSaleDialogBeans = new ArrayList<>();
    @BindView(R.id.as_dl_lv)
    ListView asDlLv;
    @BindView(R.id.as_dl_tv)
    TextView asDlTv;
    @BindView(R.id.as_dl_tv2)
    TextView asDlTv2;

    DialogASAdapter dialogASAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aftersale_dialog);
        ButterKnife.bind(this);

        dialogASAdapter = new DialogASAdapter(afterSaleDialogBeans, context);
        asDlLv.setAdapter(dialogASAdapter);

        asDlLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears every row before marking the tapped one, so at most one bean is selected
                // at any time.
                for (int i = 0; i < afterSaleDialogBeans.size(); i++) {
                    afterSaleDialogBeans.get(i).setSelect(false);
                }
                afterSaleDialogBeans.get(position).setSelect(true);
                dialogASAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.as_dl_tv, R.id.as_dl_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.as_dl_tv:

                // Dismisses first and then reports the first selected position. With options A, B,
                // C and B selected, select(1) is called.
                for (int i = 0; i < afterSaleDialogBeans.size(); i++) {
                    if (afterSaleDialogBeans.get(i).isSelect()) {
                        dismiss();
                        asListen.select(i);
                        return;
                    }
                }
                dismiss();
                // Nothing is selected, so the listener gets -1 as a "no choice" value.
                asListen.select(-1);
                break;
            case R.id.as_dl_tv2:
                // Closes without calling the listener, so the caller gets no result.
                dismiss();
                break;
        }
    }
}
