/*
 * Shows the user's orders of type "2" with pull-to-refresh, automatic load-more paging, an
 * empty-state panel and a tap-through to order details. Each request is a new sorted TreeMap of
 * type, a security code derived from MainActivity.mList, a page number and the stored token. It
 * goes to MineP.getOrderList with id 0 for a fresh first page or id 1 for an appended page, and
 * returnData receives the answer under the same id. The page field is shared by the request
 * builders and returnData, which compares it with the first item's page count to decide whether
 * more pages exist.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.content.Intent;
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
import com.jalnotor.yidastore.adapter.OrderListAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.mine.OrderDetailsActivity;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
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

public class OrderDeliverFragment extends BaseFragment<MineP> {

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

    /**
     * Number of the last page requested. Fresh loads reset it to 1, and load-more raises it before
     * sending its delayed request.
     */
    private int page = 1;//默认当前页==1

    private OrderListAdapter adapter;
    private String token;

    /**
     * 请求订单列表所需要的参数
     */
    private Map mMap;
    /**
     * Holds the most recent first-page result. When that result is non-empty, list is pointed at
     * this same object.
     */
    private List<OrderListBean> listBean;
    /**
     * Rows that the details click reads by position. A first-page result replaces them and each
     * appended page extends them.
     */
    private List<OrderListBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        // Registering here means onEvent receives reload events from the moment the layout is
        // requested.
        EventBusUtil.register(this);
        return R.layout.fragment_order_deliver;
    }

    //判断当前fragment是否可见
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LoadingCustom.showprogress(getContext());
            // A new TreeMap is built for each request, so keys from an earlier request never carry
            // over, and the keys stay in sorted order.
            mMap = new TreeMap();
            String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
            mMap.put(UrlCodeConfig.TYPE, "2");
            mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
            mMap.put("page", "1");
            page = 1;
            mMap.put(UrlCodeConfig.TOKEN,token);
            // Id 0 tells returnData to replace the current list rather than append to it.
            presenter.getOrderList(mMap, 0);
            // Runs on every visible change, so each time the fragment is shown a new adapter and
            // new refresh and load-more listeners replace the previous ones.
            setRecyler();
        }
    }

    @Override
    protected void init() {
        presenter = new MineP(this, getActivity());
        // Read once at init; if no token is stored, the empty default is what every request sends.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token,"");

    }


    private void setRecyler() {
        adapter = new OrderListAdapter(getActivity());
        //刷新的更改
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        //设置为线性纵向列表
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        rvView.setAdapter(adapter);

        //滑到底部自动触发加载更多
        srlView.setEnableAutoLoadMore(true);

        //添加下拉刷新的监听
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is sent after a 2000 ms delay. finishRefresh runs right after the
                // request is issued, not when returnData handles the result.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        mMap = new TreeMap();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "2");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN,token);
                        mMap.put("p", page+"");
                        presenter.getOrderList(mMap, 0);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        //添加加载时的监听
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

                // Incremented before the delay. Starting from page 1, the first load-more asks for
                // page 2, and returnData then compares the page count against 2.
                page++;

                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----", page + "");
                        mMap = new TreeMap();
                        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
                        mMap.put(UrlCodeConfig.TYPE, "2");
                        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                        mMap.put(UrlCodeConfig.TOKEN,token);
                        mMap.put("p", page+"");
                        // Id 1 tells returnData to append the result to list.
                        presenter.getOrderList(mMap, 1);
                        // Ends the load-more footer as soon as the request is issued. returnData
                        // may end it again or switch it to the no-more-data state.
                        refreshLayout.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });

        //实现adapter接口中的点击事件的回调
        adapter.getPosition(new OrderListAdapter.OnClickLisenterCallBack() {
            @Override
            public void getPosition(String str, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), OrderDetailsActivity.class);
                // The position indexes list, so list must stay in step with the rows the adapter
                // shows.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });


    }


    @Override
    public void returnData(int id, Object data) {
        super.returnData(id, data);
        List<OrderListBean> bean;
        switch (id) {
            case 0:
                bean = (List<OrderListBean>) data;
                listBean = bean;
                // A null or empty result goes to the else branch and shows the empty-state panel
                // instead of the list.
                if (bean != null && bean.size() > 0) {
                    // list now refers to the same object as the returned data, so a later append
                    // adds rows to that object.
                    list = listBean;
                    if(adapter != null) {
                        adapter.setList(list);
                    }
                    // View fields are checked for null because a result can arrive when the
                    // fragment's views are not bound.
                    if(rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                        rvView.setVisibility(View.VISIBLE);
                    }
                    // With page_count 3 and page 1, more pages remain, so load-more is finished
                    // normally and re-enabled. With page_count 1 and page 1, the layout is marked
                    // as having no more data.
                    if(bean.get(0).getPage_count() > page){
                        srlView.finishLoadMore();
                        srlView.setNoMoreData(false);
                        if(adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        if(srlView != null) {
                            srlView.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else {
                    if(rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        tvView.setText("您当前还没有相关订单");
                        ivNull.setBackgroundResource(R.drawable.dingdan_kong);
                        btGo.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);
                    }
                }
                // Only this first-page branch dismisses the loading dialog that a visibility
                // reload shows.
                LoadingCustom.dismissprogress();
                if(srlView != null){
                    // Stops load-more from triggering on its own when the rows do not fill the
                    // screen.
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
            case 1:
                bean = (List<OrderListBean>) data;
                // An empty appended page leaves list and the footer as they are; the load-more
                // runnable has already finished the footer.
                if(bean != null && bean.size() > 0){
                    list.addAll(bean);
                    if(adapter != null) {
                        adapter.setList(list);
                    }
                    // Uses the same check as the first-page case. For example, after the page 3
                    // request with page_count 3, the check fails and no further pages are offered.
                    if(bean.get(0).getPage_count() > page){
                        srlView.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }else {
                        if(srlView != null) {
                            srlView.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                if(srlView != null){
                    srlView.setEnableLoadMoreWhenContentNotFull(false);
                }
                break;
        }
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        //去逛逛
        EventBusUtil.post(new EventNoticeBean(12294,0));
        // Posts an event of type 12294 and then closes the hosting activity.
        getActivity().finish();
    }

    //监听eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // Reloads page 1 without showing the loading dialog, and resets the page counter to match.
        if (event.getTypeId() == 12306) {
            //获取订单列表
            mMap = new TreeMap();
            String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
            mMap.put(UrlCodeConfig.TYPE, "2");
            mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
            mMap.put("page", "1");
            page = 1;
            mMap.put(UrlCodeConfig.TOKEN,token);
            // Id 0 replaces the list, the same as a visibility reload.
            presenter.getOrderList(mMap, 0);
        }
    }

}
