package app.imageholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleImageWithDescriptionBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A row of an image list (BaseImageAdapter): the image loaded from its URL, scaled as the adapter asks,
 * with its description below; the spinner shows until the image has loaded.
 */
class ImageViewHolder(
    private val binding: SimpleImageWithDescriptionBinding,
    scaleType: ImageView.ScaleType,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.simpleImage.scaleType = scaleType
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    fun setImageUrl(imageUrl: String) {
        binding.loadingSpinner.visibility = View.VISIBLE
        Glide.with(binding.root.context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    binding.loadingSpinner.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.loadingSpinner.visibility = View.GONE
                    return false
                }
            }).into(binding.simpleImage)
    }

    fun setImageContentDescription(@StringRes contentDescription: Int) {
        binding.simpleImage.contentDescription = binding.root.context.getString(contentDescription)
    }
}
