/*
 * Lists orders of type "4" for the signed-in user in a pull-to-refresh list, and lets each row
 * delete the order, show its shipping, open its details or start an evaluation. Each request
 * builds a fresh TreeMap of parameters with a security code and the saved token, and hands it to
 * the MineP presenter with an API index. Results come back through returnData: index 0 replaces
 * the list, 1 appends a page, 2 follows a delete and 7 shows express data. init must run before
 * any request so the token is set, and two EventBus subscriptions reload page one.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.content.Intent;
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
import com.jalnotor.yidastore.mine.OrderDetailsActivity;
import com.jalnotor.yidastore.mine.OrderEvaluateActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderEvaluateFragment extends BaseFragment<MineP> {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;

    /**
     * Current page, 1-based; refresh and getOrderList reset it to 1, and load-more bumps it before
     * its delayed request, so it holds the page last asked for.
     */
    private int page = 1;
    private OrderListAdapter adapter;
    /**
     * Request parameters; every request replaces it with a new TreeMap, so no parameter from an
     * earlier call is carried into the next one.
     */
    private Map mMap;
    /**
     * Rows shown by the adapter; the positions from the adapter callback index into it, so it must
     * match what was last passed to adapter.setList.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private String token;
    /**
     * Last page-one result; case 0 makes list point to this same object, so a later addAll in case
     * 1 also grows it.
     */
    private List<OrderListBean> listBean;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.bt_go)
    Button btGo;
    @BindView(R.id.rl_null)
    LinearLayout rlNull;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_take;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, the spinner is shown and page one is requested,
        // then the adapter and listeners are rebuilt; case 0 in returnData dismisses the spinner.
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            getOrderList();
            setRecyler();

        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        presenter = new MineP(this, getActivity());
        // The token defaults to the empty string when none is saved; every request below sends it.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
    }

    private void setRecyler() {
        // A new adapter is made on every call, so rows appear only once the next returnData sets
        // the list on it.
        adapter = new OrderListAdapter(getActivity());
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);
        //false是取消自动加载更多，true是默认打开的呢
        srlView.setEnableAutoLoadMore(true);
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 2000 ms this resets to page one and requests with index 0 and no page key;
                // the refresh indicator is finished as soon as the request is sent, not when data
                // arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重置页码 拿数据
                        page = 1;
                        mMap = new TreeMap<>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "4");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        presenter.getOrderList(mMap, 0);
                        //刷新完成后，提示刷新已完成
                        adapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the 2000 ms delay, so the request sends "p" as the
                // next page; for example, after page 1 a load-more sends p=2, and case 1 then
                // compares page_count with 2.
                page += 1;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        //加载更多拿数据   相当于翻页
                        mMap = new TreeMap<>();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "4");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", page + "");
                        presenter.getOrderList(mMap, 1);
                        refreshLayout.finishLoadMore();
                        //刷新完成后，提示刷新的多少数据
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });
        // Row button taps are routed by matching the label text with contains, and the position
        // indexes list; a delete first asks for confirmation in a ButtonDialog whose OK calls
        // orderDelete.
        adapter.getPosition(new OrderListAdapter.OnClickLisenterCallBack() {
            @Override
            public void getPosition(String type, int position) {
                if (type.contains("删除订单")) {
                    ButtonDialog buttonDialog = new ButtonDialog(getContext(), new DialogInterface() {
                        @Override
                        public void OkListener() {
                            orderDelete(position);
                        }

                        @Override
                        public void CancelListener() {

                        }

                        @Override
                        public void DismissListener() {

                        }
                    });
                    buttonDialog.setMsgText("您要删除订单吗");
                    buttonDialog.setOkButton("确定");
                    buttonDialog.show();

                } else if (type.contains("查看物流")) {
                    seeLogistics(list.get(position).getId());
                } else if (type.contains("申请售后")) {
                    // After-sales opens the order details screen with the order id under "id".
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                } else if (type.contains("去评价")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderEvaluateActivity.class);
                    intent.putExtra("orderId",list.get(position).getId());
                    // The order's items go as a Serializable extra under "skuIdList", so the
                    // runtime list type must be serializable or startActivity will fail.
                    intent.putExtra("skuIdList", (Serializable)list.get(position).getOrdersItem());
                    startActivity(intent);
                }


            }
        });


    }

    @Override
    public void returnData(int whichApi, Object object) {
        super.returnData(whichApi, object);
        // Dispatches on the index given to the presenter: 0 is a page-one result and 1 is a
        // further page.
        switch (whichApi) {
            case 0:
                // Unchecked cast; a null or empty result shows the empty-state view instead of the
                // list.
                listBean = (List<OrderListBean>) object;
                if (listBean != null && listBean.size() > 0) {
                    list = listBean;
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }
                    // The page count is read from the first row, and more pages remain while it
                    // exceeds page; with page_count 3 and page 1, load-more stays on, while
                    // page_count 1 ends it with the no-more-data footer.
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
                    //数据为空
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        tvView.setText("您当前还没有相关订单");
                        ivNull.setBackgroundResource(R.drawable.dingdan_kong);
                        btGo.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);
                    }
                }
                LoadingCustom.dismissprogress();
                if (srlView != null) {
                    // Load-more stays off while the rows do not fill the screen.
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
            case 1:
                // A null or empty further page leaves list unchanged, and page keeps its bumped
                // value.
                List<OrderListBean> moreList = (List<OrderListBean>) object;
                if (moreList != null && moreList.size() > 0) {
                    list.addAll(moreList);
                    if (adapter != null) {
                        adapter.setList(list);
                    }

                    //计算一下是否可以佳向更多了
                    if (moreList.get(0).getPage_count() > page) {
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        //新没有数据，调用该方法依旧可以悬浮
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
                // After a delete, page one is reloaded so the positions match the new list, then a
                // success toast is shown.
                getOrderList();
                ToastUtils.showLong(getContext(), "删除成功");
                break;
            case 7:
                ExpressBean expressBean = (ExpressBean) object;
                ExpressDialog mExpressDialog = new ExpressDialog(getActivity(), expressBean);
                mExpressDialog.getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
                mExpressDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);//设置窗口弹出动画
                mExpressDialog.show();  //显示对话框
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotice(OrderEvaluateActivity event) {
            getOrderList();
    }
    /**
     * Requests page one under key "page" and resets page to match. The result replaces `list`
     * through case 0.
     */
    public void getOrderList() {
        page = 1;
        mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
        mMap.put(UrlCodeConfig.TYPE, "4");
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("page", "1");
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderList(mMap, 0);
    }

    /**
     * Sends type 2, as an Integer, with the row's order id; the token goes under
     * PreferenceKey.token, not UrlCodeConfig.TOKEN, and is left out when empty.
     */
    public void orderDelete(int postion) {
        mMap = new TreeMap<>();
        if (!TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_CANCEL);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("type", 2);
        mMap.put("orderId", list.get(postion).getId());
        presenter.orderCancel(mMap);
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Posts type id 12294 with 0, then closes the host activity, so getActivity must not be
        // null at this point.
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        getActivity().finish();
    }

    /**
     * Requests shipping details for one order; returnData case 7 casts the reply to ExpressBean.
     */
    public void seeLogistics(String orderId) {
        mMap = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ORDER_EXPRESS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        mMap.put("orderId", orderId);
        presenter.orderExpress(mMap);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Only type id 12306 triggers a reload; any other notice is ignored.
        if (bean.getTypeId() == 12306) {
            getOrderList();
        }
    }
}
