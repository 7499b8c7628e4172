/*
 * These are the key strings for entries kept through PreferenceUtils. If a value here changes,
 * anything saved under the old string can no longer be reached.
 */
package com.zhy.http.okhttp.config;

/**
 * Keys of the stored account fields and list state.
 */
public class PreferenceKey {
    /**
     * AfterSaleTest stores its session token under this key to act as signed in.
     */
    public static final String token = "token";
    public static final String userId = "userId";
    public static final String agentId = "agentId";
    public static final String headImg = "headImg";
    public static final String nickname = "nickname";
    public static final String phone = "phone";
    public static final String points = "points";
    public static final String balance = "balance";
    public static final String interest = "interest";
    public static final String uread = "uread";
    public static final String page = "page";
}
