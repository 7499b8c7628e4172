package com.jalnotor.yidastore.mine.bean;

import com.zhy.http.okhttp.bean.ResultRP;

/**
 * Reply of the province-city-district list; read whole by BaseP.get and as POST data alike.
 */
public class ThreeAddressListBean extends ResultRP {
}
