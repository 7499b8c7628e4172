/*
 * Shows the signed-in user's shopping cart with checkboxes, a running total and checkout or
 * delete, plus a grid of recommended goods. Each time the tab becomes visible with a stored token,
 * it asks the presenter for the cart and the recommendations; otherwise it shows the login prompt.
 * Presenter replies come back through returnData with a type code: 0 for the cart, 1 for
 * recommendations, 2 after a delete, and 4 or 5 after a quantity change. Selection lives in each
 * item's selected flag, mirrored by the two position-keyed maps. notifyNumAndPrice rebuilds those
 * maps from the flags and resets the count, total and select-all box; it is triggered by an
 * EventBus post after each load or quantity change.
 */
package com.jalnotor.yidastore.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ShopRecommendAdapter;
import com.jalnotor.yidastore.adapter.ShoppingSelectAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.home.bean.ChangePriceAndNumBean;
import com.jalnotor.yidastore.home.bean.NoticeToDeleteShopBean;
import com.jalnotor.yidastore.home.bean.ShopCartBean;
import com.jalnotor.yidastore.home.bean.ShopRecommendBean;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.utils.ClickUtil;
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
import com.zhy.http.okhttp.net.FullyGridLayoutManager;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.powerrecycle.AdapterLoader;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart tab. It lists the cart items with per-item and select-all checkboxes, a running total,
 * checkout or delete, quantity changes, and a grid of recommendations. selectedSkuIds holds sku
 * ids and selectedCartIds holds cart ids, both keyed by list position.
 */
