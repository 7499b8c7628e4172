/*
 * Shows one category's right-hand grid from a flat list of ClassifyRightRP entries. Each entry's
 * type picks both the layout and the data class. Type 0 is the category picture, and any other
 * type is a subcategory with icon and name. setList only swaps the list, so the host refreshes the
 * view.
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
import com.jalnotor.yidastore.home.bean.ClassifyRightRP;
import com.jalnotor.yidastore.search.SearchClassifyActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Right grid of the classify tab: the category picture, then its subcategories; a subcategory
 * tap searches it.
 */
public class ClassifyRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassifyRightRP> list;

    public ClassifyRightAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ClassifyRightRP> list) {
        // No notify call here: rows already on screen keep their old binding until the adapter is
        // notified.
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type doubles as the view type. 0 means the banner, and every other value
        // uses the subcategory layout.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_classify_banner : R.layout.item_classify_right;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both layouts must contain iv_img, since it is looked up before the type is checked.
        ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
        // A type 0 entry must carry a OneBean, or the cast throws.
        if (list.get(position).getType() == 0) {
            GlideUtils.setUrl(context, ivImg, ((ClassifyRightRP.OneBean) list.get(position).getData()).getGroupImg());
            // The banner row has no name and no tap action.
            return;
        }
        // Non-zero types must carry a TwoBean.
        final ClassifyRightRP.TwoBean bean = (ClassifyRightRP.TwoBean) list.get(position).getData();
        GlideUtils.setUrl(context, ivImg, bean.getIcon());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getCateName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type "4" searches by category name; searchType 1 hides the category filter
                Intent intent = new Intent(context, SearchClassifyActivity.class);
                intent.putExtra("searchKey", bean.getCateName());
                intent.putExtra("type", "4");
                intent.putExtra("searchType", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList, shows no rows.
        return list == null ? 0 : list.size();
    }
}
