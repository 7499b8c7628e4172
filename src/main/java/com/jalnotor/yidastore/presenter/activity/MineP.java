/*
 * Wraps the profile-side endpoints, one public method per server action, and keeps no state of its
 * own. Each method hands the caller's map, an endpoint, an integer code and a Gson reply type to a
 * BaseP helper. Most methods use post. The two upload methods use UploadFiles with a list of
 * files, getBasesetting uses postL, and getAddressThree uses get with an absolute URL and the
 * activity. Several methods take the code as a parameter instead of fixing it, so the caller picks
 * the number handed on. Some endpoints are reached by two methods that differ only in the bean the
 * reply is parsed into.
 */
package com.jalnotor.yidastore.presenter.activity;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.lll.model.bean.AfterDetail;
import com.jalnotor.yidastore.lll.model.bean.AfterHistory;
import com.jalnotor.yidastore.lll.model.bean.ReturnGood;
import com.jalnotor.yidastore.mine.bean.AddressListBean;
import com.jalnotor.yidastore.mine.bean.BasePictureBean;
import com.jalnotor.yidastore.mine.bean.BonusCenterTypeBean;
import com.jalnotor.yidastore.mine.bean.ExpressBean;
import com.jalnotor.yidastore.mine.bean.GetBonusByTypeBean;
import com.jalnotor.yidastore.mine.bean.HelpServiceBean;
import com.jalnotor.yidastore.mine.bean.MNoticeTypeNum;
import com.jalnotor.yidastore.mine.bean.MessageNoticeBean;
import com.jalnotor.yidastore.mine.bean.MyCouponBean;
import com.jalnotor.yidastore.mine.bean.MyIntegralBean;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.mine.bean.SystemNoticeBean;
import com.jalnotor.yidastore.mine.bean.ThreeAddressListBean;
import com.jalnotor.yidastore.mine.bean.UserConterBean;
import com.jalnotor.yidastore.wxapi.bean.WXPayBean;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.config.ApiConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MineP extends BaseP {
    /**
     * Only forwards the view and activity to BaseP; each request below passes the inherited view
     * field.
     */
    public MineP(BaseV v, Activity activity) {
        super(v, activity);
    }

    public void sendExit(Map map) {
        // Code 1 with the reply read as a String; there is no map validation here, so whatever the
        // caller supplies is sent as is.
        post(view, ApiConfig.SEND_EXIT, 1, map, new TypeToken<String>() {}.getType());
    }

    /**
     * 获取验证码
     *
     * @param map
     */
    public void getCodeData(Map map) {
        // Same endpoint, code 0 and String type as MainP.getCodeData, so either presenter can
        // request a code.
        post(view, ApiConfig.SEND_CODE, 0, map, new TypeToken<String>() {}.getType());
    }

    public void getAddress(Map map) {
        post(view, ApiConfig.SEND_ADDRESS_LIST, 0, map, new TypeToken<AddressListBean>() {}.getType());
    }

    public void getAddressThree1(Map map, int loaddataType) {
        // Posts to SEND_ADDRESS_THREE with the code chosen by the caller; getAddressThree below
        // reaches the same path by GET and parses the same ThreeAddressListBean.
        post(view, ApiConfig.SEND_ADDRESS_THREE, loaddataType, map, new TypeToken<ThreeAddressListBean>() {}.getType());
    }

    /**
     * Unlike the other methods, this one builds an absolute URL by putting a fixed host in front
     * of the ApiConfig path. It calls get instead of post and also passes mActivity, which the
     * post calls do not.
     */
    public void getAddressThree(Map map, int loaddataType) {
        get(view, mActivity, "https://mall.example" + ApiConfig.SEND_ADDRESS_THREE, loaddataType, map, new TypeToken<ThreeAddressListBean>() {}.getType());
    }

    public void getAddressAdd(Map map) {
        // Code 5, reply read as a String; deleting an address uses code 1 with the same type.
        post(view, ApiConfig.SEND_ADDRESS_ADD, 5, map, new TypeToken<String>() {}.getType());
    }

    public void getAddressDel(Map map) {
        post(view, ApiConfig.SEND_ADDRESS_DEL, 1, map, new TypeToken<String>() {}.getType());
    }

    public void getMineData(Map map) {
        post(view, ApiConfig.SEND_MY_CONTER, 0, map, new TypeToken<UserConterBean>() {}.getType());
    }

    public void getMineModify(Map map, int type) {
        // Unlike MainP.getMineModify, the caller picks the code here and the reply is parsed as an
        // Integer rather than Object.
        post(view, ApiConfig.SEND_MY_MODIFY, type, map, new TypeToken<Integer>() {}.getType());
    }

    public void getOrderList(Map map, int type) {
        // getOrderListaf posts to this same endpoint with a caller-chosen code, but it reads the
        // list as AFterList items instead of OrderListBean.
        post(view, ApiConfig.SEND_ORDER_LIST, type, map, new TypeToken<List<OrderListBean>>() {}.getType());
    }

    public void getOrderDetails(Map map) {
        // getOrderDetailsA uses this same endpoint and code 0 but parses an AfterDetail instead of
        // an OrderDetailsBean.
        post(view, ApiConfig.SEND_ORDER_DETAILS, 0, map, new TypeToken<OrderDetailsBean>() {}.getType());
    }

    public void getNoticeList(Map map, int type) {
        post(view, ApiConfig.SEND_HOME_MSG_NOTICE, type, map, new TypeToken<MessageNoticeBean>() {}.getType());
    }

    public void SendUpLoadPic(Map map, List<File> imgs) {
        // Uses UploadFiles with both the map and the file list. The single and multi-file methods
        // both use code 7 and a BasePictureBean reply, and differ only in endpoint.
        UploadFiles(view, ApiConfig.SEND_UPLOADFILE, 7, map, imgs, new TypeToken<BasePictureBean>() {}.getType());
    }

    public void SendUpLoadPicMore(Map map, List<File> imgs) {
        UploadFiles(view, ApiConfig.SEND_UPLOADFILEMORE, 7, map, imgs, new TypeToken<BasePictureBean>() {}.getType());
    }

    public void getService(Map map) {
        // The list and detail requests below both parse a HelpServiceBean and differ only in
        // endpoint.
        post(view, ApiConfig.SEND_HELP_SERVICE, 0, map, new TypeToken<HelpServiceBean>() {}.getType());
    }

    public void getServiceDetail(Map map) {
        post(view, ApiConfig.SEND_HELP_SERVICE_DETAILS, 0, map, new TypeToken<HelpServiceBean>() {}.getType());
    }

    /**
     * 取消订单
     *
     * @param map
     */
    public void orderCancel(Map map) {
        // Cancel uses code 2 and confirm-receipt uses code 3; both expect an untyped Object reply.
        post(view, ApiConfig.SEND_SHOP_ORDER_CANCEL, 2, map, new TypeToken<Object>() {}.getType());
    }

    //确认收货
    public void configShop(Map map) {
        post(view, ApiConfig.SEND_SHOP_CONFIRM_RECEIPT, 3, map, new TypeToken<Object>() {}.getType());
    }

    public void appraiseShop(Map map) {
        post(view, ApiConfig.SEND_SHOP_APPRAISE, 0, map, new TypeToken<Object>() {}.getType());
    }

    public void getIntegral(Map map) {
        post(view, ApiConfig.SEND_MY_INTEGRAL, 0, map, new TypeToken<MyIntegralBean>() {}.getType());
    }

    public void getMyBonus(Map map) {
        post(view, ApiConfig.SEND_MY_BONUS, 0, map, new TypeToken<List<MyCouponBean>>() {}.getType());
    }

    public void getBonusCenterType(Map map) {
        post(view, ApiConfig.SEND_MY_BONUSCENTERTYPE, 0, map, new TypeToken<List<BonusCenterTypeBean>>() {}.getType());
    }

    public void getBonusCenter(Map map) {
        post(view, ApiConfig.SEND_MY_BONUSCENTER, 1, map, new TypeToken<List<GetBonusByTypeBean>>() {}.getType());
    }

    public void orderPayWechet(Map map) {
        // Both payment methods post to SEND_SHOP_ORDER_PAY. Code 8 with a WXPayBean versus code 9
        // with a raw String separates the WeChat Pay and Alipay requests here, while ShopP uses
        // codes 3 and 4 for the same pair.
        post(view, ApiConfig.SEND_SHOP_ORDER_PAY, 8, map, new TypeToken<WXPayBean>() {}.getType());
    }

    public void orderPayAliPay(Map map) {
        post(view, ApiConfig.SEND_SHOP_ORDER_PAY, 9, map, new TypeToken<String>() {}.getType());
    }

    public void orderExpress(Map map) {
        post(view, ApiConfig.SEND_SHOP_ORDER_EXPRESS, 7, map, new TypeToken<ExpressBean>() {}.getType());
    }

    public void aboutUs(Map map) {
        post(view, ApiConfig.SEND_ABOUT_US, 0, map, new TypeToken<String>() {}.getType());
    }

    /**
     * 系统消息列表
     *
     * @param map
     */
    public void getNotice(Map map) {
        post(view, ApiConfig.SEND_NOTICE, 0, map, new TypeToken<List<SystemNoticeBean>>() {}.getType());
    }

    public void getNoticeTypeNum(Map map) {
        post(view, ApiConfig.SEND_NOTICE_NUM, 0, map, new TypeToken<List<MNoticeTypeNum>>() {}.getType());
    }

    public void getCoupon(Map map) {
        // Same endpoint, code 5 and Object type as ShopP.getCoupon.
        post(view, ApiConfig.SEND_SHOP_GETCOUPON, 5, map, new TypeToken<Object>() {}.getType());
    }

    public void getApplyForRefund(Map map) {
        post(view, ApiConfig.SEND_SHOP_APPLYFORREFUND, 0, map, new TypeToken<Object>() {}.getType());
    }

    public void getOrderListaf(Map map, int type) {
        post(view, ApiConfig.SEND_ORDER_LIST, type, map, new TypeToken<List<AFterList>>() {}.getType());
    }

    public void getBasesetting(Map map, int type) {
        // Routed through postL instead of post, with the caller's code and a ReturnGood reply
        // type.
        postL(view, ApiConfig.SEND_ADMIN_GETBASESETTING, type, map, new TypeToken<ReturnGood>() {}.getType());
    }

    /**
     * 退款订单
     *
     * @param map
     */
    public void getOrderDetailsA(Map map) {
        post(view, ApiConfig.SEND_ORDER_DETAILS, 0, map, new TypeToken<AfterDetail>() {}.getType());
    }

    public void getRefundCancel(Map map) {
        // Cancelling a refund and submitting refund shipping both parse the reply as an
        // AfterDetail, using codes 1 and 0.
        post(view, ApiConfig.SEND_SHOP_REFUNDCANCLE, 1, map, new TypeToken<AfterDetail>() {}.getType());
    }

    public void getRefund_express(Map map) {
        post(view, ApiConfig.SEND_SHOP_REFUNDEXPRESS, 0, map, new TypeToken<AfterDetail>() {}.getType());
    }

    public void getRefund_process(Map map) {
        // The refund progress reply is read as a list of AfterHistory entries.
        post(view, ApiConfig.SEND_SHOP_REFUNDPROCESS, 0, map, new TypeToken<List<AfterHistory>>() {}.getType());
    }


}
