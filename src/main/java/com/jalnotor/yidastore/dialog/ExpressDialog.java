/*
 * Builds the whole tracking sheet in its constructor: it sets the dialog_express layout, fills the
 * courier and tracking number texts, then inflates one item_express_step row per step, in the
 * order the bean lists them, into the steps container. The close text dismisses it; showing it is
 * left to the caller.
 */
package com.jalnotor.yidastore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.bean.ExpressBean;

/**
 * Bottom sheet of an order's express tracking: courier, tracking number and the steps, newest first.
 */
public class ExpressDialog extends Dialog {

    public ExpressDialog(Activity activity, ExpressBean bean) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_express);
        // Set after setContentView so the window spans the full screen width while its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_express_company)).setText("快递公司：" + bean.getCompany());
        ((TextView) findViewById(R.id.tv_express_number)).setText("快递单号：" + bean.getNumber());
        LinearLayout steps = findViewById(R.id.ll_express_steps);
        // Rows are added in list order, so the newest-first order comes from the bean's list; an
        // empty list leaves the container empty.
        for (ExpressBean.StepsBean step : bean.getSteps()) {
            // Inflated against the container without attaching, so the row's layout params fit the
            // LinearLayout before addView.
            View row = getLayoutInflater().inflate(R.layout.item_express_step, steps, false);
            ((TextView) row.findViewById(R.id.tv_step_text)).setText(step.getText());
            ((TextView) row.findViewById(R.id.tv_step_time)).setText(step.getTime());
            steps.addView(row);
        }
        findViewById(R.id.tv_express_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
