/*
 * Screen for applying for a refund or a return on one order item, with up to three pictures and a
 * chosen reason. init reads the item, order id, price and a type extra from the intent and sets up
 * a picture grid and a one-row item list. Each picture chosen in the picker joins the grid with a
 * null URL and is uploaded on its own request; its answer fills or removes that picture through
 * returnData and httpfaile, matched by the shared answered field and pendingIndex. Submit sends
 * the reason, an optional description and the comma-joined URLs only once no picture is pending,
 * and a type 0 answer opens the after-sale details.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.dialog.AfterSaleDialog;
import com.jalnotor.yidastore.dialog.PhotoTypeDialog;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkPicRecyclerAdapter;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkRecyclerAdapter;
import com.jalnotor.yidastore.lll.base.BaseActivity;
import com.jalnotor.yidastore.lll.interfaces.AsListen;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.mine.OrderAfterDetailsActivity;
import com.jalnotor.yidastore.mine.bean.BasePictureBean;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.GlideEngine;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 申请退款
 */
@SuppressLint("NonConstantResourceId")
public class AfterSaleTkActivity extends BaseActivity<MineP> {

    /**
     * Shows the single order item passed in, through afList.
     */
    private AfterSaleTkRecyclerAdapter afterSaleTkRecyclerAdapter;

    @BindView(R.id.aftersaletk_et)
    EditText aftersaletkEt;
    @BindView(R.id.aftersaletk_rl)
    RelativeLayout aftersaletkRl;
    @BindView(R.id.aftersaletk_tv)
    TextView aftersaletkTv;
    @BindView(R.id.aftersaletk_tv_price)
    TextView aftersaletkTvPrice;
    @BindView(R.id.aftersaletk_recycler)
    RecyclerView recycler;
    @BindView(R.id.aftersaletk_rv)
    RecyclerView rvView;
    @BindView(R.id.aftersaletk_rl_tv)
    TextView aftersaletkRlTv;
    /**
     * Reason texts for AfterSaleDialog, rebuilt each time the dialog opens; positionL indexes into
     * this list.
     */
    private List<String> list;

    /**
     * Holds only ordersItemBean, as the data of afterSaleTkRecyclerAdapter.
     */
    private List<OrderDetailsBean.OrdersItemBean> afList;
    private OrderDetailsBean.OrdersItemBean ordersItemBean;

    /**
     * Latest picker result; replaced on each CHOOSE_REQUEST answer rather than added to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upload batches, one single-file list per picture from the latest pick; emptied once those
     * uploads are sent.
     */
    private List<List<File>> picFlies = new ArrayList<>();

    /**
     * stringList holds local compressed paths shown in the grid, and mUrlList holds each one's
     * uploaded URL at the same index (null until its upload answers). Deleting index pos removes
     * that index from both.
     */
    private List<String> stringList;
    AfterSaleTkPicRecyclerAdapter  afterSaleTkPicRecyclerAdapter;

    /**
     * Index of the chosen reason in list, -1 while none is chosen; handed to the dialog as the
     * current choice.
     */
    private int positionL = -1;
    private String token;

