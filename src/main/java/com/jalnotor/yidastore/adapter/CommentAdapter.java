/*
 * Feeds a RecyclerView with product reviews from a list of CommentBean.ListBean handed in through
 * setList. onCreateViewHolder inflates item_comment and the ViewHolder binds its views with
 * ButterKnife; onBindViewHolder then fills the avatar (loaded by Glide), nickname, star rating,
 * review date, review text and a picture grid, and shows a follow-up block only when the review
 * carries follow-up text. Tapping a picture in either grid starts PicActivity with that picture's
 * URL under the "url" extra. setList must run before the RecyclerView first queries the adapter,
 * because getItemCount calls size() on the list directly.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.ui.activity.PicActivity;
import com.jalnotor.yidastore.shop.bean.CommentBean;
import com.jalnotor.yidastore.utils.MultiImageView;
import com.zhy.http.okhttp.widget.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference as passed to setList; setList does not notify the RecyclerView, so the
     * caller must trigger a refresh after replacing the list.
     */
    private List<CommentBean.ListBean> mList;
    private OnClickWithIdCallBack callBack;

    public CommentAdapter(Context context) {
        this.context = context;

    }

    public void setList(List<CommentBean.ListBean> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every part of the row is rewritten on each bind because holders are recycled between
        // positions, and anything left unset would still show an earlier review's data.
        Glide.with(context).load(mList.get(position).getHeadImg()).into(viewHolder.ivHead);
        viewHolder.tvItemName.setText(mList.get(position).getNickname());
        String appraise = mList.get(position).getReviewDate().getAppraise();
        int reviewMark = mList.get(position).getReviewMark();
        viewHolder.tvItemDetail.setText(appraise);
        // The integer mark becomes the float rating, e.g. a mark of 4 sets a rating of 4.0.
        viewHolder.ratingbarItem.setRating(reviewMark);
        viewHolder.tvItemContent.setText(mList.get(position).getReviewContent().getAppraise());
        // The same final list is captured by the click listener below, so a tap on grid index 2
        // opens image.get(2); the list is expected to be non-null here, since size() is called on
        // it.
        final List<String> image = mList.get( position ).getImgs().getAppraise();
        if (image.size() > 0) {
            viewHolder.mulitiImageView.setList(image);
            viewHolder.mulitiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    context.startActivity( new Intent( context, PicActivity.class ).putExtra( "url",image.get(position) ) );
                }
            });
        } else {
            // Emptying the grid keeps a recycled holder from still showing the previous review's
            // pictures.
            viewHolder.mulitiImageView.removeAllViews();
        }

        // Only a null follow-up text hides the block; an empty string still shows it, and the
        // follow-up date and pictures then come from the matching additional_evaluation getters.
        String appendContent = mList.get(position).getReviewContent().getAdditional_evaluation();
        if (appendContent != null) {
            viewHolder.rlItemAppend.setVisibility(View.VISIBLE);
            viewHolder.tvItemDetailAppend.setText(mList.get(position).getReviewDate().getAdditional_evaluation());
            viewHolder.tvItemContentAppend.setText(appendContent);
            final List<String> additional_evaluation = mList.get( position ).getImgs().getAdditional_evaluation();
            // This list is checked for null as well as for emptiness, and either case empties the
            // follow-up grid.
            if (additional_evaluation != null && additional_evaluation.size() > 0) {
                viewHolder.mulitiImageViewAppend.setList(additional_evaluation);
            } else {
                viewHolder.mulitiImageViewAppend.removeAllViews();
            }
            // This listener is attached outside the size check, so it is set even when no
            // follow-up image list was passed to the view; the view is then emptied, so no picture
            // can be tapped.
            viewHolder.mulitiImageViewAppend.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    context.startActivity( new Intent( context, PicActivity.class ).putExtra( "url",additional_evaluation.get(position) ) );
                }
            });
        } else {
            viewHolder.rlItemAppend.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; the constructor
     * fills the annotated fields from the row view through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.ratingbar_item)
        RatingBar ratingbarItem;
        @BindView(R.id.tv_item_detail)
        TextView tvItemDetail;
        @BindView(R.id.tv_item_content)
        TextView tvItemContent;
        @BindView(R.id.mulitiImageView)
        MultiImageView mulitiImageView;
        @BindView(R.id.tv_item_detail_append)
        TextView tvItemDetailAppend;
        @BindView(R.id.tv_item_content_append)
        TextView tvItemContentAppend;
        @BindView(R.id.mulitiImageView_append)
        MultiImageView mulitiImageViewAppend;
        @BindView(R.id.rl_item_append)
        LinearLayout rlItemAppend;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void getId(OnClickWithIdCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickWithIdCallBack {
        void getId(int id, String type);
    }
}
