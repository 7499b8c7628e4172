/*
 * Stand-in for com.zhy.autolayout.AutoLayoutActivity (AutoLayout, not served by any registry):
 * the base the app's lll BaseActivity extends. The library swaps layout containers for copies that
 * scale px sizes from the design draft; the layouts here are written in dp, so this stand-in is a
 * plain AppCompatActivity and sizes are scaled only where the app asks AutoUtils.
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 适配基类
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
