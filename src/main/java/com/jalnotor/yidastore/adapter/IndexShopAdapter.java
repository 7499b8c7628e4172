package com.jalnotor.yidastore.adapter;

/**
 * Goods list of the home tab's former layout: HomeFragment keeps a field of this type and never
 * fills it (MyAdapter shows the goods).
 */
public class IndexShopAdapter {
}