    private List<String> mUrlList;
    /** The picture whose upload answered last; returnData case 7 and httpfaile read it. */
    private File answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aftersaletk_activity;
    }

    @Override
    protected void init() {
        presenter = new MineP(this, this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        // The type extra is a string and has to be present, since equals is called on it: "0"
        // gives the refund title, anything else the return title, and postEvalucation repeats the
        // same test for refundway.
        if (getIntent().getStringExtra("type").equals("0")) {
            setTitle("申请退款");
        } else {
            setTitle("申请退货");
        }
        mUrlList = new ArrayList<String>();
        // The order item arrives as a Serializable extra named list; its id and productId are used
        // at submit and after success.
        ordersItemBean = (OrderDetailsBean.OrdersItemBean) getIntent().getSerializableExtra("list");

        stringList = new ArrayList<>();
        // Three columns, matching the limit of three passed to the adapter and used by the picker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        afterSaleTkPicRecyclerAdapter = new AfterSaleTkPicRecyclerAdapter(this, stringList,3);
        recycler.setAdapter(afterSaleTkPicRecyclerAdapter);
        afterSaleTkPicRecyclerAdapter.setOnItemClickListener(new AfterSaleTkPicRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onPicClick() {
                getPhotoDialog();
            }

            @Override
            public void onPicDeleteClick(int pos) {
                // Removing the same index from both lists keeps each path paired with its URL.
                stringList.remove(pos);
                mUrlList.remove(pos);
                afterSaleTkPicRecyclerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        afList = new ArrayList<>();
        afList.add(ordersItemBean);

        afterSaleTkRecyclerAdapter = new AfterSaleTkRecyclerAdapter(this, afList);
        // OriginTotal is shown as the item price and as the ceiling in the hint; it is only
        // displayed, not sent with the request.
        aftersaletkTvPrice.setText("¥" + getIntent().getStringExtra("OriginTotal"));
        aftersaletkTv.setText("最多退款 ¥" + getIntent().getStringExtra("OriginTotal") + "，不含发货邮费");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(linearLayoutManager);
        rvView.setAdapter(afterSaleTkRecyclerAdapter);

    }

    /**
     * Opens the bottom photo-source dialog; the chosen option goes to selectPhoto with an empty
     * preselection, so the picker starts with nothing ticked.
     */
    public void getPhotoDialog() {
        final PhotoTypeDialog dialog = new PhotoTypeDialog(this, new PhotoTypeDialog.DialogInterface() {
            @Override
            public void OkListener(int pos) {
                selectPhoto(pos, new ArrayList<LocalMedia>());
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
    }

    /**
     * Nine reasons are listed; choosing one stores its index and shows its text in
     * aftersaletkRlTv, which submit checks, while -1 brings back the placeholder text.
     */
    public void getAfterSaleDialog() {
        list = new ArrayList();
        list.add("效果不好/不喜欢");
        list.add("质量问题");
        list.add("材质/面料与商品描述不符");
        list.add("大小尺寸与商品描述不符");
        list.add("未发货");
        list.add("缩水/褪色");
        list.add("拍错了");
        list.add("包装/商品破损/污渍");
        list.add("卖家发错货");


        final AfterSaleDialog dialog = new AfterSaleDialog(this, list, new AsListen() {
            @Override
            public void select(int i) {
                positionL = i;
                if (positionL == -1) {
                    aftersaletkRlTv.setText("请选择");
                } else {
                    aftersaletkRlTv.setText(list.get(positionL));
                }

            }
        }, positionL);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
    }

    /**
     * 选择图片
     *
     * @param more 0 为从相册选择，其它为拍照
     */
    public void selectPhoto(int more, List<LocalMedia> selectList) {
        // Both branches cap the pick at the free grid slots: with one picture shown, 3 - 1 = 2
        // more may be chosen. Results come back to onActivityResult under CHOOSE_REQUEST.
        if (more==0){
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .maxSelectNum(3-stringList.size())// 最大图片/视频选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 在不选中任何并且是单选模式下无法点击确定按钮
                    .closeAndroidQChangeWH(true)//Android Q版本下获取图片或视频宽高是否裁剪后的宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下获取视频宽高是否裁剪后的宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则使用getOriginalPath()获取
                    .selectionMode(PictureConfig.MULTIPLE) // 设置单选或多选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩

                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)
                    .selectionData(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }else {
            // Camera branch: same request code and limit, with compression quality 60 and 160 by
            // 160 loading size.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3-stringList.size())
                    .minSelectNum(1)
                    .closeAndroidQChangeWH(true)//Android Q版本下获取图片或视频宽高是否裁剪后的宽
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q 版本下获取视频宽高是否裁剪后的宽高
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(60)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .selectionData(selectList)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void returnData(int type, Object object) {
        super.returnData(type, object);
        switch (type) {
            // A type 0 answer opens the after-sale details for this item, built from the id extra
            // and the item's productId with isHome set; this screen is not finished here.
            case 0:
                AFterList afterList = new AFterList();
                afterList.setOrderId(getIntent().getStringExtra("id"));
                afterList.setProductId(ordersItemBean.getProductId());
                Intent intent = new Intent(AfterSaleTkActivity.this, OrderAfterDetailsActivity.class);
                intent.putExtra("data", afterList);
                intent.putExtra("isHome", true);
                startActivity(intent);
                break;
            case 7:
                // A type 7 answer carries the uploaded URL as the BasePictureBean's data.
                BasePictureBean basePictureBean = (BasePictureBean) object;
                String url = (String) basePictureBean.getData();
                // The URL goes to the answered picture, or nowhere if it was deleted meanwhile.
                int i = pendingIndex(answered);
                if (i >= 0) {
                    mUrlList.set(i, url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under CHOOSE_REQUEST is handled; a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Each picked picture adds its compressed path, a null URL and a one-file batch at
            // matching positions, e.g. grid [a] with picks b and c gives stringList [a, b, c] and
            // mUrlList [urlA, null, null].
            for (int i = 0; i < selectList.size(); i++) {
                stringList.add(selectList.get(i).getCompressPath());
                mUrlList.add(null);
                List<File> mFiles = new ArrayList<>();
                mFiles.add(new File(selectList.get(i).getCompressPath()));
                picFlies.add(mFiles);
            }

            // One upload request per picture. Each response sets its picture's URL through
            // returnData type 7.
            for (int i = 0; i < picFlies.size(); i++) {
                upLoadPic(picFlies.get(i));
            }
            // Clearing keeps these batches from being uploaded again on the next pick.
            picFlies.clear();
            // New pictures show in the grid right away, before any upload answers.
            afterSaleTkPicRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.aftersaletk_rl, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aftersaletk_rl:
                getAfterSaleDialog();
                break;
            case R.id.submit_btn:
                // Compared with the placeholder text, which stays until a reason is picked in the
                // dialog.
                if (aftersaletkRlTv.getText().equals("请选择")) {
                    showShortToast("请选择原因");
                    return;
                }
                // With no pictures, imgs is sent as an empty string.
                if(mUrlList.size()==0){
                    postEvalucation("");
                }else {
                    // Each URL gets a trailing comma, e.g. [u1, u2] gives "u1,u2," and the last
                    // character is cut before sending, giving "u1,u2".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i <mUrlList.size(); i++) {
                        stringBuilder.append(mUrlList.get(i) + ",");
                    }
                    String url = stringBuilder.toString();
                    // A picture whose upload has not answered yet has no URL to send.
                    if (!mUrlList.contains(null)){
                        postEvalucation(url.substring(0, url.length() - 1));
                    }else {
                        showShortToast("图片上传中");
                    }
                }


                break;
            default:
                break;
        }
    }



    /**
     * fileList holds one file, and its first element identifies the picture when the answer comes
     * back; the request carries the security code for the upload endpoint and the token.
     */
    private void upLoadPic(final List<File> fileList) {
        Map mMap = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_UPLOADFILE);
        mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        mMap.put(UrlCodeConfig.TOKEN, token);
        // Each upload answers through its own view, which notes its picture first, so the answers
        // may come in any order.
        new MineP(new BaseV() {
            @Override
            public void showShortToast(String s) {
                AfterSaleTkActivity.this.showShortToast(s);
            }

            @Override
            public void httpfaile(int requestCode) {
                // Set before forwarding, so the activity's handlers read the file of this request
                // and not of another upload.
                answered = fileList.get(0);
                AfterSaleTkActivity.this.httpfaile(requestCode);
            }

            @Override
            public void returnData(int requestCode, Object o) {
                answered = fileList.get(0);
                AfterSaleTkActivity.this.returnData(requestCode, o);
            }

            @Override
            public void httpFinish() {
                AfterSaleTkActivity.this.httpFinish();
            }
        }, this).SendUpLoadPic(mMap, fileList);
    }

    @Override
    public void httpfaile(int requestCode) {
        // Only failures reported with code 7 are tied to an upload; other codes reach just the
        // base handler, which does nothing.
        super.httpfaile(requestCode);
        // A picture whose upload failed leaves the grid, so the submit neither waits for it nor
        // sends it.
        int i = requestCode == 7 ? pendingIndex(answered) : -1;
        // A picture that already holds a URL is never removed here, because pendingIndex skips it.
        if (i >= 0) {
            stringList.remove(i);
            mUrlList.remove(i);
            afterSaleTkPicRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /** Index of the first shown picture of this file still waiting for its upload, or -1. */
    private int pendingIndex(File file) {
        // Matches by path through File.equals and skips pictures that already have a URL, so an
        // image picked twice gets its URLs filled one slot at a time, first pending slot first.
        for (int i = 0; i < stringList.size(); i++) {
            if (mUrlList.get(i) == null && new File(stringList.get(i)).equals(file)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds and sends the refund request: imgs and reason are URL-encoded, desc is added only
     * when the text box is not empty, refundway is "2" for type "0" and "1" otherwise, and itemsId
     * and orderId come from the item and the id extra.
     */
    public void postEvalucation(String img) {
        Map map = new TreeMap();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_APPLYFORREFUND);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        map.put("imgs", URLEncoder.encode(img));
        map.put("itemsId", ordersItemBean.getId());
        map.put("orderId", getIntent().getStringExtra("id"));
        map.put("reason", URLEncoder.encode(aftersaletkRlTv.getText().toString()));
        if (!aftersaletkEt.getText().toString().equals("")) {
            map.put("desc", aftersaletkEt.getText().toString());
        }
        if (getIntent().getStringExtra("type").equals("0")) {
            map.put("refundway", "2");
        } else {
            map.put("refundway", "1");
        }
        presenter.getApplyForRefund(map);
    }
}
