/*
 * Shows all of the user's orders in a pull-to-refresh, load-more list and carries out the action
 * picked on a row: cancel, delete, confirm receipt, pay, evaluate, view details or view logistics.
 * Every request builds a new TreeMap holding a security code for its endpoint and the saved token,
 * then hands it to MineP. Results come into returnData under a type code: 0 and 1 for the first
 * and later pages, 2 and 3 after order changes, 7 for logistics, 8 and 9 for WeChat and Alipay
 * payment. page, list and mPosition are shared between the list callbacks and these replies, and
 * an EventBus event with id 12306 reloads page 1.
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
import com.jalnotor.yidastore.dialog.ExpressDialog;
import com.jalnotor.yidastore.dialog.PayTypeDialog;
import com.jalnotor.yidastore.mine.OrderDetailsActivity;
import com.jalnotor.yidastore.mine.OrderEvaluateActivity;
import com.jalnotor.yidastore.mine.bean.ExpressBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseFragment<MineP> {
    /**
     * Last page number asked for: reset to 1 by getOrderList and pull-to-refresh, and raised by
     * one before each load-more request.
     */
    private int page = 1;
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
    /**
     * Replaced with a new TreeMap before every request, so parameters from an earlier call never
     * carry into the next one.
     */
    private Map mMap;
    private OrderListAdapter adapter;
    private String token;
    /**
     * Holds the last first-page reply; the payment dialog reads the order id from here using
     * mPosition.
     */
    private List<OrderListBean> listBean;
    /**
     * Rows shown by the adapter: case 0 replaces it with the first page, and case 1 appends each
     * later page to it.
     */
    private List<OrderListBean> list = new ArrayList<>();
    @BindView(R.id.rl_null)
    LinearLayout rlNull;
    /**
     * Row of the last tapped action, kept because the payment dialog's callback runs after
     * getPosition has returned.
     */
    private int mPosition;
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Set to 1 when a cancel is confirmed and 2 when a delete is confirmed; both use
     * presenter.orderCancel, so case 2 reads this value to pick the success toast.
     */
    private int flag;

    /**
     * The Handler takes no Looper argument, so it posts to the thread that created the fragment.
     * The Alipay result is delivered here from the worker thread so the toast and startActivity
     * run on that thread, while the fragment is still added.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // isAdded stops a payment result that arrives after the fragment was detached from
            // showing a toast or starting an activity without a host.
            if (msg.what == SDK_PAY_FLAG && isAdded()) {
                @SuppressWarnings("unchecked")
               PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showLong(getContext(), "支付成功");
                    startActivity(new Intent(getActivity(), ShopSuccessActivity.class));

                } else {
                    ToastUtils.showLong(getContext(), "支付失败");
                }
            }
        }
    };


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            getOrderList();
            setRecyler();
        }
    }

    @Override
    protected int getLayout() {
        // EventBus registration happens here when the layout is requested, so onEvent can receive
        // events from then on.
        EventBusUtil.register(this);
        return R.layout.fragment_order_all;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, getActivity());
        // The token is read once; when none is saved it is an empty string, and cancel, delete and
        // receipt requests then leave it out.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
    }

    @Override
    public void returnData(int type, Object object) {
        super.returnData(type, object);
        switch (type) {
            case 0:
                listBean = (List<OrderListBean>) object;
                // A null or empty first page shows the empty panel with its prompt, image and
                // bt_go button instead of the list.
                if (listBean != null && listBean.size() > 0) {
                    list = listBean;
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }
                    // Each row carries the total page count, and comparing it with page decides
                    // whether to keep loading. Example: page_count 3 with page 1 keeps load-more
                    // open; page_count 1 with page 1 ends it with no more data.
                    if (listBean.get(0).getPage_count() > page) {
                        srlView.finishLoadMore();
                        srlView.setNoMoreData(false);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (srlView != null) {
                            srlView.finishLoadMoreWithNoMoreData();
                        }

                    }
                } else {
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        tvView.setText("您当前还没有相关订单");
                        ivNull.setBackgroundResource(R.drawable.dingdan_kong);
                        btGo.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);
                    }

                }
                if (srlView != null) {
                    // Load-more stays off while the rows do not fill the screen, so a short list
                    // does not ask for another page on its own.
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                LoadingCustom.dismissprogress();
                break;
            case 1:
                // A later page is appended to list; an empty reply adds nothing, and the footer
                // was already closed by the load-more runnable.
                List<OrderListBean> moreList = (List<OrderListBean>) object;
                if (moreList != null && moreList.size() > 0) {
                    list.addAll(moreList);
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    // Same page check as case 0: with page 2 and page_count 2, the footer switches
                    // to no more data.
                    if (moreList.get(0).getPage_count() > page) {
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
            case 2:
                //取消或删除订单
                getOrderList();
                // Both cancel and delete replies arrive here, so flag set in the confirm dialog
                // chooses between the two toasts.
                if (flag == 1) {
                    ToastUtils.showLong(getContext(), "取消成功！");
                } else {
                    ToastUtils.showLong(getContext(), "删除成功！");
                }

                break;
            case 3:
                getOrderList();
                ToastUtils.showLong(getContext(), "收货成功");
                break;
            case 7:
                // Logistics data requested by seeLogistics, shown in a dialog that slides up from
                // the bottom of the screen.
                ExpressBean expressBean = (ExpressBean) object;
                ExpressDialog expressDialog = new ExpressDialog(getActivity(), expressBean);
                expressDialog.getWindow().setGravity(Gravity.BOTTOM);
                expressDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
                expressDialog.show();
                break;
            case 8:
                // Copies the server's prepay data into a WeChat PayReq; the timestamp is turned
                // into a string, and packageValue is the fixed value the WeChat SDK uses for app
                // payment.
                WXPayBean wxPayBean = (WXPayBean) object;
                PayReq req = new PayReq();
                req.appId = wxPayBean.getAppid();
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getNoncestr();
                req.timeStamp = wxPayBean.getTimestamp() + "";
                req.sign = wxPayBean.getSign();
                MApplication.msgApi.sendReq(req);
                break;
            case 9:
                String info = (String) object;

                // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
                // hands its result map to mHandler under SDK_PAY_FLAG.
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

                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }
    }

    private void setRecyler() {
        // A new adapter and new listeners are created on every call, so each visibility change
        // rebuilds the list's wiring.
        adapter = new OrderListAdapter(getActivity());
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);
        srlView.setEnableAutoLoadMore(true);
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 2000 ms the refresh asks for page 1 with reply type 0 so the list is
                // replaced; finishRefresh closes the header without waiting for the reply.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        mMap = new TreeMap<>();
                        String code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "allOrder");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 0);
                        adapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);

            }
        });
        //加载更多
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page rises before the delayed request, so from page 1 the request asks for p=2
                // and its reply goes to case 1 to be appended.
                page++;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        mMap = new TreeMap<>();
                        String code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "allOrder");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 1);
                        // The footer is closed right after sending the request; case 1 may later
                        // switch it to no more data.
                        refreshLayout.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });

        adapter.getPosition(new OrderListAdapter.OnClickLisenterCallBack() {
            @Override
            public void getPosition(String type, final int position) {
                mPosition = position;
                if (type.contains("取消订单")) {
                    ButtonDialog cancelDialog = new ButtonDialog(getContext(), new com.zhy.http.okhttp.dialog.DialogInterface() {
                        @Override
                        public void OkListener() {
                            // flag records which action was confirmed so the case 2 reply can show
                            // the matching toast.
                            orderCancel(position);
                            flag = 1;
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    cancelDialog.setMsgText("您要取消订单吗");
                    cancelDialog.setOkButton("确定");
                    cancelDialog.show();
                } else if (type.contains("删除订单")) {
                    ButtonDialog cancelDialog = new ButtonDialog(getContext(), new com.zhy.http.okhttp.dialog.DialogInterface() {
                        @Override
                        public void OkListener() {
                            orderDelete(position);
                            flag = 2;
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    cancelDialog.setMsgText("您要删除订单吗");
                    cancelDialog.setOkButton("确定");
                    cancelDialog.show();
                } else if (type.contains("确认收货")) {
                    //收货
                    ButtonDialog cancelDialog = new ButtonDialog(getContext(), new com.zhy.http.okhttp.dialog.DialogInterface() {
                        @Override
                        public void OkListener() {
                            configShop(position);
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    cancelDialog.setMsgText("您要确认收货吗");
                    cancelDialog.setOkButton("确定");
                    cancelDialog.show();

                } else if (type.contains("确认付款")) {
                    //支付
                    getPayTypeDialog();
                } else if (type.contains("去评价")) {
                    // Evaluation needs the order id and the order's items, passed as a
                    // Serializable extra.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderEvaluateActivity.class);
                    intent.putExtra("orderId", list.get(position).getId());
                    intent.putExtra("skuIdList", (Serializable) list.get(position).getOrdersItem());
                    startActivity(intent);
                } else if (type.contains("查看详情") || type.contains("申请售后")) {
                    Intent intent = new Intent();
                    // Viewing details and applying for after-sale both open the order detail
                    // screen with only the order id.
                    intent.setClass(getContext(), OrderDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                } else if (type.contains("查看物流")) {
                    //查看物流
                    seeLogistics(list.get(position).getId());
                }
            }
        });
    }


    public void getOrderList() {
                // This always asks for the first page and routes the reply to case 0, replacing
                // the list. page is reset to match, so the next load-more asks for page 2.
                page = 1;
                mMap = new TreeMap<>();
        String code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
        mMap.put(UrlCodeConfig.TYPE, "allOrder");
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        mMap.put("page", "1");
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderList(mMap, 0);
    }

    /**
     * Sends a cancel for the order at position in list; the token is added only when one was
     * saved.
     */
    public void orderCancel(int position) {
            mMap = new TreeMap<>();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("orderId", list.get(position).getId());
        presenter.orderCancel(mMap);
    }

    /**
     * Uses the same security code and presenter call as orderCancel; the extra type value 2 is the
     * only parameter that differs.
     */
    public void orderDelete(int position) {
            mMap = new TreeMap<>();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("type", 2);
        mMap.put("orderId", list.get(position).getId());
        presenter.orderCancel(mMap);
    }

    /**
     * Confirms receipt for the order at position in list, using the receipt endpoint's security
     * code.
     */
    public void configShop(int position) {
            mMap = new TreeMap<>();
        if (!com.zhy.http.okhttp.utils.TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CONFIRM_RECEIPT);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("orderId", list.get(position).getId());
        presenter.configShop(mMap);
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        getActivity().finish();
    }

    public void getPayTypeDialog() {
        // A choice containing 微信 pays through WeChat and any other choice through Alipay; both
        // take the order from listBean at mPosition.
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
        payTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
        payTypeDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        payTypeDialog.show();
    }

    /**
     * Both payment requests send the order id and orderType to the pay endpoint and differ only in
     * the presenter method that is called.
     */
    public void orderPayWetchat(String id, String orderType) {
            mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_PAY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("id", id);
        mMap.put("orderType", orderType);
        presenter.orderPayWechet(mMap);
    }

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
     * Asks for the logistics of one order; the result is shown by case 7 of returnData.
     */
    public void seeLogistics(String id) {
            mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_EXPRESS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("orderId", id);
        presenter.orderExpress(mMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean noticeBean) {
        switch (noticeBean.getTypeId()) {
            case 12306:
                getOrderList();
                break;
        }
    }
}
