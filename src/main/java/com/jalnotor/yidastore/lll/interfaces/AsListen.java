package com.jalnotor.yidastore.lll.interfaces;

/**
 * Choice made in AfterSaleDialog: the chosen reason's index, or -1 for none.
 */
public interface AsListen {
    void select(int i);
}
