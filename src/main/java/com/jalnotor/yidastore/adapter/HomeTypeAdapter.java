/*
 * Shows the home tab's categories, each with an icon and a name. setData swaps the whole list and
 * rebinds. A tap opens SearchClassifyActivity with the category name as the search key and type
 * "4", the same search the classify tab uses.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.RecommentTypeBean;
import com.jalnotor.yidastore.search.SearchClassifyActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Category pager of the home tab: picture and name; a tap searches the goods of that category.
 */
public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so the pager shows nothing before setData.
     */
    private List<RecommentTypeBean> list = new ArrayList<>();

    public HomeTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RecommentTypeBean> list) {
        // The given list is kept as it is, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final RecommentTypeBean bean = list.get(position);
        GlideUtils.setUrl(context, holder.ivIcon, bean.getIcon());
        holder.tvName.setText(bean.getName());
        // The listener is replaced on each bind, so a recycled row opens the category it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchClassifyActivity.class);
                intent.putExtra("searchKey", bean.getName());
                // Unlike ClassifyRightAdapter, no searchType extra is sent here, so the search
                // screen gets whatever default it reads for it.
                intent.putExtra("type", "4");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData would make this throw.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
