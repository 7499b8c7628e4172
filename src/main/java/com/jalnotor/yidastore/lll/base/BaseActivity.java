/*
 * Base screen for the app's activities, typed by the presenter each subclass creates and stores in
 * presenter. onCreate inflates the subclass layout, binds annotated views, records the activity
 * with ActivityManager, registers it on the event bus and wires the shared back arrow and title.
 * Only after that does it call the subclass init, so init can already use setTitle and the bound
 * views. The page counter is reset by initRefresh and onRefresh and advanced by onLoadMore, which
 * subclasses extend to fetch that page. The BaseV network callbacks are empty defaults for
 * subclasses to override, and a close notice on the event bus finishes the activity.
 */
package com.jalnotor.yidastore.lll.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.utils.RecycleViewDivider;
import com.jalnotor.yidastore.lll.utils.SpacesItemDecorationVertical;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.base.ActivityManager;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BaseP> extends AutoLayoutActivity implements
        BaseV, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * One-based page number for paged lists: 1 after any initRefresh or a pull-to-refresh, 2 after
     * the first load-more, and so on.
     */
    protected int page ;
    protected T presenter;

    protected ImageView iv_back ;
    protected TextView tv_title ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and initBase, which look views up in this layout.
        setContentView(getLayout());
        ButterKnife.bind(this);
        ActivityManager.getInstance(ActivityManager.class).open(this);
        EventBusUtil.register(this);
        initBase();
        init();
    }

    protected abstract int getLayout() ;

    protected abstract void init() ;

    @Override
    public void showShortToast(String text) {
        ToastUtils.show(this, text);
    }

    /**
     * Both views are optional: a layout without iv_back or tv_title leaves the field null, and the
     * click wiring and setTitle check for that.
     */
    protected void initBase(){
        iv_back = findViewById(R.id.iv_back);
        if (iv_back != null)
            iv_back.setOnClickListener(this);
        tv_title  = findViewById(R.id.tv_title);
    }

    protected void setTitle(String title){
        if(tv_title != null)
            tv_title.setText(title);
    }

    /**
     * Without a RecyclerView, load-more is manual (no auto trigger) but offered even when the
     * content does not fill the screen, content is blocked during refresh and load, and both
     * gestures report to this activity.
     */
    protected void initRefresh(SmartRefreshLayout refresh) {
        page = 1;
        refresh.setEnableAutoLoadMore(false);
        refresh.setEnableLoadMoreWhenContentNotFull(true);
        refresh.setDisableContentWhenRefresh(true);
        refresh.setDisableContentWhenLoading(true);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    /**
     * Adds the caller's decoration, then applies the shared recycler and refresh setup.
     */
    protected void initRefresh(SmartRefreshLayout refresh, RecyclerView rv, RecyclerView.ItemDecoration line){
        page = 1;
        rv.addItemDecoration(line);
        initRecycler(refresh, rv);
    }

    /**
     * isCart picks a spacing of 20 between items instead of a thin divider in the line_eee colour;
     * the rest matches the other overloads.
     */
    protected void initRefresh(SmartRefreshLayout refresh, RecyclerView rv, boolean isCart){
        page = 1;
        if(isCart)
            rv.addItemDecoration(new SpacesItemDecorationVertical(20));
        else
            rv.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,1,getResources().getColor(R.color.line_eee)));
        initRecycler(refresh, rv);
    }

    protected void initRefresh(SmartRefreshLayout refresh, RecyclerView rv){
        page = 1;
        initRecycler(refresh, rv);
    }

    /**
     * Shared by the RecyclerView overloads: a vertical linear layout without fading edges, and
     * unlike the single-argument initRefresh, load-more is not offered while the content is
     * shorter than the screen.
     */
    private void initRecycler(SmartRefreshLayout refresh, RecyclerView rv){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setHorizontalFadingEdgeEnabled(false);
        rv.setVerticalFadingEdgeEnabled(false);
        rv.setEnabled(false);
        refresh.setEnableAutoLoadMore(false);
        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setDisableContentWhenRefresh(true);
        refresh.setDisableContentWhenLoading(true);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    /**
     * Subclasses overriding this or onLoadMore need to call super first so page is updated before
     * they request data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page =  1 ;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++ ;
    }

    @Override
    public void httpfaile(int stateCode) {
    }

    @Override
    public void returnData(int type, Object object) {

    }

    @Override
    public void httpFinish() {
    }

    /**
     * Only the back arrow registered in initBase is handled here; a subclass that sets this
     * listener on other views has to override and call super to keep back working.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
                default: break;
        }
    }

    /**
     * EventBus delivers on the main thread, so finish runs there whichever thread posted the
     * notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        // 12305: close-activity notice
        if (eventNoticeBean.getTypeId()== 12305){
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
