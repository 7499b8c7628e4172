package com.jalnotor.yidastore.mine.bean;

import com.zhy.http.okhttp.bean.ResultRP;

import java.util.List;

/**
 * Reply of the province-city-district list; read whole by BaseP.get and as POST data alike.
 */
public class ThreeAddressListBean extends ResultRP {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
