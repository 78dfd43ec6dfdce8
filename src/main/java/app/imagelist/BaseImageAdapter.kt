/*
 * Base for adapter delegates that show an image with a description. Subclasses supply item
 * comparison and binding, while every row uses the same inflated layout wrapped in an
 * ImageViewHolder.
 */
package app.imagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.imageholder.ImageViewHolder
import app.ui.binding2.SimpleImageWithDescriptionBinding

abstract class BaseImageAdapter<M : Any, VH : RecyclerView.ViewHolder>(modelClass: Class<out M>) :
    AdapterDelegate<M, VH>(modelClass) {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent without attaching lets the row get correct layout params, while
        // RecyclerView adds the view itself.
        val binding = SimpleImageWithDescriptionBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding, scaleType = ImageView.ScaleType.FIT_CENTER)
    }
}
