/*
 * Minimal BaseActivity subclass with no presenter type, returning layout id 0 and doing nothing in
 * init.
 */
package com.jalnotor.yidastore.lll.demo;

import com.jalnotor.yidastore.lll.base.BaseActivity;

public class DemoActvity extends BaseActivity {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
