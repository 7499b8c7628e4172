/*
 * Builds the store's home tab: a two-column goods grid whose header view holds the date, a banner
 * carousel, a paged category grid with dots, a QR button and an inline video. Once the fragment is
 * first visible it shows a loading spinner and asks the presenter for the banner, the categories,
 * the first goods page and the video; each answer comes back through returnData, keyed by type,
 * and fills its part of the header or the grid. Pull-to-refresh resets the goods page to 1 and
 * reloads everything, while load-more only fetches the next goods page. The unread-message badge
 * is requested on onStart, on each visibility change to visible and on refresh, and only when a
 * login token is stored. setRecyler must run before anything that touches header views, because
 * those fields are only bound when the header is inflated.
 */
package com.jalnotor.yidastore.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.WebViewActivity;
import com.jalnotor.yidastore.adapter.HomeTypeAdapter;
import com.jalnotor.yidastore.adapter.IndexClassifyTypeAdapter;
import com.jalnotor.yidastore.adapter.IndexShopAdapter;
import com.jalnotor.yidastore.adapter.MyAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.home.bean.GoodsSpuBean;
import com.jalnotor.yidastore.home.bean.MessageBean;
import com.jalnotor.yidastore.lll.ui.activity.ViedoActvity;
import com.jalnotor.yidastore.lll.utils.MUtils;
import com.jalnotor.yidastore.lll.view.JzvdStdVolume;
import com.jalnotor.yidastore.mine.MessageCenterActivity;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.jalnotor.yidastore.search.HomeSearchActivity;
import com.jalnotor.yidastore.search.SearchClassifyActivity;
import com.jalnotor.yidastore.search.bean.WheelPlantingBean;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.zbar.CaptureActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Receives presenter callbacks (returnData, httpfaile), refresh and load-more events from the
 * SmartRefreshLayout, and clicks on the header views through its onClick.
 */
