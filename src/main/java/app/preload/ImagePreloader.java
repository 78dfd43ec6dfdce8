package app.preload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// ImagePreloader preloads images with Glide and invokes callback upon completion.
public class ImagePreloader {

    private final RequestManager glide;
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    private CompletionCallback callback;
    private final List<CompletionCallback> earlierCallbacks = new ArrayList<>();
    private final PreloadListener listener = new PreloadListener(this);
    private final ImageRequestFactory factory = new ImageRequestFactory();

    public ImagePreloader(Context context) {
        this.glide = Glide.with(context);
    }

    // Called once no requests are pending.
    void notifyDone() {
        for (CompletionCallback earlier : earlierCallbacks) {
            earlier.onComplete();
        }
        earlierCallbacks.clear();
        if (callback != null) {
            callback.onComplete();
        }
    }

    // Preload images with Glide.
    public void preload(List<String> urls, CompletionCallback callback) {
        // A second call while an earlier batch is loading keeps the earlier callback and adds to
        // the count, so every callback fires once all pending requests have completed.
        if (pendingCount.get() > 0 && this.callback != null) {
            earlierCallbacks.add(this.callback);
        }
        this.callback = callback;
        // The count is raised before any request starts, so an early completion cannot reach zero
        // while requests are still being queued.
        int pending = pendingCount.addAndGet(urls.size());

        if (urls.isEmpty()) {
            if (pending == 0) {
                notifyDone();
            }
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
