package com.jalnotor.yidastore.lll.utils;

/**
 * List paging: the number of rows a page asks for.
 */
public class MUtils {
    public static final int PAGESIZE = 10;
}
