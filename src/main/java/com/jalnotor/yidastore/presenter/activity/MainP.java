/*
 * Wraps a set of server endpoints, one public method per action, and keeps no state of its own, so
 * the methods can be called in any order and any number of times. Each method hands the caller's
 * parameter map unchanged to the inherited post helper, along with the inherited view, an endpoint
 * path, an integer code and a Gson type that describes the reply. Where several methods share one
 * endpoint, the code, the target type and the map contents are all that tell the calls apart.
 */
package com.jalnotor.yidastore.presenter.activity;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.yidastore.home.bean.ClassifyBean;
import com.jalnotor.yidastore.home.bean.ClassifyGoodsBean;
import com.jalnotor.yidastore.home.bean.GoodsSpuBean;
import com.jalnotor.yidastore.home.bean.HomeBean;
import com.jalnotor.yidastore.home.bean.IndexBean;
import com.jalnotor.yidastore.home.bean.LoginBean;
import com.jalnotor.yidastore.home.bean.MessageBean;
import com.jalnotor.yidastore.home.bean.MineBean;
import com.jalnotor.yidastore.home.bean.RecommentTypeBean;
import com.jalnotor.yidastore.home.bean.ShopCartBean;
import com.jalnotor.yidastore.home.bean.ShopRecommendBean;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.search.bean.WheelPlantingBean;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.List;
import java.util.Map;

public class MainP extends BaseP {

    /**
     * Only forwards the view and activity to BaseP; the methods below pass the inherited view
     * field when they issue requests.
     */
    public MainP(BaseV v, Activity activity) {
        super(v, activity);
    }

    public void getData(Map map) {
        // Uses a literal path rather than an ApiConfig constant. The empty braces create an
        // anonymous TypeToken subclass, so the generic List<IndexBean> survives erasure and
        // getType can report it; every method below relies on the same pattern.
        post(view, "/shop/Index", 0, map, new TypeToken<List<IndexBean>>() {}.getType());
    }

    /**
     * 获取验证码
     *
     * @param map
     */
    public void getCodeData(Map map) {
        // Sends code 0 and reads the reply as a plain String, while the login request below uses
        // code 1 and parses a LoginBean.
        post(view, ApiConfig.SEND_CODE, 0, map, new TypeToken<String>() {}.getType());
    }

    public void subimtLogin(Map map) {
        post(view, ApiConfig.SEND_LOGIN, 1, map, new TypeToken<LoginBean>() {}.getType());
    }

    /**
     * 首页全部信息
     *
     * @param map
     */
    public void getHome(Map map) {
        // The full home request is at code 0. The partial home requests use codes 1 to 6: banner
        // 1, message count 2, goods categories 3, recommended goods 4, recommended categories 5
        // and video 6, so each carries its own number.
        post(view, ApiConfig.SEND_HOME, 0, map, new TypeToken<HomeBean>() {}.getType());
    }

    /**
     * 首页商家推荐视频
     */
    public void indexVideo(Map map) {
        // The reply is read as a raw String rather than a bean, so any parsing of the video data
        // is left to whoever receives the result.
        post(view, ApiConfig.SEND_HOME_INDEXVIDEO, 6, map, new TypeToken<String>() {}.getType());
    }

    /**
     * 首页banner
     *
     * @param map
     */
    public void getHomeBanner(Map map) {
        post(view, ApiConfig.SEND_HOME_BAANER, 1, map, new TypeToken<List<WheelPlantingBean>>() {}.getType());
    }

    /**
     * 首页商品分类
     *
     * @param map
     */
    public void getHomeType(Map map) {
        post(view, ApiConfig.SEND_HOME_GOODS_TYPE, 3, map, new TypeToken<List<ClassifyGoodsBean>>() {}.getType());
    }

    /**
     * 首页商品推荐
     *
     * @param map
     */
    public void getHomeRecommenGoods(Map map) {
        post(view, ApiConfig.SEND_HOME_RECOMME_GOODS_List, 4, map, new TypeToken<List<GoodsSpuBean>>() {}.getType());
    }

    /**
     * 首页推荐分类
     *
     * @param map
     */
    public void getHomeRecomment(Map map) {
        post(view, ApiConfig.SEND_HOME_RECOMME_CATRGORY, 5, map, new TypeToken<List<RecommentTypeBean>>() {}.getType());
    }

    /**
     * 首页消息
     */
    public void getHomeMsg(Map map) {
        post(view, ApiConfig.SEND_HOME_MSG_NUMBER, 2, map, new TypeToken<MessageBean>() {}.getType());
    }

    /**
     * 分类
     *
     * @param map
     */
    public void getClassify(Map map) {
        // Category, cart and profile loads each use code 0 with a different endpoint and bean
        // type.
        post(view, ApiConfig.SEND_CLASSFIY, 0, map, new TypeToken<List<ClassifyBean>>() {}.getType());
    }

    /**
     * 购物车
     *
     * @param map
     */
    public void getShopCart(Map map) {
        post(view, ApiConfig.SEND_SHOP_CART, 0, map, new TypeToken<ShopCartBean>() {}.getType());
    }

    public void getShopDetele(Map map) {
        // The three cart edits below all post to SEND_SHOP_CART_SETTING. Only their codes (2, 4
        // and 5) and what the caller puts in the map separate them, and the Object target type
        // means no specific bean is expected back.
        post(view, ApiConfig.SEND_SHOP_CART_SETTING, 2, map, new TypeToken<Object>() {}.getType());
    }

    public void getShopAdd(Map map) {
        post(view, ApiConfig.SEND_SHOP_CART_SETTING, 4, map, new TypeToken<Object>() {}.getType());
    }

    public void getShopDel(Map map) {
        post(view, ApiConfig.SEND_SHOP_CART_SETTING, 5, map, new TypeToken<Object>() {}.getType());
    }

    /**
     * 商家推荐数据
     *
     * @param map
     */
    public void getShopRecommend(Map map) {
        // Identical to ShopP.getShopRecommend: same endpoint, code 1 and ShopRecommendBean, so
        // either presenter can load this data.
        post(view, ApiConfig.SEND_SHOP_RECOMMEND, 1, map, new TypeToken<ShopRecommendBean>() {}.getType());
    }

    /**
     * 我的
     *
     * @param map
     */
    public void getMine(Map map) {
        post(view, ApiConfig.SEND_MY, 0, map, new TypeToken<MineBean>() {}.getType());
    }

    public void getOrderList(Map map) {
        // Fixes the code at 1, whereas MineP.getOrderList lets the caller choose it for the same
        // endpoint and list type.
        post(view, ApiConfig.SEND_ORDER_LIST, 1, map, new TypeToken<List<OrderListBean>>() {}.getType());
    }

    public void getMineModify(Map map) {
        // Reads the reply as Object here. MineP.getMineModify hits the same endpoint but expects
        // an Integer and takes the code from the caller.
        post(view, ApiConfig.SEND_MY_MODIFY, 1, map, new TypeToken<Object>() {}.getType());
    }
}
