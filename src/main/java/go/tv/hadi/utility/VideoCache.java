/*
 * Lazily creates one shared ExoPlayer SimpleCache in the exoplayer folder under the app cache
 * directory, evicting least recently used data beyond 1024 * 1024 bytes (1 MiB). Later calls
 * return that same cache whatever Context they pass.
 */
package go.tv.hadi.utility;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class VideoCache {
    private static SimpleCache cache;

    public static SimpleCache getInstance(Context context) {
        if (cache == null) {
            long cacheSize = 1024 * 1024;
            cache = new SimpleCache(new File(context.getCacheDir().getAbsolutePath() + "/exoplayer"), new LeastRecentlyUsedCacheEvictor(cacheSize));
        }
        return cache;
    }
}
