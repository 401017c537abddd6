/*
 * Stand-in for the thin download manager library (not served by any registry): downloads each
 * request over HTTP (HttpURLConnection, so the JVM's proxy settings apply) on a background
 * thread into its destination file, and reports progress, completion and failure on the main
 * thread.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ThinDownloadManager {
    public static final int STATUS_RUNNING = 4;
    public static final int STATUS_NOT_FOUND = 64;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Future<?>> running = new ConcurrentHashMap<>();
    private int nextId = 1;

    public synchronized int add(final DownloadRequest request) {
        request.id = nextId++;
        running.put(request.id, executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (ThinDownloadManager.this) {
                    // waits until add has recorded this download
                }
                download(request);
            }
        }));
        return request.id;
    }

    /**
     * Only reports running or not found; the library can also report a request as pending or
     * started before it runs.
     */
    public int query(int id) {
        return running.containsKey(id) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    public void cancelAll() {
        for (Future<?> future : running.values()) {
            future.cancel(true);
        }
        running.clear();
    }

    private void download(final DownloadRequest request) {
        File file = new File(request.destination.getPath());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(request.retryPolicy.timeoutMs);
            connection.setReadTimeout(request.retryPolicy.timeoutMs);
            final int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + code);
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            int lastProgress = -1;
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new java.io.IOException("cancelled");
                    }
                    out.write(buf, 0, len);
                    done += len;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.listener != null)
                                    request.listener.onProgress(request, total, downloaded, progress);
                            }
                        });
                    }
                }
            }
            finish(request, 0, null);
        } catch (final Exception e) {
            file.delete();
            // Fails after a single try with error code 1 for every cause, whereas the library's
            // retry policy can retry first and its error codes name the cause.
            finish(request, 1, String.valueOf(e.getMessage()));
        }
    }

    private void finish(final DownloadRequest request, final int errorCode, final String message) {
        running.remove(request.id);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (request.listener == null) return;
                if (message == null) request.listener.onDownloadComplete(request);
                else request.listener.onDownloadFailed(request, errorCode, message);
            }
        });
    }
}
