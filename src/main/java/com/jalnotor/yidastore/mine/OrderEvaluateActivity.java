/*
 * Lets the user rate, review and attach photos to each item of an order, then sends one review
 * request per item. The items come from the intent, and each adapter row has a url list in
 * mUrlList, indexed like the items. Picking photos for a row runs getPhotoDialog, then
 * selectPhoto, then onActivityResult, which uploads each chosen file and rebuilds that row's grid.
 * returnData case 7 adds each returned url to the row named by mPosition. On submit, the ratings,
 * texts and joined urls go out per item, and case 0 counts the replies, posting an event and
 * closing once every item has answered.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.EvaluateListAdapter;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.dialog.PhotoTypeDialog;
import com.jalnotor.yidastore.lll.adapter.AfterSaleTkPicRecyclerAdapter2;
import com.jalnotor.yidastore.mine.bean.BasePictureBean;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.GlideEngine;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * returnData and httpfaile override BaseActivity; this class handles ids 0 and 7 in returnData and
 * ignores the others.
 */
public class OrderEvaluateActivity extends BaseActivity<MineP> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Read from the intent in init and sent with every review request.
     */
    private String orderId;
    /**
     * Order items from the intent extra "skuIdList"; their count fixes how many url lists are
     * made, how many review requests are sent and how many replies are awaited.
     */
    private List<OrderListBean.OrdersItemBean> ordersItem;
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Filled from the adapter on submit; entry i holds the rating, and in contentList the text,
     * for item i.
     */
    private List<Integer> ratingList;
    private List<String> contentList;
    /**
     * Login token read once in initVariables, empty when none is stored, and sent with each upload
     * and review.
     */
    private String token;

    /**
     * One picker result's files, each wrapped in its own list; cleared once every upload in the
     * batch has been started.
     */
    private List<List<File>> picFlies = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Uploaded image urls per list row, which the row's picture grid shows. The submit loop reads
     * entry i for item i, and the size of a row's list limits how many more images the picker
     * allows, out of 8.
     */
    private List<List<String>> mUrlList = new ArrayList<>();
    /**
     * Row whose add-photo control was used last; the picker limit, the grid rebuild and every
     * upload reply use it, and a reply is added to whatever row it names when that reply arrives.
     */
    private int mPosition;

    /**
     * Number of successful review replies so far; reaching ordersItem.size() ends the screen.
     */
    private int submittedCount = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initVariables() {
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
        // The presenter must exist before any upload or submit, since both call it.
        presenter = new MineP(this, this);

    }

    @Override
    protected void init() {

        // getSerializableExtra returns null when the key is absent, and ordersItem.size() in the
        // loop below would then throw.
        orderId = getIntent().getStringExtra("orderId");
        ordersItem = (List<OrderListBean.OrdersItemBean>) getIntent().getSerializableExtra("skuIdList");

        tvTitle.setText("写评价");
        // One url list per item.
        for (int i = 0; i < ordersItem.size(); i++) {
            mUrlList.add(new ArrayList<>());
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        evaluateListAdapter = new EvaluateListAdapter(ordersItem, this);
        rvList.setAdapter(evaluateListAdapter);

        // The adapter calls back with a row position: callbackflag when a row asks for photos,
        // onPicDeleteClick when one of that row's pictures is removed.
        evaluateListAdapter.imgselect(new EvaluateListAdapter.ImageSelectCallBack() {
            @Override
            public void callbackflag(int position) {
                // Saved before the dialog opens, because the picker result arrives later in
                // onActivityResult with no row attached.
                mPosition = position;
                Log.d("TAG", "callbackflag: "+mPosition);
                getPhotoDialog();
            }

            @Override
            public void onPicDeleteClick(int position, int deletePostion) {
                // The grid shows the row's url list, so the same index is removed from it.
                mUrlList.get(position).remove(deletePostion);

                Log.e("LLL", position + "删除" + deletePostion);
            }
        });
    }


    @Override
    public void returnData(int id, Object data) {
        super.returnData(id, data);
        switch (id) {
            // 评价提交成功
            case 0: {
                // The pre-increment counts this reply first: with 3 items the third reply makes 3
                // == 3, which posts the event and finishes. A failed request goes to httpfaile
                // instead and is not counted.
                if (++submittedCount == ordersItem.size()) {
                    EventBusUtil.post(new EventNoticeBean(12306, 2));
                    finish();
                }
            }
            break;
            // 图片上传成功
            case 7: {

                // Assumes that id 7 carries a BasePictureBean whose data is the url string; any
                // other type throws ClassCastException.
                BasePictureBean bean = (BasePictureBean) data;
                String url = (String) bean.getData();
                // Each url joins the row's list as it arrives, whatever the other uploads answer.
                mUrlList.get(mPosition).add(url);
                View view = rvList.getLayoutManager().findViewByPosition(mPosition);

                // The view is null while the row is scrolled off; it is not refreshed then.
                if (view != null) {
                    RecyclerView picRecycler = view.findViewById(R.id.aftersaletk_recycler);

                    // Redraws the row's grid so it shows the url just added.
                    picRecycler.getAdapter().notifyDataSetChanged();
                }

                // Each upload reply, a success here or a failure in httpfaile, lowers
                // pendingUploads once, and the last one closes the loading dialog.
                disDialog();
            }
            break;
        }
    }

    @OnClick({R.id.iv_back, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit_btn:
                // Ratings and texts are read only at submit, so edits made up to the tap are
                // included; like mUrlList, both are indexed by item.
                ratingList = evaluateListAdapter.getRatingList();
                contentList = evaluateListAdapter.getContentList();
                // Sends one request per item, with no wait between them; returnData counts the
                // replies.
                for (int i = 0; i < ordersItem.size(); i++) {

                    StringBuilder sb = new StringBuilder();
                    List<String> urlListImg = mUrlList.get(i);
                    // Joins the row's urls with commas and then cuts the trailing one: [a, b]
                    // gives "a,b," and then "a,b". An empty list gives "", which is left as it is.
                    for (int j = 0; j < urlListImg.size(); j++) {
                        sb.append(urlListImg.get(j) + ",");
                    }
                    String imginfo = sb.toString();
                    if (!"".equals(imginfo)){
                        imginfo = imginfo.substring(0, imginfo.length() - 1);
                    }

                    postEvalucation(imginfo, i);

                }
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a different result code and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each picked image becomes its own one-file list, so each file is sent in a
                // separate upload request; the compressed path is used, which matches
                // isCompress(true) in selectPhoto.
                for (int i = 0; i < selectList.size(); i++) {//多图上传
                    List<File> oneFlies = new ArrayList<>();
                    oneFlies.add(new File(selectList.get(i).getCompressPath()));
                    picFlies.add(oneFlies);
                }

                for (int i = 0; i < picFlies.size(); i++) {
                    upLoadPic(picFlies.get(i));
                }
                // Set to the number of uploads started. With 3 images it becomes 3, and disDialog
                // closes the dialog on the third reply.
                pendingUploads = picFlies.size();

                // Clearing the outer list leaves the inner lists already passed to upLoadPic
                // intact, and the next pick starts from an empty batch.
                picFlies.clear();
                View view = rvList.getLayoutManager().findViewByPosition(mPosition);

                // The view is null when the row is not laid out, and then the grid is not rebuilt
                // here.
                if(view!=null){
                    RecyclerView picRecycler = view.findViewById(R.id.aftersaletk_recycler);
                    // Three columns, laid out vertically.
                    picRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

                    // The grid shows the row's url list with a cap of 8, matching the 8 - size
                    // limit passed to the picker. Its taps act on this row, whichever row picked
                    // last.
                    final int row = mPosition;
                    AfterSaleTkPicRecyclerAdapter2 picAdapter = new AfterSaleTkPicRecyclerAdapter2(this, mUrlList.get(row), 8);
                    picRecycler.setAdapter(picAdapter);
                    picAdapter.setOnItemClickListener(new AfterSaleTkPicRecyclerAdapter2.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void onPicDeleteClick(int position) {
                            mUrlList.get(row).remove(position);

                            Log.e("LLL", "删除" + position);
                            picAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }

                        @Override
                        public void onPicClick() {
                            // Points mPosition back at this row before the dialog opens, so the
                            // picker limit and the upload replies apply to it.
                            mPosition = row;
                            getPhotoDialog();
                        }
                    });
                }


            }
        }

    }


    /**
     * 写评价
     */
    public void postEvalucation(String imgs, int index) {
        // Only the exact string of seven commas is replaced by an empty string.
        if (imgs.equals(",,,,,,,"))
            imgs = "";
        // The TreeMap keeps the request parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        // A security code for the review endpoint is computed from MainActivity.mList and sent
        // along with the token.
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_SHOP_APPRAISE);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        // URLEncoder.encode(String) uses the platform default charset, and each comma becomes %2C.
        map.put("imgs", URLEncoder.encode(imgs));
        map.put("orderId", orderId);
        map.put("type", "1");
        // index must be below ordersItem.size() and within the adapter's rating and content lists,
        // because get throws otherwise.
        map.put("skuId", "" + ordersItem.get(index).getSkuId());
        map.put("reviewMark", "" + String.valueOf(ratingList.get(index)));
        map.put("reviewContent", contentList.get(index));
        presenter.appraiseShop(map);
    }


    //获取加载图片的dialog
    public void getPhotoDialog() {
        // The dialog's type is passed straight on: 0 opens the gallery and any other value opens
        // the camera.
        PhotoTypeDialog dialog = new PhotoTypeDialog(this, new PhotoTypeDialog.DialogInterface() {
            @Override
            public void OkListener(int type) {
                // Always starts with an empty preselection, so images picked earlier are not shown
                // as selected.
                selectPhoto(type, new ArrayList<>());
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
    }

    //配置图片
    public void selectPhoto(int type, List<LocalMedia> selectList) {


        if (type == 0) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .isWeChatStyle(true)// 是否使用微信图片选择
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；Default true
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(8 - mUrlList.get(mPosition).size())// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回

                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向 int
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE int
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效 boolean
                    .isPreviewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .isCompress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false  默认true
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false  默认true
                    .isOpenClickSound(false)// 拍照是否开启点击音效
                    .selectionData(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cutOutQuality(90)// 裁剪输出质量 默认100 int
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(8 - mUrlList.get(mPosition).size())// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE int
                    .isPreviewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .isCompress(true)// 是否压缩 true or false
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionData(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false  默认true
                    .cutOutQuality(90)// 裁剪输出质量 默认100 int
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);


        }

    }

    /**
     * 上传图片
     */
    private void upLoadPic(List<File> fileList) {
        // Shows the loading indicator for each upload; disDialog hides it only when pendingUploads
        // reaches zero.
        LoadingCustom.showprogress(this);
        Map<String, String> map = new TreeMap<>();
        String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_UPLOADFILE);
        map.put(UrlCodeConfig.SECURITY_CODE, securityCode);
        map.put(UrlCodeConfig.TOKEN, token);
        presenter.SendUpLoadPic(map, fileList);
    }

    @Override
    public void httpfaile(int method) {
        // Every failed request, whether an upload or a review, calls disDialog and so lowers
        // pendingUploads.
        super.httpfaile(method);
        disDialog();
    }

    /**
     * Uploads still waiting for a reply; set in onActivityResult.
     */
    private int pendingUploads = 0;

    public void disDialog() {
        // Because of the pre-decrement, only the call that takes the count from 1 to 0 dismisses
        // the progress dialog.
        if (--pendingUploads == 0)
            LoadingCustom.dismissprogress();
    }

}
