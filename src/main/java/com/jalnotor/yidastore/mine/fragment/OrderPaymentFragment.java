/*
 * Shows a paged list of orders of type 1 and lets the user cancel an order or pay for it by WeChat
 * or Alipay. Becoming visible triggers a first-page fetch and builds the recycler view with its
 * refresh and load-more listeners. Each request goes through the MineP presenter, and the result
 * returns to returnData under an integer code: 0 replaces the list, 1 appends a page, 2 follows a
 * cancel, 8 carries WeChat pay fields and 9 an Alipay order string. The Alipay call runs on a new
 * thread and posts its result back through mHandler, while page, token, mMap and mPosition are
 * shared by the listeners, the dialogs and returnData.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.OrderListAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.dialog.PayTypeDialog;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.shop.ShopSuccessActivity;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.PayResult;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.wxapi.bean.WXPayBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPaymentFragment extends BaseFragment<MineP> {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.bt_go)
    Button btGo;
    @BindView(R.id.rl_null)
    LinearLayout rlNull;
    private OrderListAdapter adapter;
    /**
     * Request parameters, replaced by a new TreeMap before every request, so keys from an earlier
     * call are not carried into the next one.
     */
    private Map mMap;
    /**
     * Current page number; reset to 1 by a full fetch or pull-to-refresh, raised by one on each
     * load-more, and compared with the server's page count in returnData to decide whether more
     * pages remain.
     */
    private int page = 1;
    private String token;
    /**
     * Orders shown in the adapter; after a first-page result this points at the same list object
     * as listBean.
     */
    private List<OrderListBean> list = new ArrayList<>();
    /**
     * Last first-page result; the pay dialog reads the order id from it at mPosition.
     */
    private List<OrderListBean> listBean;
    /**
     * Position of the last tapped action button, kept because the pay dialog's callback runs later
     * and needs to know which order to pay.
     */
    private int mPosition;


    /**
     * Each time the fragment becomes visible it shows a progress indicator, requests page 1 and
     * builds a new adapter with its listeners; the indicator is dismissed in returnData case 0.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            getOrderList();
            setRecyler();
        }
    }

    /**
     * Message code that tags the Alipay result sent from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * A no-argument Handler is bound to the Looper of the thread that creates the fragment. The
     * Alipay result posted from the worker thread is therefore handled on that thread, where the
     * toast and startActivity run while the fragment is still added.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The result can arrive after the user has left; without this check getContext
                    // would be null and startActivity would throw on a detached fragment.
                    if (!isAdded()) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong(getContext(), "支付成功");
                        startActivity(new Intent(getActivity(), ShopSuccessActivity.class));
                    } else {
                        ToastUtils.showLong(getContext(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        // Registering here ties the EventBus subscription to layout inflation, so onEvent can
        // receive the type 12306 refresh event.
        EventBusUtil.register(this);
        return R.layout.fragment_order_payment;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, getActivity());
        // The token is read once; a missing token becomes an empty string, and every request below
        // reuses this value.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
    }

    private void setRecyler() {
        adapter = new OrderListAdapter(getActivity());
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        //创建默认的线性LayoutManager
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);
        //支持上拉加载
        srlView.setEnableAutoLoadMore(true);
        //刷新
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 2000 ms delay the request for page 1 is sent and the refresh is finished
                // at once, without waiting for the data; the result is applied in returnData case
                // 0.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        mMap = new TreeMap<>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "1");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 0);
                        adapter.notifyDataSetChanged(); //数据源改变，调用该方法更新RecyclerView
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        //加载更多
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the delayed request runs, so from page 1 this asks for
                // p=2, and returnData case 1 then compares the page count with 2.
                page = page + 1;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----",page+"");
                        mMap = new TreeMap<>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "1");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p",   page+"");
                        presenter.getOrderList(mMap, 1);
                        refreshLayout.finishLoadMore();
                        adapter.notifyDataSetChanged(); //数据源改变，调用该方法更新RecyclerView
                    }
                }, 2000);

            }
        });

        // The adapter reports the text of the tapped button and its position: a cancel first needs
        // confirmation in a dialog, while payment opens the payment-type chooser, which later
        // reads the saved mPosition.
        adapter.getPosition(new OrderListAdapter.OnClickLisenterCallBack() {
            @Override
            public void getPosition(final String type, final int position) {
                mPosition = position;
                if (type.contains("取消订单")) {
                    ButtonDialog buttonDialog = new ButtonDialog(getContext(), new DialogInterface() {
                        @Override
                        public void OkListener() {
                            orderCancel(position);
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    buttonDialog.setMsgText("您要取消订单吗");
                    buttonDialog.setOkButton("确定");
                    buttonDialog.show();
                } else if (type.contains("确认付款")) {
                    getPayTypeDialog();

                }
            }
        });

    }


    @Override
    public void returnData(int what, Object object) {
        super.returnData(what, object);
        List<OrderListBean> list;
        switch (what) {
            case 0:
                list = (List<OrderListBean>) object;
                // this.list is then set to the same object, so pages appended in case 1 are also
                // seen through listBean.
                listBean = list;
                if (list != null && list.size() > 0) {
                    this.list = listBean;
                    if (this.adapter != null){
                        adapter.setList(this.list);
                    }
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }

                    // The page count of the first item is taken as the total number of pages: page
                    // 1 with a count of 3 keeps load-more open, while a count of 1 marks the
                    // footer as having no more data.
                    if (list.get(0).getPage_count() > page) {
                        srlView.finishLoadMore();
                        srlView.setNoMoreData(false);
                        if (this.adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (srlView != null) {
                            srlView.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A null or empty first page shows the empty-state view, whose button leaves
                    // the screen through onViewClicked.
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        tvView.setText("您当前还没有相关订单");
                        ivNull.setBackgroundResource(R.drawable.dingdan_kong);
                        btGo.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);
                    }
                }
                // Dismisses the indicator shown in onFragmentVisibleChange, for empty and
                // non-empty results alike.
                LoadingCustom.dismissprogress();
                if (srlView != null) {
                    // Stops load-more from being triggered while the list does not fill the
                    // screen.
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
            case 1:
                list = (List<OrderListBean>) object;
                if (list != null && list.size() > 0) {
                    // Appends the next page to the shown list; an empty page adds nothing and
                    // leaves the footer as it is.
                    this.list.addAll(list);
                    if (this.adapter != null){
                        this.adapter.setList(this.list);
                    }

                    if (list.get(0).getPage_count()> page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        if (srlView != null) {
                            srlView.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                if (srlView != null) {
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
            case 2://取消订单
                // After a cancel the list is fetched again from page 1, so it reflects the server
                // after the change.
                getOrderList();
                ToastUtils.showLong(getContext(), "取消成功!");
                break;
            case 8://微信付款
                WXPayBean payBean = (WXPayBean) object;
                // Copies the server's prepay fields into a WeChat PayReq; packageValue is the
                // fixed value the WeChat app-pay API expects, and the timestamp is sent as a
                // string.
                PayReq req = new PayReq();
                req.appId = payBean.getAppid();
                req.partnerId = payBean.getPartnerid();
                req.prepayId = payBean.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = payBean.getNoncestr();
                req.timeStamp = payBean.getTimestamp() + "";
                req.sign = payBean.getSign();
                MApplication.msgApi.sendReq(req);
                break;
            case 9://支付宝
                // PayTask.payV2 blocks until the user finishes in the Alipay flow, which is why it
                // runs on its own thread; the returned result map is handed to mHandler.
                final String info = (String) object;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(info, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
        }
    }


    /**
     * 获取订单
     */
    public void getOrderList() {
        // Called on first show, after a cancel and on the 12306 event; it sends the page under the
        // key "page", while the refresh and load-more listeners use "p".
        mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
        mMap.put(UrlCodeConfig.TYPE, "1");
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // This always asks for the first page, and the result replaces the list through what 0.
        // page is reset to match, so the next load-more asks for page 2.
        page = 1;
        mMap.put("page", "1");
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderList(mMap, 0);
    }

    /**
     * 取消订单
     */
    public void orderCancel(int position) {
        mMap = new TreeMap<>();
        // The token goes in under PreferenceKey.token and only when it is not empty, whereas the
        // list and pay requests always put it under UrlCodeConfig.TOKEN.
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // position indexes the shown list, so it must be a current adapter position.
        mMap.put("orderId", list.get(position).getId());
        presenter.orderCancel(mMap);
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Posts event 12294 with value 0 and then finishes the host activity, so the empty-state
        // button leaves this screen.
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        getActivity().finish();
    }

    /**
     * 支付方式Dialog
     */
    public void getPayTypeDialog() {
        // The chosen way decides the call: any text containing 微信 goes to WeChat with order type
        // wechatApp, anything else goes to Alipay; the order id comes from listBean at mPosition.
        PayTypeDialog payTypeDialog = new PayTypeDialog(getContext(), new PayTypeDialog.DialogInterface() {
            @Override
            public void OkListener(String way) {
                if (way.contains("微信")) {
                    orderPayWetchat(listBean.get(mPosition).getId(), "wechatApp");
                } else {
                    orderPayAliPay(listBean.get(mPosition).getId(), "alipay");
                }
            }
        });
        // Anchors the dialog to the bottom of the screen and gives it the menu animation.
        payTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
        payTypeDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        payTypeDialog.show();
    }

    /**
     * 付款
     */
    public void orderPayWetchat(String id, String orderType) {
        // Builds the pay request for SEND_SHOP_ORDER_PAY; WeChat's reply fields are handled in
        // returnData case 8.
        mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("id", id);
        mMap.put("orderType", orderType);
        presenter.orderPayWechet(mMap);
    }

    /**
     * Sends the same request as the WeChat path and differs only in the presenter method; the
     * Alipay order string is handled in returnData case 9.
     */
    public void orderPayAliPay(String id, String orderType) {
        mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("id", id);
        mMap.put("orderType", orderType);
        presenter.orderPayAliPay(mMap);
    }


    /**
     * Runs on the main thread; type 12306 fetches page 1 again, and any other type id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        switch (eventNoticeBean.getTypeId()) {
            case 12306:
                getOrderList();
                break;
        }

    }


}
