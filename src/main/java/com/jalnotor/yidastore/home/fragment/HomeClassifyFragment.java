/*
 * Fragment that only supplies the home-classify layout; its init does no setup.
 */
package com.jalnotor.yidastore.home.fragment;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseFragment;

public class HomeClassifyFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragmen_home_classify;
    }

    @Override
    protected void init() {

    }
}
