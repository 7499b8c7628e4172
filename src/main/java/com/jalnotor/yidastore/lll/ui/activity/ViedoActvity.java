/*
 * Plays the video named by the launching intent's "url" extra in a VideoView, after passing that
 * address through the application's proxy via getProxyUrl. The video restarts whenever it
 * completes, so it plays on a loop until the user leaves. Touches on the video are swallowed. The
 * exit text stops any playback that is running and closes the screen.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.MApplication;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;

public class ViedoActvity extends BaseActivity {

    @BindView(R.id.hotel_video)
    VideoView hotelVideo;
    @BindView(R.id.viedo_exit)
    TextView viedoExit;
    @Override
    protected int getLayout() {
        return R.layout.viedo_activity;
    }

    @Override
    protected void init() {
      // Setup is done only once per init() call, and playback starts right away.
      initViedoView();
    }

    public void initViedoView() {
        hotelVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Loop playback
                hotelVideo.start();
            }
        });
        hotelVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e("LLL", "准备好");
            }
        });

        // Consume all touches on the video
        hotelVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks every touch event as handled, so nothing past this listener
                // receives it.
                return true;
            }
        });

        // The view is hidden here and made visible again in startVideo, just before start().
        hotelVideo.setVisibility(View.INVISIBLE);
        startVideo();



    }

    private void startVideo() {
        // Any current playback is stopped before a new path is set.
        if(hotelVideo.isPlaying()){
            hotelVideo.stopPlayback();
        }
        // If the "url" extra is missing, null is what reaches getProxyUrl.
        String proxyUrl = MApplication.getProxy(this).getProxyUrl(getIntent().getStringExtra("url"));
        hotelVideo.setVideoPath(proxyUrl);
        hotelVideo.setVisibility(View.VISIBLE);
        hotelVideo.start();
        Log.e("LLL", "开始播放");


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.viedo_exit)
    public void onViewClicked() {
        // Playback is stopped only if it is running, and the screen finishes either way.
        if (hotelVideo.isPlaying()) {
            hotelVideo.stopPlayback();
        }
        finish();
    }
}
