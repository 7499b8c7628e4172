/*
 * Runs the product search screen, where a keyword is typed or picked from past searches and handed
 * to SearchClassifyActivity under the "searchKey" extra. init creates the ShopP presenter, reads
 * the saved token and asks for history with type "1". The presenter answers through returnData:
 * case 1 fills csLayout with the history texts, and case 2 confirms a clear. Clearing goes through
 * a confirm dialog that sends type "2". The screen registers with EventBus in initVariables and
 * unregisters in onDestroy, and an event with type id 12305 closes it.
 */
package com.jalnotor.yidastore.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.presenter.activity.ShopP;
import com.jalnotor.yidastore.search.bean.SearchHistoryBean;
import com.jalnotor.yidastore.utils.AlertDialog;
import com.jalnotor.yidastore.utils.CSLayout;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class HomeSearchActivity extends BaseActivity<ShopP> {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.iv_del_history)
  ImageView ivDelHistory;
  @BindView(R.id.ed_price_low)
  EditText edPriceLow;
  @BindView(R.id.ed_price_high)
  EditText edPriceHigh;
  @BindView(R.id.rv_brand)
  RecyclerView rvBrand;
  @BindView(R.id.rv_label)
  RecyclerView rvLabel;
  @BindView(R.id.rv_classify)
  RecyclerView rvClassify;
  @BindView(R.id.ll_draw)
  RelativeLayout llDraw;
  @BindView(R.id.draw)
  DrawerLayout draw;
  private List<String> list = new ArrayList<>();
  /**
   * Read once in init and sent with both history requests; it is an empty string when no token is
   * saved.
   */
  private String token;
  @BindView(R.id.cs_layout)
  CSLayout csLayout;
  @BindView(R.id.iv_del_text)
  ImageView ivDelText;
  /**
   * Kept as a field so both button listeners dismiss the same dialog instance.
   */
  private AlertDialog myDialog;

  @Override
  protected int getLayout() {
    return R.layout.activity_home_search;
  }

  @Override
  protected void initVariables() {
    // Pairs with the unregister in onDestroy, so the screen stays subscribed only while it exists.
    EventBusUtil.register(this);
  }

  @Override
  protected void init() {
    // The presenter must exist before searchShopHistory runs, because that method calls
    // presenter.getSearchHistory.
    presenter = new ShopP(this,this);
    token = PreferenceUtils.getPrefString(this, PreferenceKey.token,"");
    draw.setScrimColor(getResources().getColor(R.color.bg_drawer));
    // Type "1" asks the server to load history, and the reply lands in returnData case 1.
    searchShopHistory("1");
   tvTitle.setText("搜索");
  }

  @OnClick({R.id.iv_back, R.id.iv_del_history, R.id.iv_del_text,R.id.tv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_del_history:
        // The fast-click guard drops rapid repeat taps, so a burst of taps opens only one dialog.
        if (ClickUtil.isFastClick()) return;
        myDialog = new AlertDialog(this).builder();
        try {
          myDialog.show();
          myDialog.setGone()
                  .setTitle("提示")
                  .setMsg("确定清空历史记录吗？")
                  .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      myDialog.dismiss();
                    }
                  }).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Type "2" asks the server to delete history. The list is hidden at once, without
              // waiting for the reply in returnData case 2.
              deleteSearchShopHistory("2");
              csLayout.setVisibility(View.GONE);
              myDialog.dismiss();

            }
          }).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.iv_del_text:
        // Clears only the input box; stored history is untouched.
        etSearch.setText("");
        break;
      case R.id.tv_search:
        if (ClickUtil.isFastClick()) return;
        // Only an exactly empty field is rejected, and the text is passed on as typed, without
        // trimming.
        if(etSearch.getText().toString().equals("")){
          showShortToast("请输入商品名称");
          return;
        }
        // Unlike a tap on a history item, this path leaves the screen open behind the results.
        Intent intent=new Intent();
        intent.setClass(HomeSearchActivity.this,SearchClassifyActivity.class);
        intent.putExtra("searchKey",etSearch.getText().toString());
        startActivity(intent);

        break;
    }
  }

  @Override
  public void returnData(int type, Object object) {
    super.returnData(type, object);
    switch (type) {
      case 1:
        // The cast relies on the presenter always delivering a List of SearchHistoryBean for type
        // 1.
        List<SearchHistoryBean> searchHistoryBeans = (List<SearchHistoryBean>) object;
        // A null reply leaves the history area as it was.
        if(searchHistoryBeans == null){
          return;
        }


        // Texts keep the server's order: beans with contents "phone" and "case" become {"phone",
        // "case"}.
        String[] lines = new String[searchHistoryBeans.size()];
        for (int i = 0; i < searchHistoryBeans.size(); i++) {
          lines[i] = searchHistoryBeans.get(i).getContent();
        }
        csLayout.loadView(lines);

        //点击历史记录项进行搜索
        csLayout.addItemListener(new CSLayout.ItemListener() {
          @Override
          public void registerListener(int position, TextView textView) {
            Intent  intent=new Intent(HomeSearchActivity.this, SearchClassifyActivity.class);
            intent.putExtra("searchKey",textView.getText().toString());
            startActivity(intent);
            finish();
          }
        });
        break;
      case 2:
        // Type 2 expects a String, which is appended to the success toast.
        String msg=(String)object;
        ToastUtils.showShort(this, "清除成功!" +msg);

        break;
    }
  }

  /**
   * 获取历史记录
   *
   * @param type 类型
   */
  private void searchShopHistory(String type) {
    // A TreeMap keeps the parameters sorted by key.
    Map map = new TreeMap<>();

    // The load and delete requests sign with the same MainActivity.mList and
    // ApiConfig.SEND_HOME_SEARCHQUERY; only the type value differs between them.
    String sign = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_SEARCHQUERY);
    map.put(UrlCodeConfig.TYPE, type);
    map.put(UrlCodeConfig.TOKEN, token);
    map.put(UrlCodeConfig.SECURITY_CODE, sign);

    presenter.getSearchHistory(map);
  }

  /**
   * 删除商品搜索的历史
   *
   * @param type 类型
   */
  private void deleteSearchShopHistory(String type) {
    Map map = new TreeMap<>();

    String sign = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_SEARCHQUERY);
    map.put(UrlCodeConfig.TYPE, type);
    map.put(UrlCodeConfig.TOKEN, token);
    map.put(UrlCodeConfig.SECURITY_CODE, sign);

    presenter.deleteSearchHistory(map);
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventNoticeBean eventNoticeBean) {
    // Events with any other type id are ignored.
    if (eventNoticeBean.getTypeId()==12305) {
      finish();
    }
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);

  }
}
