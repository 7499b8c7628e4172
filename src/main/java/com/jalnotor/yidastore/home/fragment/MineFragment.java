package com.jalnotor.yidastore.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.base.BaseFragment;
import com.jalnotor.yidastore.home.bean.MessageBean;
import com.jalnotor.yidastore.home.bean.MineBean;
import com.jalnotor.yidastore.mine.AboutUsActivity;
import com.jalnotor.yidastore.mine.AddressListActivity;
import com.jalnotor.yidastore.mine.CouponListActivity;
import com.jalnotor.yidastore.mine.HelpServiceActivity;
import com.jalnotor.yidastore.mine.IntegralListActivity;
import com.jalnotor.yidastore.mine.MessageCenterActivity;
import com.jalnotor.yidastore.mine.OrderActivity;
import com.jalnotor.yidastore.mine.OrderAfterActivity;
import com.jalnotor.yidastore.mine.RegistrationAgreementActivity;
import com.jalnotor.yidastore.mine.UserCenterActivity;
import com.jalnotor.yidastore.presenter.activity.MainP;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.Util;
import com.zhy.http.okhttp.bean.EventNoticeBean;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.widget.CircleImageView;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab. It shows user info, order-count badges and the unread-message badge, and sends the
 * user to the login prompt when no token is stored.
 */
