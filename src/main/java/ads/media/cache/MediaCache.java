/*
 * Keeps a local copy of a remote media file. The constructor derives a cache path from the URL's
 * last segment, and loadMedia either reports an existing non-empty file or starts a background
 * download. getPlaybackUri returns the cached path once the cached flag is set and falls back to
 * the remote URL otherwise. URLs using the android.resource scheme bypass caching. The download
 * task shares the cached and hasError flags with its outer instance and reports through the
 * optional listener.
 */
package ads.media.cache;

import android.net.Uri;
import android.os.AsyncTask;

import ads.placement.AdLogger;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a media file into the app's cache directory and provides the URI to play it from.
 */

public class MediaCache {

    public boolean cached = false;
    public boolean hasError = false;
    public String cacheDir;
    public String cachePath;
    /**
     * Both timeouts are in seconds and are multiplied by 1000 when applied to the connection.
     */
    public int connectTimeout = 5;
    public int readTimeout = 30;
    public String url;
    public DownloadTask downloadTask;
    public MediaCacheListener listener;



    public MediaCache(String url) {
        this.url = url;

        // Bundled android resources are played directly and never cached
        if (this.url.contains("android.resource://"))
            return;

        // Needs AdLogger to already hold a context, because the cache folder sits under the app's
        // cache directory.
        cacheDir = AdLogger.getInstance().getContext().getCacheDir() + File.separator + "example.ads-cache";

        // Uses the text after the last slash as the file name, so a URL ending in /v/clip.mp4 maps
        // to clip.mp4, and different URLs with the same last segment share one file.
        cachePath = cacheDir + File.separator + this.url.split("/")[this.url.split("/").length - 1];

    }

    public void loadMedia() {

        if (url.contains("android.resource://")) {
            if (this.listener != null) this.listener.onSuccess();
            return;
        }

        (new File(this.cacheDir)).mkdir();

        File file = new File(cachePath);
        // An empty file counts as not cached, so a zero-length leftover triggers a fresh download.
        if (!file.exists() || file.length() == 0) {
            cached = false;
            downloadTask = new DownloadTask();
            // Runs on the shared thread pool, so several downloads can proceed in parallel instead
            // of queueing on the serial executor.
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.url, this.cachePath);
        } else {
            if (!file.canRead()) file.setReadable(true);
            if (!file.canRead()) {} else {
                cached = true;
                if (this.listener != null)
                    this.listener.onSuccess();
            }
        }
    }

    public Uri getPlaybackUri() {

        // If we are looking to play an android resource, we only get the original url
        if (url.contains("android.resource://"))
            return Uri.parse(url);

        File file = new File(this.cachePath);

        if (!file.canRead()) file.setReadable(true);

        // All three checks must hold, so a file deleted after caching makes playback fall back to
        // the remote URL.
        if (cached && file.exists() && file.length() > 0)
            return Uri.parse(this.cachePath);
        else {
            return Uri.parse(url);
        }
    }


    public void setListener(MediaCacheListener params) {
        this.listener = params;
    }

    abstract public static class MediaCacheListener {
        public MediaCacheListener() {
        }

        public abstract void onSuccess();

        public abstract void onError();
    }

    /**
     * The URL is passed first and the destination path second, matching the order in loadMedia.
     */
    public class DownloadTask extends AsyncTask<String, String, Boolean> {

        @Override
        public Boolean doInBackground(String[] args) {

            String message = "Caching media file: " + cachePath;
            String fileUrl = args[0];
            String destinationFile = args[1];

            File file = new File(destinationFile);
            if (file.exists() && file.length() > 0) {
                return true;
            }

            int count;
            InputStream input = null;
            BufferedInputStream inputBuffer = null;
            FileOutputStream output = null;

            try {
                URL downloadUrl = new URL(fileUrl);
                URLConnection connection = downloadUrl.openConnection();
                connection.setConnectTimeout(connectTimeout * 1000);
                connection.setReadTimeout(readTimeout * 1000);

                connection.connect();

                // get the input stream
                input = connection.getInputStream();

                inputBuffer = new BufferedInputStream(input, 5 * 1024);

                // write to file
                output = new FileOutputStream(destinationFile);

                byte[] data = new byte[5 * 1024];

                // Copies in 5 KB blocks until read returns -1 at end of stream.
                while ((count = inputBuffer.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                inputBuffer.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(output);
                closeQuietly(inputBuffer);
                closeQuietly(input);
                // a partially written file must not be taken for a cached one later
                file.delete();
                // Set on the worker thread and read in onPostExecute, which decides by this flag
                // rather than by the returned Boolean.
                hasError = true;
                return false;
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean s) {
            super.onPostExecute(s);

            if (hasError) {

                if (listener != null)
                    listener.onError();

                return;
            }

            cached = true;
            if (listener != null)
                listener.onSuccess();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the flag before each download, so an earlier failure on this instance is not
            // reported again.
            hasError = false;
        }

        private void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
