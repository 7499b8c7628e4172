/*
 * Shows one order's details, fetched by the order id passed in the intent, and turns each later
 * tap into a follow-up request or screen. initVariables reads the token and id, then init sends
 * the details request. The presenter answers through returnData with an integer code, and code 0
 * fills the views and sets the status label. That label and the button captions become the state
 * that the click handler and the adapter's after-sale callback read back to choose an action. Each
 * request rebuilds the shared mMap, and the Alipay result comes back on a worker thread through
 * mHandler.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.OrderDetailsAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.dialog.ExpressDialog;
import com.jalnotor.yidastore.dialog.PayTypeDialog;
import com.jalnotor.yidastore.lll.ui.activity.AfterSaleTkActivity;
import com.jalnotor.yidastore.mine.bean.ExpressBean;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.PayResult;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.CommonItem;
import com.jalnotor.yidastore.wxapi.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<MineP> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_title)
    RelativeLayout leftTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_item_next)
    ImageView imgItemNext;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rl_price)
    CommonItem rlPrice;
    @BindView(R.id.iv_divider)
    ImageView ivDivider;
    @BindView(R.id.rl_money)
    CommonItem rlMoney;
    @BindView(R.id.rl_pay)
    CommonItem rlPay;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_item_next)
    TextView tvItemNext;
    @BindView(R.id.bt_after)
    Button btAfter;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.bt_see)
    Button btSee;
    @BindView(R.id.bt_del)
    Button btDel;
    @BindView(R.id.rl_infor)
    RelativeLayout rlInfor;
    /**
     * Request parameters, replaced by a new TreeMap before every request, so no key from an
     * earlier call leaks into the next one.
     */
    private Map mMap;
    /**
     * Login token read once in initVariables; it is an empty string when none is stored.
     */
    private String token;
    private OrderDetailsAdapter adapter;
    /**
     * Stays null until returnData gets code 0; the button handlers dereference it without a check,
     * while the adapter callback does check it.
     */
    private OrderDetailsBean detailsBean;
    private String orderId;
    /**
     * Records which confirmed dialog led to the code-2 reply: 1 means cancel and 2 means delete,
     * and it starts at 0 before either has run.
     */
    private int flag;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        // Registration here is paired with unregister in onDestroy, so onEvent only fires while
        // this screen exists.
        EventBusUtil.register(this);
        presenter = new MineP(this, this);
        // Falls back to an empty string when no token is saved; the cancel, delete and receipt
        // requests then leave the token out.
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        // Null if the starting intent carried no "id" extra, and that null would then be sent as
        // orderId.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    protected void init() {
        tvTitle.setText("订单详情");
        mMap = new TreeMap<>();
        // The security code is looked up per endpoint from MainActivity.mList, so each request
        // below fetches its own code for its own API constant.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_DETAILS);
        mMap.put("orderId", orderId);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        // The reply comes back asynchronously in returnData under code 0; the adapter is built
        // just after this, before any data exists.
        presenter.getOrderDetails(mMap);
        // 售后申请回调
        adapter = new OrderDetailsAdapter(this);
        // The state is read from tvState's text rather than from the bean. "交易成功" (trade
        // successful) opens OrderAfterApplyActivity, "待发货" (awaiting shipment) opens
        // AfterSaleTkActivity with type "0", and every other state does nothing.
        adapter.setAfterleListen(new OrderDetailsAdapter.AfterleListen() {
            @Override
            public void startAter(int posit) {
                if (detailsBean!=null){
                if (tvState.getText().toString().equals("交易成功")){
                    Intent intent = new Intent(OrderDetailsActivity.this, OrderAfterApplyActivity.class);
                    intent.putExtra("id", detailsBean.getId());
                    intent.putExtra("list", detailsBean.getOrdersItem().get(posit));
                    // The refund amount is concatenated with "" so it travels as a String extra,
                    // matching the extra type used in the other branch.
                    intent.putExtra("OriginTotal",detailsBean.getOrdersItem().get(posit).getRefund_money()+"");
                    startActivity(intent);
                }else if (tvState.getText().toString().equals("待发货")){
                    Intent intent = new Intent(OrderDetailsActivity.this, AfterSaleTkActivity.class);
                    intent.putExtra("list", detailsBean.getOrdersItem().get(posit));
                    intent.putExtra("id", detailsBean.getId());
                    intent.putExtra("OriginTotal",detailsBean.getOrdersItem().get(posit).getRefund_money()+"");
                    intent.putExtra("type","0");
                    startActivity(intent);
                }
                }
            }
        });
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(adapter);
    }

    @Override
    public void returnData(int what, Object data) {
        super.returnData(what, data);
        // Codes 0, 2, 3, 7, 8 and 9 are handled, and any other code only reaches the base class.
        switch (what) {
            case 0:
                detailsBean = (OrderDetailsBean) data;
                tvMoney.setText("订单金额：" + detailsBean.getPayment());
                // CommonItem exposes rightText directly; the prices are prefixed with ¥, but the
                // shipping price is shown without it.
                rlPrice.rightText.setText("¥" + detailsBean.getOriginTotal());
                rlMoney.rightText.setText(detailsBean.getShippingPrice() + "");
                rlPay.rightText.setText("¥" + detailsBean.getPayment());
                tvOrderId.setText("订单号：" + detailsBean.getId());
                tvOrderDate.setText("下单时间：" + detailsBean.getCreateDate());
                tvName.setText("姓名:" + detailsBean.getReceiverName());
                tvPhone.setText("手机号:" + detailsBean.getReceiverPhone());
                // Province, city, area and detail are joined with commas in that order, so any
                // missing part shows as "null" between commas.
                tvAddress.setText("地址：" + detailsBean.getAddrProvince() + "," + detailsBean.getAddrCity() + "," + detailsBean.getAddrArea() + "," + detailsBean.getAddrDetail());
                // Maps the numeric status to a label and a button set. A status outside 1, 2, 3,
                // 4, 5 and 8 leaves the label and buttons as the layout set them. The label
                // written here is what the adapter callback compares against, and the captions are
                // what onViewClicked compares against.
                switch (detailsBean.getStatus()) {
                    case 1:
                        tvState.setText("待付款");
                        btDel.setText("取消订单");
                        btPay.setVisibility(View.VISIBLE);
                        btDel.setVisibility(View.VISIBLE);
                        btSee.setVisibility(View.GONE);
                        btAfter.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvState.setText("待发货");
                        btAfter.setVisibility(View.GONE);
                        btAfter.setBackgroundResource(R.drawable.radius_stroke_blue);
                        btPay.setVisibility(View.GONE);
                        btSee.setVisibility(View.GONE);
                        btDel.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvState.setText("待收货");
                        // Status 3 puts "确认收货" (confirm receipt) on btPay, and that caption sends
                        // a tap to the receipt dialog.
                        btPay.setText("确认收货");
                        btAfter.setVisibility(View.GONE);
                        btPay.setVisibility(View.VISIBLE);
                        btSee.setVisibility(View.VISIBLE);
                        btDel.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvState.setText("交易成功");
                        // Status 4 puts "去评价" (go evaluate) on btPay, which routes a tap to
                        // OrderEvaluateActivity.
                        btPay.setText("去评价");
                        btAfter.setVisibility(View.GONE);
                        btPay.setVisibility(View.VISIBLE);
                        btSee.setVisibility(View.VISIBLE);
                        btDel.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvState.setText("交易取消");
                        btDel.setText("删除订单");
                        btDel.setVisibility(View.VISIBLE);
                        btAfter.setVisibility(View.GONE);
                        btPay.setVisibility(View.GONE);
                        btSee.setVisibility(View.GONE);
                        break;
                    case 8:
                        tvState.setText("已完成");
                        btDel.setText("删除订单");
                        btDel.setVisibility(View.VISIBLE);
                        btAfter.setVisibility(View.GONE);
                        btPay.setVisibility(View.GONE);
                        btSee.setVisibility(View.GONE);
                        break;
                }
                // The adapter's list is swapped for the fetched items and fully redrawn, so the
                // after-sale positions index detailsBean.getOrdersItem().
                adapter.setList(detailsBean.getOrdersItem());
                adapter.notifyDataSetChanged();
                break;
            case 7:
                // Code 7 is the logistics reply; it is shown in a dialog anchored to the bottom of
                // the window with the shared menu animation.
                ExpressBean bean = (ExpressBean) data;
                ExpressDialog dialog = new ExpressDialog(this, bean);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                dialog.show();
                break;
            case 9:
                // Code 9 carries the Alipay order string. payV2 blocks until the user finishes, so
                // it runs on a new thread, and the result map is handed to mHandler to be handled
                // on the main thread.
                final String orderInfo = (String) data;   // 订单信息
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderDetailsActivity.this);
                        // The second argument asks the Alipay SDK to show its own loading
                        // indicator while it works.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 8:
                // Code 8 carries WeChat pay parameters, copied field by field into a PayReq. The
                // timestamp is converted to a String, and package is the fixed "Sign=WXPay". The
                // outcome of the payment is not handled in this class.
                WXPayBean wxPayBean = (WXPayBean) data;
                PayReq request = new PayReq();
                request.appId = wxPayBean.getAppid();
                request.partnerId = wxPayBean.getPartnerid();
                request.prepayId = wxPayBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayBean.getNoncestr();
                request.timeStamp = wxPayBean.getTimestamp()+"";
                request.sign = wxPayBean.getSign();
                // Sent through the application-wide msgApi instance held in MApplication.
                MApplication.msgApi.sendReq(request);
                break;
            case 2:
                // Code 2 serves both cancel and delete, since both go through
                // presenter.orderCancel, so flag picks the message: 1 gives the cancel toast and
                // anything else the delete toast.
                if (flag == 1) {
                    ToastUtils.showLong(this, "取消成功！");
                } else {
                    // 2； 就是删除
                    ToastUtils.showLong(this, "删除成功！");
                }
                finish();
                break;
            // Code 3 follows the confirm-receipt request and closes the screen.
            case 3:
                ToastUtils.showLong(this, "收货成功");
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Tapping rl_pay reaches this method but matches no case, so nothing happens.
     */
    @OnClick({R.id.rl_pay, R.id.bt_del, R.id.bt_see, R.id.bt_after, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // Branches on the caption of btPay, not on the order status, so the texts set in
                // returnData decide what a tap does.
                if (btPay.getText().toString().contains("确认付款")) {
                    // 弹出选项去
                    getPayTypeDialog();
                } else if (btPay.getText().toString().contains("去评价")) {
                    // 去了评价界面
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, OrderEvaluateActivity.class);
                    intent.putExtra("orderId",detailsBean.getId());
                    // Rebuilds the items as OrderListBean.OrdersItemBean, the type
                    // OrderEvaluateActivity receives. Each new entry is added first and then
                    // filled through list.get(i), so indices stay aligned; for 3 items, entries 0,
                    // 1 and 2 mirror itemBeans 0, 1 and 2. productId is taken from the item's own
                    // id.
                    List<OrderListBean.OrdersItemBean> list = new ArrayList<>();
                    List<OrderDetailsBean.OrdersItemBean> itemBeans = detailsBean.getOrdersItem();
                    for (int i = 0; i < itemBeans.size(); i++) {
                        list.add(new OrderListBean.OrdersItemBean());
                        OrderListBean.OrdersItemBean bean = list.get(i);
                        OrderDetailsBean.OrdersItemBean itemBean = itemBeans.get(i);
                        bean.setQuantity(itemBean.getQuantity());
                        bean.setSalePrice(itemBean.getSalePrice());
                        bean.setProductId(itemBean.getId());
                        bean.setProductName(itemBean.getProductName());
                        bean.setImgPath(itemBean.getImgPath());
                        bean.setSkuName(itemBean.getSkuName());
                        bean.setSkuId(itemBean.getSkuId());
                    }
                    // The list is an ArrayList, so the cast to Serializable holds at runtime.
                    intent.putExtra("skuIdList", (Serializable) list);
                    startActivity(intent);
                    finish();
                } else if (btPay.getText().toString().contains("确认收货")) {
                    // 弹出确认收货对话框
                    ButtonDialog dialog = new ButtonDialog(this, new DialogInterface() {
                        @Override
                        public void OkListener() {
                            // The receipt request is sent only from the dialog's OK button; cancel
                            // and dismiss do nothing.
                            configShop();
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    dialog.setMsgText("您要确认收货吗");
                    dialog.setOkButton("确定");
                    dialog.show();
                }
                break;
            case R.id.bt_see:
                // 查看物流
                seeLogistics(detailsBean.getId());
                break;
            case R.id.bt_del:
                // 弹出对话框 取消订单
                if (btDel.getText().toString().contains("取消订单")) {
                    ButtonDialog dialog = new ButtonDialog(this, new DialogInterface() {
                        @Override
                        public void OkListener() {
                            // flag  用来控制是取消订单还是删除订单逻辑
                            orderCancel();
                            // flag is written right after the request is issued, and it is read
                            // when the code-2 reply reaches returnData.
                            flag = 1;
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    dialog.setMsgText("您要取消订单吗");
                    dialog.setOkButton("确定");
                    dialog.show();
                } else if (btDel.getText().toString().contains("查看物流")) {
                    seeLogistics(detailsBean.getId());
                } else if (btDel.getText().toString().contains("删除订单")) {
                    // 弹出对话框 删除订单 接口会在确定点击监听中进行调用
                    ButtonDialog dialog = new ButtonDialog(this, new DialogInterface() {
                        @Override
                        public void OkListener() {
                            orderDelete();
                            // Set to 2 so the code-2 reply shows the delete toast.
                            flag = 2;
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    dialog.setMsgText("您要删除订单吗");
                    dialog.setOkButton("确定");
                    dialog.show();
                }

                break;
        }
    }
    /**
     * Builds a cancel request for the loaded order; the token goes under PreferenceKey.token and
     * only when non-empty, and the reply is code 2.
     */
    public void orderCancel(){
        mMap=new TreeMap();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token))
            mMap.put(PreferenceKey.token,token);
        //重新编码
        String securityCode= Util.getSecurityCode(MainActivity.mList,ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE,securityCode);
        mMap.put("orderId",detailsBean.getId());
        presenter.orderCancel(mMap);
    }

    // 订单删除
    public void orderDelete() {
        // Goes through the same presenter call and endpoint constant as orderCancel; the only
        // extra parameter is type 2, which the existing comment marks as delete.
        mMap = new TreeMap();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token))
            mMap.put(PreferenceKey.token, token);
        //重新编码
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("type", 2);   // 2： 代表是删除订单
        mMap.put("orderId", detailsBean.getId());
        presenter.orderCancel(mMap);
    }

    // 弹出支付方式选择
    public void getPayTypeDialog() {
        // Any choice whose text lacks "微信" (WeChat) takes the Alipay path.
        PayTypeDialog dialog = new PayTypeDialog(this, new PayTypeDialog.DialogInterface() {
            @Override
            public void OkListener(String way) {
                if (way.contains("微信")) {
                    // The two paths differ only in the orderType value and the presenter method,
                    // "wechatApp" here and "alipay" below.
                    orderPayWetchat(detailsBean.getId(), "wechatApp");
                } else {
                    orderPayAliPay(detailsBean.getId(), "alipay");
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
    }
    // 订单微信支付
    public void orderPayWetchat(String orderId, String type) {
        // Builds the WeChat pay request; returnData's code-8 branch is the one that reads a
        // WXPayBean.
        mMap = new TreeMap<>();
        //重新编码
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("id", orderId);
        mMap.put("orderType", type);
        presenter.orderPayWechet(mMap);
    }

    // 订单支付宝支付
    public void orderPayAliPay(String orderId, String type) {
        // Builds the Alipay request; returnData's code-9 branch is the one that reads the order
        // string passed to PayTask.
        mMap = new TreeMap<>();
        //重新编码
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("id", orderId);
        mMap.put("orderType", type);
        presenter.orderPayAliPay(mMap);
    }
    // 查看物流
    public void seeLogistics(String orderID) {
        // Takes the order id as a parameter, and the logistics reply is handled as code 7.
        mMap = new TreeMap<>();
        //重新编码
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_EXPRESS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("orderId", orderID);
        presenter.orderExpress(mMap);
    }

    // 确认收货
    public void configShop() {
        // Confirm-receipt request for the loaded order; returnData code 3 then shows a toast and
        // closes the screen.
        mMap = new TreeMap();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token))
            mMap.put(PreferenceKey.token, token);
        //重新编码
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CONFIRM_RECEIPT);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("orderId", detailsBean.getId());
        presenter.configShop(mMap);
    }

    /**
     * Tags the Alipay result message so handleMessage can tell it apart; it is only compared,
     * never decoded.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * result posted from the payment thread runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // resultStatus is the code from the Alipay SDK; resultInfo is read but this
                    // branch does not use it.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong(OrderDetailsActivity.this, "支付成功");
                        finish();
                    } else {
                        ToastUtils.showLong(OrderDetailsActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an EventNoticeBean with type 12306 and value 2 while still registered, then stops
        // receiving events.
        EventBusUtil.post(new EventNoticeBean(12306, 2));
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread; type 12305 closes this screen and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean messageBean) {
        switch (messageBean.getTypeId()) {
            case 12305:
                finish();
                break;
        }
    }
}
