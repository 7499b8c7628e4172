package com.jalnotor.yidastore.lll.model.bean;

/**
 * One refund reason in AfterSaleDialog and whether it is the chosen one.
 */
public class AfterSaleDialogBean {
    private String name;
    private boolean select;

    public AfterSaleDialogBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
