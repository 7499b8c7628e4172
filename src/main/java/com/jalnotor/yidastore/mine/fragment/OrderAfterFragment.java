/*
 * Shows after-sale orders of type "6" in a pull-to-refresh list backed by the MineP presenter.
 * Each time the fragment becomes visible, it shows progress, requests page 1 through getOrderList,
 * and then rebuilds the adapter and listeners in setRecyler. Pull-to-refresh and load-more each
 * wait 2000 ms and then send a request tagged 0 or 1. returnData branches on that tag: 0 replaces
 * the list or shows the empty state, and 1 appends rows or ends paging. An EventBus event with
 * type id 12308 reloads the first page, and the empty-state button posts type 12294 and closes the
 * activity.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.util.Log;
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
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkFragmetRecyclerAdapter;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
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
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAfterFragment extends BaseFragment<MineP> {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    /**
     * Next page to request. getOrderList and refresh reset it to 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * One list instance is handed to every adapter that setRecyler creates, so returnData updates
     * always reach the current adapter.
     */
    private List<AFterList> list = new ArrayList<>();
    /**
     * Holds the latest tag-0 response, which is read only by the check in returnData.
     */
    private List<AFterList> listBean;
    private String token;
    private Map mMap;
    private AfterSaleTkFragmetRecyclerAdapter adapter;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.rl_null)
    LinearLayout rlNull;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.bt_go)
    Button btGo;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            getOrderList();
            // setRecyler runs after the request is sent. If the response came back before the
            // adapter existed, the adapter check in returnData would skip filling list.
            setRecyler();
        }
    }

    @Override
    protected int getLayout() {
        // Registration happens in getLayout, so it runs whenever the base class asks for the
        // layout. onEvent receives nothing without it.
        EventBusUtil.register(this);
        return R.layout.fragment_after_complete;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, getActivity());
        // An empty string is stored when no token is saved, and that value is still sent with
        // every request.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");

    }

    private void setRecyler() {
        adapter = new AfterSaleTkFragmetRecyclerAdapter(getActivity(), list);
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);

        // Auto load-more is on, so reaching the bottom of the list triggers onLoadMore without a
        // full pull.
        srlView.setEnableAutoLoadMore(true);
        //刷新
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request goes out only after a 2000 ms delay. finishRefresh then runs right
                // after sending, not when data arrives, so the notify here still shows the old
                // rows.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        mMap = new TreeMap();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "6");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        // Refresh sends the page under key "p", while getOrderList sends it under
                        // key "page".
                        mMap.put("p", page + "");
                        presenter.getOrderListaf(mMap, 0);
                        adapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                    }
                }, 2000);

            }
        });
        //加载更多
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // page is raised immediately, before the 2000 ms delay, and run reads whatever
                // value page holds when it fires.
                page++;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        mMap = new TreeMap();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "6");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN, token);
                        mMap.put("p", "" + page);
                        // Tag 1 sends the response to the append branch of returnData.
                        // finishLoadMore also runs before that response arrives.
                        presenter.getOrderListaf(mMap, 1);
                        //更新数据
                        refreshLayout.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void returnData(int pubId, Object data) {
        super.returnData(pubId, data);
        switch (pubId) {
            case 0://第一次进入
                listBean = (List<AFterList>) data;
                // A non-empty first page replaces and shows the list and opens load-more again; an
                // empty load-more page marks no more data. A null or empty result shows the
                // empty-state views and hides the list. The null checks cover a response that
                // arrives after the views are unbound.
                if (listBean != null && listBean.size() > 0) {
                    if (adapter != null) {
                        list.clear();
                        list.addAll(listBean);
                        adapter.notifyDataSetChanged();
                    }
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }
                    if (srlView != null) {
                        srlView.setNoMoreData(false);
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
                    // Runs after either outcome and keeps load-more from firing when the rows do
                    // not fill the screen.
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                // Closes the progress shown in onFragmentVisibleChange. Tag-1 results leave it
                // alone.
                LoadingCustom.dismissprogress();
                break;
            case 1://加载状态
                List<AFterList> moreList = (List<AFterList>) data;
                if (moreList != null && moreList.size() > 0) {
                    // New rows go after the existing ones, in the order the presenter returned
                    // them.
                    list.addAll(moreList);
                    adapter.notifyDataSetChanged();
                } else if (srlView != null) {
                    srlView.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
                if (srlView != null) {
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
        }
    }

    public void getOrderList() {
        mMap = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
        // Always asks for page 1, so the next load-more asks for page 2.
        page = 1;
        mMap.put(UrlCodeConfig.TYPE, "6");
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put("page", "1");
        mMap.put(UrlCodeConfig.TOKEN, token);
        presenter.getOrderListaf(mMap, 0);
    }

    //*******************点击事件*******************
    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Posts an event with type id 12294 and value 0, then finishes the hosting activity.
        EventBusUtil.post(new EventNoticeBean(12294, 0));
        getActivity().finish();
    }
    /**
     * 订阅
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventBean) {
        // Only type id 12308 is handled, and it reloads page 1. Other ids are ignored.
        switch (eventBean.getTypeId()) {
            case 12308:
                getOrderList();
                break;
        }
    }
}
