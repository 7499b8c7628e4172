package com.jalnotor.yidastore.search.bean;

import java.util.List;

/**
 * Reply of a goods search: one page of found goods.
 */
public class SearchShopBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One found goods item; IndexShopAdapter2 shows it.
     */
    public static class ListBean {
    }
}
