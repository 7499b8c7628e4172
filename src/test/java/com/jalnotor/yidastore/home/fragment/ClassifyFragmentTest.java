/*
 * Opens the classify tab of the main screen and checks the seeded first and second levels. It
 * checks that choosing a first level replaces the second-level list, and that a second level opens
 * SearchClassifyActivity, whose results open a goods detail. The list helpers row, texts and
 * settle come from SearchTest.
 */
package com.jalnotor.yidastore.home.fragment;

import static com.jalnotor.yidastore.search.SearchTest.row;
import static com.jalnotor.yidastore.search.SearchTest.settle;
import static com.jalnotor.yidastore.search.SearchTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.search.SearchClassifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J5: the classify tab of the main screen.
 */
public class ClassifyFragmentTest extends MallTestSupport {

    @Test
    public void levelsShowAndSecondLevelOpensItsResults() throws Exception {
        MainActivity host = startMain();
        click(host, R.id.tv_tab_classify);
        RecyclerView left = host.findViewById(R.id.rv_left);
        RecyclerView right = host.findViewById(R.id.rv_right);
        // becoming visible asks twice (first visible, visible change); each answer rebuilds
        settle();
        assertEquals(asList("服装", "数码", "食品"), texts(left, R.id.tv_name));
        assertEquals(asList("男装", "女装", "童装"), texts(right, R.id.tv_name));

        // Tapping the name in row 1 selects it and reloads the right list with that level's
        // children.
        row(left, 1).findViewById(R.id.tv_name).performClick();
        assertTrue(row(left, 1).findViewById(R.id.tv_name).isSelected());
        assertEquals(asList("手机", "耳机"), texts(right, R.id.tv_name));

        // The intent the tap started is built into the results screen, so its request runs with
        // the extras the fragment chose.
        row(right, 2).performClick();
        SearchClassifyActivity results = Robolectric.buildActivity(SearchClassifyActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_list);
        // Results arrive from the server, so the looper is idled until the list has rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(asList("蓝牙耳机", "头戴式降噪耳机"), texts(list, R.id.tv_name));
        // When opened from a second level, the results screen hides its own category strip.
        assertEquals(View.GONE, results.findViewById(R.id.rv_classify).getVisibility());
        row(list, 0).performClick();
        // A result tap passes the goods id as a string extra, not an int.
        assertEquals("8", nextStarted(results).getStringExtra("shopDetailId"));
    }
}
