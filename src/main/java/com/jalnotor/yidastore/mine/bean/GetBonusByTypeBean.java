package com.jalnotor.yidastore.mine.bean;

/**
 * One coupon of the coupon centre's list, with whether the user took it and how many were taken.
 */
public class GetBonusByTypeBean extends MyCouponBean {
    private int bonus_id;
    private int bonus_receive;
    private int send_number;
    private int number;

    public int getBonus_id() {
        return bonus_id;
    }

    public int getBonus_receive() {
        return bonus_receive;
    }

    public void setBonus_receive(int bonus_receive) {
        this.bonus_receive = bonus_receive;
    }

    public int getSend_number() {
        return send_number;
    }

    public void setSend_number(int send_number) {
        this.send_number = send_number;
    }

    public int getNumber() {
        return number;
    }
}
