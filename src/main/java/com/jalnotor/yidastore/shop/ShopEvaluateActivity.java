/*
 * Lists every comment of a goods item in a vertical RecyclerView. getLayout supplies the content
 * layout, and init reads the CommentBean passed under the "commentBean" extra and hands its list
 * to a CommentAdapter drawn with line dividers.
 */
package com.jalnotor.yidastore.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.CommentAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.utils.RecycleViewDivider;
import com.jalnotor.yidastore.shop.bean.CommentBean;

import java.util.ArrayList;

/**
 * All comments of a goods, from the "commentBean" extra the details page loaded.
 */
public class ShopEvaluateActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_evaluate;
    }

    @Override
    protected void init() {
        CommentBean bean = (CommentBean) getIntent().getSerializableExtra("commentBean");
        setTitle("宝贝评价");
        CommentAdapter adapter = new CommentAdapter(this);
        // A missing extra yields an empty list rather than a dereference of a null bean.
        adapter.setList(bean == null ? new ArrayList<CommentBean.ListBean>() : bean.getList());
        RecyclerView list = findViewById(R.id.rv_evaluate);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_D2D2D2)));
        list.setAdapter(adapter);
    }
}
