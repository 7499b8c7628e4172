/*
 * Tests the home tab and the video page against the test server, comparing what the screen shows
 * with the seed tables read through server.store(). openHome records where this test's log lines
 * begin, opens the main screen and waits for the goods list and category grid. layout then forces
 * an exact measure and layout, so RecyclerView holders and banner pages exist to read and click.
 * pull, tapBanner and settle drive paging, refresh and banner taps. goodsRequests counts the goods
 * requests made since logStart, to prove how many pages were fetched.
 */
package com.jalnotor.yidastore.home.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.WebViewActivity;
import com.jalnotor.yidastore.lll.ui.activity.ViedoActvity;
import com.jalnotor.yidastore.mine.MessageCenterActivity;
import com.jalnotor.yidastore.search.HomeSearchActivity;
import com.jalnotor.yidastore.search.SearchClassifyActivity;
import com.jalnotor.yidastore.search.SearchTest;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.zbar.CaptureActivity;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.List;
import java.util.function.Predicate;

/**
 * J4: the home tab against the server; J22: the video page.
 */
public class HomeTest extends MallTestSupport {

    /** Where this test's lines begin in the server's log. */
    private static int logStart;

    /** The home tab of the main screen, once its first data has arrived. */
    static HomeFragment openHome() throws Exception {
        // Taken before startMain, so goodsRequests counts this test's requests, including the
        // first page.
        logStart = server.log().size();
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Item 0 of the list is not a goods row (shownNames starts at 1), so a count above 1 means
        // goods have arrived; the category grid's adapter must be attached too.
        waitFor(() -> home.rvList.getAdapter().getItemCount() > 1 && home.rlType2Recycler.getAdapter() != null);
        layout(home);
        return home;
    }

