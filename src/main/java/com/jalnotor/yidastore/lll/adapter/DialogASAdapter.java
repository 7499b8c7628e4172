/*
 * Feeds a ListView of reasons from AfterSaleDialogBean items. Each row shows the reason's name and
 * a checked or unchecked mark taken from its select flag. The adapter only reads the beans, so
 * changing the choice means calling setSelect on them and then notifying the adapter.
 */
package com.jalnotor.yidastore.lll.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.model.bean.AfterSaleDialogBean;

import java.util.List;

/**
 * Rows of AfterSaleDialog: a reason and a mark showing whether it is the chosen one.
 */
public class DialogASAdapter extends BaseAdapter {
    private final List<AfterSaleDialogBean> list;
    private final Context context;

    public DialogASAdapter(List<AfterSaleDialogBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, because the beans carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Both views are filled again on every call, so no old
        // text or mark is left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_as, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_as_name)).setText(list.get(position).getName());
        ((ImageView) convertView.findViewById(R.id.iv_as_select)).setImageResource(list.get(position).isSelect()
                ? R.drawable.xuanze_xuanzhong : R.drawable.xuanze_weixuanzhong);
        // One row's state is taken from isSelect, so several rows show as chosen if several beans
        // are flagged.
        return convertView;
    }
}
