/*
 * Lets the user pick refund only or return and refund for one order item. The item passed as the
 * "list" extra is shown alone in a RecyclerView. Either choice starts AfterSaleTkActivity with all
 * of this screen's extras plus a "type" string.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkRecyclerAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.ui.activity.AfterSaleTkActivity;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择售后类型: refund only or return and refund for one order item, then the application form.
 */
public class OrderAfterApplyActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_after_apply;
    }

    @Override
    protected void init() {
        setTitle("选择售后类型");
        List<OrderDetailsBean.OrdersItemBean> list = new ArrayList<>();
        // The "list" extra holds a single OrdersItemBean, not a list, and is wrapped in a
        // one-element list for the adapter; if the extra is missing, the list holds one null.
        list.add((OrderDetailsBean.OrdersItemBean) getIntent().getSerializableExtra("list"));
        RecyclerView rvGoods = findViewById(R.id.rv_after_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(new AfterSaleTkRecyclerAdapter(this, list));
        findViewById(R.id.ll_after_refund).setOnClickListener(this);
        findViewById(R.id.ll_after_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_after_refund:
            case R.id.ll_after_return:
                // The form reads the order's "id", the item "list" and "OriginTotal" as given here.
                Intent intent = new Intent(this, AfterSaleTkActivity.class).putExtras(getIntent());
                // The value is "0" for refund only and "1" for return and refund, as strings; it
                // replaces any "type" copied from the incoming intent.
                intent.putExtra("type", v.getId() == R.id.ll_after_refund ? "0" : "1");
                startActivity(intent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
