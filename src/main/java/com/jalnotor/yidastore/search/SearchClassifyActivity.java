/*
 * Shows shop search results in a two-column grid and lets the user run the search again with a new
 * keyword, a sales or price sort, or the drawer filters (brand, label, category and price range).
 * The eight-argument searchShop stores the criteria in fields and resets paging. The no-argument
 * overload replays those fields with the current page for pull-to-refresh and load-more. Both send
 * a parameter map to the ShopP presenter, and searchShopType asks the presenter for the filter
 * options. Replies come back to returnData by request code: 1 fills the three filter lists and 2
 * fills or extends the result grid, while httpfaile stops the refresh indicators.
 */
package com.jalnotor.yidastore.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.IndexShopAdapter2;
import com.jalnotor.yidastore.adapter.SearchBrandAdapter;
import com.jalnotor.yidastore.adapter.SearchCatchAdapter;
import com.jalnotor.yidastore.adapter.SearchLabelAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.lll.utils.MUtils;
import com.jalnotor.yidastore.presenter.activity.ShopP;
import com.jalnotor.yidastore.search.bean.ScreenTypeBean;
import com.jalnotor.yidastore.search.bean.SearchShopBean;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.jalnotor.yidastore.utils.EventBusUtil;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both SmartRefreshLayout listeners itself, and init registers this instance for
 * refresh and load-more.
 */
