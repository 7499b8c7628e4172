package com.jalnotor.yidastore;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnotor.yidastore.adapter.ToolsTitlePagerAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.home.bean.IndexBean;
import com.jalnotor.yidastore.home.fragment.ClassifyFragment;
import com.jalnotor.yidastore.home.fragment.MineFragment;
import com.jalnotor.yidastore.home.fragment.ShopFragment;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.zhy.http.okhttp.bean.EventNoticeBean;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Main screen: the home, classify, cart and mine tabs. It first fetches the security codes of
 * the server's endpoints (mList), which every later request carries; the tabs start after that.
 */
public class MainActivity extends BaseActivity<MainP> {
    public static List<IndexBean> mList;
    private ViewPager vpMain;
    private TextView[] tabs;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        vpMain = findViewById(R.id.vp_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_classify),
                findViewById(R.id.tv_tab_shop), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpMain.setCurrentItem(position, false);
                }
            });
        }
        presenter = new MainP(this, this);
        presenter.getData(new TreeMap());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void returnData(int requestCode, Object response) {
        if (requestCode == 0) {
            mList = (List<IndexBean>) response;
            initTabs();
        }
    }

    @Override
    public void httpfaile(int requestCode) {
        initTabs();
    }

    private void initTabs() {
        if (vpMain.getAdapter() != null) {
            return;
        }
        final Fragment[] fragments = {new Fragment(), new ClassifyFragment(), new ShopFragment(), new MineFragment()};
        vpMain.setOffscreenPageLimit(fragments.length);
        vpMain.setAdapter(new ToolsTitlePagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * 12294: show the tab at the notice's position.
     */
    @Override
    public void onEventNotify(EventNoticeBean eventBusNoticeBean) {
        if (eventBusNoticeBean.getTypeId() == 12294 && vpMain.getAdapter() != null) {
            vpMain.setCurrentItem(eventBusNoticeBean.getPosition(), false);
        }
    }
}
