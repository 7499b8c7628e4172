package com.jalnotor.yidastore.mine.fragment;

/**
 * The expired coupons: CouponUsedFragment's list asking for type 2.
 */
public class CouponOverdueFragment extends CouponUsedFragment {

    @Override
    public void getCoupon(int type) {
        super.getCoupon(2);
    }
}
