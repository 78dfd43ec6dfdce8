/*
 * Wraps a model with its equality delegate and image loader, so two keys match only when the
 * delegates are equal, the delegate judges the models equal, and the loaders are equal.
 */
package imagekey

import imagemodel.ModelEqualityDelegate

import androidx.compose.runtime.Stable

import app.image.ImageLoader

/**
 *  A container class to facilitate image model equality
 */
@Stable
 class ImageModelKey(
    val model: Any,
    val modelEqualityDelegate: ModelEqualityDelegate,
    val imageLoader: ImageLoader,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModelKey) return false

        if (modelEqualityDelegate != other.modelEqualityDelegate) return false
        // Runs after the delegates are known to match, so one delegate's rule applies to both
        // models.
        if (!modelEqualityDelegate.equals(this.model, other.model)) return false
        if (imageLoader != other.imageLoader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = modelEqualityDelegate.hashCode()
        // The model is hashed through the delegate, so the hash follows the same rule equals uses.
        result = 31 * result + modelEqualityDelegate.hashCode(model)
        result = 31 * result + imageLoader.hashCode()
        return result
    }
}
