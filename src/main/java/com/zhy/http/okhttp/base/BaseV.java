package com.zhy.http.okhttp.base;

/**
 * View-MVP-M-Model V-View 显示层
 */

public interface BaseV{

    void showShortToast(String s);

    /**
     *  请求失败回调
     * @param requestCode
     */
    void httpfaile(int requestCode);

    /**
     * 请求成功回调
     * @param requestCode
     */
    void returnData(int requestCode, Object o);
    void httpFinish();


}
