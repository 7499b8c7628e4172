/*
 * Hosts the after-sale screen: two fragments, in progress and ended, paged by a ViewPager under a
 * MagicIndicator tab strip titled from CHANNELS. TabUtils links the strip and the pager, and
 * ToolsTitlePagerAdapter supplies the fragments by index.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ToolsTitlePagerAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.fragment.OrderAfterFragment;
import com.jalnotor.yidastore.mine.fragment.OrderAfterFragment2;
import com.jalnotor.yidastore.utils.TabUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退款/售后: the user's after-sale requests in two tabs, in progress (type "6") and ended (type "7").
 */
public class OrderAfterActivity extends BaseActivity {
    /**
     * Index 0 titles OrderAfterFragment and index 1 titles OrderAfterFragment2, so the fragment
     * list in init must keep this order.
     */
    private static final String[] CHANNELS = new String[]{"处理中", "已结束"};

    @Override
    protected int getLayout() {
        return R.layout.activity_order_after;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("退款/售后");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OrderAfterFragment());
        fragmentList.add(new OrderAfterFragment2());
        ViewPager vPager = findViewById(R.id.v_pager);
        TabUtils.setTabData(this, (MagicIndicator) findViewById(R.id.mag_view), vPager, Arrays.asList(CHANNELS), "#E83A3A");
        // No current item is set, so the screen always opens on 处理中.
        vPager.setAdapter(new ToolsTitlePagerAdapter(getSupportFragmentManager(), fragmentList));
    }
}
