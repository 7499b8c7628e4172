package com.jalnotor.yidastore.mine.bean;

import com.zhy.http.okhttp.bean.BaseRP;

/**
 * Reply of a picture upload; getData() holds the stored picture's URL.
 */
public class BasePictureBean extends BaseRP {
}
