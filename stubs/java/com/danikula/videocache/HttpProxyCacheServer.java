/*
 * Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served by any
 * registry), without a local proxy server of its own: getProxyUrl answers the file:// address of
 * the cached copy when the video is already in the app's cache dir (video-cache/, named by the
 * url's MD5 plus its extension); otherwise it starts downloading the url into that file on a
 * background thread (OkHttp, written to a temporary file and renamed when complete) and answers
 * the original url, so the player streams it this time and plays the local copy next time.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 视频缓存
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Urls being downloaded now in this process, so each is fetched once at a time. */
    private static final Set<String> DOWNLOADING = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /** The cached file's address if the video is cached, otherwise url while caching starts. */
    public String getProxyUrl(String url) {
        File file = new File(cacheDir, fileName(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            startCaching(url, file);
        }
        return url;
    }

    private static String fileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, digest));
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            return extension.isEmpty() ? name : name + "." + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startCaching(final String url, final File file) {
        synchronized (DOWNLOADING) {
            if (!DOWNLOADING.add(url)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File temp = new File(file.getPath() + ".download");
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        cacheDir.mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                            sink.writeAll(response.body().source());
                        }
                        if (!temp.renameTo(file)) {
                            temp.delete();
                        }
                    }
                } catch (IOException e) {
                    temp.delete();
                } finally {
                    synchronized (DOWNLOADING) {
                        DOWNLOADING.remove(url);
                    }
                }
            }
        }, "video-cache").start();
    }
}
