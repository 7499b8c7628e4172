// TEMP-SKELETON (issue 8 writes the real class): lets AfterSaleTkActivity compile meanwhile; the picker shows no thumbnails.
package com.jalnotor.yidastore.widget;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {
    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
    }
}