public class SearchClassifyActivity extends BaseActivity<ShopP> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_draw)
    RelativeLayout llDraw;
    @BindView(R.id.draw)
    DrawerLayout draw;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.ed_price_low)
    EditText edPriceLow;
    @BindView(R.id.ed_price_high)
    EditText edPriceHigh;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    int numFlag = 0;//0默认 1顺序 3倒序
    int moneyFlag = 0;//0默认 1顺序 3倒序
    /**
     * These three lists are refilled in place by returnData case 1 and are the same objects handed
     * to the drawer adapters. Each bean's selected flag holds the user's filter choice until
     * confirm or reset.
     */
    List<ScreenTypeBean.BrandNameBean> brand;
    List<ScreenTypeBean.LabelNameBean> label;
    List<ScreenTypeBean.CateNameBean> cateName;
    SearchBrandAdapter searchBrandAdapter;
    SearchLabelAdapter searchLabelAdapter;
    SearchCatchAdapter searchCatchAdapter;
    /**
     * Handed to shopAdapter through setList and cleared when a page-1 reply arrives.
     */
    List<SearchShopBean.ListBean> listBeans;
    IndexShopAdapter2 shopAdapter;

    /**
     * Comma-joined ids built by getSelect when the drawer is confirmed; they stay null until the
     * first confirm.
     */
    StringBuilder sBrands, sLabels, sCateNames;
    /**
     * One-based page number sent with every search. searchShop and onRefresh set it to 1,
     * onLoadMore raises it, and httpfaile lowers it again.
     */
    protected int page;
    private String token;// 登录令牌

    private String searchKey;// 搜索关键字
    private String type = "3";// 含"4"时按分类名称搜索
    private ScreenTypeBean screenTypeBean;
    /**
     * These fields hold the last criteria passed to the eight-argument searchShop, so the
     * no-argument overload can replay them. Null values are still put into the request map.
     */
    String content = null;// 搜索内容
    String minimumPrice = null;// 最低价
    String highestpPrice = null;// 最高价
    String saleCounts = null;//销量 取值 0 或 1  0表示降序  1表示升序
    String price = null;//价格 取值 0 或 1  0表示降序  1表示升序
    String brandId = null;// 品牌id
    String labelId = null;// 店铺标签id
    String cateId = null;// 分类id
    int searchType;// 为1时隐藏分类筛选
    /**
     * Registers for EventBus here, paired with the unregister in onDestroy, so onEvent is
     * delivered while the activity lives.
     */
    @Override
    protected void initVariables() {
        EventBusUtil.register(this);
    }

    @Override
    protected void init() {
        page = 1;
        brand = new ArrayList<>();
        label = new ArrayList<>();
        cateName = new ArrayList<>();
        // Load-more runs only on an explicit pull-up, not on reaching the end while scrolling, and
        // not while the grid is shorter than the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The list ignores touches while a refresh or a load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listBeans = new ArrayList<>();
        shopAdapter = new IndexShopAdapter2(SearchClassifyActivity.this);
        shopAdapter.setList(listBeans);
        rvList.setLayoutManager(new GridLayoutManager(SearchClassifyActivity.this, 2));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(shopAdapter);

        tvTitle.setText("搜索");
        // The presenter must exist before the searchShop and searchShopType calls below use it.
        presenter = new ShopP(SearchClassifyActivity.this, this);
        // Falls back to an empty token when none is stored.
        token = PreferenceUtils.getPrefString(SearchClassifyActivity.this, PreferenceKey.token, "");
        searchKey = getIntent().getStringExtra("searchKey");
        // Replaces the default "3" and is null when the intent has no such extra; searchShopType
        // then asks for type 4.
        type = getIntent().getStringExtra("type");
        searchType = getIntent().getIntExtra("searchType",0);
        Log.e("-----------------","searchType === "+searchType);
        if(searchType ==1){
            tvClassify.setVisibility(View.GONE);
            rvClassify.setVisibility(View.GONE);
        }
        // For a type such as "4", the key shows only in the title and goes out as the cate
        // parameter with null content. Any other type puts the key in the search box and sends it
        // as content.
        if (type != null && type.contains("4")) {
            tvTitle.setText(searchKey);
            searchShop(null, null, null, null, null, null, null, null);
        } else {
            etSearch.setText(searchKey);
            searchShop(searchKey, null, null, null, null, null, null, null);
        }

        Log.d("TAG", "init: " + searchKey);
        // The three drawer adapters are created before searchShopType sends its request, so
        // returnData case 1 can notify them.
        brandAdapter();
        labelAdapter();
        catchAdapter();
        searchShopType();
    }

    @Override
    public void returnData(int requestCode, Object data) {
        super.returnData(requestCode, data);
        switch (requestCode) {
            case 1:
                // Case 1 is treated as the filter-options reply and case 2 as a result page.
                screenTypeBean = (ScreenTypeBean) data;
                Log.e("----", data.toString());
                // The lists are emptied before refilling, so a null bean or null groups leave the
                // drawer empty rather than showing stale options.
                brand.clear();
                cateName.clear();
                label.clear();
                if (screenTypeBean != null) {
                    if (screenTypeBean.getBrand() != null) {
                        if (screenTypeBean.getBrand().size() > 0) {
                            brand.addAll(screenTypeBean.getBrand());
                        }
                    }
                    if (screenTypeBean.getLabel() != null) {
                        if (screenTypeBean.getLabel().size() > 0) {
                            label.addAll(screenTypeBean.getLabel());
                        }
                    }
                    if (screenTypeBean.getCateName() != null) {
                        if (screenTypeBean.getCateName().size() > 0) {
                            cateName.addAll(screenTypeBean.getCateName());
                        }
                    }
                }
                searchBrandAdapter.notifyDataSetChanged();
                searchLabelAdapter.notifyDataSetChanged();
                searchCatchAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Both indicators are finished because this reply may answer either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<SearchShopBean.ListBean> list = ((SearchShopBean) data).getList();
                // A page-1 reply replaces the grid contents and later pages append to them.
                if (page == 1) {
                    listBeans.clear();
                }
                shopAdapter.addList(list);
                shopAdapter.notifyDataSetChanged();
                // A short page ends paging. For example, if PAGESIZE were 10 and 7 items came
                // back, the footer would show no more data and further pull-ups would do nothing
                // until a new searchShop call.
                if (list.size() < MUtils.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

    }

    @Override
    public void httpfaile(int request_code) {
        super.httpfaile(request_code);
        // Stops both indicators whichever action started the failed request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (request_code == 2 && page > 1) {
            page--;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_classify;
    }

    @OnClick({R.id.iv_del, R.id.iv_back, R.id.tv_result, R.id.tv_confirm, R.id.tv_search, R.id.rl_search, R.id.rl_num, R.id.rl_money,
            R.id.rl_select, R.id.ll_draw, R.id.draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                etSearch.setText("");
                break;
            case R.id.rl_num:
                // Fast repeat taps are rejected with a toast before the sort state changes.
                if (ClickUtil.isFastClick()) {
                    ToastUtils.showShort(SearchClassifyActivity.this, "禁止连点");
                    return;
                }
                // Each tap moves numFlag through 0, 1, 3 and back to 0: ascending (saleCounts
                // "1"), then descending ("0"), then unsorted. Each call passes only the box text
                // and this sort value, so the price sort, price range and drawer filters are not
                // sent.
                if (numFlag == 0) {
                    numFlag = 1; //0默认 1顺序 3倒序
                    ivNum.setBackgroundResource(R.drawable.paixu_1);
                    searchShop(etSearch.getText().toString(), null, null, "1", null, null, null, null);

                } else if (numFlag == 1) {
                    numFlag = 3;
                    ivNum.setBackgroundResource(R.drawable.paixu_2);
                    searchShop(etSearch.getText().toString(), null, null, "0", null, null, null, null);

                } else {
                    numFlag = 0;
                    ivNum.setBackgroundResource(R.drawable.paixu_3);
                    searchShop(etSearch.getText().toString(), null, null, null, null, null, null, null);
                }

                break;
            case R.id.rl_money:
                // Fast repeat taps are dropped silently here, with no toast.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Same three-step cycle as the sales sort, applied to the price parameter.
                if (moneyFlag == 0) {
                    moneyFlag = 1;
                    ivMoney.setBackgroundResource(R.drawable.paixu_1);
                    searchShop(etSearch.getText().toString(), null, null, null, "1", null, null, null);

                } else if (moneyFlag == 1) {
                    moneyFlag = 3;
                    ivMoney.setBackgroundResource(R.drawable.paixu_2);

                    searchShop(etSearch.getText().toString(), null, null, null, "0", null, null, null);
                } else {
                    moneyFlag = 0;
                    ivMoney.setBackgroundResource(R.drawable.paixu_3);


                    searchShop(etSearch.getText().toString(), null, null, null, null, null, null, null);

                }

                break;
            case R.id.rl_select:
                // Opening the drawer sends no request; only confirm or reset does.
                draw.openDrawer(llDraw);

                break;
            case R.id.tv_result:
                // Reset path: closes the drawer, clears both price boxes and every selection, and
                // searches the box text with no filters.
                draw.closeDrawer(llDraw);
                ivSelect.setBackgroundResource(R.drawable.shaixuan_2);
                edPriceLow.setText("");
                edPriceHigh.setText("");
                reset();
                searchShop(etSearch.getText().toString(), null, null, null, null, null, null, null);
                break;
            case R.id.tv_confirm:
                // getSelect must run first because it rebuilds the id strings read below. Price
                // boxes go out as typed, so empty boxes send empty strings rather than null.
                getSelect();
                draw.closeDrawer(llDraw);
                String stringLow = edPriceLow.getText().toString();
                String stringHig = edPriceHigh.getText().toString();
                searchShop(etSearch.getText().toString(), stringLow, stringHig, null, null, sBrands.toString(), sLabels.toString(),
                        sCateNames.toString());

                ivSelect.setBackgroundResource(R.drawable.shaixuan_1);
                break;
            case R.id.tv_search:
                // An empty box shows a toast and sends nothing.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showShort(SearchClassifyActivity.this, "请输入要搜索的内容");
                    return;
                }
                // searchKey is updated first so that searchShopType, and the cate parameter in
                // category mode, use the new word.
                searchKey = etSearch.getText().toString();
                searchShopType();
                searchShop(etSearch.getText().toString(), null, null, null, null, null, null, null);
                break;
        }
    }

    /**
     * @param content         搜索内容 字符串
     * @param minimumPrice    最低价
     * @param highestpPrice   最高价
     * @param saleCounts      销量 取值 0 或 1  0表示降序  1表示升序
     * @param price           价格 取值 0 或 1  0表示降序  1表示升序
     * @param brandId         品牌id
     * @param labelId         店铺标签id
     * @param cateId          分类id
     */
    private void searchShop(String content, String minimumPrice, String highestpPrice, String saleCounts, String price, String brandId, String labelId, String cateId) {
        // Stores the criteria so that refresh and load-more repeat this exact query. A new search
        // always restarts at page 1, with load-more available again.
        page = 1;
        refreshLayout.setNoMoreData(false);
        this.content = content;
        this.minimumPrice = minimumPrice;
        this.highestpPrice = highestpPrice;
        this.saleCounts = saleCounts;
        this.price = price;
        this.brandId = brandId;
        this.labelId = labelId;
        this.cateId = cateId;
        // The loading dialog opens before the request is sent.
        LoadingCustom.showprogress(this);
        Map<String, Object> params = new TreeMap<>();
        // A security code is computed per request for the search endpoint from MainActivity.mList.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_SEARCH);
        params.put("content", content);
        params.put("minimum_price", minimumPrice);
        params.put("highest_price", highestpPrice);
        params.put("saleCounts", saleCounts);
        params.put("price", price);
        params.put("brand_id", brandId);
        params.put("label_id", labelId);
        params.put("cate_id", cateId);

        // type 含 "4" 时按分类名称搜索
        if (type != null && type.contains("4")) {
            // The one-argument URLEncoder.encode uses the platform default charset.
            params.put("cate", URLEncoder.encode(searchKey));
        }

        // Always 1 here because the field was reset above.
        params.put("page", page);
        params.put("limit", MUtils.PAGESIZE);
        params.put(UrlCodeConfig.TOKEN, token);
        params.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        presenter.searcShop(params);
    }

    /**
     * Builds the same map as the eight-argument overload from the stored fields and the current
     * page, without resetting page or the no-more-data state. Only onRefresh and onLoadMore call
     * it.
     */
    private void searchShop() {
        LoadingCustom.showprogress(this);
        Map<String, Object> params = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_SEARCH);
        params.put("content", content);
        params.put("minimum_price", minimumPrice);
        params.put("highest_price", highestpPrice);
        params.put("saleCounts", saleCounts);
        params.put("price", price);
        params.put("brand_id", brandId);
        params.put("label_id", labelId);
        params.put("cate_id", cateId);

        if (type != null && type.contains("4")) {
            params.put("cate", URLEncoder.encode(searchKey));
        }

        params.put("page", page);
        params.put("limit", MUtils.PAGESIZE);
        params.put(UrlCodeConfig.TOKEN, token);
        params.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        presenter.searcShop(params);
    }

    /**
     * 查询筛选条件：type 为空时按关键字查询（type 4），否则按分类名称查询（type 3）
     */
    private void searchShopType() {
        Map<String, Object> params = new TreeMap<>();
        // This security code is computed for the filter-query endpoint, not the search endpoint.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_SEARCHQUERY);
        Log.d("TAG", "searchShopType: " + securityCode);
        params.put(UrlCodeConfig.TOKEN, token);
        params.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // For example, with no type extra and searchKey "phone", the map gets type 4 and keyword
        // phone. With type "3" it gets type 3 and cate set to the URL-encoded key. An empty key
        // adds neither field.
        if (TextUtils.isEmpty(type)) {
            params.put("type", "4");
            if (!TextUtils.isEmpty(searchKey)) {
                params.put("keyword", searchKey);
            }
        } else {
            params.put("type", "3");
            if (!TextUtils.isEmpty(searchKey)) {
                params.put("cate", URLEncoder.encode(searchKey));
            }
        }
        presenter.screenType(params);
    }

    /**
     * Builds the two-column brand grid over the shared brand list. A tap only flips that bean's
     * selected flag and redraws; nothing is sent until confirm.
     */
    public void brandAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        searchBrandAdapter = new SearchBrandAdapter(this, brand);
        rvBrand.setLayoutManager(layoutManager);
        rvBrand.setAdapter(searchBrandAdapter);
        searchBrandAdapter.setOnItemClickListener(new SearchBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                boolean selected = brand.get(position).isSelected();
                brand.get(position).setSelected(!selected);
                searchBrandAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Rebuilds the three id strings from the selected beans, using getCate_id for brands, labels
     * and categories alike. Selected items with ids 3 and 8 give "3,8". With nothing selected the
     * string stays empty, not null.
     */
    public void getSelect() {
        sBrands = new StringBuilder();
        sLabels = new StringBuilder();
        sCateNames = new StringBuilder();
        Log.e("---", "labels == " + sLabels.toString());
        for (ScreenTypeBean.BrandNameBean bean :
                brand) {
            if (bean.isSelected()) {
                sBrands.append(bean.getCate_id() + ",");
            }
        }
        for (ScreenTypeBean.LabelNameBean bean :
                label) {
            if (bean.isSelected()) {
                sLabels.append(bean.getCate_id() + ",");
            }
        }
        for (ScreenTypeBean.CateNameBean bean :
                cateName) {
            if (bean.isSelected()) {
                sCateNames.append(bean.getCate_id() + ",");
            }
        }
        // Each loop appends a comma after every id, so the last character is cut once the string
        // is non-empty.
        if (sBrands.length() != 0) {
            sBrands.deleteCharAt(sBrands.length() - 1);
        }
        if (sLabels.length() != 0) {
            sLabels.deleteCharAt(sLabels.length() - 1);
        }
        if (sCateNames.length() != 0) {
            sCateNames.deleteCharAt(sCateNames.length() - 1);
        }
    }


    /**
     * Clears every selection flag and redraws the three grids. The id strings are rebuilt only on
     * the next confirm.
     */
    public void reset() {
        for (ScreenTypeBean.BrandNameBean bean :
                brand) {
            bean.setSelected(false);
        }
        for (ScreenTypeBean.LabelNameBean bean :
                label) {
            bean.setSelected(false);
        }
        for (ScreenTypeBean.CateNameBean bean :
                cateName) {
            bean.setSelected(false);
        }
        searchBrandAdapter.notifyDataSetChanged();
        searchLabelAdapter.notifyDataSetChanged();
        searchCatchAdapter.notifyDataSetChanged();
    }

    /**
     * Label grid: a tap toggles that label's selected flag the same way as the brand grid.
     */
    public void labelAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(SearchClassifyActivity.this, 2);
        searchLabelAdapter = new SearchLabelAdapter(SearchClassifyActivity.this, label);
        rvLabel.setLayoutManager(layoutManager);
        rvLabel.setAdapter(searchLabelAdapter);
        searchLabelAdapter.setOnItemClickListener(new SearchLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                boolean selected = label.get(position).isSelected();
                label.get(position).setSelected(!selected);
                searchLabelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Category grid over cateName, shown in rvClassify, which init hides when searchType is 1.
     */
    public void catchAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(SearchClassifyActivity.this, 2);
        searchCatchAdapter = new SearchCatchAdapter(SearchClassifyActivity.this, cateName);
        rvClassify.setLayoutManager(layoutManager);
        rvClassify.setAdapter(searchCatchAdapter);
        searchCatchAdapter.setOnItemClickListener(new SearchCatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                boolean selected = cateName.get(position).isSelected();
                cateName.get(position).setSelected(!selected);
                searchCatchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Delivered on the main thread. Only a type id of 12305 closes the screen; other ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean noticeBean) {
        if (noticeBean.getTypeId() == 12305) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no further events reach the finished activity.
        EventBusUtil.unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        searchShop();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and the request reads it from the field.
        // httpfaile steps it back if the request fails.
        page++;
        searchShop();
    }
}
