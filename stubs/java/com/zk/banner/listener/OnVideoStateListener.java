/*
 * Stand-in for com.zk.banner's OnVideoStateListener (not served by any registry): the Banner
 * hands it to the loaders so a video page's player can report when it plays and stops; the
 * Banner holds its auto-play while a video plays.
 */
package com.zk.banner.listener;

/**
 * 轮播视频的播放状态回调
 */
public interface OnVideoStateListener {

    /** The video started playing. */
    void onVideoStart();

    /** The video paused, ended or failed. */
    void onVideoStop();
}
