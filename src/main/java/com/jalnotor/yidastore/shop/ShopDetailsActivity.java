/*
 * Shows one product's detail page and drives its purchase, coupon and review actions. init reads
 * the product id from the launching Intent and asks ShopP for the details and for recommendations.
 * Each answer comes back through returnData under a numeric code: 0 details, 1 recommendations, 2
 * SKUs, 3 comments, 4 coupon list, 5 coupon taken, 6 refresh. The details answer (code 0) fills
 * the views, then starts the SKU and comment requests, which fill goodsBean and commentBean. The
 * click handlers and dialogs use those fields later, and the dialogs call back through sendTake
 * and sendAddShopping.
 */
package com.jalnotor.yidastore.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.CommentAdapter2;
import com.jalnotor.yidastore.adapter.ShopDetailsImgAdapter;
import com.jalnotor.yidastore.adapter.ShopRecommendAdapter;
import com.jalnotor.yidastore.adapter.loader.GlideImageLoader;
import com.jalnotor.yidastore.adapter.loader.IjkVideoLoader;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.dialog.DiscountsDialog;
import com.jalnotor.yidastore.dialog.GuaranteeDialog;
import com.jalnotor.yidastore.dialog.PromotionDialog;
import com.jalnotor.yidastore.dialog.ShoppingDialog;
import com.jalnotor.yidastore.home.bean.ShopRecommendBean;
import com.jalnotor.yidastore.lll.utils.RecycleViewDivider;
import com.jalnotor.yidastore.lll.view.Xbanner;
import com.jalnotor.yidastore.presenter.activity.ShopP;
import com.jalnotor.yidastore.shop.bean.CommentBean;
import com.jalnotor.yidastore.shop.bean.CouponBean;
import com.jalnotor.yidastore.shop.bean.DetailsGoodsBean;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.net.FullyGridLayoutManager;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zk.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情页
 */
