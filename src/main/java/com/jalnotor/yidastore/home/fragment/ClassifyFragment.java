/*
 * Category screen with a left list of top-level categories and a right three-column grid of the
 * selected category's banner and subcategories. When the fragment first becomes visible, and when
 * it is shown again, it builds a parameter map holding a security code and asks the presenter for
 * the categories. The presenter answers through returnData. That call rebuilds the left list,
 * highlights its first row and fills the grid for it. Tapping a left row highlights it and
 * rebuilds the grid from the cached mClassifyBean.
 */
package com.jalnotor.yidastore.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.ClassifyLeftAdapter;
import com.jalnotor.yidastore.adapter.ClassifyRightAdapter;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.home.bean.ClassifyBean;
import com.jalnotor.yidastore.home.bean.ClassifyRightRP;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;
import com.zhy.http.okhttp.utils.LoadingCustom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassifyFragment extends BaseFragment<MainP> implements ClassifyLeftAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ClassifyLeftAdapter adapter;
    private ClassifyRightAdapter rAdapter;
    private FullyLinearLayoutManager layoutManager;
    /**
     * Raw map of request parameters. Because it is a TreeMap, its keys iterate in sorted order.
     */
    private Map mMap;
    private List<ClassifyBean> mClassifyBean;
    private List<ClassifyRightRP> list;

    @Override
    protected int getLayout() {
        return R.layout.fragmen_classify;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isShow) {
        super.onFragmentVisibleChange(isShow);
        if (isShow) {
            // A fresh map is built on every show, so no parameter from an earlier request carries
            // over.
            mMap=new TreeMap();
            //获取秘钥
            String security = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_CLASSFIY);
            mMap.put(UrlCodeConfig.SECURITY_CODE, security);
            presenter.getClassify(mMap);
        }
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("分类");
        // The visibility callbacks call presenter.getClassify, so this assignment must run before
        // them.
        presenter = new MainP(this, getActivity());
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // 弹框指示正在获取数据,提示用户
        LoadingCustom.showprogress(getActivity());
        mMap = new TreeMap();
        //获取秘钥
        String security = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_CLASSFIY);
        mMap.put(UrlCodeConfig.SECURITY_CODE, security);
        presenter.getClassify(mMap);
    }

    @Override
    public void returnData(int what, Object result) {
        super.returnData(what, result);
        mClassifyBean = (List<ClassifyBean>) result;
        // A new left adapter is built on every response, which resets the highlight to row 0.
        setRecyler();
        // An empty list leaves the right side without a category to show.
        if (mClassifyBean.size() > 0) {
            setAdapterData(0);
        }
        LoadingCustom.dismissprogress();
    }

    private void setRecyler() {
        layoutManager = new FullyLinearLayoutManager(getActivity());
        adapter = new ClassifyLeftAdapter(getActivity(), mClassifyBean);
        rvLeft.setLayoutManager(layoutManager);
        rvLeft.setNestedScrollingEnabled(false);
        rvLeft.setAdapter(adapter);
        // This highlights row 0 to match the setAdapterData(0) call that returnData makes next.
        adapter.check(0);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, long viewtype) {
        //选中点击的条目
        adapter.check(position);
        //给右边的RecyclerView添加数据
        setAdapterData(position);
    }

    /**
     * position indexes mClassifyBean. The list gets a type-0 banner at index 0, then one type-1
     * item for each subcategory. For example, 5 subcategories give 6 items: the banner, then grid
     * rows of 3 and 2.
     */
    private void setAdapterData(int position) {
        list = new ArrayList<>();
        //添加大图
        ClassifyRightRP rp = new ClassifyRightRP();
        rp.setType(0);
        ClassifyRightRP.OneBean bean = new ClassifyRightRP.OneBean();
        bean.setGroupImg(mClassifyBean.get(position).getGroupImg());
        rp.setData(bean);
        list.add(rp);
        // getSubCategories() is null when the response lacks key "0": then only the banner shows.
        if (mClassifyBean.get(position).getSubCategories() != null && mClassifyBean.get(position).getSubCategories().size() > 0) {
            for (int i = 0; i < mClassifyBean.get(position).getSubCategories().size(); i++) {
                //添加子分类条目
                ClassifyRightRP rps = new ClassifyRightRP();
                rps.setType(1);
                ClassifyRightRP.TwoBean beans = new ClassifyRightRP.TwoBean();
                beans.setCateName(mClassifyBean.get(position).getSubCategories().get(i).getCateNameX());//标题
                beans.setIcon(mClassifyBean.get(position).getSubCategories().get(i).getIcon());//条目图片
                rps.setData(beans);
                list.add(rps);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // The banner at index 0 takes all 3 spans. Every other item takes 1, so the subcategories
        // fill rows of three.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                //第0个条目让他独占一行
                if (pos == 0) {
                    return 3;
                } else {
                    //其他还是一行3个
                    return 1;
                }
            }
        });
        rvRight.setLayoutManager(manager);
        // Each selection replaces the right adapter and list outright instead of updating the old
        // ones.
        rAdapter = new ClassifyRightAdapter(getActivity());
        rAdapter.setList(list);
        rvRight.setAdapter(rAdapter);
    }

}
