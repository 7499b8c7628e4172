/*
 * Shows a launch screen that either runs a short countdown into MainActivity, which the user can
 * skip, or, while the stored first-run flag is still "0", shows a non-cancelable agreement dialog
 * instead. init picks the branch from SharedPreferences. On the countdown path a Timer task posts
 * message 0 each second to the main-thread handler, which updates the skip label and opens
 * MainActivity when the count runs out. The skip label, the countdown's end and the dialog's agree
 * button each start MainActivity and finish this screen; refusing only finishes it.
 */
package com.jalnotor.yidastore;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.yidastore.base.BaseActivity;
import com.jalnotor.yidastore.mine.RegistrationAgreementActivity;
import com.jalnotor.yidastore.utils.ClickUtil;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    /**
     * Seconds left on the skip label; the handler shows the value and then decrements it, so it
     * reaches -1 right after the "0s" tick.
     */
    private int second = 3;
    private Timer timer;
    private AlertDialog agreementDialog;
    private View guide_xieyi;

    /**
     * Created on the main thread, so it may touch tvTiaoguo for ticks sent from the timer thread.
     * With second at 3 and ticks at 0, 1, 2 and 3 seconds, the label reads 3, 2, 1, 0; the fourth
     * tick drops second to -1, which cancels the timer and opens MainActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvTiaoguo.setText(second + "s 跳过");
                second--;
                if (second == -1) {
                    timer.cancel();
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
            }
        }
    };

    @Override
    protected void initVariables() {

    }

    @Override
    protected void init() {
        //倒计时
        timer = new Timer();
        // Only posts a message, because TimerTask runs on the Timer's own thread and the view work
        // must wait for the handler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        tvTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // Cancelling first stops the timer from posting further ticks while MainActivity
                // opens.
                timer.cancel();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        //首次启动时弹出用户协议与隐私政策
        SharedPreferences perference = getSharedPreferences("IsFrist", MODE_PRIVATE);
        // A missing key reads as "0", so a fresh install takes the dialog path. Only the agree
        // button stores "1", so after a refusal the dialog returns on the next launch.
        if("0".equals(perference.getString("IsFrists","0"))) {
            // On this path the task is never scheduled, so no countdown runs behind the dialog.
            // The timer's thread ends in onDestroy.
            task.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            guide_xieyi = View.inflate(this, R.layout.guide_xieyi, null);
            builder.setView(guide_xieyi);
            // Back presses and outside taps cannot close the dialog, so it ends only through one
            // of its two buttons.
            builder.setCancelable(false);
            TextView nono = guide_xieyi.findViewById(R.id.nonono);//拒绝
            TextView yesyes = guide_xieyi.findViewById(R.id.yesyesyes);//同意
            TextView showtext = guide_xieyi.findViewById(R.id.showshwo);//提示内容

            nono.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // agreementDialog is assigned only by builder.show() below, hence the null
                    // check.
                    if (agreementDialog != null) {
                        agreementDialog.dismiss();
                    }
                    // Refusing leaves without opening MainActivity.
                    finish();
                }
            });
            yesyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (agreementDialog != null) {
                        agreementDialog.dismiss();
                    }
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    SharedPreferences perference=getSharedPreferences("IsFrist", MODE_PRIVATE);
                    // commit() writes synchronously, so the flag is saved before finish(), and the
                    // next launch takes the countdown path.
                    perference.edit().putString("IsFrists","1").commit();
                    finish();
                }
            });

            //协议提示文字，《用户协议》与《隐私政策》可点击
            String yhxy = "感谢您对我们一直以来的信任。现请您务必仔细阅读，充分理解“用户协议”和“隐私政策”各条款，为了向您提供交易相关基本功能，我们会收集使用必要的信息。您在使用过程中有权拒绝或取消授权。请您仔细阅读《用户协议》和《隐私政策》了解相关信息。如您同意，请点击‘同意’开始接受我们的服务。";
            SpannableString spannableString = new SpannableString(yhxy);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MApplication.getIntance(), RegistrationAgreementActivity.class);
                    intent.putExtra("name", "用户协议");
                    startActivity(intent);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MApplication.getIntance(), RegistrationAgreementActivity.class);
                    intent.putExtra("name", "隐私政策");
                    startActivity(intent);

                }
            };

            // The span bounds are fixed character offsets into yhxy, with the end exclusive. Any
            // edit to the text before or inside them shifts which characters open each page.
            spannableString.setSpan(clickableSpan1, 96, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            showtext.setText(spannableString);
            // 设置TextView可点击
            showtext.setMovementMethod(LinkMovementMethod.getInstance());


            agreementDialog = builder.show();
        }
        else {
            // A delay of 0 shows "3s 跳过" at once, then one tick follows each second.
            timer.schedule(task, 0, 1000);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown (and its timer thread) with the screen, so a tick left pending after
        // a back press does not open MainActivity.
        timer.cancel();
        handler.removeMessages(0);
    }
}
