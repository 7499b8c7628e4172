/*
 * Binds the evaluate screen's back icon, title, item list and submit button to an
 * OrderEvaluateActivity, and sends clicks on the back icon and the submit button to its
 * onViewClicked(View), which branches on the view id. Lookups start at the window's decor view
 * unless a source view is given, and a missing id makes them throw. unbind clears the fields and
 * the listeners, and a second call throws.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    private OrderEvaluateActivity target;

    /**
     * Only the two clickable views are kept, so unbind can remove their listeners.
     */
    private View view7f080172;
    private View view7f0802dd;

    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080172 = view;
        // Both listeners pass the clicked view on, so one handler serves both ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        view7f0802dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // target is null after the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rvList = null;
        target.submitBtn = null;

        // Removing the listeners releases the anonymous classes, which hold the activity.
        view7f080172.setOnClickListener(null);
        view7f080172 = null;
        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;
    }
}
