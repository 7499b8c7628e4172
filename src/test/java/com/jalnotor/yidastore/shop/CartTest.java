package com.jalnotor.yidastore.shop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnotor.yidastore.LoginActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ToolsTitlePagerAdapter;
import com.jalnotor.yidastore.home.bean.NoticeToDeleteShopBean;
import com.jalnotor.yidastore.home.fragment.ShopFragment;
import com.jalnotor.yidastore.utils.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J9: the cart tab (ShopFragment as MainActivity's third page) against the server's cart table.
 */
public class CartTest extends MallTestSupport {

    /** Holds ShopFragment as the third page of a ViewPager, as MainActivity holds its tabs. */
    public static class Host extends AppCompatActivity {
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            pager.setId(R.id.vp_main);
            setContentView(pager);
            pager.setOffscreenPageLimit(3);
            pager.setAdapter(new ToolsTitlePagerAdapter(getSupportFragmentManager(),
                    Arrays.asList(new Fragment(), new Fragment(), new ShopFragment())));
        }
    }

    private Host host;
    private int logFrom;

    /** Signs in user 1 with the cart rows (goodsId, skuId, quantity each) and opens the cart tab. */
    private RecyclerView openCart(int... rows) throws Exception {
        CheckoutTest.signIn(1);
        for (int i = 0; i < rows.length; i += 3) {
            CheckoutTest.insert("cart", "{id:" + (i / 3 + 1) + ",userId:1,goodsId:" + rows[i] + ",skuId:" + rows[i + 1] + ",quantity:" + rows[i + 2] + "}");
        }
        logFrom = server.log().size();
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.pager.setCurrentItem(2, false);
        RecyclerView list = host.findViewById(R.id.rv_commodity);
        waitFor(() -> list.getAdapter().getItemCount() == rows.length / 3);
        return list;
    }

    private String rowText(RecyclerView list, int i, int id) {
        return ((TextView) CheckoutTest.row(list, i).findViewById(id)).getText().toString();
    }

    private void tap(RecyclerView list, int i, int id) {
        CheckoutTest.row(list, i).findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a cart row's + or - and waits until the row shows the quantity. */
    private void step(RecyclerView list, int i, int id, String quantity) throws Exception {
        tap(list, i, id);
        waitFor(() -> rowText(list, i, R.id.tv_goods_num).equals(quantity));
    }

    private String total() {
        return CheckoutTest.text(host, R.id.tv_price);
    }

    private void submit() throws Exception {
        Thread.sleep(510);
        click(host, R.id.bt_submit);
    }

    private static int quantity(int cartId) {
        JsonObject row = server.store().find("cart", "id", cartId);
        return row == null ? 0 : row.get("quantity").getAsInt();
    }

    @Test
    public void cartListsGoodsChangesQuantityTotalChecksOutAndDeletes() throws Exception {
        RecyclerView list = openCart(1, 101, 2, 2, 201, 1);
        assertEquals("纯棉圆领T恤", rowText(list, 0, R.id.tv_goods_name));
        assertEquals("白色 M", rowText(list, 0, R.id.tv_goods_sku));
        assertEquals("¥129.00", rowText(list, 1, R.id.tv_goods_price));
        assertEquals("0.00元", total());
        RecyclerView guess = host.findViewById(R.id.rv_recommend);
        waitFor(() -> guess.getAdapter().getItemCount() > 0);
        tap(list, 0, R.id.iv_goods);
        assertEquals("1", nextStarted(host).getStringExtra("shopDetailId"));
        submit();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        tap(list, 0, R.id.cb_select);
        assertEquals("118.00元", total());
        assertEquals("去结算(1)", CheckoutTest.text(host, R.id.bt_submit));
        step(list, 0, R.id.tv_add, "3");
        assertEquals(3, quantity(1));
        assertEquals("177.00元", total());
        step(list, 0, R.id.tv_minus, "2");
        assertEquals(2, quantity(1));
        assertEquals("118.00元", total());
        click(host, R.id.cb_type);
        assertEquals("247.00元", total());
        click(host, R.id.cb_type);
        assertEquals("0.00元", total());

        tap(list, 1, R.id.cb_select);
        submit();
        Intent order = nextStarted(host);
        assertEquals(ShopOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("[[201,1]]", order.getStringExtra("skuAndNum"));

        click(host, R.id.tv_edit);
        submit();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("cart", "id", 2));
        assertEquals("纯棉圆领T恤", rowText(list, 0, R.id.tv_goods_name));
        assertEquals("删除(0)", CheckoutTest.text(host, R.id.bt_submit));
        submit();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() throws Exception {
        startMain();
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("账号未登录，请先登录账号！", ((TextView) prompt.findViewById(R.id.tv_dialog_msg)).getText().toString());
        prompt.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    private static void setStock(int goodsId, int sku, int stock) {
        for (JsonElement s : server.store().find("goods", "id", goodsId).getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("id").getAsInt() == sku) {
                s.getAsJsonObject().addProperty("stock", stock);
            }
        }
    }

    /** How many cart settings since the cart opened got the reply code. */
    private long settings(String reply) {
        return server.log().subList(logFrom, server.log().size()).stream().filter(l -> l.equals("POST /shop/CartSetting -> " + reply)).count();
    }

    @Test
    public void quantityStaysBetweenOneAndTheServersStock() throws Exception {
        setStock(1, 103, 2);
        RecyclerView list = openCart(1, 103, 1, 2, 202, 1);
        tap(list, 0, R.id.tv_minus);
        step(list, 0, R.id.tv_add, "2");
        tap(list, 0, R.id.tv_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, quantity(1));
        assertEquals(0, settings("400"));

        tap(list, 1, R.id.cb_select);
        setStock(2, 202, 1);
        tap(list, 1, R.id.tv_add);
        waitFor(() -> settings("400") == 1);
        assertEquals("1", rowText(list, 1, R.id.tv_goods_num));
        assertEquals(1, quantity(2));
        assertEquals("129.00元", total());
        assertEquals(1, settings("200"));
        assertEquals(1, settings("400"));
    }

    @Test
    public void totalFollowsSelectionAndDeleteAfterCheckoutReloads() throws Exception {
        RecyclerView list = openCart(1, 101, 2, 2, 201, 1);
        click(host, R.id.cb_type);
        tap(list, 0, R.id.cb_select);
        assertEquals("129.00元", total());
        assertFalse(((CheckBox) host.findViewById(R.id.cb_type)).isChecked());
        assertEquals("共1种商品", CheckoutTest.text(host, R.id.tv_num));
        step(list, 0, R.id.tv_add, "3");
        assertEquals("129.00元", total());
        step(list, 1, R.id.tv_add, "2");
        assertEquals("258.00元", total());

        server.store().table("cart").remove(1);
        EventBusUtil.post(new NoticeToDeleteShopBean());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("0.00元", total());
        assertEquals(3, quantity(1));
    }
}