public class ShopFragment extends BaseFragment<MainP> implements AdapterLoader.OnItemSelectedListener {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_lose_num)
    TextView tvLoseNum;
    @BindView(R.id.rv_lose)
    RecyclerView rvLose;
    @BindView(R.id.cb_type)
    CheckBox cbType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.rl_commodity)
    RelativeLayout rlCommodity;
    @BindView(R.id.rl_lose)
    RelativeLayout rlLose;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.bt_go)
    Button btGo;
    @BindView(R.id.rl_null)
    LinearLayout rlNull;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.bt_collect)
    Button btCollect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Request parameters for loading the cart. A TreeMap is used, so keys are kept in sorted
     * order.
     */
    private Map mMap;
    /**
     * Parameters for the most recent recommendation, delete or quantity request; each of those
     * calls replaces this map.
     */
    private Map map;
    /**
     * Page number for load-more. It is also saved in preferences under PreferenceKey.page, and
     * that saved value is where each load-more starts.
     */
    private int page;
    private ShoppingSelectAdapter mAdapter;
    /**
     * Row and quantity of the last quantity change. returnData cases 4 and 5 read them, so a
     * second change made before the first reply arrives overwrites them.
     */
    private int position;
    private int num;
    public Map<Integer, String> selectedSkuIds = new HashMap<>();
    public Map<Integer, String> selectedCartIds = new HashMap<>();
    /**
     * Filled for a row by returnData case 4 and cleared for that row by case 5.
     */
    public Map<Integer, String> addedQuantities = new HashMap<>();
    private String token;
    private ShopCartBean cartBean;
    private LinearLayoutManager linearLayoutManager;
    private ShopRecommendAdapter shopAdapter;
    private BigDecimal payMoney = new BigDecimal("0");
    /**
     * Mirrors whether every cart row is selected; onItemSelected recomputes it.
     */
    private Boolean isAll = false;
    private int allType = 0; //全选状态 0代表商品全选了 1代表选中了部分商品
    private List<ShopCartBean.UpperShelfBean> list = new ArrayList<>();
    private Boolean flag = false; //开关
    /**
     * Stays nonzero only inside notifyNumAndPrice, from the counting loop until the reset after
     * cbType.setChecked. The select-all listener reads it during that window.
     */
    private int allSelect = 0; //全选  一共几个已选
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            // An empty token means no one is signed in, so nothing is requested.
            token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
            if(TextUtils.isEmpty(token)){
                Login_prompt();
            }else{
                mMap = new TreeMap();
                // The security code is derived from MainActivity.mList and the endpoint constant,
                // so each request computes its own.
                String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CART);
                mMap.put(PreferenceKey.token, token);
                mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                presenter.getShopCart(mMap);

                map = new TreeMap();
                String securityCode1 = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_RECOMMEND);
                map.put(UrlCodeConfig.SECURITY_CODE, securityCode1);
                presenter.getShopRecommend(map);
            }


        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

    }

    @Override
    protected int getLayout() {
        // Registering here pairs with the unregister in onDestroyView, so this fragment gets the
        // ChangePriceAndNumBean and NoticeToDeleteShopBean events only while its view exists.
        EventBusUtil.register(this);

        return R.layout.fragmen_shop;
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("购物车");
        // setRecyler must run after this and before the listeners below, because it creates
        // mAdapter.
        presenter = new MainP(this, getActivity());
        setRecyler();


        // setChecked only fires this listener when the checked state actually changes.
        cbType.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            // notifyNumAndPrice calls setChecked before it resets allSelect, so this listener
            // fires synchronously with the counter still holding the selected count. For example,
            // 2 of 3 selected gives 0 < 2 < 3, and the listener returns early. The flags the user
            // set stay untouched.
            if(allSelect>0 && allSelect<list.size()){
                return;
            }
            if(isChecked){
                isAll = true;
                allType = 0;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(true);
                    selectedSkuIds.put(i, list.get(i).getSkuId()+"");
                    selectedCartIds.put(i, list.get(i).getId()+"");
                }
                setNumber(list.size());
                tvPrice.setText(Util.getAllMoney(list) + "元");
                tvNum.setText("共"+list.size()+"种商品");
            }else{
                isAll = false;
                // allType 1 means the box was unchecked because one row was deselected in
                // onItemSelected. Only allType 0, a direct uncheck of the box, clears every row.
                // For example, if 3 are selected and the user unticks one, the other two stay
                // selected.
                if(allType == 0){
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                        selectedSkuIds.remove(i);
                        selectedCartIds.remove(i);
                    }
                    setNumber(0);
                    tvPrice.setText("0.00元");
                    tvNum.setText("共0种商品");
                }
            }
            mAdapter.notifyDataSetChanged();

        });
        cbType.setOnClickListener((View view) ->{
            Log.d("TAG", "onClick: "+cbType.isSelected());
        });

        mAdapter.getClickPosition(new ShoppingSelectAdapter.CarRecycleClickCallBack() {

            @Override
            public void getPosition(int position) {
                int productId = list.get(position).getProductId();
                Intent intent = new Intent();
                intent.setClass(getContext(), ShopDetailsActivity.class);
                intent.putExtra("shopDetailId",productId+"");
                startActivity(intent);
            }
            @Override
            public void getPositionAdd(int position, int num) {
                // The row and new quantity are kept so that returnData case 4 can apply them once
                // the server replies.
                ShopFragment.this.position = position;
                ShopFragment.this.num = num;
                shopAdd(list.get(position).getId()+"",num+"");
            }

            @Override
            public void getPositionDel(int position, int num) {

                ShopFragment.this.position = position;
                ShopFragment.this.num = num;
                shopDet(list.get(position).getId()+"",num+"");
            }
        });
    }

    /**
     * 接收事件，重新计算选中的数量和金额
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyNumAndPrice(ChangePriceAndNumBean bean){
        // Removing through the iterator empties both maps before they are rebuilt from the
        // selected flags. Entries for rows that no longer exist are dropped.
        for (Iterator<Map.Entry<Integer, String>> it = selectedCartIds.entrySet().iterator(); it.hasNext();){
            it.next();
            it.remove();
        }
        for (Iterator<Map.Entry<Integer, String>> it = selectedSkuIds.entrySet().iterator(); it.hasNext();){
            it.next();
            it.remove();
        }
        int selectedCount = 0;
        for(int i=0;i< list.size();i++){
            if(list.get(i).isSelected()){
                selectedSkuIds.put(i, list.get(i).getSkuId()+"");
                selectedCartIds.put(i, list.get(i).getId()+"");
                selectedCount++;
                // This always holds here, so allSelect ends equal to selectedCount and is compared
                // with list.size() below.
                if(list.get(i).isSelected()){
                    allSelect++;
                }

            }
        }
        //确保全选每次点击之后都不出问题
        if(allSelect==list.size()){
            cbType.setChecked(true);
        }else{
            cbType.setChecked(false);
        }
        allSelect = 0;

        setNumber( selectedCount);
        // The total comes from Util.getAllMoney over the whole list, not from the maps.
        tvPrice.setText(Util.getAllMoney(list)+"元");
        tvNum.setText("共"+selectedCount+"种商品");
    }

    private void setRecyler() {

        mAdapter = new ShoppingSelectAdapter(this);
        // 设置选择模式
        mAdapter.setSelectedMode(2);
        mAdapter.updateSelectMode(true);

        mAdapter.setOnItemSelectListener(this);
        mAdapter.setOnItemClickListener((itemView, position, data) ->
                showShortToast("点击了：" + position));
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());

        rvCommodity.setLayoutManager(manager);

        mAdapter.attachRecyclerView(rvCommodity);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        shopAdapter = new ShopRecommendAdapter(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        // This replaces the FullyLinearLayoutManager set just above, so rvCommodity ends up with
        // linearLayoutManager.
        rvCommodity.setLayoutManager(linearLayoutManager);
        //网格布局
        rvRecommend.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setAdapter(shopAdapter);
        // Pull-to-refresh is disabled, so the refresh listener below runs only if refresh is
        // enabled again elsewhere.
        srlView.setEnableRefresh(false);
        srlView.setEnableAutoLoadMore(true);
        srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        PreferenceUtils.setPrefInt(getActivity(), PreferenceKey.page, page);
                        mMap.put("p", page + "");
                        refreshlayout.finishRefresh();//传入false表示刷新失败
                    }
                }, 2000);
            }
        });
        srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is read back from preferences before being incremented. For example, a
                // stored 1 becomes 2, and after 2000 ms it is written to mMap "p" and saved back.
                page = PreferenceUtils.getPrefInt(getActivity(), PreferenceKey.page, page);
                page = page + 1;
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("page----",page+"");
                        mMap.put("p", page + "");
                        PreferenceUtils.setPrefInt(getActivity(), PreferenceKey.page, page);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    @Override
    public void returnData(int type, Object result) {
        super.returnData(type, result);
        switch (type) {
            case 0:
                // Type 0 is the cart reply from getShopCart.
                cartBean = (ShopCartBean) result;
                if (cartBean.getUpper_shelf().size() > 0) {
                    srlView.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    rlNull.setVisibility(View.GONE);
                    // list now refers to the bean's own list, so later setSelected and setQuantity
                    // calls change the bean's items directly.
                    list = cartBean.getUpper_shelf();
                    mAdapter.setList(list);
                } else {
                    rlBottom.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    ivNull.setBackgroundResource(R.drawable.konggouwuche);
                    btGo.setVisibility(View.VISIBLE);
                    rlNull.setVisibility(View.VISIBLE);
                    rlCommodity.setVisibility(View.VISIBLE);
                    // Clearing the list in place keeps the adapter and this fragment pointing at
                    // the same empty list.
                    list.clear();
                    mAdapter.setList(list);
                }

                mAdapter.notifyDataSetChanged();
                //确保加载购物车后也计算商品数量和金额
                EventBusUtil.post(new ChangePriceAndNumBean());
                break;
            case 1:
                ShopRecommendBean shopRecommendBean = (ShopRecommendBean) result;
                shopAdapter.setList(shopRecommendBean.getGuess_you_like_it());
                shopAdapter.notifyDataSetChanged();
                break;
            // Type 2 follows a delete. The old selection keys refer to rows that are gone, so the
            // maps are emptied and the cart is loaded again.
            case 2:
                for (Iterator<Map.Entry<Integer, String>> it = selectedCartIds.entrySet().iterator(); it.hasNext();){
                    it.next();
                    it.remove();
                }
                for (Iterator<Map.Entry<Integer, String>> it = selectedSkuIds.entrySet().iterator(); it.hasNext();){
                    it.next();
                    it.remove();
                }
                mMap = new TreeMap();
                String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CART);
                mMap.put(PreferenceKey.token, token);
                mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                presenter.getShopCart(mMap);
                break;
            // Types 4 and 5 are the replies to shopAdd and shopDet. Each applies the stored num to
            // the stored row. Totals are recounted only if that row is selected, because
            // unselected rows do not affect them.
            case 4:
                list.get(position).setQuantity(num);
                if(list.get(position).isSelected()){
                    EventBusUtil.post(new ChangePriceAndNumBean());
                }
                mAdapter.notifyDataSetChanged();
                addedQuantities.put(position, num+"");
                break;
            case 5:     //修改数量
                list.get(position).setQuantity(num);
                if(list.get(position).isSelected()){
                    EventBusUtil.post(new ChangePriceAndNumBean());
                }
                mAdapter.notifyDataSetChanged();
                addedQuantities.remove(position);
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.tv_edit, R.id.bt_submit, R.id.bt_go, R.id.bt_collect, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // contains is used so the check still works after setNumber adds a count, as in
                // "去结算(3)".
                if (tvEdit.getText().toString().contains("编辑")) {
                    tvEdit.setText("完成");
                    btSubmit.setText("删除");
                } else {
                    tvEdit.setText("编辑");
                    btSubmit.setText("去结算");
                }
                break;
            case R.id.bt_submit:
                // Taps that ClickUtil reports as fast repeats are ignored, so a double tap cannot
                // start two orders or two deletes.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                int tempNum=0;
                // The count comes from the item flags, not the maps, so checkout and delete act
                // only when at least one row is flagged.
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).isSelected()){
                        tempNum++;
                    }
                }

                if(tempNum>0){
                    /*
                        结算
                     */
                    if (btSubmit.getText().toString().contains("去结算")) {
                        sendPay();
                    } else {
                        sendDelete();
                        // sendDelete has already built its id string from selectedCartIds. If the
                        // box was fully checked, the listener clears the maps and flags, and that
                        // can no longer change the request.
                        cbType.setChecked(false);

                    }
                }else{
                    ToastUtils.showShort(getContext(),"请选择商品");
                }

                break;

            case R.id.bt_go:
                /*
                换到首页去
                 */
                EventBusUtil.post(new EventNoticeBean(12294, 0));
                break;
            case R.id.iv_back:
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotify(NoticeToDeleteShopBean bean){
        // The delete runs only when this fragment is the visible tab, so a NoticeToDeleteShopBean
        // does not remove items from a hidden cart.
        if(getUserVisibleHint()){
            sendDelete();
        }

    }

    /**
     * The label prefix follows edit mode: checkout normally, delete while editing.
     */
    public void setNumber(int num) {
        if (tvEdit.getText().toString().contains("编辑")) {
            btSubmit.setText("去结算(" + num + ")");
        } else {
            btSubmit.setText("删除(" + num + ")");
        }
    }




    @Override
    public void onItemSelected(View view, int position, boolean isChecked) {
        if (isChecked) {
            list.get(position).setSelected(true);
            selectedSkuIds.put(position, list.get(position).getSkuId()+"");
            setNumber(selectedSkuIds.size());
            selectedCartIds.put(position, list.get(position).getId()+"");

        } else {
            list.get(position).setSelected(false);
            selectedSkuIds.remove(position);
            setNumber(selectedSkuIds.size());
            selectedCartIds.remove(position);

        }
        tvPrice.setText(Util.getAllMoney(list)+"元");

        // The size of the sku map equals the list size only when every row is selected, because
        // keys are list positions.
        if (selectedSkuIds.size() == list.size()) {
            isAll = true;
            allType = 0;
        } else {
            isAll = false;
            allType = 1;
        }
        // When allType is 1, unchecking the box here does not clear the other rows, because the
        // listener only clears all rows when allType is 0.
        cbType.setChecked(isAll);

    }

    @Override
    public void onNothingSelected() {
    }

    private void sendPay() {
        // Builds one bracketed pair per selected row. For example, sku 12 with quantity 2 and sku
        // 30 with quantity 1 give "[[12,2],[30,1]]".
        String send = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                send = send + "[" + list.get(i).getSkuId() + "," +list.get(i).getQuantity()  +"]" + ",";

            }
        }
        // Cutting the last character removes the trailing comma. This relies on at least one row
        // being selected, which onViewClicked checks before calling.
        String data = "[" + send.substring(0,send.length()-1) + "]";
        Intent intent =new Intent(getActivity(), ShopOrderActivity.class);
        intent.putExtra("skuAndNum",data);
        startActivity(intent);
    }
    private void sendDelete(){
        StringBuilder sb = new StringBuilder();
        // Joins the selected cart ids with commas, e.g. "5,9". HashMap iteration gives no position
        // order. The trailing comma is cut, which needs at least one entry in selectedCartIds.
        for (Integer key : selectedCartIds.keySet()) {
            sb.append(selectedCartIds.get(key)).append(',');
        }
        LogUtils.d("pid---"+sb.substring(0, sb.length() - 1));
        String pid = sb.substring(0, sb.length() - 1);

        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CART_SETTING);
        map.put(UrlCodeConfig.TOKEN, token);
        // The request type tells the server to delete the listed cart ids.
        map.put(UrlCodeConfig.TYPE, "empty_delete_baby");
        map.put("id", pid);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        presenter.getShopDetele(map);
    }

    /**
     * Sends the new quantity for one cart id. The reply arrives in returnData case 4.
     */
    private void shopAdd(String id,String num){
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CART_SETTING);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put(UrlCodeConfig.TYPE, "quantity_adjusted");
        map.put("id", id);
        map.put("quantity", num);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        presenter.getShopAdd(map);
    }

    /**
     * Same parameters as shopAdd, but sent through getShopDel. The reply arrives in returnData
     * case 5.
     */
    private void shopDet(String id,String num){
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_CART_SETTING);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put(UrlCodeConfig.TYPE, "quantity_adjusted");
        map.put("id", id);
        map.put("quantity", num);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        presenter.getShopDel(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The views may not be bound yet when the visibility hint changes, hence the null check.
        // Each hint change leaves edit mode and shows a count of 0, but the selection flags stay
        // as they are.
        if(tvEdit != null && btSubmit != null){
            tvEdit.setText("编辑");
            btSubmit.setText("去结算");
            setNumber(0);
        }

    }




}
