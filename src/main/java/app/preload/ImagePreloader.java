package app.preload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// ImagePreloader preloads images with Glide and invokes callback upon completion.
public class ImagePreloader {

    private final RequestManager glide;
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    private CompletionCallback callback;
    private final PreloadListener listener = new PreloadListener(this);
    private final ImageRequestFactory factory = new ImageRequestFactory();

    public ImagePreloader(Context context) {
        this.glide = Glide.with(context);
    }

    // Called once no requests are pending.
    void notifyDone() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    // Preload images with Glide.
    public void preload(List<String> urls, CompletionCallback callback) {
        // A second call replaces the callback and resets the count, so completions still arriving
        // from an earlier batch count against the new one.
        this.callback = callback;
        // The count is set before any request starts, so an early completion cannot reach zero
        // while requests are still being queued.
        pendingCount.set(urls.size());

        if (urls.isEmpty()) {
            notifyDone();
            return;
        }

        // Every url, duplicates included, adds one request and one count.
        for (String url : urls) {
            factory.buildRequest(glide, url)
                    .listener(listener)
                    .preload();
        }
    }

    // Decrements the pending request count and returns the count.
    int decrementPending() {
        return pendingCount.decrementAndGet();
    }
}
