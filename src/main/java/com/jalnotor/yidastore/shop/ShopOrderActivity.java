/*
 * Builds an order-confirmation screen: at start it asks the ShopP presenter for an order preview
 * (items, freight, coupons, member points) and for the user's address list, and the replies come
 * back through returnData, told apart by a type code. The user then picks an address, a coupon, a
 * number of points and a payment method; setCouponData, resultPrice and resultPrice2 are public
 * entry points that record a coupon or points choice and recompute the shown total. Submitting
 * sends the order, and its reply starts a WeChat or Alipay payment request depending on the text
 * of the payment row. The prepared payment data is then handed to that payment SDK. The fields
 * payment, memberPrice, couponPrice, mPoint and bonusId carry the current selection between these
 * calls, and the price and points paths wait for orderBean to arrive before they run.
 */
package com.jalnotor.yidastore.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ShopOrderAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.dialog.CouponDialog;
import com.jalnotor.yidastore.dialog.PayTypeDialog;
import com.jalnotor.yidastore.dialog.PointDialog;
import com.jalnotor.yidastore.home.bean.NoticeToDeleteShopBean;
import com.jalnotor.yidastore.mine.AddressListActivity;
import com.jalnotor.yidastore.mine.EditAddressActivity;
import com.jalnotor.yidastore.mine.OrderActivity;
import com.jalnotor.yidastore.mine.bean.AddressListBean;
import com.jalnotor.yidastore.presenter.activity.ShopP;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.jalnotor.yidastore.shop.bean.OrderSuccessBean;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.PayResult;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.CommonItem;
import com.jalnotor.yidastore.wxapi.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

