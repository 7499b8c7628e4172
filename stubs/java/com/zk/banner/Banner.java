/*
 * Stand-in for com.zk.banner's Banner (not served by any registry): a ViewPager banner of image
 * and video pages. start() makes one page per path given to setImages: a path naming a video file
 * (.mp4, .3gp, .m3u8, .webm, .mkv, .mov, .avi, .flv) gets a page from the VideoLoader, any other
 * path one from the ImageLoader; the loader creates the page view and shows the path in it. Style
 * 1 shows a row of dots for the current page (0 none), placed left / centre / right by gravity
 * 5 / 6 / 7. With auto-play on (the default) the pages turn every 2 s while the banner is attached,
 * not touched and no video plays.
 */
package com.zk.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;
import com.zk.banner.loader.VideoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 图片、视频轮播
 */
public class Banner extends FrameLayout {

    private static final int AUTO_PLAY_TIME = 2000;
    private static final Pattern VIDEO = Pattern.compile(
            ".*\\.(mp4|3gp|m3u8|webm|mkv|mov|avi|flv)(\\?.*)?", Pattern.CASE_INSENSITIVE);

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private VideoLoader videoLoader;
    private int bannerStyle = 1;
    private boolean autoPlay = true;
    private boolean videoPlaying;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                postDelayed(this, AUTO_PLAY_TIME);
            }
        }
    };
    private final OnVideoStateListener videoStateListener = new OnVideoStateListener() {
        @Override
        public void onVideoStart() {
            videoPlaying = true;
            stopAutoPlay();
        }

        @Override
        public void onVideoStop() {
            videoPlaying = false;
            startAutoPlay();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** 1 shows dots for the pages, 0 shows no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 puts the dots on the left, 6 in the centre, 7 on the right. */
    public Banner setIndicatorGravity(int gravity) {
        int horizontal = gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setVideoLoader(VideoLoader videoLoader) {
        this.videoLoader = videoLoader;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The paths to show; a copy is kept, so the caller may reuse its list. */
    public Banner setImages(List<?> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** Makes the pages for the paths set and shows the first. */
    public Banner start() {
        pages.clear();
        for (Object path : images) {
            if (videoLoader != null && VIDEO.matcher(String.valueOf(path)).matches()) {
                View view = videoLoader.createView(getContext());
                videoLoader.displayView(getContext(), path, view, videoStateListener);
                pages.add(view);
            } else {
                ImageView view = imageLoader.createView(getContext());
                imageLoader.displayView(getContext(), path, view, videoStateListener);
                pages.add(view);
            }
        }
        pager.setAdapter(new PagesAdapter());
        indicator.removeAllViews();
        if (bannerStyle == 1 && pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.setMargins(dp(3), 0, dp(3), 0);
                indicator.addView(dot, lp);
            }
        }
        showIndicator(0);
        videoPlaying = false;
        startAutoPlay();
        return this;
    }

    /** The dot of the current page is white, the others half transparent. */
    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay && !videoPlaying) {
            postDelayed(nextPage, AUTO_PLAY_TIME);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