public class MineFragment extends BaseFragment<MainP> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.iv_infor)
    ImageView ivInfor;
    @BindView(R.id.rl_infor)
    RelativeLayout rlInfor;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_order)
    TextView tvOrder;//全部订单
    @BindView(R.id.tv_payment)
    TextView tvPayment;//待付款
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;//待发货
    @BindView(R.id.tv_take)
    TextView tvTake;//待收货
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;//待评价
    @BindView(R.id.tv_num1)
    TextView tvNum1;//待付款数量
    @BindView(R.id.tv_num2)
    TextView tvNum2;//待发货数量
    @BindView(R.id.tv_num3)
    TextView tvNum3;//待收货数量
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_num4)
    TextView tvNum4;//待评价数量
    @BindView(R.id.tv_num5)
    TextView tvNum5;//售后数量
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠卷
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_award)
    TextView tvAward;//奖品
    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;//用户协议
    @BindView(R.id.tv_userprivate)
    TextView tvUserprivate;//隐私政策
    @BindView(R.id.tv_integral1)
    TextView tvIntegral1;//积分
    @BindView(R.id.tv_infor_num)
    TextView tvInforNum;
    private Map mMap;
    private String code;
    private int flag1=0,flag2=0,flag3=0,flag4=0,flag5=0;
    private MineBean mineBean;
    private String token;

    @Override
    protected int getLayout() {
        // EventBus registration happens as a side effect of supplying the layout, so onEvent
        // receives events only after this has run.
        EventBusUtil.register(this);
        return R.layout.fragmen_mine;
    }

    @Override
    protected void init() {
        presenter=new MainP(this,getActivity());
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            // The token is re-read from preferences on each show, so a login or logout done
            // elsewhere is picked up.
            token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
            if(TextUtils.isEmpty(token)){
                tvUsername.setText("登录/注册");
                tvPhone.setText("登录后可享受更多特权");
                tvInforNum.setVisibility(View.GONE);
                tvUseragreement.setVisibility(View.VISIBLE);
                tvUserprivate.setVisibility(View.VISIBLE);
                tvVipState.setVisibility(View.GONE);
                tvNum1.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                tvNum3.setVisibility(View.GONE);
                tvNum4.setVisibility(View.GONE);
                tvNum5.setVisibility(View.GONE);
                // Logged out: badges are hidden and no requests are sent.
                Login_prompt();
                return;
            }
            // Each request gets its own map and security code. The home-message request uses
            // SEND_HOME_MSG_NUMBER and the profile request uses SEND_MY.
            mMap=new TreeMap();
            String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_HOME_MSG_NUMBER);
            mMap.put(UrlCodeConfig.SECURITY_CODE,securityCode);
            mMap.put(PreferenceKey.token,token);
            presenter.getHomeMsg(mMap);
            mMap=new TreeMap();
            code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY);
            mMap.put(PreferenceKey.token,token);
            mMap.put(UrlCodeConfig.SECURITY_CODE,code);
            presenter.getMine(mMap);
            flag1=0;
            flag2=0;
            flag3=0;
            flag4=0;
            flag5=0;
        }
    }

    @Override
    public void returnData(int type, Object data) {
        super.returnData(type, data);
        // Type 0 is the profile reply and type 2 the unread count. Any other type is ignored here.
        switch (type){
            case 0://个人信息
                mineBean= (MineBean) data;
                // setData runs first, then the five order badges are set from order_sum. A badge
                // shows only for a count above zero: 3 pending payments shows "3", and 0 hides it.
                setData();
                if (mineBean.getInformation().getOrder_sum().getPending_payment()>0){
                    tvNum1.setText(""+mineBean.getInformation().getOrder_sum().getPending_payment());
                    tvNum1.setVisibility(View.VISIBLE);
                }else {
                    tvNum1.setVisibility(View.GONE);
                }
                if (mineBean.getInformation().getOrder_sum().getTo_be_shipped()>0){
                    tvNum2.setText(""+mineBean.getInformation().getOrder_sum().getTo_be_shipped());
                    tvNum2.setVisibility(View.VISIBLE);
                }else {
                    tvNum2.setVisibility(View.GONE);
                }
                if (mineBean.getInformation().getOrder_sum().getGoods_to_be_received()>0){
                    tvNum3.setText(""+mineBean.getInformation().getOrder_sum().getGoods_to_be_received());
                    tvNum3.setVisibility(View.VISIBLE);
                }else {
                    tvNum3.setVisibility(View.GONE);
                }
                if (mineBean.getInformation().getOrder_sum().getTo_be_evaluated()>0){
                    tvNum4.setText(""+mineBean.getInformation().getOrder_sum().getTo_be_evaluated());
                    tvNum4.setVisibility(View.VISIBLE);
                }else {
                    tvNum4.setVisibility(View.GONE);
                }
                if (mineBean.getInformation().getOrder_sum().getCustomer_service()>0){
                    tvNum5.setText(""+mineBean.getInformation().getOrder_sum().getCustomer_service());
                    tvNum5.setVisibility(View.VISIBLE);
                }else {
                    tvNum5.setVisibility(View.GONE);
                }
                break;
            case 2://未读消息数
                MessageBean messageBean= (MessageBean) data;
                // Unlike the order badges, any nonzero value is shown here, not only positive
                // ones.
                if (messageBean.getUnread_total()!=0){
                    tvInforNum.setText(""+messageBean.getUnread_total());
                    tvInforNum.setVisibility(View.VISIBLE);
                }else {
                    tvInforNum.setVisibility(View.GONE);
                }
                break;
        }
    }

    //设置数据
    private void setData() {
        // Checks the stored token rather than the cached field, so it matches preferences at call
        // time.
        if(!TextUtils.isEmpty(PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, ""))){
            GlideUtils.setHead(getActivity(),ivHead,mineBean.getInformation().getHeadImg());
            tvVipState.setText(mineBean.getInformation().getAgentId());
            tvVipState.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.VISIBLE);
            tvUsername.setText(mineBean.getInformation().getNickname());
            tvPhone.setText(mineBean.getInformation().getPhone());
            // The stored uread value sets the badge only when non-empty. Otherwise the badge is
            // left as it was.
            if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(getActivity(), PreferenceKey.uread, ""))){
                tvInforNum.setText(PreferenceUtils.getPrefString(getActivity(), PreferenceKey.uread, ""));
                tvInforNum.setVisibility(View.VISIBLE);
            }
            tvUseragreement.setVisibility(View.VISIBLE);
            tvUserprivate.setVisibility(View.VISIBLE);
        }else {
            tvUsername.setText("登录/注册");
            tvPhone.setText("登录后可享受更多特权");
            tvInforNum.setVisibility(View.GONE);
            tvUseragreement.setVisibility(View.VISIBLE);
            tvUserprivate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only the profile, not the unread count, and only for an OK result whose
        // request code is ApiConfig.RESULT_SUCCESS.
        if(resultCode == Activity.RESULT_OK  && requestCode == ApiConfig.RESULT_SUCCESS){
            token = PreferenceUtils.getPrefString(getActivity(), PreferenceKey.token, "");
            if(TextUtils.isEmpty(token)){
                Login_prompt();
                return;
            }
            mMap=new TreeMap();
            code = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_MY);
            mMap.put(PreferenceKey.token,token);
            mMap.put(UrlCodeConfig.SECURITY_CODE,code);
            presenter.getMine(mMap);
        }
    }

    @OnClick({R.id.iv_head, R.id.rl_infor, R.id.tv_useragreement,R.id.tv_userprivate ,R.id.tv_order, R.id.tv_payment, R.id.tv_deliver, R.id.tv_take, R.id.tv_evaluate,R.id.tv_coupon,
            R.id.tv_address,R.id.tv_about,R.id.tv_shouhou,R.id.tv_service,R.id.rl_user,R.id.tv_award,R.id.tv_integral1})
    public void onViewClicked(View view) {
        // Agreement and privacy pages open before the login check, so they stay reachable while
        // logged out.
        if(view.getId() == R.id.tv_useragreement){
            startActivity(new Intent(getActivity(), RegistrationAgreementActivity.class).putExtra("name","用户协议"));
            return;
        }
        if(view.getId() == R.id.tv_userprivate){
            startActivity(new Intent(getActivity(), RegistrationAgreementActivity.class).putExtra("name","隐私政策"));
            return;
        }
        // Uses the token cached at the last show or activity result. It is not re-read here.
        if(TextUtils.isEmpty(token)){
            Login_prompt();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.rl_user:
                // Opened for a result with request code ApiConfig.RESULT_SUCCESS, the code
                // onActivityResult acts on.
                startActivityForResult(new Intent(getActivity(), UserCenterActivity.class),ApiConfig.RESULT_SUCCESS);
                break;
            case R.id.rl_infor://消息中心
                // The badge is hidden on tap, before the message center opens. It comes back on
                // the next unread-count reply or a stored uread value.
                tvInforNum.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.tv_payment:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type",1));
                break;
            case R.id.tv_deliver:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type",2));
                break;
            case R.id.tv_take:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type",3));
                break;
            case R.id.tv_evaluate:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type",4));
                break;
            case R.id.tv_shouhou:
                startActivity(new Intent(getActivity(), OrderAfterActivity.class));
                break;
            case R.id.tv_coupon://优惠卷
                startActivity(new Intent(getContext(), CouponListActivity.class));
                break;
            case R.id.tv_integral1://积分
                startActivity(new Intent().setClass(getContext(),IntegralListActivity.class));
                break;
            case R.id.tv_address://地址
                startActivity(new Intent(getActivity(), AddressListActivity.class));
                break;
            case R.id.tv_service:
                startActivity(new Intent(getActivity(), HelpServiceActivity.class));
                break;
            case R.id.tv_about://关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread, so views may be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Only this type id triggers a refresh of all orders, up to 50, and it uses the cached
        // token.
        if (bean.getTypeId() == 12307) {
            flag1 = 0;
            flag2 = 0;
            flag3 = 0;
            flag4 = 0;
            flag5 = 0;
            mMap = new TreeMap();
            String securityCode = Util.getSecurityCode(MainActivity.mList, ApiConfig.SEND_ORDER_LIST);
            mMap.put(UrlCodeConfig.TYPE, "allOrder");
            mMap.put(UrlCodeConfig.SECURITY_CODE, securityCode);
            mMap.put(UrlCodeConfig.TOKEN, token);
            mMap.put("limit", "50");
            presenter.getOrderList(mMap);
        }
    }
}
