/*
 * Hosts the order screen: five order fragments paged by a ViewPager under a MagicIndicator tab
 * strip whose titles come from CHANNELS. The intent's "type" extra picks the page that shows
 * first. TabUtils ties the strip to the pager, and ToolsTitlePagerAdapter supplies the fragments
 * by index.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ToolsTitlePagerAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.fragment.OrderAllFragment;
import com.jalnotor.yidastore.mine.fragment.OrderDeliverFragment;
import com.jalnotor.yidastore.mine.fragment.OrderEvaluateFragment;
import com.jalnotor.yidastore.mine.fragment.OrderPaymentFragment;
import com.jalnotor.yidastore.mine.fragment.OrderTakeFragment;
import com.jalnotor.yidastore.utils.TabUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的订单: tabs all / to pay / to ship / to receive / to review; the "type" extra (1-4) opens a tab.
 */
public class OrderActivity extends BaseActivity {
    /**
     * Titles match the fragment list in init by index, so reordering either one means reordering
     * both.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page order is all, to pay, to ship, to receive, to review, the same order as CHANNELS.
        List<Fragment> fragmentList = Arrays.<Fragment>asList(new OrderAllFragment(), new OrderPaymentFragment(),
                new OrderDeliverFragment(), new OrderTakeFragment(), new OrderEvaluateFragment());
        ViewPager vPager = findViewById(R.id.v_pager);
        TabUtils.setTabData(this, (MagicIndicator) findViewById(R.id.mag_view), vPager, Arrays.asList(CHANNELS), "#E83A3A");
        vPager.setAdapter(new ToolsTitlePagerAdapter(getSupportFragmentManager(), fragmentList));
        // A missing "type" gives 0, the all-orders page; 3, for example, opens 待收货. ViewPager
        // clamps a value outside 0 to 4 to the nearest page.
        vPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }
}
