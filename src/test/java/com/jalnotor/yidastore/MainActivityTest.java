/*
 * Checks that opening the main screen loads the endpoints' security codes into the static
 * MainActivity.mList and builds a four-page ViewPager in tab order. It also checks that a tab tap
 * and an event-bus notice move between the pages.
 */
package com.jalnotor.yidastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnotor.yidastore.home.fragment.ClassifyFragment;
import com.jalnotor.yidastore.home.fragment.HomeFragment;
import com.jalnotor.yidastore.home.fragment.MineFragment;
import com.jalnotor.yidastore.home.fragment.ShopFragment;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;

import org.junit.Test;

import java.util.List;

/**
 * J2: the main screen fetches the endpoints' security codes, then shows its four tabs.
 */
public class MainActivityTest extends MallTestSupport {

    @Test
    public void fetchesSecurityCodesAndSwitchesTabs() throws Exception {
        MainActivity main = startMain();
        // A known endpoint such as SEND_LOGIN has a code after startup, while an unknown path
        // gives an empty string rather than null.
        assertFalse(Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_LOGIN).isEmpty());
        assertEquals("", Util.getSecurityCode(MainActivity.mList, "/shop/Unknown"));
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The adapter is attached after startup work completes, so the looper is idled until it
        // appears.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeFragment && tabs.get(1) instanceof ClassifyFragment
                && tabs.get(2) instanceof ShopFragment && tabs.get(3) instanceof MineFragment);
        click(main, R.id.tv_tab_shop);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(true, main.findViewById(R.id.tv_tab_shop).isSelected());
        // As this test shows, a notice with this code brings the pager back to page 0 without
        // further idling.
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        assertEquals(0, pager.getCurrentItem());
    }
}
