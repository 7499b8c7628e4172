/*
 * Robolectric tests cover the search page, where earlier searches show as tags, and the results
 * page with its sorting, filter drawer and paging, all against the stub server. Tests build
 * activities directly or from the intents earlier screens start, and act through tap, sort and
 * pullUp. Each helper then runs the looper or waits in settle until no network call is running, so
 * every assertion sees the replies already applied. searches counts the server's search requests,
 * which lets a test prove that an action sent no request.
 */
package com.jalnotor.yidastore.search;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.zhy.http.okhttp.httputils.NetWorkRequest;

import butterknife.OnClick;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J6: the search page with the user's earlier searches (newest first, once each, per user);
 * J7: the search results with sorting, the filter drawer and paging.
 */
@Config(qualifiers = "w360dp-h640dp")
public class SearchTest extends MallTestSupport {

    @Test
    public void showsEarlierSearchesOfThisUserAndClearsThem() throws Exception {
        startMain();
        login("13800000000");
        HomeSearchActivity page = openPage();
        // Searching with an empty box is refused with a toast before any results page opens.
        tap(page.findViewById(R.id.tv_search));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        search(page, "耳机");
        search(page, "龙井");
        // Searching an existing keyword again moves it to the front instead of adding a second
        // tag, so three searches leave two tags with the repeated one first.
        search(page, "耳机");
        page = openPage();
        assertEquals(asList("耳机", "龙井"), history(page));
        ((ViewGroup) page.findViewById(R.id.cs_layout)).getChildAt(1).performClick();
        // Tapping the second tag starts the results page with that keyword and finishes the search
        // page.
        assertEquals("龙井", nextStarted(page).getStringExtra("searchKey"));
        assertTrue(page.isFinishing());

        login("13900000000");
        page = openPage();
        // The second user starts with no tags, so the history is kept per user.
        assertEquals(0, history(page).size());
        search(page, "苹果");
        page = openPage();
        assertEquals(asList("苹果"), history(page));
        tap(page.findViewById(R.id.iv_del_history));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The layout hides at once on confirming, before the delete request has finished.
        assertEquals(View.GONE, page.findViewById(R.id.cs_layout).getVisibility());
        settle();
        assertEquals(0, history(openPage()).size());
        // Only the second user's one entry is deleted, so the first user's two remain in the
        // table.
        assertEquals(2, server.store().table("searchHistory").size());
    }

    /** Types the keyword, taps search and runs the results page it opens. */
    private static void search(HomeSearchActivity page, String key) throws Exception {
        ((EditText) page.findViewById(R.id.et_search)).setText(key);
        tap(page.findViewById(R.id.tv_search));
        // The results page is built from the intent the search started, so it receives the keyword
        // the search page sends.
        SearchClassifyActivity results = Robolectric.buildActivity(SearchClassifyActivity.class, nextStarted(page)).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first result's name must contain the keyword.
        assertTrue(texts(list, R.id.tv_name).get(0).contains(key));
    }

    private static HomeSearchActivity openPage() throws Exception {
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // settle lets the history request finish before the tags are read.
        settle();
        return page;
    }

