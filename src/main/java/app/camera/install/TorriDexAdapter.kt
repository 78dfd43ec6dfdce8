/*
 * Lists installable camera models as cards, each with a model name, an image, a MAC address shown
 * in uppercase and an install button. submitModels stores an adapter-wide install switch, diffs
 * the old rows against the new by id, swaps in the new list and dispatches the changes. On bind,
 * the button is dimmed unless both the model and the switch allow installing. A click on the card
 * or its button reads the MAC address from the clicked view's tag and passes it to the listener,
 * which also loads the images.
 */
package app.camera.install

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.binding2.CameraNameCardBinding
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.view.ListDiffCallback

internal class TorriDexAdapter(private val listener: Listener) :
        RecyclerView.Adapter<TorriDexAdapter.CameraViewHolder>() {

    interface Listener {
        fun onInstallRequested(macAddress: String)
        fun loadImage(imageView: ImageView, url: String)
    }

    private val items: MutableList<InstallableModelItemView> = mutableListOf()
    /**
     * Set on each submitModels call and read on every bind.
     */
    private var areInstallsAllowed = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val binding = CameraNameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = CameraViewHolder(binding)
        // One click handler is shared by every holder; it tells rows apart only through the tags
        // that bind sets.
        viewHolder.setClickListener(::onInstallClick)
        return viewHolder
    }

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        val canInstall = items[position].canInstall && areInstallsAllowed
        holder.bind(items[position], canInstall)
    }

    fun submitModels(modelList: List<InstallableModelItemView>, areInstallsAllowed: Boolean) {
        this.areInstallsAllowed = areInstallsAllowed
        // The callback is handed the live items list, so the diff has to be computed here, before
        // items is cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(buildDiffCallback(items, modelList))
        items.clear()
        items.addAll(modelList)
        // Dispatching after items holds the new list makes the notified positions agree with
        // getItemCount.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    private fun onInstallClick(view: View) {
        // The tag is the macAddress string written in bind.
        listener.onInstallRequested(view.tag as String)
    }

    private fun buildDiffCallback(oldList: List<InstallableModelItemView>, newList: List<InstallableModelItemView>): ListDiffCallback<InstallableModelItemView> {
        // Rows match by id, which for a device without a MAC address is its description.
        return ListDiffCallback(oldList, newList) { old, new -> old.id == new.id }
    }

    inner class CameraViewHolder(private val binding: CameraNameCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Labels and visibility do not vary by item, so they are set once per holder instead of on
         * every bind.
         */
        init {
            binding.nameIdContainer.visibility = View.VISIBLE
            binding.nameImageLabel.visibility = View.VISIBLE
            binding.selectButton.visibility = View.VISIBLE
            binding.selectButton.setText(R.string.camera_installations_card_install_button)
            binding.nameIdLabel.setText(R.string.camera_mac_address_label)
        }

        fun bind(model: InstallableModelItemView, canInstall: Boolean) {
            binding.nameImageLabel.text = model.modelName
            binding.root.tag = model.macAddress
            // Both the root and the button carry the MAC address, because the shared click handler
            // may receive either view.
            binding.selectButton.tag = model.macAddress
            model.macAddress.uppercase().let { address ->
                val mac = StringUtils.boldRange(address, address.length - 6, 6)
                binding.nameIdValue.setText(mac, TextView.BufferType.SPANNABLE)
            }
            listener.loadImage(binding.nameImage, model.imageUrl)
            // At half alpha when either the model or the adapter-wide switch disallows installs.
            binding.selectButton.alpha = if (canInstall) 1.0f else .5f
        }

        fun setClickListener(listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)
            binding.selectButton.setOnClickListener(listener)
        }
    }
}
