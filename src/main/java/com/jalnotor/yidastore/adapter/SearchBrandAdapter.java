/*
 * Shows brand choices from a ScreenTypeBean as tappable labels. The list passed to the constructor
 * is used as is. Each row displays a bean's name and its selected flag, and a tap reports the
 * position and the bean's category id to the OnItemClickListener. This adapter never changes a
 * selection, so the highlight moves only when the beans' flags change and the adapter is refreshed
 * elsewhere.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.search.bean.ScreenTypeBean;
import com.jalnotor.yidastore.utils.ClickUtil;

import java.util.List;

public class SearchBrandAdapter extends RecyclerView.Adapter<SearchBrandAdapter.ViewHolder> {
    private Context activity;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept by reference and may be null, which getItemCount treats as empty.
     */
    private List<ScreenTypeBean.BrandNameBean> list;

    public  SearchBrandAdapter(Context activity, List<ScreenTypeBean.BrandNameBean>list){
        this.activity=activity;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_label, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItemName.setText(list.get(position).getCateName());
        // setSelected puts the label into the selected state that state-list drawables and colors
        // react to.
        holder.tvItemName.setSelected(list.get(position).isSelected());
        holder.tvItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // setOnItemClickListener must have been called before the first tap. The id passed
                // is getCate_id() of the bean at the position captured when the row was bound.
                onItemClickListener.onItemClick(v,position,list.get(position).getCate_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    /**
     * Item ids equal positions, so an id stays with a bean only while the list order is unchanged.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvItemName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
