/*
 * Builds its content in onCreate rather than in the constructor, so the views are set up when the
 * dialog is first shown. A DialogPointAdapter renders the options together with the given point
 * value, and tapping an option sends that option's point and amount to the owning
 * ShopOrderActivity through resultPrice, then closes the dialog.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.DialogPointAdapter;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;

import java.util.List;

/**
 * Point picker for ShopOrderActivity: a tapped option's points and money go to resultPrice.
 */
public class PointDialog extends Dialog {
    private final ShopOrderActivity activity;
    private final List<ConfigShoOrderBean.PointInfoBean.PointListBean> list;
    /**
     * Only forwarded to the adapter along with the list.
     */
    private final String point;

    public PointDialog(ShopOrderActivity activity, List<ConfigShoOrderBean.PointInfoBean.PointListBean> list, String point) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.list = list;
        this.point = point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_point);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The adapter and the click handler below share the same list, so a position means the
        // same option in both.
        DialogPointAdapter adapter = new DialogPointAdapter(activity, list, point);
        adapter.setOnItemClickListener(new DialogPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The dialog closes after the choice is reported, so at most one option is sent
                // per opening.
                activity.resultPrice(list.get(position).getPoint(), list.get(position).getAmount());
                dismiss();
            }
        });
        RecyclerView rvPoint = findViewById(R.id.rv_point);
        rvPoint.setLayoutManager(new FullyLinearLayoutManager(activity));
        rvPoint.setAdapter(adapter);
    }
}
