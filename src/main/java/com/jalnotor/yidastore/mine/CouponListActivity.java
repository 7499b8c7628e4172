/*
 * Shows the user's coupons in three tabs, unused, used and expired, with one fragment per page in
 * a ViewPager and tab titles drawn by TabUtils on the MagicIndicator. Tapping the coupon-center
 * row opens CouponCenterActivity for a result. When that screen returns result code 1, this screen
 * closes as well.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ToolsTitlePagerAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.fragment.CouponOverdueFragment;
import com.jalnotor.yidastore.mine.fragment.CouponUnUsedFragment;
import com.jalnotor.yidastore.mine.fragment.CouponUsedFragment;
import com.jalnotor.yidastore.utils.TabUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mag_view)
    MagicIndicator magView;
    @BindView(R.id.item_coupon)
    RelativeLayout itemCoupon;
    @BindView(R.id.v_pager)
    ViewPager vPager;

    /**
     * The tab titles are matched to fragmentList by index, so this order has to stay the same as
     * the order of the add calls in init.
     */
    private static final String[] CHANNELS = new String[]{"未使用", "已使用", "已过期"};
    private List<String> list = Arrays.asList(CHANNELS);
    private ToolsTitlePagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        tvTitle.setText("优惠券");
        fragmentList.add(new CouponUnUsedFragment());
        fragmentList.add(new CouponUsedFragment());
        fragmentList.add(new CouponOverdueFragment());
        // The tab strip gets the titles and the pager before the pager has an adapter.
        TabUtils.setTabData(this, magView, vPager, list, "#FF834D");
        adapter = new ToolsTitlePagerAdapter(getSupportFragmentManager(), fragmentList);
        vPager.setAdapter(adapter);
    }


    @OnClick({R.id.iv_back, R.id.item_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_coupon:
                // Request code 0 is never checked; onActivityResult acts only on resultCode.
                startActivityForResult(new Intent(this, CouponCenterActivity.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CouponCenterActivity sets 1 just before it closes when a held coupon is used. Leaving
        // that screen with its back button gives no result, so this list stays open.
        if (resultCode == 1) {
            finish();
        }
    }
}