public class ShopOrderActivity extends BaseActivity<ShopP> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rl_coupon)
    public CommonItem rlCoupon;
    @BindView(R.id.rl_pay)
    CommonItem rlPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;

    private ShopOrderAdapter adapter;
    private FullyLinearLayoutManager layoutManager;
    /**
     * Raw extra from the starting Intent, passed unchanged into both the preview request and the
     * submit request.
     */
    private String skuAndNum;
    private String token;
    /**
     * Request parameters are rebuilt as a new TreeMap before each request, so keys from one
     * request never carry into the next; TreeMap keeps the keys sorted.
     */
    private Map map;

    private String pId = "";
    private String skuId = "";
    @BindView(R.id.tv_shopingprice)
    TextView tvShopingprice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    /**
     * Zero means no address is chosen yet; submitData refuses to send the order while it is zero.
     */
    private int addressId;
    private AddressListBean listBean;
    private ConfigShoOrderBean orderBean;
    /**
     * Id of the selected coupon as text, with "" for none; it is passed to CouponDialog each time
     * that dialog opens.
     */
    private String selectId;
    /**
     * Sent as bonus_id on submit; 0 means no coupon.
     */
    private int bonusId = 0;
    private Map mMap;
    private AddressListBean.ListBean bean;

    /**
     * Tags the Message that carries the Alipay result from the pay thread back to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by PayTask.payV2 in returnData's type 4 branch.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showLong(ShopOrderActivity.this,"支付成功");
                        startActivity(new Intent(ShopOrderActivity.this, ShopSuccessActivity.class));
                        finish();
                    } else {
                        ToastUtils.showLong(ShopOrderActivity.this,"支付失败");
                        startActivity(new Intent(ShopOrderActivity.this, OrderActivity.class));
                        finish();
                    }
                    break;
            }
        }
    };
    /**
     * State of the points switch: it starts true, the first click turns it false and prompts for a
     * selection, and the next click sets it back to true and removes any points discount.
     */
    public Boolean flag=true;
    @BindView(R.id.rl_integral)
    public CommonItem rlIntegral;
    @BindView(R.id.tv_nopoint)
    TextView tvNoPoint;
    /**
     * Preview amount before discounts, parsed from orderBean each time a price is recomputed.
     */
    private  double payment=0;
    /**
     * Money value of the selected points; 0 when no points are used.
     */
    private  double memberPrice=0;
    /**
     * Money value of the selected coupon, kept so that a points change can still subtract it.
     */
    private  double couponPrice=0;
    /**
     * Point count sent as "points" on submit, kept as text; "0" means no points.
     */
    private String mPoint="0";

    @Override
    protected void initVariables() {
        // This progress indicator is dismissed only in returnData's address branch (type 1).
        LoadingCustom.showprogress(this);
        skuAndNum = getIntent().getStringExtra("skuAndNum");
        Log.d("TAG", "initVariables: "+skuAndNum);
        // Falls back to "" when no token has been stored.
        token = PreferenceUtils.getPrefString(ShopOrderActivity.this, PreferenceKey.token, "");
        selectId = "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void init() {
        tvTitle.setText("确认订单");
        presenter = new ShopP(this, this);

        // The preview is requested with points and bonus_id both 0, so the returned amount is
        // before any discount; resultPrice and resultPrice2 subtract the discounts from it
        // locally.
        map = new TreeMap<String, Object>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put("skuAndNum", skuAndNum);
        map.put("points",""+0);
        map.put("bonus_id",""+0);
        presenter.getGoodsOrder(map);

        mMap = new TreeMap<String, Object>();
        String securityCode1 = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ADDRESS_LIST);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode1);
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getAddress(mMap);

        setRecyler();

        rlIntegral.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // The member's points come with the order preview, so the switch waits for it.
                if (orderBean == null) {
                    return;
                }

                if (flag){
                    flag=false;
                    rlIntegral.conterText.setText("点击选择积分");
                }else {
                    flag=true;
                    rlIntegral.conterText.setText("共"+orderBean.getPoint_info().getMember_point()+"积分");

                    // Turning points off clears the points discount and calls resultPrice2 with a
                    // minimum of "0", so the coupon check passes and only the total is recomputed.
                    // Example: payment 100, couponPrice 5.0, freight 8 gives 100 - 0 - 5 + 8 =
                    // 103.00.
                    memberPrice=0;
                    mPoint="0";

                    String coupon=""+couponPrice;
                    String point="0";

                    resultPrice2(coupon,point);
                }
            }
        });
    }

    private void setRecyler() {
        layoutManager = new FullyLinearLayoutManager(this);
        adapter = new ShopOrderAdapter(this);
        rvShop.setLayoutManager(layoutManager);
        rvShop.setAdapter(adapter);
    }

    /**
     * Type codes: 0 order preview, 1 address list, 2 order created, 3 WeChat payment parameters, 4
     * Alipay order string.
     */
    @Override
    public void returnData(int type, Object data) {
        super.returnData(type, data);
        if (type == 0) {
            orderBean = (ConfigShoOrderBean) data;

            DecimalFormat df = new DecimalFormat("###0.00");
            // The total is payment_amount plus freight, formatted with two decimals; for example
            // "120.5" with freight 10 shows 130.50.
            tvAllPrice.setText(""+df.format((Double.parseDouble(orderBean.getPayment_amount()))+(orderBean.getFreight())));
            tvPrice.setText("¥"+df.format((Double.parseDouble(orderBean.getPayment_amount()))+(orderBean.getFreight())));

            tvShopingprice.setText("运费:" + orderBean.getFreight());
            if (orderBean.getBonus_list().size() == 0) {
                rlCoupon.rightText.setText("无可用优惠券");
            } else {
                rlCoupon.rightText.setText(orderBean.getBonus_list().size() + "张可用");
            }
            if (orderBean.getList().size() > 0) {
                adapter.setList(orderBean.getList());
            }

            // With a preview amount under 10, the points row is hidden and the no-points notice is
            // shown instead.
            if (Double.parseDouble(orderBean.getPayment_amount())<10){
                rlIntegral.setVisibility(View.GONE);
                tvNoPoint.setVisibility(View.VISIBLE);
            }else {
                rlIntegral.conterText.setText("共"+orderBean.getPoint_info().getMember_point()+"积分");           }

        } else if (type == 1) {

            listBean = (AddressListBean) data;

            if (listBean.getList().size() > 0) {
                rlAddress.setVisibility(View.VISIBLE);
                rlItem.setVisibility(View.GONE);
                // A nonzero addressId in the reply selects the entry with that id; if no entry
                // matches, the labels and addressId keep their previous values. Otherwise the
                // first entry is used.
                if (listBean.getAddressId()!=0){
                    for (int i=0;i<listBean.getList().size();i++){
                        if (listBean.getList().get(i).getId()==listBean.getAddressId()){
                            tvName.setText(listBean.getList().get(i).getReceiverName() + "　" + listBean.getList().get(i).getReceiverPhone());
                            tvAddress.setText(listBean.getList().get(i).getAddrProvince() + listBean.getList().get(i).getAddrCity() + listBean.getList().get(i).getAddrArea() + "　" + listBean.getList().get(i).getAddrDetail());
                            addressId = listBean.getList().get(i).getId();
                        }
                    }
                }else {
                    tvName.setText(listBean.getList().get(0).getReceiverName() + "　" + listBean.getList().get(0).getReceiverPhone());
                    tvAddress.setText(listBean.getList().get(0).getAddrProvince() + listBean.getList().get(0).getAddrCity() + listBean.getList().get(0).getAddrArea() + "　" + listBean.getList().get(0).getAddrDetail());
                    addressId = listBean.getList().get(0).getId();
                }
            } else {
                // With no saved address, the add-address row is shown instead, and addressId stays
                // 0, which blocks submitting.
                rlAddress.setVisibility(View.GONE);
                rlItem.setVisibility(View.VISIBLE);
            }
            LoadingCustom.dismissprogress();
        } else if (type == 2) {


            OrderSuccessBean bean = (OrderSuccessBean) data;
            // The payment method is read back from the row label set by getPayTypeDialog; any
            // label that does not contain "微信", including the initial one, leads to Alipay.
            String payWay = rlPay.rightText.getText().toString();
            // The notice is posted as soon as the order is created, before the payment request is
            // made.
            EventBusUtil.post(new NoticeToDeleteShopBean());
            if (payWay.contains("微信")){
                orderPayWetchat(bean.getOrderId(),"wechatApp");
            }else {
                orderPayAliPay(bean.getOrderId(),"alipay");
            }
        }else if (type==3){
            // Copies the server's payment parameters into a WeChat PayReq; packageValue is the
            // fixed value the WeChat SDK expects. The screen closes right after sendReq, so the
            // payment outcome is not handled here.
            WXPayBean payBean= (WXPayBean) data;
            PayReq req = new PayReq();
            req.appId = payBean.getAppid();
            req.partnerId = payBean.getPartnerid();
            req.prepayId = payBean.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp()+"";
            req.sign = payBean.getSign();
            MApplication.msgApi.sendReq(req);
            finish();
        } else if (type==4){

            //异步处理
            final String orderInfo = (String) data;   // 订单信息
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
            // posts its result map to mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ShopOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Click dispatch for the views bound in the annotation; the points switch inside rlIntegral
     * has its own listener set in init.
     */
    @OnClick({R.id.iv_back, R.id.rl_address, R.id.rl_coupon, R.id.rl_pay, R.id.bt_submit,R.id.rl_integral,R.id.rl_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                // Request code 1 comes back in onActivityResult with the chosen address under the
                // extra "data".
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("type", 1), 1);
                break;
            case R.id.rl_coupon:
                openCouponDialog();
                break;
            case R.id.rl_pay:
                getPayTypeDialog();
                break;
            case R.id.bt_submit:

                // Drops rapid repeat taps so that the same order is not submitted twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                submitData();
                break;
            case R.id.rl_integral:
                // There are no points to choose before the order preview has arrived.
                if (orderBean == null) {
                    break;
                }
                orderBean.getPoint_info().getPoint_list();
                openPointDialog();
                break;
            case R.id.rl_item:
                // Request code 0 makes onActivityResult reload the whole address list after a new
                // address is added.
                startActivityForResult(new Intent(this, EditAddressActivity.class), 0);
                break;
        }
    }

    /**
     * Sends the current selection: addressId, bonusId and mPoint, along with skuAndNum and a fixed
     * refundOrderType of "1". The reply arrives in returnData as type 2.
     */
    private void submitData() {

        if (addressId == 0) {
            showShortToast("请选择地址");
            return;
        }
        map = new TreeMap<String, Object>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_SUBIMT);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put("skuAndNum", skuAndNum);
        map.put("addressId", addressId);
        map.put("bonus_id", bonusId);
        map.put("points", mPoint);
        map.put("refundOrderType", "1");
        Log.d("TAG", "submitData: "+mPoint+"--"+bonusId);
        presenter.submitGoodsOrder(map);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the current address stays shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mMap = new TreeMap<String, Object>();
                    String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ADDRESS_LIST);
                    mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                    mMap.put(UrlCodeConfig.TOKEN, token);
                    presenter.getAddress(mMap);
                    break;
                case 1:

                    // Expects a Serializable AddressListBean.ListBean under "data"; the labels and
                    // addressId are updated without another request.
                    bean = (AddressListBean.ListBean) data.getSerializableExtra("data");
                    tvName.setText(bean.getReceiverName() + "　" + bean.getReceiverPhone());
                    tvAddress.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + "　" + bean.getAddrDetail());
                    addressId = bean.getId();
                    break;
            }
        }
    }

    private void openCouponDialog() {
        // The coupon list comes from the preview, so the dialog only opens once orderBean and its
        // item list are present.
        if (Utils.isNotEmpty(orderBean) && orderBean.getList() != null) {
            CouponDialog dialog = new CouponDialog(ShopOrderActivity.this, orderBean.getBonus_list(), selectId);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            dialog.show();
        }
    }
    private void openPointDialog() {
        if (Utils.isNotEmpty(orderBean) && orderBean.getList() != null) {
            // Passes the point options from the preview and the current mPoint to the dialog.
            PointDialog dialog = new PointDialog(ShopOrderActivity.this, orderBean.getPoint_info().getPoint_list(), mPoint);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            dialog.show();
        }
    }

    /**
     * Records the chosen point count and recomputes the total as payment minus the points discount
     * minus couponPrice plus freight. Example: payment 50, price "3", couponPrice 5, freight 0
     * gives 42.00; with payment 10, price "8", couponPrice 5 the text is "-3.00", so "0" is shown.
     * mPoint is set before the parse, so it keeps the new count even if parsing fails.
     */
    public void resultPrice(String point, String price){
        mPoint=point;
        rlIntegral.conterText.setText("使用" + point + "积分,抵扣"+price+"元");

        try {
            payment = Double.parseDouble(orderBean.getPayment_amount());
            memberPrice = Double.parseDouble(price);
            BigDecimal b1 = new BigDecimal(payment);
            BigDecimal b2= new BigDecimal(memberPrice);
            DecimalFormat df = new DecimalFormat("###0.00");
            double v = b1.subtract(b2).doubleValue();
            BigDecimal b3 = new BigDecimal(v);
            BigDecimal b4 = new BigDecimal(couponPrice);
            double v1 = b3.subtract(b4).doubleValue();
            double v2 = v1 + (orderBean.getFreight());
            String format = df.format(v2);
            tvAllPrice.setText(""+format);
            tvPrice.setText(""+format);
            if (format.contains("-")){
                tvAllPrice.setText("0");
                tvPrice.setText("0");
            }
        }catch (NumberFormatException e){
            ToastUtils.showShort(ShopOrderActivity.this,"类型转换异常");
        }
    }
    /**
     * Applies a coupon of value price that needs at least minGoodsAmount; when payment is below
     * that amount, the label reverts to the coupon count and the total is left unchanged. Example:
     * payment 80 with minimum "100" is rejected; payment 120, memberPrice 2, coupon "10", freight
     * 6 gives 114.00.
     */
    public void resultPrice2(String price,String minGoodsAmount){

        try {
            payment = Double.parseDouble(orderBean.getPayment_amount());
            couponPrice = Double.parseDouble(price);
            double minAmount = Double.parseDouble(minGoodsAmount);
            BigDecimal b1 = new BigDecimal(payment);
            BigDecimal b3 = new BigDecimal(memberPrice);

            if (b1.compareTo(new BigDecimal(minAmount)) < 0){
                //小于
                ToastUtils.showShort(ShopOrderActivity.this,"优惠券不可用");
                if (orderBean.getBonus_list().size() == 0) {
                    rlCoupon.rightText.setText("无可用优惠券");
                } else {
                    rlCoupon.rightText.setText(orderBean.getBonus_list().size() + "张可用");
                }
                return;
            }
            DecimalFormat df = new DecimalFormat("###0.00");
            double v = b1.subtract(b3).doubleValue();
            BigDecimal b5 = new BigDecimal(v);
            BigDecimal b6 = new BigDecimal(couponPrice);
            double v1 = b5.subtract(b6).doubleValue();
            double v2 = v1 + (orderBean.getFreight());
            String format = df.format(v2);
            tvAllPrice.setText(""+format);
            tvPrice.setText(""+format);
            // A negative total, where the discounts exceed the amount, is shown as "0".
            if (format.contains("-")){
                tvAllPrice.setText("0");
                tvPrice.setText("0");
            }
        }catch (NumberFormatException e){
            ToastUtils.showShort(ShopOrderActivity.this,"类型转换异常");
        }

    }


    /**
     * A null bonus clears the selection: selectId becomes "" and bonusId 0. selectId is passed back
     * to CouponDialog the next time it opens.
     */
    public void setCouponData(String label, ConfigShoOrderBean.BonusListBean bonus) {
        // A null bonus clears the coupon selection; otherwise its id is stored both as selectId
        // text and as bonusId.
        if (bonus==null){
            selectId = "";
        }else {
            selectId = bonus.getId() + "";
        }


        rlCoupon.rightText.setText(label);
        // An empty label means no coupon is shown, so the label falls back to the count of
        // available coupons.
        if (label.equals("")) {
            if (orderBean.getBonus_list().size() == 0) {
                rlCoupon.rightText.setText("无可用优惠券");
            } else {
                rlCoupon.rightText.setText(orderBean.getBonus_list().size() + "张可用");
            }

        }
        bonusId=0;
        if (bonus!=null){
            bonusId = bonus.getId();
        }
    }

    /**
     * The chosen label is written into rlPay, and returnData's type 2 branch reads it to choose
     * between WeChat and Alipay.
     */
    public void getPayTypeDialog() {
        PayTypeDialog dialog = new PayTypeDialog(ShopOrderActivity.this, new PayTypeDialog.DialogInterface() {
            @Override
            public void OkListener(String way) {
                rlPay.rightText.setText(way);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
    }

    /**
     * Same endpoint and parameters as orderPayAliPay; only orderType and the presenter method
     * differ.
     */
    public void orderPayWetchat(String orderId,String orderType){
        map = new TreeMap<String, Object>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put("id", orderId);
        map.put("orderType", orderType);
        presenter.orderPayWechet(map);
    }

    public void orderPayAliPay(String orderId,String orderType){
        map = new TreeMap<String, Object>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put("id", orderId);
        map.put("orderType", orderType);
        presenter.orderPayAliPay(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate has run.
        ButterKnife.bind(ShopOrderActivity.this);
    }
}
