/*
 * Shows and edits the user's profile. With a stored token, init fetches the profile and returnData
 * fills in the nickname, agent id, phone and avatar; without one it calls Login_prompt. returnData
 * handles results by code (0 profile, 1 exit, 2 nickname, 7 upload, 8 avatar change) and dismisses
 * the spinner opened in initVariables after each one. A new avatar travels from getPhotoDialog to
 * selectPhoto, the picker, onActivityResult and upLoadPic. Code 7 then sends the uploaded URL as a
 * modify request, and code 8 shows the success toast.
 */
package com.jalnotor.yidastore.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.dialog.InputtingDialog;
import com.jalnotor.yidastore.dialog.PhotoTypeDialog;
import com.jalnotor.yidastore.mine.bean.BasePictureBean;
import com.jalnotor.yidastore.mine.bean.UserConterBean;
import com.jalnotor.yidastore.presenter.activity.MineP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.jalnotor.yidastore.widget.CommonItem;
import com.jalnotor.yidastore.widget.GlideEngine;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.CircleImageView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户中心
 */

public class UserCenterActivity extends BaseActivity<MineP> {
    @BindView(R.id.iv_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.item_nickname)
    CommonItem itemNickname;
    @BindView(R.id.item_vip)
    CommonItem itemVip;
    @BindView(R.id.item_phone_num)
    CommonItem itemPhoneNum;
    @BindView(R.id.bt_exit)
    Button btExit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Security code of the latest request, overwritten by several methods. returnData must write
     * this.code because its parameter shadows this field.
     */
    private String code = "";
    /**
     * Empty when no token is stored, which init treats as not logged in.
     */
    private String token;
    /**
     * Replaced by a new TreeMap for each request, so it holds only the latest request's
     * parameters.
     */
    private Map mMap;
    private UserConterBean conterBean;
    /**
     * Files for the next upload; onActivityResult clears it and adds one compressed image.
     */
    private List<File> picFlies = new ArrayList<>();
    /**
     * Latest picker result. selectPhoto's parameter of the same name shadows it, so this list is
     * not handed to the picker.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initVariables() {
        // In the shown code, this spinner is dismissed only at the end of returnData, so it stays
        // up while the first profile request runs.
        LoadingCustom.showprogress(UserCenterActivity.this);
        token = PreferenceUtils.getPrefString(this, PreferenceKey.token, "");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void init() {
        // The presenter is created here rather than in initVariables. It must exist before getData
        // or any dialog callback uses it.
        presenter = new MineP(this, this);
        // An empty token means no profile request is sent.
        if (TextUtils.isEmpty(token)) {
            Login_prompt();
        } else {
            getData();
        }
    }

    private void getData() {
        mMap = new TreeMap();
        code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_CONTER);
        // The token goes in under PreferenceKey.token here, while the modify and exit requests use
        // UrlCodeConfig.TOKEN.
        mMap.put(PreferenceKey.token, token);
        mMap.put(UrlCodeConfig.SECURITY_CODE, code);
        presenter.getMineData(mMap);
    }

    @OnClick({R.id.item_nickname, R.id.item_phone_num, R.id.iv_avatar, R.id.bt_exit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_nickname:
                getInputtingDialog();
                break;
            case R.id.item_phone_num:
               // Passes the phone number shown in the row, not one read from conterBean, as the
               // "phone" extra.
               startActivity(new Intent(this, ChangeBindPhoneActivity.class).putExtra("phone",itemPhoneNum.rightText.getText().toString()));
                break;
            case R.id.iv_avatar:
                getPhotoDialog();
                break;
            case R.id.bt_exit:
                getDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void returnData(int code, Object data) {
        super.returnData(code, data);
        switch (code) {
            case 0:
                // Profile result: the three rows show nickname, agent id and phone, and the avatar
                // loads from the head image URL.
                conterBean = (UserConterBean) data;
                itemNickname.rightText.setText(conterBean.getNickname());
                itemVip.rightText.setText(conterBean.getAgentId());
                itemPhoneNum.rightText.setText(conterBean.getPhone());
                GlideUtils.setHead(this, imgAvatar, conterBean.getHeadImg());
                break;
            case 8:
                // Reached for the avatar modify request sent from case 7 with the number 8.
                ToastUtils.showShort(this, "修改成功");
                break;
            case 7:
                // Upload result: data holds the uploaded image URL. It is shown at once, then sent
                // URL-encoded as headImg in a type 1 modify request.
                BasePictureBean pictureBean = (BasePictureBean) data;
                GlideUtils.setHead(this, imgAvatar, (String) pictureBean.getData());
                // Without a charset argument, URLEncoder.encode uses the platform default. For
                // example, a slash becomes %2F and a colon %3A.
                String headImg = URLEncoder.encode((String) pictureBean.getData());
                mMap = new TreeMap();
                this.code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_MODIFY);
                mMap.put(UrlCodeConfig.TOKEN, token);
                mMap.put(UrlCodeConfig.TYPE, "1");
                mMap.put(UrlCodeConfig.SECURITY_CODE, this.code);
                mMap.put("headImg", headImg);
                presenter.getMineModify(mMap, 8);
                break;
            case 1:
                // Exit result: only an empty string leads to delPreference, an event notice on the
                // event bus, a fresh MainActivity and closing this screen. Any other string leaves
                // the screen as it is.
                if (TextUtils.isEmpty((String) data)) {
                    delPreference();
                    EventBusUtil.post(new EventNoticeBean(12294, 0));
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case 2:
                // Nickname result: when data is 1 the profile is fetched again so the row shows
                // the saved name. Any other value changes nothing.
                if (((Integer) data) == 1) {
                    getData();
                }
        }
        // Runs for every code, including ones no case matches.
        LoadingCustom.dismissprogress();
    }


    /**
     * 选择头像的弹窗
     */
    public void getPhotoDialog() {
        // state is passed straight to selectPhoto, where 0 opens the gallery and any other value
        // the camera. The new empty list means no earlier pick is preselected.
        PhotoTypeDialog photoDialog = new PhotoTypeDialog(this, new PhotoTypeDialog.DialogInterface() {
            @Override
            public void OkListener(int state) {
                selectPhoto(state, new ArrayList<LocalMedia>());
            }

        });
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        photoDialog.show();
    }

