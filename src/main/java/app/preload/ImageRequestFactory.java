/*
 * Builds a Glide bitmap request for one URL. It shows the same placeholder drawable while loading,
 * on error and when the URL is null, and the caller attaches its listener and starts the request.
 */
package app.preload;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.dailysummary.DrawableResources;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

// Responsible for building the Glide preload request.
public class ImageRequestFactory {

    public RequestBuilder<Bitmap> buildRequest(RequestManager glide, String url) {
        // A new options object is built on each call, so no two requests share options.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableResources.video_placeholder)
                .error(DrawableResources.video_placeholder)
                .fallback(DrawableResources.video_placeholder);

        return glide.asBitmap()
                .load(url)
                .apply(options);
    }
}
