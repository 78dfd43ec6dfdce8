/*
 * Binds a RecommendedItem into an inflated card view, showing its title, an optional description
 * and a thumbnail. The thumbnail source is chosen from imageUrl. An empty value shows the stub
 * drawable, and an http or https prefix loads through ImageUrl with caching. Anything else is
 * decoded as base64 on Dispatchers.Default inside the supplied coroutine scope. Only that base64
 * coroutine is kept in imageLoadJob, which bind and loadImage cancel before starting a new load so
 * a pending decode of the previous item is not applied. The constructor binds the initial item at
 * once, and release re-binds the current item.
 */
package com.lorvirio.alarmmobile.feature.galnolor.view

import android.content.Context
import android.util.Base64
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import app.ui.contract.ViewBinder
import databinding.AlarmToprecommendationCardViewBinding
import app.image.ImageLoader
import app.image.ImageUrl
import app.listener.Updater2
import app.util4.Logger2
import app.res.DrawableRes

import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class GalnoLorCardView(
    val context: Context,
    topRecCardItem: RecommendedItem,
    private val coroutineScope: CoroutineScope
) : ViewBinder<RecommendedItem>, Updater2<Int> {

    /**
     * Inflated without a parent, so getView returns a root that is not yet attached anywhere.
     */
    private val binding: AlarmToprecommendationCardViewBinding =
        AlarmToprecommendationCardViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Tracks only the base64 decode coroutine; http loads are handed to ImageUrl and never stored
     * here.
     */
    private var imageLoadJob: Job? = null
    private var item = topRecCardItem

    init {
        // Goes through release to bindItem, so the item passed to the constructor is shown as soon
        // as the view exists.
        release()
    }

    override fun getView(): View = binding.root

    override fun update(status: Int?) {
        // Status updates are ignored.
    }

    override fun release() {
        bindItem()
    }

    override fun bind(param: RecommendedItem) {
        // Cancelled before item is replaced, so the old decode cannot finish against the new
        // item's views.
        imageLoadJob?.cancel()
        item = param
        release()
    }

    private fun bindItem() {
        loadImage(item.imageUrl)
        binding.cardTitle.text = item.title
        binding.cardDescription.apply {
            // An empty description collapses the text view with GONE, so it takes no space instead
            // of leaving a blank line.
            visibility =
                if (item.description.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.description
        }
    }

    private fun isHttpUrl(imageUrl: String) =
        imageUrl.startsWith(prefix = "https://", ignoreCase = true) ||
            imageUrl.startsWith(prefix = "http://", ignoreCase = true)

    private fun loadBase64Image(base64Data: String) {
        // Shown before the launch; the success path and both catch paths each hide it again.
        binding.thumbnailProgressBar.visibility = View.VISIBLE
        imageLoadJob = coroutineScope.launch {
            try {
                // Decoding runs off the calling thread; the view updates after withContext returns
                // run in the scope's own context.
                val decoded = withContext(Dispatchers.Default) {
                    val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                }
                Logger2.logVerbose("using base64 image for top recommendation.")
                binding.thumbnailProgressBar.visibility = View.GONE
                Glide.with(context)
                    .load(decoded)
                    .centerCrop()
                    .placeholder(DrawableRes.image_sensor_stub)
                    .into(binding.cardImage)
                binding.cardImage.visibility = View.VISIBLE
            } catch (iae: IllegalArgumentException) {
                Logger2.logDebugThrowable(iae, "Invalid base64 data for top recommendation")
                showPlaceholder()
            } catch (oom: OutOfMemoryError) {
                Logger2.logDebugThrowable(
                    oom,
                    "Out of memory decoding base64 image for top recommendation"
                )
                showPlaceholder()
            }
        }
    }

    private fun loadHttpImage(imageUrl: String) {
        Logger2.logVerbose("using https image for top recommendation.")
        ImageUrl.createWithCache(url = imageUrl, cacheEnabled = true)
            .asDrawable(context)
            .setLoadingViews(binding.thumbnailProgressBar)
            .placeholder(DrawableRes.image_sensor_stub)
            .setListener(object : ImageLoader.StatusListener<Boolean?> {
                // Runs for every status, including false or null, so the progress bar is hidden
                // even when the load fails.
                override fun onStatus(status: Boolean?) {
                    binding.thumbnailProgressBar.visibility = View.GONE
                    binding.cardImage.visibility = View.VISIBLE
                }
            })
            .intoView(binding.cardImage)
    }

    private fun loadImage(imageUrl: String) {
        imageLoadJob?.cancel()
        when {
            imageUrl.isEmpty() -> {
                // No job is started on this path, so imageLoadJob keeps the job that was just
                // cancelled.
                showPlaceholder()
                return
            }
            isHttpUrl(imageUrl) -> loadHttpImage(imageUrl)
            // Anything that is not an http(s) URL is treated as base64 image data.
            else -> loadBase64Image(imageUrl)
        }
    }

    /**
     * Shared by the empty-URL path and both base64 error paths; the error paths call it from
     * inside the coroutine.
     */
    private fun showPlaceholder() {
        binding.thumbnailProgressBar.visibility = View.GONE
        binding.cardImage.setImageResource(DrawableRes.image_sensor_stub)
        binding.cardImage.visibility = View.VISIBLE
    }
}
