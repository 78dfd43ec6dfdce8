/*
 * Shows irrigation brands as RecyclerView rows, each with an icon and a name, and reports the
 * tapped brand to a listener. onBindViewHolder hands each holder the list item at its position
 * together with the one shared listener.
 */
package app.irrigation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SingleIconRowBinding
import irrigation.IrrigationBrandItem

class IrrigationBrandAdapter(
    private val brandList: ArrayList<IrrigationBrandItem>,
    private val clickListener: OnBrandSelectedListener,
) : RecyclerView.Adapter<IrrigationBrandAdapter.BrandViewHolder>() {

    interface OnBrandSelectedListener {
        fun onBrandSelected(selectedBrandItem: IrrigationBrandItem)
    }

    inner class BrandViewHolder(
        private val binding: SingleIconRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(brandItem: IrrigationBrandItem, listener: OnBrandSelectedListener) {
            // Replacing the click listener on each bind makes a recycled row report the brand it
            // shows now, not the brand it was first bound to.
            binding.root.setOnClickListener {
                listener.onBrandSelected(brandItem)
            }

            binding.singleRowName.setText(brandItem.nameResource)
            binding.singleRowGlyph.setImageResource(brandItem.iconResource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        val binding = SingleIconRowBinding.inflate(inflater, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brandItem = brandList[position]
        holder.bind(brandItem, clickListener)
    }

    /**
     * Reads the size on every call from the list the caller passed in; that list is held by
     * reference, not copied.
     */
    override fun getItemCount(): Int = brandList.size
}
