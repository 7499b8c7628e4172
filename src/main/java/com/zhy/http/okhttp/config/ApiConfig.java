/*
 * Holds values that the request code shares: the reply code that means success, a request code for
 * one screen, the key requests are signed with, and one server path per call, each under /shop/.
 */
package com.zhy.http.okhttp.config;

/**
 * Endpoint paths of the mall server, the reply code of a successful call and the key the
 * request sign is made with.
 */
public class ApiConfig {
    /**
     * Matched against BaseRP.getCode, the code inside the JSON reply, which is separate from the
     * HTTP status line.
     */
    public static final int API_CODE_SUCCESS = 200;
    /** Request code MineFragment opens UserCenterActivity with. */
    public static final int RESULT_SUCCESS = 1;
    /**
     * Every sign made from this key changes if this value changes.
     */
    public static final String SECRET = "yidastore";

    public static final String SEND_CODE = "/shop/SendCode";
    public static final String SEND_LOGIN = "/shop/Login";
    public static final String SEND_EXIT = "/shop/Exit";
    /**
     * Home page calls: page data, banner, goods types, recommended categories and goods, video,
     * message count and notices, and both search calls.
     */
    public static final String SEND_HOME = "/shop/Home";
    public static final String SEND_HOME_BAANER = "/shop/Banner";
    public static final String SEND_HOME_GOODS_TYPE = "/shop/GoodsType";
    public static final String SEND_HOME_RECOMME_CATRGORY = "/shop/RecommendCategory";
    public static final String SEND_HOME_RECOMME_GOODS_List = "/shop/RecommendGoods";
    public static final String SEND_HOME_INDEXVIDEO = "/shop/IndexVideo";
    public static final String SEND_HOME_MSG_NUMBER = "/shop/MsgNumber";
    public static final String SEND_HOME_MSG_NOTICE = "/shop/MsgNotice";
    public static final String SEND_HOME_SEARCH = "/shop/Search";
    public static final String SEND_HOME_SEARCHQUERY = "/shop/SearchQuery";
    /**
     * Category, goods detail, SKU, comments, coupon and shop recommendation calls, then cart add,
     * list and settings.
     */
    public static final String SEND_CLASSFIY = "/shop/Classify";
    public static final String SEND_SHOP_DETAILS = "/shop/GoodsDetails";
    public static final String SEND_SHOP_GOODSSKU = "/shop/GoodsSku";
    public static final String SEND_SHOP_GOODSCOMMENT = "/shop/GoodsComment";
    public static final String SEND_SHOP_COUPON = "/shop/GoodsCoupon";
    public static final String SEND_SHOP_GETCOUPON = "/shop/GetCoupon";
    public static final String SEND_SHOP_RECOMMEND = "/shop/ShopRecommend";
    public static final String SEND_SHOP_ADD = "/shop/CartAdd";
    public static final String SEND_SHOP_CART = "/shop/Cart";
    public static final String SEND_SHOP_CART_SETTING = "/shop/CartSetting";
    /**
     * Order flow, from confirming and submitting through paying, cancelling and confirming receipt
     * to tracking and appraisal.
     */
    public static final String SEND_SHOP_ORDER = "/shop/ConfirmOrder";
    public static final String SEND_SHOP_ORDER_SUBIMT = "/shop/OrderSubmit";
    public static final String SEND_SHOP_ORDER_PAY = "/shop/OrderPay";
    public static final String SEND_SHOP_ORDER_CANCEL = "/shop/OrderCancel";
    public static final String SEND_SHOP_CONFIRM_RECEIPT = "/shop/ConfirmReceipt";
    public static final String SEND_SHOP_ORDER_EXPRESS = "/shop/OrderExpress";
    public static final String SEND_SHOP_APPRAISE = "/shop/Appraise";
    /**
     * After-sale calls. AfterSaleTest expects HTTP 400 from ApplyForRefund when the item already
     * has a request, and from RefundCancel in its repeated-application case.
     */
    public static final String SEND_SHOP_APPLYFORREFUND = "/shop/ApplyForRefund";
    public static final String SEND_SHOP_REFUNDCANCLE = "/shop/RefundCancel";
    public static final String SEND_SHOP_REFUNDEXPRESS = "/shop/RefundExpress";
    public static final String SEND_SHOP_REFUNDPROCESS = "/shop/RefundProcess";
    /**
     * Shop settings, the order list and details, then the address calls.
     */
    public static final String SEND_ADMIN_GETBASESETTING = "/shop/BaseSetting";
    public static final String SEND_ORDER_LIST = "/shop/OrderList";
    public static final String SEND_ORDER_DETAILS = "/shop/OrderDetails";
    public static final String SEND_ADDRESS_LIST = "/shop/AddressList";
    public static final String SEND_ADDRESS_ADD = "/shop/AddressAdd";
    public static final String SEND_ADDRESS_DEL = "/shop/AddressDel";
    public static final String SEND_ADDRESS_THREE = "/shop/AddressThree";
    /**
     * Account pages: profile, points, bonus, notices, help and about.
     */
    public static final String SEND_MY = "/shop/My";
    public static final String SEND_MY_CONTER = "/shop/MyCenter";
    public static final String SEND_MY_MODIFY = "/shop/MyModify";
    public static final String SEND_MY_INTEGRAL = "/shop/MyIntegral";
    public static final String SEND_MY_BONUS = "/shop/MyBonus";
    public static final String SEND_MY_BONUSCENTERTYPE = "/shop/BonusCenterType";
    public static final String SEND_MY_BONUSCENTER = "/shop/BonusCenter";
    public static final String SEND_NOTICE = "/shop/Notice";
    public static final String SEND_NOTICE_NUM = "/shop/NoticeNum";
    public static final String SEND_HELP_SERVICE = "/shop/HelpService";
    public static final String SEND_HELP_SERVICE_DETAILS = "/shop/HelpServiceDetails";
    public static final String SEND_ABOUT_US = "/shop/AboutUs";
    public static final String SEND_UPLOADFILE = "/shop/UploadFile";
    public static final String SEND_UPLOADFILEMORE = "/shop/UploadFileMore";
}
