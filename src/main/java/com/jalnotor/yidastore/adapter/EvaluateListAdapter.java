/*
 * Collects a review for each ordered item. The stars and text live in two lists that run in
 * parallel with the order items, not in the views, and the host reads them back through
 * getRatingList and getContentList. Each row's picture grid reports taps and deletions through the
 * ImageSelectCallBack, tagged with the row's position. imgselect must be called before any picture
 * is tapped.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkPicRecyclerAdapter2;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One review row per ordered item: the goods, its stars (5 until changed), its text and its picture grid.
 */
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ViewHolder> {
    private final List<OrderListBean.OrdersItemBean> list;
    private final Activity activity;
    /**
     * Index i holds the stars of list item i; the constructor sizes it to match the list.
     */
    private final List<Integer> ratingList = new ArrayList<>();
    /**
     * Index i holds the text typed for list item i.
     */
    private final List<String> contentList = new ArrayList<>();
    private ImageSelectCallBack callBack;

    public interface ImageSelectCallBack {
        void callbackflag(int position);

        void onPicDeleteClick(int position, int deletePostion);
    }

    public EvaluateListAdapter(List<OrderListBean.OrdersItemBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        for (int i = 0; i < list.size(); i++) {
            // Every item starts at 5 stars with empty text.
            ratingList.add(5);
            contentList.add("");
        }
    }

    public void imgselect(ImageSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The live list is returned, so later edits in the rows show in it.
     */
    public List<Integer> getRatingList() {
        return ratingList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        OrderListBean.OrdersItemBean item = list.get(position);
        GlideUtils.setUrl(activity, holder.goods, item.getImgPath());
        holder.name.setText(item.getProductName() + "  " + item.getSkuName());
        // Restoring from the stored lists, not from the view, makes a recycled row show this
        // item's stars and text and not those of the item it last held.
        holder.star.setRating(ratingList.get(position));
        holder.content.setText(contentList.get(position));
        // Each bind gives the row a new picture adapter over a new empty list.
        AfterSaleTkPicRecyclerAdapter2 picAdapter = new AfterSaleTkPicRecyclerAdapter2(activity, new ArrayList<String>(), 8);
        picAdapter.setOnItemClickListener(new AfterSaleTkPicRecyclerAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pic) {
            }

            @Override
            public void onPicDeleteClick(int pic) {
                // The row position is read at tap time, and pic is the index inside that row's
                // picture grid. callBack must already be set.
                callBack.onPicDeleteClick(holder.getAdapterPosition(), pic);
            }

            @Override
            public void onItemLongClick(View view, int pic) {
            }

            @Override
            public void onPicClick() {
                callBack.callbackflag(holder.getAdapterPosition());
            }
        });
        // Three pictures per row.
        holder.pics.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        holder.pics.setAdapter(picAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rows bind their stars and text while unbound (no position yet); those echoes are skipped.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView goods;
        final TextView name;
        final RatingBar star;
        final EditText content;
        final RecyclerView pics;

        ViewHolder(View view) {
            super(view);
            goods = view.findViewById(R.id.iv_evaluate_goods);
            name = view.findViewById(R.id.tv_evaluate_name);
            star = view.findViewById(R.id.rb_evaluate_star);
            content = view.findViewById(R.id.et_evaluate_content);
            pics = view.findViewById(R.id.aftersaletk_recycler);
            star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The cast cuts off fractions, so 3.5 stars are stored as 3.
                        ratingList.set(getAdapterPosition(), (int) rating);
                    }
                }
            });
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The row's text is copied into contentList on every edit.
                        contentList.set(getAdapterPosition(), s.toString());
                    }
                }
            });
        }
    }
}
