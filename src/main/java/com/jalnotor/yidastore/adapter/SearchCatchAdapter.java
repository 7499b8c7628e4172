package com.jalnotor.yidastore.adapter;

import android.content.Context;

import com.jalnotor.yidastore.search.bean.ScreenTypeBean;

import java.util.List;

/**
 * The brand chip list used for categories (their beans have the brand bean's fields).
 */
public class SearchCatchAdapter extends SearchBrandAdapter {

    public SearchCatchAdapter(Context activity, List<ScreenTypeBean.CateNameBean> list) {
        super(activity, (List<ScreenTypeBean.BrandNameBean>) (List<?>) list);
    }
}
