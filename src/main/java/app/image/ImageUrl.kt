package app.image

import android.content.Context
import androidx.fragment.app.Fragment
import app.image.ImageLoader.BitmapRequestBuilder
import app.image.ImageLoader.DrawableRequestBuilder
import app.image.ImageLoader.FileRequestBuilder
import com.bumptech.glide.load.model.GlideUrl as HeaderUrl
import com.bumptech.glide.load.model.Headers

/**
 * Object holding data for retrieving the specified image.
 * Use the provided Factories to get an instance of this class.
 */
class ImageUrl : HeaderUrl {
    /**
     * Stays 0 unless the public constructor is used.
     */
    private var customerId: Int = 0
    /**
     * Stays false unless set. load() reads it to choose the disk cache strategy.
     */
    private var cacheEnabled: Boolean = false

    /**
     * @param url The URL from where to download the image
     * @param headers App related headers for download
     * @param customerId id of the customer
     */
    constructor(url: String, headers: Headers, customerId: Int, isCacheEnabled: Boolean) : super(url, headers) {
        this.customerId = customerId
        this.cacheEnabled = isCacheEnabled
    }

    private constructor(url: String, cacheEnabled: Boolean) : super(url) {
        this.cacheEnabled = cacheEnabled
    }

    private constructor(url: String) : super(url)


    /**
     * Appends customerId to the base value, so URLs that differ only by customer give different
     * results. For example, "x" with customerId 42 gives "x42".
     */
    public override fun getCacheKey(): String {
        return super.getCacheKey() + customerId
    }

    /**
     * Each call builds a new loader with this URL and its cache choice already applied.
     */
    fun asBitmap(context: Context): BitmapRequestBuilder {
        return ImageLoader.asBitmap2(context).load(this)
    }

    fun asDrawable(context: Context): DrawableRequestBuilder {
        return ImageLoader.asDrawable2(context).load(this)
    }

    /**
     * Load image from URL for fragment
     * @param fragment
     * @return Loader for the image.
     */
    fun asDrawableFrom(fragment: Fragment): DrawableRequestBuilder {
        return ImageLoader.asDrawableFrom(fragment).load(this)
    }

    fun asFile(context: Context): FileRequestBuilder {
        return ImageLoader.asFile(context).load(this)
    }

    fun isCacheEnabled(): Boolean {
        return cacheEnabled
    }

    companion object {
        /**
         * Creates an ImageUrl for the given URL.
         * @param url Link to the image that should be used.
         * @return Instance async loadable.
         */
        @JvmStatic
        fun create(url: String): ImageUrl {
            // create, createDefault, createPlain and createSimple all build the same object, with
            // customerId 0 and cacheEnabled false.
            return ImageUrl(url)
        }

        /**
         * Creates an ImageUrl for the given URL.
         * @param url Link to the image that should be used.
         * @return Instance async loadable.
         */
        fun createDefault(url: String): ImageUrl {
            return ImageUrl(url)
        }

        /**
         * Creates or restores an ImageUrl for the given URL
         * @param url Link to the image that should be used.
         * @param cacheEnabled Indicates if disk caching is enabled or not.
         * @return Instance async loadable.
         */
        @JvmStatic
        fun createWithCache(url: String, cacheEnabled: Boolean): ImageUrl {
            // This is the only factory that can turn on disk caching.
            return ImageUrl(url, cacheEnabled)
        }

        /**
         * Creates a plain simple image url object
         * @param url The URL from where to download the image
         * @return Plain simple ImageUrl
         */
        fun createPlain(url: String): ImageUrl {
            return ImageUrl(url)
        }

        /**
         * Creates a plain simple image url object
         *
         * @param url The URL from where to download the image
         * @return Plain simple ImageUrl
         */
        fun createSimple(url: String): ImageUrl {
            return ImageUrl(url)
        }
    }
}
