package com.jalnotor.yidastore.mine.fragment;

import com.jalnotor.yidastore.adapter.MyCouponAdapter;

/**
 * The unused coupons: CouponUsedFragment's list asking for type 0, shown as still usable.
 */
public class CouponUnUsedFragment extends CouponUsedFragment {

    @Override
    protected void init() {
        super.init();
        if (list != null) {
            couponAdapter = new MyCouponAdapter(getActivity(), list, true);
            rvView.setAdapter(couponAdapter);
        }
    }

    @Override
    public void getCoupon(int type) {
        super.getCoupon(0);
    }
}
