// Stand-in for AndroidVideoCache (com.danikula.videocache), not the real library: no local proxy server. getProxyUrl
// returns the cached file (file:// uri) once a url has been fully downloaded; otherwise it returns the url itself and
// downloads it into the cache in the background. The cache (app cache dir "video-cache") is trimmed, oldest first, to
// maxCacheSize.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final FileNameGenerator nameGenerator;
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();
    private final Set<String> inFlight = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = builder.cacheDir;
        maxCacheSize = builder.maxCacheSize;
        nameGenerator = builder.nameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url;
        File cached = new File(cacheDir, nameGenerator.generate(url));
        if (cached.isFile() && cached.length() > 0) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (inFlight.add(url)) downloads.execute(() -> download(url, cached));
        return url;
    }

    public boolean isCached(String url) {
        File cached = new File(cacheDir, nameGenerator.generate(url));
        return cached.isFile() && cached.length() > 0;
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".download");
        try {
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 == 2) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                if (part.renameTo(target)) trim();
            }
            connection.disconnect();
        } catch (Exception e) {
            Log.w("VideoCache", "caching failed: " + url, e);
        } finally {
            part.delete();
            inFlight.remove(url);
        }
    }

    private void trim() {
        File[] files = cacheDir.listFiles(File::isFile);
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total <= maxCacheSize) break;
            total -= f.length();
            f.delete();
        }
    }

    public static class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;
        /**
         * This stub names each cache file by the bare MD5 of the url, while the library's default
         * Md5FileNameGenerator also appends the url's file extension.
         */
        private FileNameGenerator nameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            nameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