public class ShopDetailsActivity extends BaseActivity<ShopP> {
    @BindView(R.id.banner)
    Xbanner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_text1_bz)
    TextView tvText1Bz;
    @BindView(R.id.rl_guarantee)
    RelativeLayout rlGuarantee;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    /**
     * Login token read from preferences; an empty string means not logged in. It is re-read before
     * cart, buy and coupon actions, but the sendAddShopping overloads and getGoodsComment use
     * whatever value was read last.
     */
    private String token;
    private String productId;
    /**
     * Each request builds a new TreeMap, so its parameters iterate in sorted key order. map serves
     * recommendations, comments and cart adds, mMap serves details and coupons, and aMap serves
     * SKUs.
     */
    private Map map;
    private ShopDetailsImgAdapter imgAdapter;
    private Map mMap;
    private ShopDetailsBean detailsBean;
    private CouponBean couponBean;
    /**
     * Static, so every instance of this screen shares it. It is cleared and refilled on each
     * details answer before being passed to the banner.
     */
    public static List<String> images = new ArrayList<>();
    private Map aMap;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    private ShopRecommendAdapter shopAdapter;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rll_comment)
    RelativeLayout rllComment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CommentBean commentBean;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_pic)
    RadioButton rbPic;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.bt_integral)
    TextView btIntegral;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * Collection icon state: 0 means not collected and 1 means collected. The details answer sets
     * it from the server, and iv_collect toggles it.
     */
    private int cType = 0;
    /**
     * SKU list from the code 2 answer; sendAddShopping(quantity, position) indexes into it. It
     * starts empty, so that overload needs the SKU answer to have arrived first.
     */
    private List<DetailsGoodsBean> goodsBean = new ArrayList<>();

    /**
     * ButterKnife routes taps on every listed view to this one method, and the switch selects by
     * view id. The three review tabs only recolour themselves and open ShopEvaluateActivity with
     * the same commentBean; none of them filters anything here.
     */
    @OnClick({R.id.rb_new, R.id.rb_pic, R.id.rb_add, R.id.rl_shop, R.id.iv_service, R.id.rl_promotion, R.id.rl_guarantee, R.id.bt_integral, R.id.tv_discounts, R.id.iv_collect, R.id.iv_back, R.id.rll_comment, R.id.bt_add, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_new:
                rbNew.setTextColor(getResources().getColor(R.color.blue_16));
                rbPic.setTextColor(getResources().getColor(R.color.black));
                rbAdd.setTextColor(getResources().getColor(R.color.black));
                startActivity(new Intent(ShopDetailsActivity.this, ShopEvaluateActivity.class).putExtra("commentBean", commentBean));
                break;
            case R.id.rb_pic:
                rbNew.setTextColor(getResources().getColor(R.color.black));
                rbPic.setTextColor(getResources().getColor(R.color.blue_16));
                rbAdd.setTextColor(getResources().getColor(R.color.black));
                startActivity(new Intent(ShopDetailsActivity.this, ShopEvaluateActivity.class).putExtra("commentBean", commentBean));
                break;
            case R.id.rb_add:
                rbNew.setTextColor(getResources().getColor(R.color.black));
                rbPic.setTextColor(getResources().getColor(R.color.black));
                rbAdd.setTextColor(getResources().getColor(R.color.blue_16));
                startActivity(new Intent(ShopDetailsActivity.this, ShopEvaluateActivity.class).putExtra("commentBean", commentBean));
                break;
            case R.id.iv_service:
                // This branch only asks for the permission; the chat screen opens on a tap made
                // after it is granted.
                if (ContextCompat.checkSelfPermission(ShopDetailsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //没有授权，编写申请权限代码
                    ActivityCompat.requestPermissions(ShopDetailsActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);

                } else {
                    MQIntentBuilder builder = new MQIntentBuilder(ShopDetailsActivity.this);
                    startActivity(builder.build());
                }
                break;
            case R.id.rl_promotion:
                openDiscountsDialog();
                break;
            case R.id.rl_guarantee:
                openGuaranteeDialog();
                break;
            // Both the integral badge and the coupon line lead to the coupon list. The answer
            // arrives as code 4, which dismisses the progress shown below and opens
            // PromotionDialog.
            case R.id.bt_integral:
            case R.id.tv_discounts:
                // Treats the product as having no coupon offer only when both fields are absent or
                // exactly "0". For example, order_proportion "10" with min_bonus_amount "0" still
                // goes on to request coupons.
                if ((detailsBean.getOrder_proportion() == null || detailsBean.getOrder_proportion().equals("0")) && (detailsBean.getMin_bonus_amount() == null || detailsBean.getMin_bonus_amount().equals("0"))) {
                    showShortToast("没有优惠券");
                    return;
                }
                LoadingCustom.showprogress(ShopDetailsActivity.this);
                mMap = new TreeMap();
                token = PreferenceUtils.getPrefString(ShopDetailsActivity.this, PreferenceKey.token, "");
                if (!TextUtils.isEmpty(token)) {
                    mMap.put(PreferenceKey.token, token);
                } else {
                    Login_prompt();
                }
                // Each request carries a security code computed from MainActivity.mList for its
                // endpoint constant. Here the constant is the coupon-list endpoint.
                String securityCodes = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_COUPON);
                mMap.put(UrlCodeConfig.SECURITY_CODE, securityCodes);
                mMap.put(UrlCodeConfig.PRODUCT_ID, productId);
                presenter.getCouponData(mMap);
                break;
            case R.id.rll_comment:
                startActivity(new Intent(ShopDetailsActivity.this, ShopEvaluateActivity.class).putExtra("commentBean", commentBean));
                break;
            // Only flips the icon and cType. The next details answer (code 0) overwrites both from
            // getCollection().
            case R.id.iv_collect:
                if (cType == 0) {
                    ivCollect.setBackgroundResource(R.drawable.xiangqing_yishoucang);
                    cType = 1;
                } else {
                    ivCollect.setBackgroundResource(R.drawable.xiangqing_weishoucang);
                    cType = 0;
                }
                break;
            // Adding to the cart requires a stored token. Otherwise the login prompt is shown and
            // no dialog opens; mode 0 is passed to ShoppingDialog.
            case R.id.bt_add:
                token = PreferenceUtils.getPrefString(ShopDetailsActivity.this, PreferenceKey.token, "");
                if (TextUtils.isEmpty(token)) {
                    Login_prompt();
                    return;
                }
                openShoppingDialog(0);
                break;
            // Posts two events through EventBusUtil and then closes this screen. The receivers and
            // the meaning of the numeric codes are handled outside this class.
            case R.id.rl_shop:
                EventBusUtil.post(new EventNoticeBean(12305));
                EventBusUtil.post(new EventNoticeBean(12294, 2));
                finish();
                break;
            case R.id.bt_submit:
                // Only the buy button is guarded against rapid repeated taps. A second tap inside
                // ClickUtil's window returns before the token check, so no second dialog opens.
                if (ClickUtil.isFastClick()) return;
                token = PreferenceUtils.getPrefString(ShopDetailsActivity.this, PreferenceKey.token, "");
                if (TextUtils.isEmpty(token)) {
                    Login_prompt();
                    return;
                }
                // Mode 1 is the buy-now variant of the same ShoppingDialog used by bt_add with
                // mode 0.
                openShoppingDialog(1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initVariables() {

        // Shows the loading indicator that the code 0 branch of returnData dismisses. It also
        // caches the token so that init can attach it to the details request.
        LoadingCustom.showprogress(ShopDetailsActivity.this);
        token = PreferenceUtils.getPrefString(ShopDetailsActivity.this, PreferenceKey.token, "");
    }

    @Override
    protected void init() {
        // The product id comes from the "shopDetailId" Intent extra. It is sent with the details,
        // coupon and SKU requests.
        productId = getIntent().getStringExtra("shopDetailId");
        tvTitle.setText("商品详情");
        presenter = new ShopP(ShopDetailsActivity.this, this);
        mMap = new TreeMap();
        if (!TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCodes = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_DETAILS);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCodes);
        mMap.put(UrlCodeConfig.PRODUCT_ID, productId);
        Log.d("TAG", "init: " + productId);
        // The details answer returns as code 0. The token is added only when logged in, so the
        // details can load for a guest too.
        presenter.getData(mMap);
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_RECOMMEND);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // Recommendations need only the security code and return as code 1, which fills
        // shopAdapter in the two-column grid below.
        presenter.getShopRecommend(map);
        shopAdapter = new ShopRecommendAdapter(this);
        rvList.setLayoutManager(new FullyGridLayoutManager(this, 2));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(shopAdapter);
        //设置banner样式
        banner.setBannerStyle(1);
        //初始化图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //初始化视频加载器
        banner.setVideoLoader(new IjkVideoLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置
        banner.setIndicatorGravity(6);

        // Product content images from the details answer are listed here. Nested scrolling is off
        // so this list and rvList scroll with the outer page.
        imgAdapter = new ShopDetailsImgAdapter(ShopDetailsActivity.this);
        rvDetails.setLayoutManager(new FullyLinearLayoutManager(ShopDetailsActivity.this));
        rvDetails.setNestedScrollingEnabled(false);
        rvDetails.setAdapter(imgAdapter);


    }


    /**
     * The code tells which request answered, and the cast of data in each case depends on that
     * code. Codes 0 to 6 are handled; any other code does nothing here beyond the super call.
     */
    @Override
    public void returnData(int code, Object data) {
        super.returnData(code, data);
        Log.e("ShopDetails", "接口返回码：" + code);
        switch (code) {
            case 0://商品详情
                detailsBean = (ShopDetailsBean) data;
                Log.e("ShopDetails", "接口返回数据：" + detailsBean.toString());
                // Shrinks the last three characters of the price to half size. For example,
                // salePrice "99.00" gives "¥99.00" (length 6), so the span covers indexes 3 to 6,
                // which is ".00".
                String price = "¥" + detailsBean.getSalePrice();
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                tvOriginal.setText("¥" + detailsBean.getMarketPrice());
                tvOriginal.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvContext.setText(detailsBean.getProductName());
                tvText1Bz.setText(detailsBean.getGuarantee());
                //获取商品评价
                getGoodsComment();
                //优惠券
                String min_bonus_amount = detailsBean.getMin_bonus_amount();
                if (min_bonus_amount != null) {
                    tvDiscounts.setText("预计领券后减" + min_bonus_amount + "元");
                }
                //积分减免
                if (detailsBean.getPoint_deduct().contains("1")) {
                    // Shown only when point_deduct contains "1". For example, order_proportion
                    // "10" gives "积分抵10%".
                    btIntegral.setVisibility(View.VISIBLE);
                    btIntegral.setText("积分抵" + detailsBean.getOrder_proportion() + "%");
                } else {
                    btIntegral.setVisibility(View.GONE);
                }
                // Hides the coupon line when there is no minimum bonus amount. The text set above
                // is then never visible.
                if (detailsBean.getMin_bonus_amount() == null || detailsBean.getMin_bonus_amount().equals("0")) {
                    tvDiscounts.setVisibility(View.GONE);
                }
                tvSale.setText("销售：" + detailsBean.getSales_volume());
                imgAdapter.setList(detailsBean.getContent());
                // The cart badge appears only for a non-zero cart count from the server.
                if (detailsBean.getShopping_cart() != 0.0) {
                    tvNum.setText(detailsBean.getShopping_cart() + "");
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    tvNum.setVisibility(View.GONE);
                }

                if (detailsBean.getCollection() == 0.0) {
                    ivCollect.setBackgroundResource(R.drawable.xiangqing_weishoucang);
                    cType = 0;
                } else {
                    ivCollect.setBackgroundResource(R.drawable.xiangqing_yishoucang);
                    cType = 1;
                }
                // Builds the banner list with the video first when a path is present, then the
                // banner images in order. For example, video "v" and banners [a, b] give [v, a,
                // b]; an empty path gives just [a, b].
                images.clear();
                String videoPath = detailsBean.getVideoPath();
                if (videoPath.equals("")) {
                    images.clear();
                } else {
                    images.add(videoPath);//视频路径
                }
                for (int i = 0; i < detailsBean.getBanners().size(); i++) {
                    images.add(detailsBean.getBanners().get(i).getPath());
                }
                banner.setImages(images);
                banner.start();
                //得到商品属性
                aMap = new TreeMap();
                // Requests the SKU list with type "1" for this product. The answer arrives as code
                // 2 and stores goodsBean for the cart overload that takes a position.
                String sGoods = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_GOODSSKU);
                aMap.put(UrlCodeConfig.SECURITY_CODE, sGoods);
                aMap.put(UrlCodeConfig.TYPE, "1");
                aMap.put(UrlCodeConfig.PRODUCT_ID, productId);
                presenter.getGoods(aMap);
                // Dismisses the progress shown by initVariables, or by a refresh. It is reached
                // only after the whole details answer has been applied.
                LoadingCustom.dismissprogress();
                break;
            case 1://商品推荐
                ShopRecommendBean bean = (ShopRecommendBean) data;
                shopAdapter.setList(bean.getGuess_you_like_it());
                break;
            case 2:
                // Replaces the whole SKU list. Any position a dialog passes to sendAddShopping
                // must index into this list.
                goodsBean = (List<DetailsGoodsBean>) data;
                break;
            case 3:
                commentBean = (CommentBean) data;
                tvEvaluate.setText("宝贝评价(" + commentBean.getList().size() + ")");
                rbPic.setText("有图(" + commentBean.getUnread().getImg() + ")");
                rbAdd.setText("追加(" + commentBean.getUnread().getAppend() + ")");
                // The preview shows at most the first three comments. For example, 5 comments give
                // indexes 0, 1 and 2, while 2 comments are copied whole; the full list still goes
                // to ShopEvaluateActivity.
                if (commentBean != null && commentBean.getList().size() > 0) {
                    List<CommentBean.ListBean> list = new ArrayList<>();
                    if (commentBean.getList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(commentBean.getList().get(i));
                        }
                    } else {
                        list.addAll(commentBean.getList());
                    }
                    setRecycleView(list);
                }
                break;
            case 4://获取优惠券

                // The loading indicator was shown by the bt_integral/tv_discounts click. The
                // dialog receives this coupon list.
                couponBean = (CouponBean) data;
                LoadingCustom.dismissprogress();
                openPromotionDialog();
                break;
            case 5://领取优惠券
                ToastUtils.showShort(ShopDetailsActivity.this, "领取成功!");
                break;
            case 6://刷新
                // Repeats the init details request with the cached token. The code 0 branch then
                // redraws every view, the banner and the cart count.
                mMap = new TreeMap();
                if (!TextUtils.isEmpty(token)) {
                    mMap.put(PreferenceKey.token, token);
                }
                String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_DETAILS);
                mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
                mMap.put(UrlCodeConfig.PRODUCT_ID, productId);
                Log.d("TAG", "init: " + productId);
                presenter.getData(mMap);
                break;
        }
    }

    @Override
    public void httpfaile(int code) {
        super.httpfaile(code);
        // Code 5 is the take-coupon request started by sendTake, so only that failure gets a
        // specific toast. Other codes rely on the base class.
        if (code == 5) {
            ToastUtils.showShort(ShopDetailsActivity.this, "此优惠券不可领取");
        }
    }

    /**
     * Creates a fresh adapter and layout manager on every call, so earlier previews are discarded.
     */
    public void setRecycleView(List<CommentBean.ListBean> list) {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        CommentAdapter2 adapter = new CommentAdapter2(this);
        adapter.setList(list);
        rvEvaluate.setLayoutManager(linearLayoutManager2);
        // Adds the divider only when no decoration exists yet, or when the first slot is null.
        // This keeps repeated calls, such as after a refresh, from stacking dividers.
        if (rvEvaluate.getItemDecorationCount() > 0) {
            if (rvEvaluate.getItemDecorationAt(0) == null) {
                rvEvaluate.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_D2D2D2)));
            }
        } else {
            rvEvaluate.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_D2D2D2)));
        }
        rvEvaluate.setAdapter(adapter);
    }

    /**
     * 领券
     */

    private void openPromotionDialog() {
        // The coupon list itself is passed to the dialog. The dialog is anchored to the bottom
        // with the shared slide animation.
        if (detailsBean != null) {
            PromotionDialog dialog = new PromotionDialog(ShopDetailsActivity.this, couponBean);
            //点击外部不可取消
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
            dialog.show();
        }
    }
    /**
     * 优惠信息
     */
    private void openDiscountsDialog() {
        // Opens only when the details answer carried promotion details. It reads detailsBean, so
        // it depends on the code 0 answer having arrived.
        if (detailsBean.getPromotion_detail() != null) {
            DiscountsDialog dialog = new DiscountsDialog(ShopDetailsActivity.this, detailsBean.getPromotion_detail());
            //点击外部不可取消
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
            dialog.show();

        }

    }

    /**
     * 保障
     */
    private void openGuaranteeDialog() {
        // Opens only when the guarantee details contain a list. The whole guarantee object is
        // handed to the dialog.
        if (detailsBean.getGuarantee_detail().getList() != null) {
            GuaranteeDialog dialog = new GuaranteeDialog(ShopDetailsActivity.this, detailsBean.getGuarantee_detail());
            //点击外部不可取消
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
            dialog.show();

        }

    }

    /**
     * 加入购物车，立即购买
     *
     * @param type
     */
    private void openShoppingDialog(int type) {
        // type comes from the click handler: 0 from bt_add and 1 from bt_submit. The dialog gets
        // the full detailsBean, and its cart actions return through sendAddShopping.
        ShoppingDialog dialog = new ShoppingDialog(ShopDetailsActivity.this, detailsBean, type);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();

    }

    /**
     * 领取优惠券
     *
     * @param bonus_id
     */
    public void sendTake(int bonus_id) {
        // Re-reads the token so that a login made after the page opened is used. The result comes
        // back as code 5 on success, or through httpfaile with code 5 on failure.
        mMap = new TreeMap();
        token = PreferenceUtils.getPrefString(ShopDetailsActivity.this, PreferenceKey.token, "");
        if (!TextUtils.isEmpty(token)) {
            mMap.put(PreferenceKey.token, token);
        }
        String securityCodes = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_GETCOUPON);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCodes);
        // bonus_id is added as an Integer, unlike the string values used elsewhere, so the map
        // holds mixed value types.
        mMap.put("bonus_id", bonus_id);
        presenter.getCoupon(mMap);
    }

    /**
     * 加入购物车
     *
     * @param quantity
     * @param position
     */

    public void sendAddShopping(int quantity, int position) {
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ADD);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        // position selects an entry in goodsBean, which supplies both the SKU id and the product
        // id. For example, position 1 uses the second SKU from the code 2 answer.
        map.put(UrlCodeConfig.SKU_ID, goodsBean.get(position).getId() + "");
        map.put("quantity", quantity + "");
        map.put(UrlCodeConfig.PRODUCT_ID, goodsBean.get(position).getProductId() + "");
        map.put(UrlCodeConfig.TOKEN, token);
        presenter.getGoodsAdd(map);

    }
    /**
     * Same cart request as the position overload, but the caller passes the SKU id and product id
     * directly. It does not need goodsBean.
     */
    public void sendAddShopping(int quantity, int id, int pid) {
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_ADD);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.SKU_ID, id + "");
        map.put("quantity", quantity + "");
        map.put(UrlCodeConfig.PRODUCT_ID, pid + "");
        map.put(UrlCodeConfig.TOKEN, token);
        presenter.getGoodsAdd(map);

    }


    /**
     * 获取商品评论
     */
    public void getGoodsComment() {
        // Uses the product id from detailsBean, not the Intent extra. The answer arrives as code 3
        // and fills the review counts and the preview list.
        map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_GOODSCOMMENT);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.PRODUCT_ID, detailsBean.getProductId());
        map.put(UrlCodeConfig.TOKEN, token);
        presenter.getGoodsComment(map);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
