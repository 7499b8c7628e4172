package com.jalnotor.yidastore.adapter;

import android.content.Context;

import com.jalnotor.yidastore.search.bean.ScreenTypeBean;

import java.util.List;

/**
 * The brand chip list used for shop labels (their beans have the brand bean's fields).
 */
public class SearchLabelAdapter extends SearchBrandAdapter {

    public SearchLabelAdapter(Context activity, List<ScreenTypeBean.LabelNameBean> list) {
        super(activity, (List<ScreenTypeBean.BrandNameBean>) (List<?>) list);
    }
}
