/*
 * Base class for fragments whose views are bound with ButterKnife and that act as the BaseV for a
 * presenter. Visibility is tracked in one path: onViewCreated and setUserVisibleHint both go
 * through showChanged, which fires the first-visible hook once and the change hook on every
 * transition. rootView marks whether a view exists, so a hint that arrives before the view exists
 * or after it is destroyed is ignored, and onViewCreated checks the hint again. onResume replays a
 * visible change after a pause without touching the state.
 */
package com.jalnotor.yidastore.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalnotor.yidastore.LoginActivity;
import com.zhy.http.okhttp.base.BaseP;
import com.zhy.http.okhttp.base.BaseV;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.utils.ToastUtils;

/**
 * Base tab page with a BaseP presenter. Inside a ViewPager it reports the first time it is seen
 * (onFragmentFirstVisible) and every change of its visibility (onFragmentVisibleChange), and a
 * show again when its screen comes back to the front with it shown (after a login, say).
 */
public abstract class BaseFragment<T extends BaseP> extends Fragment implements BaseV {

    protected T presenter;
    private View rootView;
    /**
     * Cleared the first time showChanged sees visible and never set again, so
     * onFragmentFirstVisible runs once per instance even when the view is rebuilt.
     */
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;
    /**
     * Set in onPause and cleared at the end of onResume, so the first resume, which follows no
     * pause, does not replay a visible change.
     */
    private boolean isPaused;

    protected abstract int getLayout();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Views are bound before init runs, so init can use them; rootView is still null at this
        // point, so no visibility hook has fired yet.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Handles a hint that was already true before the view existed, since setUserVisibleHint
        // ignored it while rootView was null.
        if (getUserVisibleHint()) {
            showChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeats of the current state are dropped, so two calls with true produce one change.
        if (rootView != null && isVisibleToUser != isFragmentVisible) {
            showChanged(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the hook directly rather than through showChanged, so neither the state nor the
        // first-visible hook is touched.
        if (isPaused && isFragmentVisible) {
            onFragmentVisibleChange(true);
        }
        isPaused = false;
    }

    private void showChanged(boolean visible) {
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        isFragmentVisible = visible;
        onFragmentVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, hints are ignored, and because isFragmentVisible is reset, the
        // next onViewCreated reports visibility afresh.
        rootView = null;
        isFragmentVisible = false;
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    //// 登录提示
    protected void Login_prompt() {
        ButtonDialog tipDialog = new ButtonDialog(getActivity(), new DialogInterface() {
            @Override
            public void OkListener() {
                // Opens the login screen for a result with request code 99, delivered back to this
                // fragment.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 99);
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

    @Override
    public void showShortToast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void httpfaile(int requestCode) {
    }

    @Override
    public void returnData(int requestCode, Object o) {
    }

    @Override
    public void httpFinish() {
    }
}
