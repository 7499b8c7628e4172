/*
 * Wraps the store-detail, goods, order, payment, coupon and search endpoints, one public method
 * per server action. Every method passes the caller's map to the inherited post helper, together
 * with an endpoint, a fixed integer code and a Gson type describing the reply. Codes repeat across
 * the class, for example 4 for both the coupon list and the Alipay request, so a call is
 * identified by its endpoint, code and type together. The class keeps no state, so its methods can
 * be called in any order.
 */
package com.jalnotor.yidastore.presenter.activity;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.yidastore.home.bean.ShopRecommendBean;
import com.jalnotor.yidastore.mine.bean.AddressListBean;
import com.jalnotor.yidastore.search.bean.ScreenTypeBean;
import com.jalnotor.yidastore.search.bean.SearchHistoryBean;
import com.jalnotor.yidastore.search.bean.SearchShopBean;
import com.jalnotor.yidastore.shop.bean.CommentBean;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.jalnotor.yidastore.shop.bean.CouponBean;
import com.jalnotor.yidastore.shop.bean.DetailsGoodsBean;
import com.jalnotor.yidastore.shop.bean.OrderSuccessBean;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;
import com.jalnotor.yidastore.wxapi.bean.WXPayBean;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.List;
import java.util.Map;

public class ShopP extends BaseP {

    /**
     * Only forwards the view and activity to BaseP; each request below passes the inherited view
     * field.
     */
    public ShopP(BaseV v, Activity activity) {
        super(v, activity);
    }

    public void getData(Map map) {
        post(view, ApiConfig.SEND_SHOP_DETAILS, 0, map, new TypeToken<ShopDetailsBean>() {}.getType());
    }

    public void getCouponData(Map map) {
        post(view, ApiConfig.SEND_SHOP_COUPON, 4, map, new TypeToken<CouponBean>() {}.getType());
    }

    public void getCoupon(Map map) {
        post(view, ApiConfig.SEND_SHOP_GETCOUPON, 5, map, new TypeToken<Object>() {}.getType());
    }


    public void getShopRecommend(Map map) {
        post(view, ApiConfig.SEND_SHOP_RECOMMEND, 1, map, new TypeToken<ShopRecommendBean>() {}.getType());
    }

    public void getGoods(Map map) {
        post(view, ApiConfig.SEND_SHOP_GOODSSKU, 2, map, new TypeToken<List<DetailsGoodsBean>>() {}.getType());
    }

    public void getGoodsAdd(Map map) {
        // Adding goods uses code 6 and reads the reply as an Integer rather than a bean.
        post(view, ApiConfig.SEND_SHOP_ADD, 6, map, new TypeToken<Integer>() {}.getType());
    }

    public void getGoodsOrder(Map map) {
        // The order preview uses code 0 and a ConfigShoOrderBean, while submitting an order uses
        // code 2 and an OrderSuccessBean.
        post(view, ApiConfig.SEND_SHOP_ORDER, 0, map, new TypeToken<ConfigShoOrderBean>() {}.getType());
    }

    public void getAddress(Map map) {
        // Same endpoint and AddressListBean as MineP.getAddress, but with code 1 instead of 0.
        post(view, ApiConfig.SEND_ADDRESS_LIST, 1, map, new TypeToken<AddressListBean>() {}.getType());
    }

    public void submitGoodsOrder(Map map) {
        post(view, ApiConfig.SEND_SHOP_ORDER_SUBIMT, 2, map, new TypeToken<OrderSuccessBean>() {}.getType());
    }

    public void orderPayWechet(Map map) {
        // WeChat Pay uses code 3 with a WXPayBean and Alipay uses code 4 with a raw String, both
        // on SEND_SHOP_ORDER_PAY.
        post(view, ApiConfig.SEND_SHOP_ORDER_PAY, 3, map, new TypeToken<WXPayBean>() {}.getType());
    }

    public void orderPayAliPay(Map map) {
        post(view, ApiConfig.SEND_SHOP_ORDER_PAY, 4, map, new TypeToken<String>() {}.getType());
    }

    public void searcShop(Map map) {
        post(view, ApiConfig.SEND_HOME_SEARCH, 2, map, new TypeToken<SearchShopBean>() {}.getType());
    }

    public void getSearchHistory(Map map) {
        // The next three methods all post to SEND_HOME_SEARCHQUERY. getSearchHistory and
        // screenType share code 1 and differ only in map contents and reply type (a
        // SearchHistoryBean list versus a ScreenTypeBean), while deletion uses code 2 with a
        // String.
        post(view, ApiConfig.SEND_HOME_SEARCHQUERY, 1, map, new TypeToken<List<SearchHistoryBean>>() {}.getType());
    }

    public void deleteSearchHistory(Map map) {
        post(view, ApiConfig.SEND_HOME_SEARCHQUERY, 2, map, new TypeToken<String>() {}.getType());
    }

    public void screenType(Map map) {
        post(view, ApiConfig.SEND_HOME_SEARCHQUERY, 1, map, new TypeToken<ScreenTypeBean>() {}.getType());
    }

    /**
     * 评论
     *
     * @param map
     */
    public void getGoodsComment(Map map) {
        // Goods comments use code 3 and parse a CommentBean.
        post(view, ApiConfig.SEND_SHOP_GOODSCOMMENT, 3, map, new TypeToken<CommentBean>() {}.getType());
    }
}