    /**
     * Measures and lays out the tab's root at exactly 1080x1920 px so RecyclerViews bind their
     * holders and ViewPager pages get positions; callers repeat this after scrolling or data
     * changes.
     */
    static void layout(HomeFragment home) {
        View root = home.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static List<String> shownNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        // Starts at position 1 to skip the non-goods row at the top, giving goods names in adapter
        // order.
        for (int i = 1; i < home.rvList.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SearchTest.row(home.rvList, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static int num(JsonElement row, String field) {
        // If the field is missing, Gson's get returns null and this call throws.
        return row.getAsJsonObject().get(field).getAsInt();
    }

    /** The names of the server's goods that match, by category, then id. */
    static List<String> names(Predicate<JsonElement> which) {
        // Sorting by categoryId and then id matches the home list's order, so with the seed,
        // names(g -> true).subList(0, 10) is the first page.
        return server.store().table("goods").asList().stream().filter(which)
                .sorted(Comparator.comparingInt((JsonElement g) -> num(g, "categoryId")).thenComparingInt(g -> num(g, "id")))
                .map(g -> g.getAsJsonObject().get("name").getAsString()).collect(Collectors.toList());
    }

    /** Lets the running requests answer and their replies reach the screen. */
    static void settle() throws Exception {
        // SearchTest.settle lets the requests finish; the extra idle runs whatever their replies
        // posted.
        SearchTest.settle();
        shadowOf(getMainLooper()).idle();
    }

    static long goodsRequests() {
        List<String> log = server.log();
        // Counting only from logStart ignores any earlier lines in the server's log.
        return log.subList(logStart, log.size()).stream().filter(l -> l.startsWith("POST /shop/RecommendGoods")).count();
    }

    /** Drags the list 300 px (down > 0: refresh at the top; < 0: load more at the end). */
    static void pull(HomeFragment home, int dy) {
        // A scroll of 2^20 px goes past any list's length, leaving it at the top before a pull
        // down or at the end before a pull up.
        home.rvList.scrollBy(0, dy > 0 ? -(1 << 20) : 1 << 20);
        layout(home);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at y 800, a move a third of the way, a move to 800 + dy, and up there; for dy =
        // -300 the moves are at 700 and 500.
        float[] ys = {800, 800 + dy / 3f, 800 + dy, 800 + dy};
        for (int i = 0; i < actions.length; i++) {
            // All four events share the down time t and x 500, and go straight to srlView as a
            // single gesture.
            home.srlView.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 500, ys[i], 0));
        }
    }

    /** Taps banner i and answers the screen it started. */
    static Intent tapBanner(HomeFragment home, int i) {
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) home.xbanner.getChildAt(0);
        pager.setCurrentItem(i, false);
        layout(home);
        // Only the page whose left edge equals the pager's scrollX is on screen; clicking just
        // that one avoids tapping neighbouring pages the pager keeps laid out.
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                pager.getChildAt(c).performClick();
            }
        }
        return nextStarted(home.getActivity());
    }

    /**
     * Asserts the target screen and returns the intent so its extras can be checked inline.
     */
    static Intent started(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void newUserBrowsesTheHomeTabAndOpensItsTargets() throws Exception {
        // Adds a banner with an empty backColor, giving the tab a slide without its own colour.
        server.store().table("banners").add(JsonParser.parseString("{id:4,image:'banner1.png',backColor:'',type:'PRODUCT',detail:'6'}"));
        HomeFragment home = openHome();
        assertEquals(server.store().table("banners").size(), ((ViewPager) home.xbanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(server.store().table("categories").size(), home.rlType2Recycler.getAdapter().getItemCount());
        assertEquals(2, home.rlType2Linear.getChildCount());
        // The first page shows ten goods, in the order names() produces.
        assertEquals(names(g -> true).subList(0, 10), shownNames(home));
        // Prices are shown with a yuan sign and two decimals.
        assertEquals("¥59.00", ((TextView) home.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_price)).getText());

        // Back at the top, so the category grid is laid out and its holder 1 exists to click.
        home.rvList.scrollToPosition(0);
        layout(home);
        Activity activity = home.getActivity();
        home.rlType2Recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = started(SearchClassifyActivity.class, nextStarted(activity));
        assertEquals("数码", category.getStringExtra("searchKey"));
        RecyclerView found = Robolectric.buildActivity(SearchClassifyActivity.class, category).setup().get().findViewById(R.id.rv_list);
        settle();
        // The expected results are the goods whose category has parentId 2, the children of the
        // category whose name is the searchKey.
        assertEquals(names(g -> num(server.store().find("categories", "id", num(g, "categoryId")), "parentId") == 2),
                SearchTest.texts(found, R.id.tv_name));

        pull(home, -300);
        // One pull up loads page 2; 13 items are the top row plus the seed's 12 goods.
        waitFor(() -> home.rvList.getAdapter().getItemCount() == 13);
        assertEquals(names(g -> true), shownNames(home));

        // Banner 0 opens the goods detail for id 6.
        assertEquals("6", started(ShopDetailsActivity.class, tapBanner(home, 0)).getStringExtra("shopDetailId"));
        Intent web = started(WebViewActivity.class, tapBanner(home, 1));
        // After banner 1 is shown, the strip behind the banner takes that slide's colour.
        assertEquals(Color.parseColor("#3A6FE8"), ((ColorDrawable) home.bannerBackground2.getBackground()).getColor());
        // a slide without a colour shows the bar's own
        ((ViewPager) home.xbanner.getChildAt(0)).setCurrentItem(3, false);
        assertEquals(home.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) home.bannerBackground2.getBackground()).getColor());
        // The web banner's address is a page the test server serves under /img.
        assertEquals(server.url() + "/img/banner2.html", web.getStringExtra("webUrl"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("webUrl"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        Intent ext = started(SearchClassifyActivity.class, tapBanner(home, 2));
        assertEquals("耳机", ext.getStringExtra("searchKey"));
        // This banner's type reaches the search screen as the string "4".
        assertEquals("4", ext.getStringExtra("type"));

        click(activity, R.id.rl_search);
        started(HomeSearchActivity.class, nextStarted(activity));
        click(activity, R.id.rl_infor);
        Robolectric.buildActivity(MessageCenterActivity.class, started(MessageCenterActivity.class, nextStarted(activity))).setup();
        // Without a token, the message center shows the not-logged-in dialog instead of notices.
        assertEquals("账号未登录，请先登录账号！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());

        // Waits until the inline player has its source before tapping the full-screen button.
        waitFor(() -> home.ivAward.jzDataSource != null);
        click(activity, R.id.vv_all_iv);
        assertEquals(server.url() + "/img/index.mp4", started(ViedoActvity.class, nextStarted(activity)).getStringExtra("url"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vv_start).getVisibility());

        // Granting CAMERA first lets the QR button start the scanner for a result instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity, R.id.tv_Qr);
        Intent scan = started(CaptureActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // No camera is present under Robolectric, so the scanner shows its no-camera hint.
        assertEquals("未检测到摄像头", ((TextView) capture.findViewById(R.id.tv_hint)).getText());
        click(capture, R.id.iv_back);
        assertTrue(capture.isFinishing());
    }

    @Test
    public void pagingStopsAfterAShortPageOnlyAndRefreshStartsOver() throws Exception {
        // Adds eight goods, ids 13 to 20, for 20 in all with the seed's 12: exactly two full pages
        // of ten.
        for (int id = 13; id <= 20; id++) {
            server.store().table("goods").add(JsonParser.parseString("{id:" + id + ",name:'新品" + id
                    + "',categoryId:11,price:'1.00',sales:0,images:['goods12_1.png']}"));
        }
        HomeFragment home = openHome();
        // The top row plus a first page of ten.
        assertEquals(11, home.rvList.getAdapter().getItemCount());
        pull(home, -300);
        waitFor(() -> home.rvList.getAdapter().getItemCount() == 21);
        // A full last page cannot tell the end: one more pull asks for page 3, which is empty.
        pull(home, -300);
        settle();
        // Three requests: page 1, page 2 and the empty page 3.
        assertEquals(3, goodsRequests());
        assertEquals(names(g -> true), shownNames(home));
        pull(home, -300);
        settle();
        // Still three: once an empty page has come back, a further pull asks for nothing.
        assertEquals(3, goodsRequests());

        // A pull down starts again from page 1 and lets the next pull up load page 2 again.
        server.store().table("goods").remove(19);
        pull(home, 300);
        // The fourth request is the refresh of page 1, and the list falls back to the top row plus
        // ten.
        waitFor(() -> goodsRequests() == 4 && home.rvList.getAdapter().getItemCount() == 11);
        pull(home, -300);
        // Page 2 loads again, now with nine goods: 1 + 10 + 9 = 20 items.
        waitFor(() -> home.rvList.getAdapter().getItemCount() == 20);
        assertEquals(names(g -> true), shownNames(home));
    }

    @Test
    public void badgeShowsTheSignedInUsersUnreadNotices() throws Exception {
        // Adds token t1 for user 1 and stores it as the app's token, so the tab's requests are
        // made as user 1.
        server.store().table("tokens").add(JsonParser.parseString("{token:'t1',userId:1}"));
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), PreferenceKey.token, "t1");
        HomeFragment home = openHome();
        waitFor(() -> home.tvInforNum.getVisibility() == View.VISIBLE);
        // The badge is expected to show the number of notices whose userId is at most 1.
        long unread = server.store().table("notices").asList().stream().filter(n -> num(n, "userId") <= 1).count();
        assertEquals(String.valueOf(unread), home.tvInforNum.getText().toString());

        // Read elsewhere: the badge goes when the user comes back to the tab.
        server.store().table("notices").forEach(n -> n.getAsJsonObject().getAsJsonArray("readBy").add(1));
        ViewPager tabs = home.getActivity().findViewById(R.id.vp_main);
        // Leaving for page 1 and coming back makes the tab visible again, which asks for the count
        // anew.
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0);
        waitFor(() -> home.tvInforNum.getVisibility() == View.GONE);
    }

    static ViedoActvity openVideo(String url) {
        // Builds the video page with the address in its "url" extra, the extra the home tab's
        // full-screen button sets.
        return Robolectric.buildActivity(ViedoActvity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void videoPageLoopsTheProxiedVideoUntilClosed() throws Exception {
        String url = server.url() + "/img/index.mp4";
        ViedoActvity page = openVideo(url);
        ShadowVideoView video = shadowOf((VideoView) page.findViewById(R.id.hotel_video));
        assertEquals(url, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A completion event restarts playback, so the state stays START; this is how the page
        // loops.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(page, R.id.viedo_exit);
        // The exit button stops playback and finishes the page.
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(page.isFinishing());

        // The proxy cached the file meanwhile: the next opening plays the local copy.
        waitFor(() -> MApplication.getProxy(RuntimeEnvironment.getApplication()).getProxyUrl(url).startsWith("file:"));
        ShadowVideoView again = shadowOf((VideoView) openVideo(url).findViewById(R.id.hotel_video));
        assertTrue(again.getVideoPath().startsWith("file:"));
        assertEquals(ShadowVideoView.START, again.getCurrentVideoState());
    }
}
