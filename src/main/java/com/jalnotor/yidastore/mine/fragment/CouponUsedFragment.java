/*
 * Shows a paged list of the user's coupons in a pull-to-refresh list, with data loaded through the
 * MineP presenter. init creates the presenter and, only when a saved token exists, sets up the
 * refresh layout, the recycler view and the adapter over the shared list. Becoming visible and
 * pull-to-refresh both reset page to 1 and call getCoupon, while load-more raises page first. The
 * presenter answers through returnData with pubId 0, where page 1 replaces the list and later
 * pages append to it. The list, adapter and listeners exist only after init has found a token, so
 * returnData depends on that path having run.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.MyCouponAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.lll.utils.MUtils;
import com.jalnotor.yidastore.mine.bean.MyCouponBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.SpacesItemDecorationT;
import com.jalnotor.yidastore.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CouponUsedFragment extends BaseFragment<MineP> implements OnRefreshListener , OnLoadMoreListener{

    /**
     * Backing list shared with couponAdapter. returnData changes it in place and then notifies the
     * adapter, so replacing the reference would leave the adapter showing a stale list.
     */
    List<MyCouponBean> list;

    /**
     * Page sent with the next request. A value of 1 makes returnData clear the list before adding
     * the results.
     */
    private int page;
    private  String token,code;
    private Map mMap;

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    MyCouponAdapter couponAdapter;
    @BindView(R.id.rl_null)
    LinearLayout rlNull;

    @Override
    protected int getLayout() {
        // The bound ids rv_view, srl_view and rl_null must all exist in this layout, or the
        // binding fails.
        return R.layout.fragment_coupon_unused;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            // The progress shown here is dismissed in returnData when pubId 0 data arrives.
            LoadingCustom.showprogress(getActivity());
            page=1;
            getCoupon(1);
        }
    }
    @Override
    protected void init() {
        presenter = new MineP(this, getActivity());
        page=1;
        token = PreferenceUtils.getPrefString(getContext(), PreferenceKey.token, "");
        // With no token, Login_prompt runs and list and couponAdapter stay null, because nothing
        // below is set up.
        if(TextUtils.isEmpty(token)){
            Login_prompt();
        }else{
            // Auto load-more is off, so the next page loads only on an explicit pull-up.
            srlView.setEnableAutoLoadMore(false);
            //原始数据刷新暂停功能
            srlView.setDisableContentWhenRefresh(true);
            srlView.setDisableContentWhenLoading(true);
            // 支持下拉刷新
            srlView.setEnableRefresh(true);
            // 支持上拉加载
            srlView.setEnableLoadMore(true);
            // 设置下拉刷新监听器
            srlView.setOnRefreshListener(this);
            // 设置上拉加载监听器
            srlView.setOnLoadMoreListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            //添加自定义分割线
            rvView.addItemDecoration(new SpacesItemDecorationT(getActivity(), 0, 0, 0, 15, 0));
            rvView.setLayoutManager(manager);
            list=new ArrayList<>();
            couponAdapter=new  MyCouponAdapter(getActivity(),list,false);
            rvView.setAdapter(couponAdapter);
        }
    }

    @Override
    public void returnData(int pubId, Object data) {
        super.returnData(pubId, data);
        // Both finish calls run for every pubId, so whichever gesture started the request stops
        // its indicator.
        srlView.finishRefresh();
        srlView.finishLoadMore();
        if (pubId == 0) {
            List<MyCouponBean> dataList = (List<MyCouponBean>) data;
            LoadingCustom.dismissprogress();
            // For example, a refresh after three pages have loaded resets page to 1, so the 3 ×
            // PAGESIZE old items are cleared and the view scrolls back to the top before the new
            // page is added.
            if(page == 1 ){
                list.clear();
                rvView.smoothScrollToPosition(0);
            }
            list.addAll(dataList);
            couponAdapter.notifyDataSetChanged();
            if(list.size()==0){
                rlNull.setVisibility(View.VISIBLE);
            }else{
                rlNull.setVisibility(View.GONE);
            }
            // A page with fewer items than MUtils.PAGESIZE is taken as the last one, and the
            // layout stops offering load-more.
            if(dataList.size()< MUtils.PAGESIZE){
                srlView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void getCoupon(int type){
        // A new TreeMap is built for each request, so the parameters are held sorted by key. The
        // security code is derived from MainActivity.mList and ApiConfig.SEND_MY_BONUS.
        mMap = new TreeMap();
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_BONUS);
        mMap.put(PreferenceKey.token,token);
        mMap.put(UrlCodeConfig.SECURITY_CODE,code);
        // type comes from the caller, and every call in this class passes 1.
        mMap.put("type",type);
        mMap.put("page",page);
        mMap.put("limit", MUtils.PAGESIZE);
        presenter.getMyBonus(mMap);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        getCoupon(1);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the first load-more after page 1 asks for page 2.
        // It is not lowered again if the request fails.
        page++;
        getCoupon(1);
    }
}
