package app.camera.install

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.jallenix.wizard.getDisplayModelName
import app.resources2.DimenRes
import app.ui.binding2.CameraModelCardBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.view.ListDiffCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ViewTarget

/**
 * An adapter to fill recyclerview with models that can be installed
 * @param onInstallableModelClicked the function to call when an item is clicked.
 * Should keep the "tags" field from the card to get the model associated to it
 */
class InstallableModelAdapter(
    private val onInstallableModelClicked: (InstallableModel) -> Unit,
) : RecyclerView.Adapter<InstallableModelAdapter.InstallableViewHolder>() {
    /**
     * Internal copy of the shown items. updateInstallableModels replaces its whole contents.
     */
    private val installableModels = mutableListOf<InstallableModel>()
    private var installsAllowed: Boolean = true

    /**
     * Used to determine which items changed in the current list of installableModels.
     * These differences are then used to animate items being changed in the UI.
     */
    private fun createDiffCallback(
        oldList: List<InstallableModel>,
        newList: List<InstallableModel>,
    ) = ListDiffCallback(oldList, newList) { old, new -> old.description == new.description }

    inner class InstallableViewHolder(
        private val binding: CameraModelCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            model: InstallableModel,
            canInstall: Boolean,
        ): ViewTarget<ImageView, Drawable> = with(binding) {
            // Half alpha greys the card out. The click listener still fires and passes the model
            // whatever canInstall is.
            root.alpha = if (canInstall) 1F else 0.5F
            // The model is stored in the tag so the listener, set once per view in
            // onCreateViewHolder, reads the item currently bound to a recycled view.
            root.tag = model

            modelName.text = model.getDisplayModelName()
            Glide.with(root).load(model.imageUrl)
                .transform(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    RoundedCorners(root.resources.getDimension(DimenRes.video_device_image_radius).toInt()),
                )
                .into(modelImage)
        }
    }

    override fun onBindViewHolder(
        holder: InstallableViewHolder,
        position: Int,
    ) {
        val isCameraInstallable = installableModels[position].isSupported

        // Set the UI for the ViewHolder's item. It will be set to a greyed-out state if
        // installs are not allowed or the model is not supported
        holder.bind(installableModels[position], canInstall = installsAllowed && isCameraInstallable)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InstallableViewHolder {
        val binding =
            CameraModelCardBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ),
                parent,
                false,
            ).apply {
                // Set the click listener here since the binding is created here rather than in bind()
                root.setOnClickListener { onInstallableModelClicked(it.tag as InstallableModel) }
            }

        return InstallableViewHolder(binding)
    }

    /**
     * Fills the recyclerview with a list of installableModels
     */
    fun updateInstallableModels(
        newInstallableModels: List<InstallableModel>,
        areInstallsAllowed: Boolean,
    ) {
        installsAllowed = areInstallsAllowed
        // The diff must be computed against the old contents before clear and addAll. Items are
        // matched by description only.
        val diffResult = DiffUtil.calculateDiff(createDiffCallback(installableModels, newInstallableModels))
        installableModels.clear()
        installableModels.addAll(newInstallableModels)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = installableModels.size
}
