/*
 * Wraps Glide request builders in fluent loaders for bitmaps, drawables and downloaded files, each
 * of which reports a result to an optional StatusListener. The companion Factory creates a loader
 * from a Glide request for a Context or Fragment. load() sets an ImageUrl as the model along with
 * a disk cache strategy, option methods add transformations, placeholders or transitions, and a
 * final call (intoView, loadOnMainThread or saveTo) starts the request. Glide callbacks reach each
 * subclass through a ListenerAdapter registered at construction. Every subclass returns false so
 * that Glide still delivers the result to its target.
 */
package app.image

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.camera.images.ImageFileHelper
import app.util4.DeviceInfo
import app.util4.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * R is the Glide resource type, S the status type passed to the listener, and T the concrete
 * subclass, so the fluent setters can return the subclass type through an unchecked cast. The
 * constructor is private, so only the nested subclasses extend this class, and Factory creates
 * them. The class implements RequestListener so that subclasses override its two callbacks, which
 * the adapter calls.
 */
@SuppressLint("CheckResult")
abstract class ImageLoader<R, S, T : ImageLoader<R, S, T>> private constructor(private val requestBuilder: RequestBuilder<R>) :
    RequestListener<R> {
    fun interface StatusListener<S> {
        fun onStatus(status: S)
    }

    /**
     * Read when a callback fires, not when the request is built, so setListener works at any point
     * before the request starts. With no listener set, results are not reported.
     */
    private var listener: StatusListener<S>? = null

    init {
        // Registered once here. The adapter forwards to the overridable methods, so subclasses
        // never register listeners themselves.
        requestBuilder.listener(ListenerAdapter())
    }

    protected fun getListener(): StatusListener<S>? {
        return listener
    }

    protected fun getRequestBuilder(): RequestBuilder<R> {
        return requestBuilder
    }

    /**
     * Sets the ImageUrl as Glide's model. The subclasses' overrides also choose the disk cache
     * strategy from the URL.
     */
    open fun load(url: ImageUrl): T {
        requestBuilder.load(url)

        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    fun setListener(listener: StatusListener<S>): T {
        this.listener = listener

        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    /**
     * Forwards both callbacks to the outer loader, whose subclasses decide what to report.
     */
    private inner class ListenerAdapter : RequestListener<R> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean
        ): Boolean {
            return this@ImageLoader.onLoadFailed(e, model, target, isFirstResource)
        }

        override fun onResourceReady(
            resource: R & Any,
            model: Any,
            target: Target<R>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return this@ImageLoader.onResourceReady(resource, model, target, dataSource, isFirstResource)
        }
    }

    class BitmapRequestBuilder(requestBuilder: RequestBuilder<Bitmap?>) :
        ImageLoader<Bitmap?, Boolean?, BitmapRequestBuilder>(requestBuilder) {

        /**
         * Logs each high-level cause and the stack trace of each root cause, then reports false to
         * the listener.
         */
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean
        ): Boolean {
            if (e != null) {
                for (cause in e.causes) {
                    Logger2.logError("GlideException high-level cause: $cause")
                }
                for (stackTrace in e.rootCauses) {
                    Logger2.logError(
                        "GlideException stack trace: " + stackTrace.stackTraceToString()
                    )
                }
            } else {
                Logger2.logError("BitmapImageLoader#onLoadFailed() called, but without a GlideException")
            }
            if (getListener() != null) {
                getListener()?.onStatus(java.lang.Boolean.valueOf(false))
            }
            // Returning false lets Glide carry on and notify the target as usual.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (getListener() != null) {
                getListener()?.onStatus(java.lang.Boolean.valueOf(true))
            }
            return false
        }

        /**
         * Crops the loaded bitmap.
         * All percentages need to be values between 0.0 and 1.0
         * @param cropXStartPercentage Percentage (from left) where the cropping starts.
         * @param cropYStartPercentage Percentage (from top) where the cropping starts.
         * @param cropWidthPercentage Percentage of the width the cropped image will have.
         * @param cropHeightPercentage Percentage of the height the cropped image will have.
         */
        fun cropTo(
            cropXStartPercentage: Double,
            cropYStartPercentage: Double,
            cropWidthPercentage: Double,
            cropHeightPercentage: Double
        ): BitmapRequestBuilder {
            // The crop runs on the decoded bitmap as a Glide transformation, so through
            // CropTransformation its four values also become part of the cache keys.
            getRequestBuilder().apply(
                RequestOptions.bitmapTransform(
                    CropTransformation(
                        cropXStartPercentage, cropYStartPercentage, cropWidthPercentage, cropHeightPercentage
                    )
                )
            )
            return this
        }

        fun applyCenterCrop(): BitmapRequestBuilder {
            getRequestBuilder().centerCrop()
            // Adds a cross-fade when the bitmap appears, on top of the center crop.
            getRequestBuilder().transition(BitmapTransitionOptions.withCrossFade())
            return this
        }

        fun <Y : Target<Bitmap?>> loadOnMainThread(context: Context, target: Y): Unit {
            // The request is started from a post to the main looper, even when this is called from
            // another thread, so it begins only after this method has returned.
            Handler(context.getMainLooper()).post(Runnable {
                getRequestBuilder().into(target)
            })
        }

        /**
         * DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
         * NONE keeps nothing on disk, so the image is downloaded again once it leaves memory.
         */
        override fun load(url: ImageUrl): BitmapRequestBuilder {
            super.load(url)

            // choose the disk cache strategy depending on the cache option of the url
            getRequestBuilder().apply(
                RequestOptions.diskCacheStrategyOf(
                    if (url.isCacheEnabled()) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE
                )
            )

            return this
        }
    }

    class DrawableRequestBuilder(requestBuilder: RequestBuilder<Drawable?>) :
        ImageLoader<Drawable?, Boolean?, DrawableRequestBuilder>(requestBuilder) {

        /**
         * The visibility that the views from setLoadingViews take once loading ends, and that the
         * views from displayingViews take while it runs.
         */
        private var placeHolderVisibility: Int = View.GONE // visibility of hidden views
        /**
         * Filled by displayingViews. These views are hidden during loading and shown afterwards.
         */
        private var loadingViews: Array<out View>? = null
        /**
         * Filled by setLoadingViews. These views are shown during loading and hidden afterwards.
         */
        private var views: Array<out View>? = null

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean
        ): Boolean {
            // Loading ends on failure just as on success, so the views swap back either way.
            setLoadingVisibility(false)
            if (getListener() != null) {
                getListener()?.onStatus(java.lang.Boolean.valueOf(false))
            }
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            setLoadingVisibility(false)
            if (getListener() != null) {
                getListener()?.onStatus(java.lang.Boolean.valueOf(true))
            }
            return false
        }

        /**
         * Specifies the placeholder image to be used while loading the picture.
         * If it not set no placeholder is used.
         * @param placeHolder Resource id of the drawable used as placeholder.
         */
        fun placeholder(placeHolder: Int): DrawableRequestBuilder {
            getRequestBuilder().apply(RequestOptions.placeholderOf(placeHolder))
            return this
        }

        /**
         * Sets the drawable shown in the view when the load fails.
         */
        fun error(placeHolder: Int): DrawableRequestBuilder {
            getRequestBuilder().apply(
                RequestOptions.errorOf(
                    placeHolder
                )
            )
            return this
        }

        fun centerCropPlaceholder(): DrawableRequestBuilder {
            // Adds a cross-fade transition only, and no crop is applied here.
            getRequestBuilder().transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            return this
        }

        fun centerCrop(): DrawableRequestBuilder {
            getRequestBuilder().centerCrop()
            return this
        }

        /**
         * Shows the image without Glide's animation.
         */
        fun noAnimation(): DrawableRequestBuilder {
            getRequestBuilder().dontAnimate()
            return this
        }

        fun darkenPlaceholder(): DrawableRequestBuilder {
            // Applies to the loaded image, not to the placeholder resource. DarkenTransformation
            // changes the decoded bitmap itself.
            getRequestBuilder().apply(
                RequestOptions.bitmapTransform(
                    DarkenTransformation()
                )
            )
            return this
        }

        /**
         * Sets the views that are visible while the image is loading.
         * They are hidden again once loading has finished or failed.
         * @param loadingViews Views shown during loading.
         */
        fun setLoadingViews(vararg loadingViews: View): DrawableRequestBuilder {
            // Stored in views, which setLoadingVisibility shows while loading.
            this.views = loadingViews

            return this
        }

        /**
         * Sets the views that are hidden while the image is loading and shown once it has finished
         * or failed.
         */
        fun displayingViews(vararg displayingViews: View): DrawableRequestBuilder {
            // Stored in loadingViews, which setLoadingVisibility hides while loading.
            this.loadingViews = displayingViews

            return this
        }

        /**
         * Updates the visibility of the registered views depending on the loading state.
         */
        private fun setLoadingVisibility(loading: Boolean) {
            // When loading is true, views become VISIBLE and loadingViews take
            // placeHolderVisibility (GONE); when it is false, the two swap. Either array may be
            // unset, and is then skipped.
            if (views != null) {
                val loadingViews: Array<out View> = views!!
                for (placeHolderView in loadingViews) {
                    placeHolderView.setVisibility(if (loading) View.VISIBLE else this.placeHolderVisibility)
                }
            }
            if (this.loadingViews != null) {
                val loadingViews: Array<out View> = this.loadingViews!!
                for (loadingView in loadingViews) {
                    loadingView.setVisibility(if (loading) this.placeHolderVisibility else View.VISIBLE)
                }
            }
        }

        fun intoView(view: ImageView) {
            // The views switch to their loading state before the request starts. A memory-cache
            // hit can call back inside into(), and that callback then still sets them back.
            setLoadingVisibility(true)
            getRequestBuilder().into(view)
        }

        override fun load(url: ImageUrl): DrawableRequestBuilder {
            super.load(url)

            // choose the disk cache strategy depending on the cache option of the url
            getRequestBuilder().apply(
                RequestOptions.diskCacheStrategyOf(
                    if (url.isCacheEnabled()) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE
                )
            )

            return this
        }
    }

    /**
     * Transformation that darkens the bitmap.
     */
    private class DarkenTransformation : BitmapTransformation() {
        /**
         * Darkening writes into toTransform itself and returns it, so no bitmap is taken from the
         * pool.
         */
        protected override fun transform(
            pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
        ): Bitmap {
            return BitmapUtils.darken(toTransform)
        }

        /**
         * Every DarkenTransformation is equal to every other and hashes the same, so Glide treats
         * them as one transformation in memory cache keys. updateDiskCacheKey writes the same
         * fixed text for the disk key.
         */
        override fun equals(o: Any?): Boolean {
            return o is DarkenTransformation
        }

        override fun hashCode(): Int {
            return "darken".hashCode()
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(("darken").toByteArray(Charsets.UTF_8))
        }
    }

    class FileRequestBuilder(requestBuilder: RequestBuilder<File>) :
        ImageLoader<File, Int?, FileRequestBuilder>(requestBuilder) {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean
        ): Boolean {
            if (getListener() != null) {
                // 2 reports failure, the same value the media-store path uses.
                getListener()?.onStatus(java.lang.Integer.valueOf(2))
            }
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // No status is reported here. FileDownloadTarget reports once the file has been
            // copied.
            return false
        }

        fun saveTo(file: File?, context: Context?) {
            // The target decides, once the result arrives, whether to copy to the given file or to
            // the media store.
            getRequestBuilder().into(FileDownloadTarget(file, context))
        }

        /**
         * Target that copies the downloaded file to the given file or stores it in the media store.
         */
        private inner class FileDownloadTarget(
            private val file: File?,
            private val context: Context?
        ) : CustomTarget<File>() {

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                if (shouldUseMediaStore()) {
                    saveToMediaStore(resource)
                } else {
                    saveFileToTarget(resource)
                }
            }

            private fun shouldUseMediaStore(): Boolean {
                // The media store is used only when there is no target file and there is a
                // context, so a given file always takes precedence.
                return file == null && context != null
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            private fun saveToMediaStore(resource: File) {
                // The RELATIVE_PATH and IS_PENDING columns used below exist only from Android 10
                // on.
                if (!DeviceInfo.isAtLeastAndroid10()) {
                    saveFileToTarget(resource)
                    return
                }
                val context = this.context
                if (context == null) {
                    Logger2.logError("Context is null")
                    return
                }

                val resolver = context.getContentResolver()
                val values = ContentValues()
                // Example: a resource named photo.png is stored with display name photo and MIME
                // type image/png, under Pictures.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, resource.nameWithoutExtension)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + resource.extension)
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                // A pending entry stays hidden from other apps until IS_PENDING is cleared below,
                // after the bytes are written.
                values.put(MediaStore.MediaColumns.IS_PENDING, true)

                // Inserts the row on the primary external volume. The URI is null if the insert
                // fails, and then no copy is tried.
                val uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values)

                try {
                    if (uri != null) {
                        // use closes both streams, even when the copy throws.
                        resolver.openInputStream(Uri.fromFile(resource)).use { inputStream ->
                            resolver.openOutputStream(uri).use { outputStream ->
                                if (inputStream != null && outputStream != null) {
                                    ImageFileHelper.copyStream(inputStream, outputStream)
                                }
                            }
                        }
                    }

                    // Clearing IS_PENDING publishes the entry. Success requires a row and an
                    // update that changed it, and is reported as 0; anything else is reported as
                    // 2.
                    values.put(MediaStore.MediaColumns.IS_PENDING, false)
                    val success = uri != null && resolver.update(
                        uri, values, null, null
                    ) > 0
                    if (getListener() != null) {
                        getListener()?.onStatus(if (success) 0 else 2)
                    }
                } catch (ioException: IOException) {
                    // The half-written row is deleted so that no broken entry stays in the store.
                    Logger2.logDebugThrowable(ioException, "IOException thrown while downloading image file")
                    if (uri != null) {
                        resolver.delete(uri, null, null)
                    }
                    if (getListener() != null) {
                        getListener()?.onStatus(2)
                    }
                }
            }

            private fun saveFileToTarget(resource: File) {
                if (file != null) {
                    // The status is whatever copyFile returns. No status is sent when file is
                    // null.
                    val result = ImageFileHelper.copyFile(resource, file)
                    if (getListener() != null) {
                        getListener()?.onStatus(result)
                    }
                }
            }
        }
    }

    /**
     * Crops by fractions of the decoded bitmap through BitmapUtils.cropPercent. equals, hashCode
     * and the disk key all include the four values, so different crops of one image are cached
     * separately. For example, values 0.1, 0.2, 0.5 and 0.5 give the key text crop0.1,0.2,0.5,0.5.
     */
    private class CropTransformation(
        private val cropXStart: Double,
        private val cropYStart: Double,
        private val cropWidth: Double,
        private val cropHeight: Double
    ) : BitmapTransformation() {
        protected override fun transform(
            pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
        ): Bitmap {
            return BitmapUtils.cropPercent(toTransform, this.cropXStart, this.cropYStart, this.cropWidth, this.cropHeight)
        }

        override fun equals(o: Any?): Boolean {
            return o is CropTransformation && o.cropXStart == cropXStart && o.cropYStart == cropYStart &&
                o.cropWidth == cropWidth && o.cropHeight == cropHeight
        }

        override fun hashCode(): Int {
            return java.util.Objects.hash("crop", cropXStart, cropYStart, cropWidth, cropHeight)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(("crop$cropXStart,$cropYStart,$cropWidth,$cropHeight").toByteArray(Charsets.UTF_8))
        }
    }

    companion object Factory {
        @JvmStatic
        fun into(context: Context, view: View) {
            // Cancels any Glide load tied to the view and releases its resource. Nothing is loaded
            // here.
            Glide.with(context).clear(view)
        }

        @JvmStatic
        fun intoFragment(fragment: Fragment, view: View) {
            Glide.with(fragment).clear(view)
        }

        /**
         * Wipes the memory and disc cache of the glide framework.
         *
         * @param context Context of the application
         */
        @JvmStatic
        fun clearCache(context: Context) {
            // Glide's disk cache must be cleared off the main thread and its memory cache on it,
            // so the two steps run on a new thread and in a main-looper post, with no order
            // between them.
            Thread(Runnable {
                Glide.get(context).clearDiskCache()
            }).start()
            Handler(context.getMainLooper()).post(Runnable {
                Glide.get(context).clearMemory()
            })
        }

        /**
         * Each factory wraps a new Glide request. The RequestManager for the Context or Fragment
         * ties the load to that lifecycle.
         */
        fun asBitmap2(context: Context): BitmapRequestBuilder {
            val requestBuilder = Glide.with(context).asBitmap()
            return BitmapRequestBuilder(requestBuilder)
        }

        fun asDrawable2(context: Context): DrawableRequestBuilder {
            val requestBuilder = Glide.with(context).asDrawable()
            return DrawableRequestBuilder(requestBuilder)
        }

        fun asDrawableFrom(fragment: Fragment): DrawableRequestBuilder {
            val requestBuilder = Glide.with(fragment).asDrawable()
            return DrawableRequestBuilder(requestBuilder)
        }

        fun asFile(context: Context): FileRequestBuilder {
            // downloadOnly yields the cached source File rather than a decoded image, and saveTo
            // copies that file.
            val requestBuilder = Glide.with(context).downloadOnly()
            return FileRequestBuilder(requestBuilder)
        }
    }
}