    private static List<String> history(HomeSearchActivity page) {
        ViewGroup tags = page.findViewById(R.id.cs_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each child of the tag layout is taken as a TextView holding one earlier search.
            texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void keywordShowsMatchingGoodsAndSortIconsCycle() throws Exception {
        startMain();
        SearchClassifyActivity page = open("机");
        RecyclerView list = page.findViewById(R.id.rv_list);
        settle();
        // The keyword "机" matches these four goods, listed in this order before any sort.
        assertEquals(asList("智能手机 X1", "老人手机", "蓝牙耳机", "头戴式降噪耳机"), texts(list, R.id.tv_name));
        sort(page, R.id.rl_money, R.id.iv_money, R.drawable.paixu_1);
        assertEquals(asList("¥199.00", "¥299.00", "¥599.00", "¥1999.00"), texts(list, R.id.tv_price));
        sort(page, R.id.rl_money, R.id.iv_money, R.drawable.paixu_2);
        assertEquals(asList("¥1999.00", "¥599.00", "¥299.00", "¥199.00"), texts(list, R.id.tv_price));
        // A third tap on the price bar shows a third icon, and the list changes order again.
        sort(page, R.id.rl_money, R.id.iv_money, R.drawable.paixu_3);
        assertEquals("老人手机", texts(list, R.id.tv_name).get(1));
        sort(page, R.id.rl_num, R.id.iv_num, R.drawable.paixu_1);
        // Sorting by sales lists the lowest count first.
        assertEquals(asList("已售76", "已售88", "已售140", "已售530"), texts(list, R.id.tv_sales));
        // the numbers in the @OnClick list are the ids of the views the switch names
        int[] ids = SearchClassifyActivity.class.getMethod("onViewClicked", View.class).getAnnotation(OnClick.class).value();
        assertArrayEquals(new int[]{R.id.iv_del, R.id.iv_back, R.id.tv_result, R.id.tv_confirm, R.id.tv_search, R.id.rl_search,
                R.id.rl_num, R.id.rl_money, R.id.rl_select, R.id.ll_draw, R.id.draw}, ids);
    }

    @Test
    public void emptyKeywordPagesOnPullUpAndDrawerFiltersAndResets() throws Exception {
        startMain();
        SearchClassifyActivity page = open("");
        RecyclerView list = page.findViewById(R.id.rv_list);
        RecyclerView brands = page.findViewById(R.id.rv_brand);
        RecyclerView cates = page.findViewById(R.id.rv_classify);
        settle();
        // All five brands are offered with no keyword.
        assertEquals(asList("简衣", "声动", "果园农场", "星辰数码", "茶语"), texts(brands, R.id.tv_item_name));
        // an empty box is refused by the search button, but the sorts list all goods, paged
        int asked = searches();
        tap(page.findViewById(R.id.tv_search));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows the refusal sent nothing to the server.
        assertEquals(asked, searches());
        sort(page, R.id.rl_money, R.id.iv_money, R.drawable.paixu_1);
        assertEquals("红富士苹果", texts(list, R.id.tv_name).get(0));
        pullUp(page);
        // The pull up adds the two goods left after the first page of ten.
        assertEquals(asList("头戴式降噪耳机", "智能手机 X1"), texts(list, R.id.tv_name).subList(10, 12));
        // the short page ended the paging: a further pull asks nothing
        asked = searches();
        // The second page held only two, so no further page is asked for.
        pullUp(page);
        assertEquals(asked, searches());
        assertEquals(12, list.getAdapter().getItemCount());

        // both price bounds are inclusive
        ((EditText) page.findViewById(R.id.ed_price_low)).setText("79");
        ((EditText) page.findViewById(R.id.ed_price_high)).setText("159");
        tap(row(brands, 0).findViewById(R.id.tv_item_name));
        tap(page.findViewById(R.id.tv_confirm));
        settle();
        // Goods priced exactly 79 or 159 are included, so the bounds are inclusive; the brand tap
        // also narrows the list.
        assertEquals(asList("休闲牛仔裤", "碎花连衣裙", "针织开衫", "儿童卫衣"), texts(list, R.id.tv_name));
        // The filter icon changes while a filter is applied.
        assertIcon(page, R.id.iv_select, R.drawable.shaixuan_1);
        // label 热卖 and the categories 男装 and 童装 (sent as one comma list)
        tap(row(page.findViewById(R.id.rv_label), 2).findViewById(R.id.tv_item_name));
        tap(row(cates, 0).findViewById(R.id.tv_item_name));
        tap(row(cates, 2).findViewById(R.id.tv_item_name));
        tap(page.findViewById(R.id.tv_confirm));
        settle();
        // Label and categories combine with the earlier filter, leaving one item.
        assertEquals(asList("儿童卫衣"), texts(list, R.id.tv_name));

        tap(page.findViewById(R.id.tv_result));
        settle();
        // The reset clears every filter and shows the first page of all goods again.
        assertEquals(10, list.getAdapter().getItemCount());
        // a new search pages again after the short pages before it
        pullUp(page);
        assertEquals(12, list.getAdapter().getItemCount());
        // Reading a freshly bound row shows the category selection cleared in the adapter's data
        // and not only on screen.
        assertFalse(row(cates, 2).findViewById(R.id.tv_item_name).isSelected());
        assertIcon(page, R.id.iv_select, R.drawable.shaixuan_2);
    }

    @Test
    public void failedPullUpAsksForTheSamePageAgain() throws Exception {
        startMain();
        SearchClassifyActivity page = open("");
        RecyclerView list = page.findViewById(R.id.rv_list);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        // the server cannot be reached for one pull
        System.setProperty("mall.server", "http://127.0.0.1:1");
        pullUp(page);
        // The failed request's error is handled before the address is restored, so the next pull
        // cannot overlap it.
        shadowOf(getMainLooper()).idle();
        System.setProperty("mall.server", server.url());
        pullUp(page);
        // Reaching 12 means the retry asked for the second page again rather than skipping past
        // it.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    static SearchClassifyActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchClassifyActivity.class).putExtra("searchKey", key);
        return Robolectric.buildActivity(SearchClassifyActivity.class, intent).setup().get();
    }

    /** What the rows of the list show in the view with the id (rows without one are skipped). */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Positions run over the adapter's count, not the laid-out children, so rows scrolled off
        // screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** A row of the list as its adapter binds it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the position's own view type is created, so a row of another layout is
        // bound with its own views and never reuses a holder on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks after the app's half-second guard against repeated taps has passed. */
    public static void tap(View view) throws Exception {
        Thread.sleep(510);
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the looper until no request is running and their answers are handled. */
    public static void settle() throws Exception {
        // Only calls running in the OkHttp dispatcher are counted, and waitFor runs the looper
        // while it waits.
        waitFor(() -> NetWorkRequest.getInstance().client().dispatcher().runningCallsCount() == 0);
    }

    private static void sort(SearchClassifyActivity page, int bar, int icon, int drawable) throws Exception {
        tap(page.findViewById(bar));
        settle();
        // Each sort tap must also set the icon that shows the sort's state.
        assertIcon(page, icon, drawable);
    }

    private static void assertIcon(SearchClassifyActivity page, int id, int drawable) {
        // The drawable is compared by the resource id it was created from, which Robolectric's
        // shadow records.
        assertEquals(drawable, shadowOf(((ImageView) page.findViewById(id)).getBackground()).getCreatedFromResId());
    }

    private static int searches() {
        // The trailing space matches the search path only where it ends, so longer paths that
        // begin with it are not counted.
        return (int) server.log().stream().filter(line -> line.contains("/shop/Search ")).count();
    }

    /** Scrolls the list to its end and drags it up past the load-more threshold. */
    private static void pullUp(SearchClassifyActivity page) throws Exception {
        ((RecyclerView) page.findViewById(R.id.rv_list)).scrollBy(0, 100000);
        // The touches go to the refresh layout, which handles the pull gesture, not to the list
        // itself.
        View layout = page.findViewById(R.id.refreshLayout);
        // y falls from 400 to 200, an upward drag of 200 px, and the last value is repeated for
        // the lift.
        int[] ys = {400, 300, 200, 200};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
        // settle waits for any request the pull started to finish and be handled.
        settle();
    }
}