    /**
     * 修改昵称的弹窗
     */
    public void getInputtingDialog() {
        InputtingDialog inputtingDialog = new InputtingDialog(this, new InputtingDialog.DialogInterface() {
            @Override
            public void OkListener(String name) {
                // Nickname change: a type 2 modify request with the new name, passed the number 2.
                // returnData's case 2 refetches the profile when the result is 1.
                mMap = new TreeMap();
                code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY_MODIFY);
                mMap.put(UrlCodeConfig.TOKEN, token);
                mMap.put(UrlCodeConfig.TYPE, "2");
                mMap.put(UrlCodeConfig.NICK_NIME, name);
                mMap.put(UrlCodeConfig.SECURITY_CODE, code);
                presenter.getMineModify(mMap, 2);
            }

        });
        // The dialog opens prefilled with the nickname shown now, trimmed.
        inputtingDialog.setName(itemNickname.rightText.getText().toString().trim());
        inputtingDialog.show();
    }

    /**
     * 是否确定要退出当前账号的弹窗
     */
    @Override
    public void getDialog() {
        // Only OK sends the exit request; cancel and dismiss do nothing. returnData's case 1 acts
        // on the reply.
        ButtonDialog buttonDialog = new ButtonDialog(this, new DialogInterface() {
            @Override
            public void OkListener() {
                mMap = new TreeMap();
                code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_EXIT);
                mMap.put(UrlCodeConfig.TOKEN, token);
                mMap.put(UrlCodeConfig.SECURITY_CODE, code);
                presenter.sendExit(mMap);
            }

            @Override
            public void CancelListener() {
            }

            @Override
            public void DismissListener() {
            }
        });
        buttonDialog.setMsgText("确定要退出当前账号吗");
        buttonDialog.setOkButton("确定");
        buttonDialog.show();
    }


    private void upLoadPic() {
        Map map = new TreeMap();
        // This local code shadows the field, so an upload leaves the shared security code
        // unchanged.
        String code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_UPLOADFILE);
        map.put(UrlCodeConfig.SECURITY_CODE, code);
        map.put(UrlCodeConfig.TOKEN, token);
        // Sends the files in picFlies, which onActivityResult has just filled with one image.
        presenter.SendUpLoadPic(map, picFlies);
    }

    /**
     * Both branches allow a single image, crop it to a 1:1 square and compress it. That is why
     * onActivityResult reads the compressed path.
     */
    public void selectPhoto(int state, List<LocalMedia> selectList) {
        // 从相册选择
        if (state == 0) {
            PictureSelector.create(UserCenterActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则使用getOriginal
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量 默认100 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            // Camera branch: the same single square crop and compression plus quality 60.
            // Gallery-only options such as paging and the WeChat style are not set.
            PictureSelector.create(UserCenterActivity.this)
                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .selectionData(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量 默认100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so picFlies and selectList keep their previous
        // contents.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first, compressed image is taken; the pickers allow just one, and
                    // it is sent alone.
                    picFlies.clear();
                    picFlies.add(new File(selectList.get(0).getCompressPath()));
                    upLoadPic();
                    LogUtils.i("onActivityResult:" + selectList.size());
                    break;
            }
        }
    }
}
