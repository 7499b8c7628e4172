/*
 * Shows the list of orders of type 3 in a pull-to-refresh, load-more list, and handles each row's
 * buttons for viewing shipping details and confirming receipt. Each request goes through the MineP
 * presenter built in init, with a sorted map holding a security code, the stored token and request
 * parameters. The answers come back through returnData under an integer code: 0 replaces the list,
 * 1 appends a page, 3 follows a confirmed receipt and 7 carries shipping details. The page and
 * list fields are shared by the request methods, the refresh and load-more listeners and the
 * adapter's click callback. An EventBus event of type 12306 reloads everything.
 */
package com.jalnotor.yidastore.mine.fragment;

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

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.OrderListAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.dialog.ExpressDialog;
import com.jalnotor.yidastore.mine.bean.ExpressBean;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTakeFragment extends BaseFragment<MineP> {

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
     * Request parameters, rebuilt as a fresh TreeMap before every request, so no entry carries
     * over between calls and keys stay in sorted order.
     */
    private Map mMap;
    /**
     * Starts at 1. Pull-to-refresh and getOrderList reset it to 1 and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Rows currently shown. Case 0 of returnData replaces it, case 1 appends to it, and the click
     * callback and configShop index into it by adapter position, so it has to stay in step with
     * what the adapter holds.
     */
    private List<OrderListBean> list = new ArrayList<>();
    /**
     * Read once in init from preferences, with an empty string when none is stored; every request
     * reuses this value.
     */
    private String token;
    private List<OrderListBean> listBean;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible it reloads page one and builds a new adapter and
        // listeners; the answer is pushed to the adapter in returnData only if an adapter exists
        // when it arrives.
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            getOrderList();
            setRecyler();

        }
    }

    @Override
    protected void init() {
        // Must run before any request, since every request method goes through presenter.
        presenter = new MineP(this, getActivity());
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");


    }

    //设置列表

    private void setRecyler() {
        adapter = new OrderListAdapter(getActivity());
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);
        srlView.setEnableAutoLoadMore(true);
        //设置刷新或加载监听
        srlView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //下拉刷新
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The request is sent two seconds after the pull, and the spinner is
                        // closed right after sending rather than when the answer arrives; case 0
                        // of returnData then replaces the rows.
                        page = 1;
                        mMap = new TreeMap<String, String>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, 3 + "");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 0);

                        adapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();

                    }
                }, 2000);
            }
        });
        //设置加载监听
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // page is raised before the delay, so with page at 1 a load-more asks for page 2,
                // and returnData case 1 compares the page count against this new value.
                page++;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", "" + page);
                        mMap = new TreeMap<String, String>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, 3 + "");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 1);
                        refreshLayout.finishLoadMore();

                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });
        // Called by the adapter's row buttons: the button text picks the action and position
        // indexes list.
        adapter.getPosition(new OrderListAdapter.OnClickLisenterCallBack() {
            @Override
            public void getPosition(String type, final int position) {
                if (type.contains("查看物流")) {
                    seeLogistics(list.get(position).getId());
                } else if (type.contains("确认收货")) {
                    // Receipt is confirmed only after the user accepts this dialog; cancel and
                    // dismiss do nothing.
                    ButtonDialog dialog = new ButtonDialog(getContext(), new DialogInterface() {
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
                    dialog.setMsgText("您要确认收货吗");
                    dialog.setOkButton("确定");
                    dialog.show();

                }


            }
        });
    }

    @Override
    protected int getLayout() {
        // EventBus registration happens when the layout is requested, so onEvent starts receiving
        // from then on.
        EventBusUtil.register(this);
        return R.layout.fragment_order_take;
    }

    @Override
    public void returnData(int type, Object bean) {
        super.returnData(type, bean);
        switch (type) {

            case 0:
                // Full replacement. The first row's page count tells whether more pages exist:
                // with a page count of 3 and page 1, load-more stays open; once page reaches 3 the
                // footer switches to no more data.
                listBean = (List<OrderListBean>) bean;
                if (listBean != null && listBean.size() > 0) {
                    list = listBean;
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }
                    if (listBean.get(0).getPage_count() > page) {
                        srlView.finishLoadMore();
                        srlView.setNoMoreData(false);
                        if (adapter != null) adapter.notifyDataSetChanged();
                    } else {
                        if (srlView != null) srlView.finishLoadMoreWithNoMoreData();
                    }
                } else {  //无订单
                    // A null or empty answer shows the empty-state panel and its go button in
                    // place of the list.
                    if (rlNull != null) {

                        rlNull.setVisibility(View.VISIBLE);
                        tvView.setText("您当前还没有相关订单");
                        ivNull.setBackgroundResource(R.drawable.dingdan_kong);
                        btGo.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);

                    }
                }
                // The progress shown in onFragmentVisibleChange is dismissed on this branch only.
                LoadingCustom.dismissprogress();
                if (srlView != null) srlView.setEnableLoadMoreWhenContentNotFull(false);
                break;
            case 1:

                List<OrderListBean> orderListBeans = (List<OrderListBean>) bean;


                // A null or empty page leaves the list and the footer state as they were.
                if (orderListBeans != null && orderListBeans.size() > 0) {
                    list.addAll(orderListBeans);
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    if (orderListBeans.get(0).getPage_count() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();

                    } else {
                        if (srlView != null) srlView.finishLoadMoreWithNoMoreData();
                    }
                }
                if (srlView != null) srlView.setEnableLoadMoreWhenContentNotFull(false);

                break;

            // After a confirmed receipt the whole list is reloaded from page one, so the order's
            // new state shows.
            case 3:

                //确认收货
                getOrderList();
                ToastUtils.showLong(getContext(), "收货成功");
                break;

            case 7:
                // Shipping details asked for by seeLogistics, shown in a dialog anchored to the
                // bottom of the window.
                ExpressBean expressBean = (ExpressBean) bean;
                ExpressDialog expressDialog = new ExpressDialog(getActivity(), expressBean);
                expressDialog.getWindow().setGravity(Gravity.BOTTOM);
                expressDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
                expressDialog.show();


                break;
        }


    }

    //查询订单

    public void getOrderList() {
        // Always asks for page one and ends in returnData code 0; page is reset to match.
        page = 1;
        mMap = new TreeMap<String, String>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
        mMap.put(UrlCodeConfig.TYPE, 3 + "");
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("page", 1 + "");
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderList(mMap, 0);

    }


    // 确认收货

    public void configShop(int position) {

        mMap = new TreeMap<String, String>();
        // The token entry is added only when a token is stored.
        if (!TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);

        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CONFIRM_RECEIPT);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // The order id comes from list at the position passed by the click callback.
        mMap.put("orderId", list.get(position).getId());
        presenter.configShop(mMap);


    }


    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Posts an event of type 12294 with value 0, then closes the host activity.
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        getActivity().finish();
    }


    //查看物流
    public void seeLogistics(String id) {
        mMap = new TreeMap<String, String>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_EXPRESS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);

        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("orderId", id);

        presenter.orderExpress(mMap);


    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Any other event type is ignored.
        if (bean.getTypeId() == 12306) {
            getOrderList();

        }
    }

}
