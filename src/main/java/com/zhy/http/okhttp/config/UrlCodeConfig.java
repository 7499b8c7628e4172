/*
 * Names of the form fields that request parameter maps use as keys.
 */
package com.zhy.http.okhttp.config;

/**
 * Names of the request parameters.
 */
public class UrlCodeConfig {
    public static final String DATA = "data";
    /**
     * Utils.getMapData1 drops this key before the other parameters are signed, so the sign never
     * covers itself.
     */
    public static final String SIGN = "sign";
    public static final String SECURITY_CODE = "security_code";
    public static final String TOKEN = "token";
    public static final String TYPE = "type";
    public static final String PHONE = "phone";
    public static final String USER_TYPE = "user_type";
    public static final String VERIFICATION_CODE = "verification_code";
    public static final String PRODUCT_ID = "product_id";
    public static final String SKU_ID = "sku_id";
    public static final String NICK_NIME = "nickname";
}
