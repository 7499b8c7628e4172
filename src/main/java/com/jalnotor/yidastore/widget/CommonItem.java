package com.jalnotor.yidastore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalnotor.yidastore.R;

/**
 * A row with a label on the left (titleTv) and a value (rightText) on the right, set from the
 * layout's leftText / rightText attributes or in code; app:showSwitch adds a switch with a text
 * before it.
 */
public class CommonItem extends RelativeLayout {
    public TextView titleTv;
    public TextView rightText;
    public TextView conterText;
    public Switch switchBtn;

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_item, this, true);
        titleTv = findViewById(R.id.tv_common_left);
        rightText = findViewById(R.id.tv_common_right);
        conterText = findViewById(R.id.tv_common_center);
        switchBtn = findViewById(R.id.sw_common);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        titleTv.setText(a.getString(R.styleable.CommonItem_leftText));
        rightText.setText(a.getString(R.styleable.CommonItem_rightText));
        a.recycle();
        a = context.obtainStyledAttributes(attrs, new int[]{R.attr.showSwitch});
        switchBtn.setVisibility(a.getBoolean(0, false) ? View.VISIBLE : View.GONE);
        a.recycle();
    }
}
