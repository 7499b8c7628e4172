/*
 * Base class for presenter-driven activities. onCreate runs the subclass hooks in a fixed order:
 * variables first, then the layout, view binding, registration with ActivityManager, init, and
 * last EventBus registration, which onDestroy undoes. Both login prompts show the same dialog, and
 * confirming it starts LoginActivity with request code 99. delPreference blanks the stored session
 * strings. The remaining overrides are empty defaults for subclasses to replace.
 */
package com.jalnotor.yidastore.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalnotor.yidastore.LoginActivity;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.zhy.http.okhttp.base.ActivityManager;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BaseP> extends AppCompatActivity implements BaseV {

  /**
   * This class never assigns the presenter, so a subclass must set it before anything uses it.
   */
  protected T presenter;
  public long firstClickTime = 0;

  protected abstract int getLayout();


  protected abstract void initVariables();

  protected abstract void init();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setContentView, so code here must not touch views bound with @BindView.
    initVariables();
    setContentView(getLayout());
    // Must come after setContentView, because ButterKnife looks up the @BindView ids in the layout
    // that has just been set.
    ButterKnife.bind(this);
    ActivityManager.getInstance(ActivityManager.class).open(this);
    init();
    // Registered after init, so a subclass's set-up is finished before any event can arrive. It is
    // paired with unregister in onDestroy.
    EventBusUtil.register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void showShortToast(String msg) {
    ToastUtils.show(this, msg);
  }

  //// 登录提示
  protected void Login_prompt() {
    ButtonDialog tipDialog = new ButtonDialog(this, new DialogInterface() {
      @Override
      public void OkListener() {
        // 登录
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        // Result code 99 comes back through onActivityResult, which here only forwards to super.
        startActivityForResult(intent, 99);
      }

      @Override
      public void CancelListener() {

      }

      @Override
      public void DismissListener() {

      }
    });
    tipDialog.setMsgText("账号未登录，请先登录账号！");
    tipDialog.setOkButton("登录");
    tipDialog.show();

  }

  protected void getLoginData() {
  }

  /**
   * Public copy of Login_prompt, with the same message, button and request code 99.
   */
  public void getDialog() {
    ButtonDialog tipDialog = new ButtonDialog(this, new DialogInterface() {
      @Override
      public void OkListener() {
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        startActivityForResult(intent, 99);
      }

      @Override
      public void CancelListener() {

      }

      @Override
      public void DismissListener() {

      }
    });
    tipDialog.setMsgText("账号未登录，请先登录账号！");
    tipDialog.setOkButton("登录");
    tipDialog.show();
  }

  /**
   * Each key is overwritten with an empty string, not removed, so later reads return "" for all
   * nine keys.
   */
  public void delPreference() {
    // 删除SP
    PreferenceUtils.setPrefString(this, PreferenceKey.token, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.userId, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.agentId, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.headImg, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.nickname, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.phone, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.points, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.balance, "");
    PreferenceUtils.setPrefString(this, PreferenceKey.interest, "");
  }

  @Override
  public void returnData(int requestCode, Object response) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventNotify(EventNoticeBean eventBusNoticeBean) {

  }

  @Override
  public void httpFinish() {
  }

  @Override
  public void httpfaile(int requestCode) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

}
