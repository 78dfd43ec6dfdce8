package app.preload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

// Processes responses for image preload requests.
class PreloadListener implements RequestListener<Bitmap> {

    private final ImagePreloader imagePreloader;

    PreloadListener(ImagePreloader imagePreloader) {
        this.imagePreloader = imagePreloader;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Success and failure both count once, so the batch completes even when some images fail.
        return handleCompletion();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return handleCompletion();
    }

    // Counts the finished request and notifies the preloader when it was the
    // last one. Always returns false.
    private boolean handleCompletion() {
        // decrementAndGet returns zero for exactly one caller, so notifyDone runs once per batch.
        // Extra completions drive the count below zero and never notify.
        if (imagePreloader.decrementPending() == 0) {
            imagePreloader.notifyDone();
        }
        return false;
    }
}
