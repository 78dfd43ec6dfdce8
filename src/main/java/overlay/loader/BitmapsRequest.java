/*
 * Downloads a list of image URLs one by one with Glide on the running thread and scales each to
 * the overlay image height. It first reports one placeholder per URL, then reports each loaded or
 * failed image by index through the dispatcher.
 */
package overlay.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import overlay.R;
import overlay.OverlayImage;

class BitmapsRequest implements Runnable {
    private static final String TAG = "c";
    private final Context context;
    private final List<String> urls;
    private final ListenerDispatcher dispatcher;
    private final int overlayHeight;
    private final Headers options;

    BitmapsRequest(Context context, List<String> urls, Map<String, String> options, ListenerDispatcher dispatcher) {
        this.context = context;
        this.urls = urls;
        this.dispatcher = dispatcher;
        this.options = this.buildOptions(options);
        // Dimension resource converted to whole pixels; every scaled bitmap gets exactly this
        // height.
        this.overlayHeight = context.getResources().getDimensionPixelSize(R.dimen.overlay_image_height);
    }

    /**
     * Turns each map entry into a request header attached to every URL this request fetches; an
     * empty map adds no headers.
     */
    private Headers buildOptions(Map<String, String> options) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        Iterator<String> iterator = options.keySet().iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            builder.addHeader(key, options.get(key));
        }

        return builder.build();
    }

    @Override
    public void run() {
        try {
            List<OverlayImage> results = new ArrayList<>();

            int index;
            for(index = 0; index < this.urls.size(); ++index) {
                // Placeholder with only the index set, so the listener gets one entry per URL
                // before any download finishes.
                results.add(new OverlayImage(index, null, null, null));
            }

            this.dispatcher.notifyBitmapsLoaded(results);

            for(index = 0; index < this.urls.size(); ++index) {
                String imageUrl = this.urls.get(index);

                try {
                    // submit().get() blocks this thread until the bitmap is ready, throwing
                    // ExecutionException when the load fails and InterruptedException when the
                    // thread is interrupted.
                    Bitmap bitmap = (Bitmap) Glide.with(this.context).asBitmap().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).load(new GlideUrl(imageUrl, this.options)).submit().get();
                    // Keeps the aspect ratio: with an overlay height of 200 and a 400x300 bitmap,
                    // scale is 0.667 and the width becomes (int) 266.67 = 266.
                    float scale = (float)this.overlayHeight / bitmap.getHeight();
                    int scaledWidth = (int)(bitmap.getWidth() * scale);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, this.overlayHeight, false);
                    // The listener receives the original bitmap, the scaled bitmap and the URL
                    // together.
                    this.dispatcher.notifyBitmapLoaded(new OverlayImage(index, bitmap, scaledBitmap, imageUrl));
                } catch (ExecutionException exception) {
                    Log.e(TAG, "Download failed for " + imageUrl);
                    exception.printStackTrace();
                    this.dispatcher.notifyBitmapFailed(index);
                    // Drop the failed URL so the next one is read at the same index.
                    this.urls.remove(index);
                    --index;
                }
            }
        } catch (InterruptedException interrupted) {
            // An interrupt ends the whole remaining list, not just the current image, and no
            // further callbacks are posted.
            Log.w(TAG, "GetBitmapsRequest interrupted");
            interrupted.printStackTrace();
        }
    }
}