public class HomeFragment extends BaseFragment<MainP> implements  IndexClassifyTypeAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener,  View.OnClickListener {
    @BindView(R.id.rl_infor)
    RelativeLayout rlInfor;
    @BindView(R.id.srl_view)
    SmartRefreshLayout srlView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_infor_num)
    TextView tvInforNum;
    @BindView(R.id.banner_background2)
    View bannerBackground2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private HomeTypeAdapter homeTypeAdapter;
    private MediaPlayer videoMedia;
    RecyclerView fragHomeTypeRecycler;
    private List<WheelPlantingBean> imgList;
    View bannerBackground;
    private String[] permissionList;
    /**
     * Request code for the batch permission request in checkStoragePermission;
     * onRequestPermissionsResult only evaluates grants that carry this code.
     */
    public final int LOCATION_PERMISSION_CODE = 100;
    GridLayoutManager gridLayoutManager;
    MyAdapter mAdapter;
    private List<GoodsSpuBean> goodsSpuBeans;
    /**
     * Request parameters for the presenter. Each request method replaces it with a new TreeMap, so
     * every call gets its own map, with keys in sorted order.
     */
    private Map mMap;
    private IndexShopAdapter shopAdapter;
    private String token;
    JzvdStdVolume ivAward;//春豆 视频
    TextView tvContext;//签名
    TextView tvLoction;//定位
    TextView tvTime;//时间
    TextView tvWeek;//星期
    XBanner xbanner;//轮播
    TextView tvQr;//扫二维码
    TextView tvVip;//会员
    TextView tvIntegral;//积分
    TextView tvSignIn;//签到
    ImageView ivAdvertising;//广告
    RecyclerView rvTob;//叠列表
    RecyclerView rlType2Recycler;//类型
    LinearLayout rlType2Linear;//轮播点
    ImageView vvSyIv;//声音图标
    TextView vvSyTv;//声音文字
    LinearLayout vvSy;//声音按钮
    FrameLayout vvAllIv;//视频展示页
    TextView fhTv;//返回video
    ImageView vvStart;//视频播放页面
    /**
     * Page count last reported by the category pager; it bounds the loop that updates the dots.
     */
    int typeSize = 0;
    /**
     * True means muted, matching setVolume's parameter.
     */
    private boolean isVolume = true;//是否有声音
    private List<WheelPlantingBean> plantingBean;
    private String url;//春豆链接
    private int pauseTime = 0;//继续播放秒数
    /**
     * 1-based page of recommended goods, sent as the "page" parameter; refresh resets it to 1 and
     * load-more advances it.
     */
    private int page = 1;
    @Override
    protected int getLayout() {
        return R.layout.fragmen_home;
    }

    @Override
    protected void init() {
        // Permissions are requested before any view setup. init runs again from
        // onRequestPermissionsResult once the checked grants succeed, which rebuilds the list,
        // adapter and presenter.
        checkStoragePermission();
        // Inflates the list header and binds tvTime, tvWeek, tvContext and rlType2Recycler; the
        // lines below and setPin would hit null fields if this ran later.
        setRecyler();
        presenter = new MainP(this, getActivity());
        //获取时间
        tvTime.setText(Utils.getDateStr(Utils.getCurrentDay()));
        tvWeek.setText(Utils.getWeekDay());
        // Read here so the value is current, although getMsg reads it again before each message
        // request.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
        page = 1;
        tvContext.setText("如果可以,我希望早些遇到你");
        initViedoView();
        setPin();
    }

    /**
     * Inflated with the list as parent only to get layout params (attachToRoot is false), then
     * handed to the adapter as its header. mAdapter must already exist, so this is only called
     * from setRecyler after the adapter is created.
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header, view, false);
        tvLoction = header.findViewById(R.id.tv_loction);
        tvTime = header.findViewById(R.id.tv_time);
        tvWeek = header.findViewById(R.id.tv_week);
        tvContext = header.findViewById(R.id.tv_context);
        xbanner = header.findViewById(R.id.xbanner);
        tvQr = header.findViewById(R.id.tv_Qr);
        tvVip = header.findViewById(R.id.tv_vip);
        tvIntegral = header.findViewById(R.id.tv_integral);
        tvSignIn = header.findViewById(R.id.tv_sign_in);
        ivAward = header.findViewById(R.id.iv_award);
        ivAdvertising = header.findViewById(R.id.iv_advertising);
        rvTob = header.findViewById(R.id.rv_tob);
        fragHomeTypeRecycler = header.findViewById(R.id.frag_home_type_recycler);
        bannerBackground = header.findViewById(R.id.banner_background);
        rlType2Recycler = header.findViewById(R.id.rl_type2_recycler);
        rlType2Linear = header.findViewById(R.id.rl_type2_linear);
        vvSyIv = header.findViewById(R.id.vv_sy_iv);
        vvSyTv = header.findViewById(R.id.vv_sy_tv);
        vvSy = header.findViewById(R.id.vv_sy);
        vvAllIv = header.findViewById(R.id.vv_all_iv);
        fhTv = header.findViewById(R.id.fh_tv);
        vvStart = header.findViewById(R.id.vv_start);
        // These four header views send their clicks to this fragment's onClick.
        vvAllIv.setOnClickListener(this);
        vvSy.setOnClickListener(this);
        vvStart.setOnClickListener(this);
        tvQr.setOnClickListener(this);
        mAdapter.setHeaderView(header);
        // A static Jzvd setting, so it applies to every Jzvd player, not just ivAward.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only visible transitions refresh the unread count; hiding the fragment sends nothing.
        if (isVisible) {
            getMsg();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Data loads once, on first visibility; later loads come from pull-to-refresh and
        // load-more.
        getData();
    }

    private void getData() {
        // The spinner is dismissed at the end of returnData, after whichever answer arrives there
        // first.
        LoadingCustom.showprogress(getActivity());
        mMap = new TreeMap();
        // The banner request carries a security code built from MainActivity.mList and the banner
        // endpoint key.
        String saveBanner = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_BAANER);
        mMap.put(UrlCodeConfig.SECURITY_CODE, saveBanner);
        presenter.getHomeBanner(mMap);
        // The other three requests go out right after the banner request, each with its own map.
        getRecommenType();
        getRecommenGoods();
        getIndexVideo();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMsg();
    }

    /**
     * 未登录不发送信息
     */
    private void getMsg() {
        // The token is read again on every call, so a login made after the fragment was created is
        // picked up on the next onStart or visibility change.
        token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
        if (!TextUtils.isEmpty(token)) {
            mMap = new TreeMap<>();
            String saveMsgNum = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_MSG_NUMBER);
            mMap.put(UrlCodeConfig.SECURITY_CODE, saveMsgNum);
            mMap.put(PreferenceKey.token, token);
            presenter.getHomeMsg(mMap);
        }
    }

    /**
     * 网络请求失败
     *
     * @param requestType
     */
    @Override
    public void httpfaile(int requestType) {
        super.httpfaile(requestType);
        // Both indicators are stopped, because the failed request could have come from a refresh
        // or from a load-more.
        srlView.finishRefresh();
        srlView.finishLoadMore();
        // A failed load-more of the goods gives its page back, so the next pull asks for it again.
        if (requestType == 4 && page > 1) {
            page--;
        }
    }

    /**
     * 首页请求
     *
     * @param type 1 首页banner，2 消息，4 推荐商品列表，5 推荐分类目录，6 首页视频
     */
    @Override
    public void returnData(int type, Object object) {
        super.returnData(type, object);
        // Every answer stops both indicators, whichever of them started the request.
        srlView.finishRefresh();
        srlView.finishLoadMore();
        switch (type) {
            case 1:
                // The list is copied into imgList; loadBanner reads image paths from plantingBean
                // while clicks and page changes read imgList, and both hold the same items in the
                // same order.
                plantingBean = (List<WheelPlantingBean>) object;
                imgList = new ArrayList<>();
                imgList.addAll(plantingBean);
                initBanner();
                break;
            case 2:
                MessageBean messageBean = (MessageBean) object;

                // The badge shows the count only when it is non-zero; at zero it is removed from
                // the layout.
                if (messageBean.getUnread_total() != 0){//未读消息条数
                    tvInforNum.setText( messageBean.getUnread_total()+"");
                    tvInforNum.setVisibility( View.VISIBLE);
                }else {
                    tvInforNum.setVisibility( View.GONE);
                }

                break;
            case 4:
                List<GoodsSpuBean> pageGoods = (List<GoodsSpuBean>) object;
                // Page 1 comes from a first load or a refresh, so the earlier goods are dropped
                // and the new list replaces them instead of being appended.
                if (page == 1) {
                    goodsSpuBeans.clear();
                }
                goodsSpuBeans.addAll(pageGoods);
                // A page shorter than MUtils.PAGESIZE is taken as the last one, which stops
                // further load-more pulls until a refresh.
                if (pageGoods.size() < MUtils.PAGESIZE) {
                    srlView.finishLoadMoreWithNoMoreData();//显示全部加载完成，并不再触发加载事件
                }
                if (goodsSpuBeans.size()>0){

                    // The whole accumulated list goes to the adapter in both branches. Page 1 goes
                    // through addHeadDatas with the grid's current child count; later pages go
                    // through addDatas.
                    if (page == 1) {
                        mAdapter.addHeadDatas(goodsSpuBeans,gridLayoutManager.getChildCount());
                    } else {
                        mAdapter.addDatas(goodsSpuBeans);
                    }
                }
                break;
            case 5://推荐类型
                List typeList = (List) object;
                // A fresh adapter is created for each answer, so a refresh replaces the categories
                // instead of adding to them.
                homeTypeAdapter = new HomeTypeAdapter(getContext());
                homeTypeAdapter.setData(typeList);
                // The pager is scrolled back to its first page, which matches initPoint enabling
                // the first dot.
                rlType2Recycler.getLayoutManager().scrollToPosition(0);
                rlType2Recycler.setAdapter(homeTypeAdapter);
                // The dot count is derived from the number of categories received.
                initPoint(typeList.size());
                break;
            case 6:
                // The raw URL is kept for the full-screen player opened from onClick; the inline
                // player gets the same URL passed through the application's proxy and starts at
                // once.
                url = (String) object;
                String proxyUrl = MApplication.getProxy(getActivity()).getProxyUrl(url);
                ivAward.setUp(proxyUrl,"");
                ivAward.startVideo();
                break;
            default:
                break;
        }
        // Runs for every type, including the message count, which can arrive without a spinner
        // having been shown.
        LoadingCustom.dismissprogress();
    }


    private void setPin() {
        // The arguments ask the library for 2 rows by 5 columns, 10 categories per page, which
        // matches the 10 per page that initPoint uses to count dots.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, 1);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                // Stored for onPageSelect, which uses it as the loop bound over the dots.
                typeSize = pageSize;
            }

            @Override
            public void onPageSelect(int pageIndex) {
                if (rlType2Linear != null) {
                    // Exactly one dot is enabled, the one whose index equals the selected page.
                    // Children missing because there are fewer dots than pages are skipped.
                    for (int i = 0; i < typeSize; i++) {
                        ImageView imageView = (ImageView) rlType2Linear.getChildAt(i);
                        if (imageView != null) {
                            if (pageIndex == i) {
                                imageView.setEnabled(true);
                            } else {
                                imageView.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });
        rlType2Recycler.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes a swipe settle on a whole page of the category grid.
        pageSnapHelper.attachToRecyclerView(rlType2Recycler);
    }
    /**
     * Required by IndexClassifyTypeAdapter.OnItemClickListener; category taps do nothing here.
     */
    @Override
    public void onItemClick(View view, int position, long id) {

    }

    private void startVideo(){
        if (url!=null&&url.equals("")){

        }
    }

    /**
     * 控制音量
     *
     * @param isVolume true关闭音量
     */
    public void setVolume(boolean isVolume) {
        // Without a player nothing changes, including the stored isVolume flag and the button's
        // icon and text.
        if (videoMedia == null) {
            return;
        }
        this.isVolume = isVolume;
        if (isVolume) {
            // When muted, both channels are set to zero and the button offers to turn sound back
            // on; the other branch restores full volume and offers to mute.
            videoMedia.setVolume(0f, 0f);
            vvSyIv.setImageResource(R.drawable.tubiao_laba_jingyin);
            vvSyTv.setText("开启声音");

        } else {
            videoMedia.setVolume(1f, 1f);
            vvSyIv.setImageResource(R.drawable.tubiao_laba);
            vvSyTv.setText("关闭声音");

        }
    }


    /**
     * 获取推荐分类
     */
    private void getRecommenType() {
        mMap = new TreeMap();
        String saveType = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_RECOMME_CATRGORY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, saveType);
        presenter.getHomeRecomment(mMap);
    }

    /**
     * 获取推荐产品
     */
    private void getRecommenGoods() {
        // Goods are requested for the current page value and limited to MUtils.PAGESIZE items, so
        // load-more must change page before calling this.
        mMap = new TreeMap();
        String saveGoods = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_RECOMME_GOODS_List);
        mMap.put(UrlCodeConfig.SECURITY_CODE, saveGoods);
        mMap.put("page", page + "");
        mMap.put("limit", MUtils.PAGESIZE);
        presenter.getHomeRecommenGoods(mMap);
    }

    /**
     * 首页视频
     */
    private void getIndexVideo() {
        // The video request sends an empty map, with no security code.
        mMap = new TreeMap<>();
        presenter.indexVideo(mMap);

    }

    /**
     * 加载轮播
     */
    private void initBanner() {
        xbanner.setBannerData(imgList);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide loads its image with Glide using a 25-pixel corner radius, and a
                // placeholder image when loading fails.
                String imgurl = plantingBean.get(position).getPath();
                Glide.with(getActivity()).load(imgurl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                        .error(R.drawable.jiazaishibai)
                        .into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The banner type is matched by substring, in order: "URL" opens the web page,
                // "PRODUCT" opens goods details with the detail value as its id, and "EXT" opens
                // the classified search with the detail value as the key and type "4". Any other
                // type does nothing.
                String type = imgList.get(position).getBannerType();
                if (type.contains("URL")) {//网页
                    startActivity(new Intent(getActivity(), WebViewActivity.class).
                            putExtra("webUrl", imgList.get(position).getDetail()));
                } else if (type.contains("PRODUCT")) {
                    startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                            .putExtra("shopDetailId", imgList.get(position).getDetail()));
                } else if (type.contains("EXT")) {
                    Intent intent = new Intent(getActivity(), SearchClassifyActivity.class);
                    intent.putExtra("searchKey", imgList.get(position).getDetail());
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }

            }
        });
        xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The shared rounded background is recolored per slide, so the header area follows
                // the current banner's color.
                GradientDrawable myGrad = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.index_radius_bg);
                // back_color is a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
                // A slide without one gets colorPrimary, the layouts' own color. Both backgrounds
                // use the same color.
                String backgroundColor = imgList.get(position).getBack_color();
                int color = TextUtils.isEmpty(backgroundColor) ? getActivity().getResources().getColor(R.color.colorPrimary) : Color.parseColor(backgroundColor);
                myGrad.setColor(color);
                bannerBackground.setBackground(myGrad);
                bannerBackground2.setBackgroundColor(color);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

    }

    private void setRecyler() {
        // The goods list is created here and shared with the adapter through addHeadDatas and
        // addDatas.
        goodsSpuBeans = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        mAdapter = new MyAdapter(getActivity());
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);
        // Must follow setAdapter's creation of mAdapter, because setHeader attaches the header to
        // it.
        setHeader(rvList);
        mAdapter.addHeadDatas(goodsSpuBeans,
                gridLayoutManager.getChildCount());
        mAdapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,GoodsSpuBean bean) {
            }
        });

        srlView.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        // Load-more fires only on an explicit pull, and not while the content is shorter than the
        // screen.
        srlView.setEnableAutoLoadMore(false);
        srlView.setEnableRefresh(true);
        srlView.setEnableLoadMore(true);
        srlView.setEnableLoadMoreWhenContentNotFull(false);
        // The content is blocked while a refresh or load-more is running, so the list can't be
        // tapped halfway through an update.
        srlView.setDisableContentWhenRefresh(true);
        srlView.setDisableContentWhenLoading(true);
        srlView.setOnRefreshListener(this);
        srlView.setOnLoadMoreListener(this);


    }

    @OnClick({R.id.rl_infor, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_infor:
                // The badge is hidden at once on opening the message center; the next getMsg shows
                // it again if unread messages remain.
                tvInforNum.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;

            case R.id.rl_search:
                Intent intent = new Intent();
                intent.setClass(getContext(), HomeSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Matched in onActivityResult to tell the scanner's result apart from other results.
     */
    private static final int REQUEST_CODE_SCAN = 0X00;

    // 启动二维码扫描界面
    private void goScan() {
        // Started for a result, which comes back in onActivityResult with REQUEST_CODE_SCAN.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    // 接收result -> 在onActivityResult()方法中接收
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data is read; the scanned text is in the "extra_string"
        // extra.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("extra_string");
            }
        }
    }


    /**
     * 检查权限存储配置
     */
    public void checkStoragePermission() {
        // On Android M and later the list also includes coarse location, making five permissions;
        // below M it has four.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //需要定位权限
            permissionList = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO};

            ActivityCompat.requestPermissions(getActivity(), permissionList, LOCATION_PERMISSION_CODE);
        } else {
            permissionList = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};

            ActivityCompat.requestPermissions(getActivity(), permissionList, LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                case LOCATION_PERMISSION_CODE:
                    // Only the first four results are checked. With the M and later list they are
                    // fine location, storage, camera and coarse location.
                    if (grantResults.length > 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            &&grantResults[1] == PackageManager.PERMISSION_GRANTED
                            &&grantResults[2] == PackageManager.PERMISSION_GRANTED &&grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                        //权限已授予，重新初始化
                        init();
                    } else {
                        ToastUtils.show(getContext(), "权限被拒绝，请手动打开定位、存储、相机、麦克风权限");
                        permissionDialog();
                    }
                    break;
                default:
                    // Other request codes, such as code 1 from the QR button's camera request, go
                    // to the base class.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void permissionDialog() {
        // The dialog can't be cancelled, so the user must choose: OK opens this app's settings
        // page, and Cancel asks for the permissions again, which can bring the dialog back if they
        // are denied again.
        ButtonDialog dialog = new ButtonDialog(getContext(), new DialogInterface() {
            @Override
            public void OkListener() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 9 and later the app details settings screen is opened for this package;
                // the other branch covers older releases through the settings app's own class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", "com.jalnotor.yidastore", null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", "com.jalnotor.yidastore");
                }
                startActivity(intent);
            }

            @Override
            public void CancelListener() {
                //点击取消再次申请定位存储权限
                checkStoragePermission();
            }

            @Override
            public void DismissListener() {

            }
        });
        dialog.setTitleText("提示");
        dialog.setMsgText("权限被拒绝，请手动打开定位、存储和相机权限");
        dialog.setOkButton("去设置");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("SplashActivity----");
    }

    /**
     * 生成分类分页的指示点
     */
    private void initPoint(int size) {//生成底部小圆点
        // Old dots are removed first, so a refreshed category list doesn't stack a second set of
        // dots.
        rlType2Linear.removeAllViews();
        // Pages are counted at 10 per page. For example, 7 categories give 1 page and the dots are
        // hidden, while 25 give 3 dots. A multiple of 10 fills its last page, so 10 gives one dot
        // and 20 gives two.
        int numPage = size / 10 + 1;
        if (numPage == 1) {
            rlType2Linear.setVisibility(View.GONE);
        } else {
            if (size % 10 == 0) {
                numPage--;
            }
            for (int i = 0; i < numPage; i++) { //有多少页，就有几个点
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.indicator_viewpager_selector);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(lp);
                // The first dot starts enabled because returnData scrolls the category pager back
                // to page 0.
                if (i == 0) {
                    imageView.setEnabled(true);//默认第一个点被选中
                } else {
                    imageView.setEnabled(false);
                }
                imageView.setPadding(5, 5, 5, 5);
                rlType2Linear.addView(imageView, lp);

            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the Jzvd player when the fragment pauses, so the inline video doesn't keep
        // playing in the background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the goods answer clears and replaces the list; getData
        // also shows the spinner and requests the banner, categories and video again.
        page = 1;
        getData();
        // Refresh also updates the unread count, which getData doesn't request.
        getMsg();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the request asks for the next page.
        // httpfaile steps it back if the request fails.
        page++;
        getRecommenGoods();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Qr:
                // Without the camera permission, this tap only requests it with code 1, and the
                // scanner opens on a later tap once the permission is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
                break;
            case R.id.vv_all_iv://全屏播放
                // Full-screen playback opens only after the video answer has set a non-empty URL,
                // and it receives the raw URL, not the proxied one.
                if (url!=null&&!url.equals("")) {
                    vvStart.setVisibility(View.VISIBLE);
                    startActivity(new Intent(getActivity(), ViedoActvity.class).putExtra("url", url));
                }
                break;
            case R.id.vv_sy://声音
                // The current state is flipped: muted becomes audible and audible becomes muted.
                if (isVolume) {
                    setVolume(false);
                } else {
                    setVolume(true);
                }
                break;
        }
    }

    public void initViedoView() {
    }

}
