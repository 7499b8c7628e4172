package com.jalnotor.yidastore.mine.bean;

/**
 * Reply of the user centre: the profile fields UserCenterActivity shows.
 */
public class UserConterBean {
    private String nickname;
    private String agentId;
    private String phone;
    private String headImg;

    public String getNickname() {
        return nickname;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }
}
