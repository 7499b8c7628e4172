/*
 * Shows a coupon center screen: a horizontal row of coupon categories on top and a paged,
 * pull-to-refresh list of coupons below, where each coupon can be taken or, once taken, used.
 * Requests go through the MineP presenter, and replies come back to returnData keyed by request
 * type (0 for categories, 1 for a list page, 5 for a take), or to httpfaile when a request fails.
 * The fields page, categoryId and bouesIds are shared state: getCoupon reads page and categoryId,
 * and sendTake records bouesIds so that the take reply can mark the matching coupon. Picking a
 * category or refreshing sets page to 1, so the next list reply replaces the list instead of
 * appending to it.
 */
package com.jalnotor.yidastore.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.BonusTypeAdapter;
import com.jalnotor.yidastore.adapter.BonusTypeInfoAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.bean.GetBonusByTypeBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.SpacesItemDecoration;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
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
import com.zhy.http.okhttp.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 优惠券中心
 */
public class CouponCenterActivity extends BaseActivity<MineP> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_tob)
    RecyclerView rvTob;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;

    /**
     * Each request method replaces this with a new TreeMap, so its keys are sorted. It is declared
     * raw, so getCoupon and sendTake can put Integer values into it.
     */
    private Map mMap;
    private String token;
    /**
     * Security code of the most recent category or list request; sendTake keeps its own local code
     * instead.
     */
    private String code;
    private List<GetBonusByTypeBean> typeBeanList = new ArrayList<>();
    /**
     * 1-based list page: onLoadMore raises it before the request, a failed load-more lowers it
     * again, and a refresh or a category tap sets it back to 1.
     */
    private int page = 1;
    /**
     * Sent as category_id; it stays 0 until a category is tapped, and then takes the id given by
     * BonusTypeAdapter.
     */
    private int categoryId = 0;
    /**
     * Holds -1 until the first take; afterwards it is the bonus id of the latest take, which case
     * 5 of returnData looks for.
     */
    private int bouesIds = -1;
    BonusTypeInfoAdapter bonusTypeInfoAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void initVariables() {
        // The spinner is shown before any request is sent, and the first category or list reply,
        // or any failure, dismisses it.
        LoadingCustom.showprogress(this);
        presenter = new MineP(this, this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        // An empty token only triggers Login_prompt; initialization goes on, and the empty token
        // is still put into the category and list requests.
        if (TextUtils.isEmpty(token)) {
            Login_prompt();
        }
    }

    @Override
    protected void init() {
        tvTitle.setText("领券中心");

        // Load-more runs only on an explicit pull, and the list ignores touches while a refresh or
        // load-more is running, so no tap can hit rows that are about to be replaced.
        srlView.setEnableAutoLoadMore(false);
        srlView.setEnableLoadMoreWhenContentNotFull(false);
        srlView.setDisableContentWhenRefresh(true);
        srlView.setDisableContentWhenLoading(true);
        srlView.setOnRefreshListener(this);
        srlView.setOnLoadMoreListener(this);

        bonusTypeInfoAdapter = new BonusTypeInfoAdapter(typeBeanList, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(bonusTypeInfoAdapter);
        rvList.addItemDecoration(new SpacesItemDecoration(this, 0, 0, 0, 10, 0));
        // id is the tapped position in typeBeanList, and label is the text of its button.
        bonusTypeInfoAdapter.getId(new BonusTypeInfoAdapter.OnClickWithIdCallBack() {
            @Override
            public void getId(int id, String label) {
                // A label containing "立即使用" means the coupon is already held: the screen returns
                // result code 1, posts the event and closes, and CouponListActivity then closes
                // too. Any other label takes the coupon at that position.
                if (label.contains("立即使用")) {
                    setResult(1);
                    EventBusUtil.post(new EventNoticeBean(12294, 0));
                    finish();
                } else {
                    sendTake(typeBeanList.get(id).getBonus_id());
                }
            }
        });

        // Both requests are sent together, and their replies arrive independently as cases 0 and 1
        // of returnData.
        getCouponType();
        getCoupon();
    }

    @Override
    public void returnData(int requestType, Object obj) {
        super.returnData(requestType, obj);
        switch (requestType) {
            case 0://获取优惠券类型
                // Each category reply builds a new adapter. A tap clears the no-more-data state
                // and reloads page 1 of that category, so a list that was exhausted can page
                // again.
                List titList = (List) obj;
                BonusTypeAdapter bonusTypeAdapter = new BonusTypeAdapter(titList, this);
                rvTob.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rvTob.setAdapter(bonusTypeAdapter);
                LoadingCustom.dismissprogress();
                bonusTypeAdapter.getId(new BonusTypeAdapter.OnClickWithIdCallBack() {
                    @Override
                    public void getId(int id) {
                        srlView.setNoMoreData(false);
                        page = 1;
                        categoryId = id;
                        LoadingCustom.showprogress(CouponCenterActivity.this);
                        getCoupon();
                    }
                });
                break;
            case 1://领券中心
                srlView.finishRefresh();
                srlView.finishLoadMore();
                List<GetBonusByTypeBean> list = (List<GetBonusByTypeBean>) obj;
                // Page 1 replaces the list and scrolls to the top, while later pages are appended.
                // For example, a load-more sets page to 2 and its rows go after the first page. An
                // empty reply stops further load-more until a category tap clears that state.
                if (page == 1) {
                    typeBeanList.clear();
                    rvList.smoothScrollToPosition(0);
                }
                typeBeanList.addAll(list);
                bonusTypeInfoAdapter.notifyDataSetChanged();
                if (list.size() <= 0) {
                    srlView.finishLoadMoreWithNoMoreData();
                }
                LoadingCustom.dismissprogress();
                break;
            case 5://领券
                // The loop checks every loaded coupon, and each one whose bonus id equals bouesIds
                // is marked received and has send_number raised by one, for example from 3 to 4.
                for (int i = 0; i < typeBeanList.size(); i++) {
                    if (bouesIds == typeBeanList.get(i).getBonus_id()) {
                        typeBeanList.get(i).setBonus_receive(1);
                        typeBeanList.get(i).setSend_number(typeBeanList.get(i).getSend_number() + 1);
                    }
                }
                bonusTypeInfoAdapter.notifyDataSetChanged();
                LoadingCustom.dismissprogress();
                ToastUtils.showShort(this, "领取成功!");
                break;
        }
    }

    @Override
    public void httpfaile(int requestType) {
        super.httpfaile(requestType);
        // Every failure dismisses the spinner, but only a failed take shows a message. A failed
        // list request ends the pull, and a failed load-more is asked for again on the next one.
        LoadingCustom.dismissprogress();
        switch (requestType) {
            case 1://领券中心
                srlView.finishRefresh();
                srlView.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                break;
            case 5://领券
                ToastUtils.showLong(this, "领取失败!");
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获得优惠券类型
     */
    public void getCouponType() {
        mMap = new TreeMap<String, String>();
        // The code comes from MainActivity.mList and the endpoint constant; each request method
        // builds its own code in the same way.
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_BONUSCENTERTYPE);
        mMap.put(PreferenceKey.token, token);
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        presenter.getBonusCenterType(mMap);
    }

    /**
     * 获得领券列表
     */
    public void getCoupon() {
        mMap = new TreeMap<String, String>();
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_BONUSCENTER);
        mMap.put(PreferenceKey.token, token);
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        mMap.put("category_id", categoryId);
        mMap.put("page", page);
        presenter.getBonusCenter(mMap);
    }

    /**
     * 领券
     */
    public void sendTake(int id) {
        mMap = new TreeMap<String, String>();
        // Only the take request leaves out an empty token; the category and list requests always
        // send it.
        if (!TextUtils.isEmpty(token))
            mMap.put(PreferenceKey.token, token);
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_GETCOUPON);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // This is recorded before the request so that case 5 in returnData can match the coupon.
        // The spinner blocks another take until this reply has come.
        LoadingCustom.showprogress(this);
        bouesIds = id;
        mMap.put("bonus_id", id);
        presenter.getCoupon(mMap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through CouponCenterActivity_ViewBinding. The view fields stay null until
        // this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The current categoryId is kept, so a refresh reloads the first page of the selected
        // category.
        page = 1;
        getCoupon();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the reply is read as a later page and
        // appended.
        page++;
        getCoupon();
    }
}
