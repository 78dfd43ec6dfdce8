/*
 * Shows a fixed list of trip alerts in a RecyclerView with one row per item, caching each row's
 * views in a holder built from an inflated binding. Binding fills the description, an optional
 * detail line, a formatted date and an icon chosen by alert type, tinted with the card text color.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CarTripAlertItemBinding
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils
import app.cars.webservice.TripAlertItem
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

class CarTripAlertsAdapter(
    private val context: Context,
    private val items: List<TripAlertItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CarTripAlertItemBinding.inflate(inflater, parent, false)
        return ViewHolderItem(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder creates only ViewHolderItem, whatever the
        // viewType.
        val viewHolder = holder as ViewHolderItem
        viewHolder.alertDescription.text = item.alertDesc
        val alertDetails = item.alertDetails
        // A null or empty detail hides the line with GONE, so it takes no space; the else branch
        // must set VISIBLE again because a recycled holder may have been hidden for an earlier
        // item.
        if (alertDetails.isNullOrEmpty()) {
            viewHolder.alertDetail.visibility = View.GONE
        } else {
            viewHolder.alertDetail.visibility = View.VISIBLE
            viewHolder.alertDetail.text = item.alertDetails
        }
        viewHolder.alertDate.text = CarUtils.getCarTroubleConditionsTimeFormatted(context, item.alertDate)
        viewHolder.alertIcon.setImageDrawable(ContextCompat.getDrawable(context, CarUtils.getAlertIcon(item.alertTypeId)))
        BaseBrandingUtils.setImageViewTint(viewHolder.alertIcon, ContextCompat.getColor(context, R.color.card_text_color))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Direct indexing; valid positions come from getItemCount, so they stay within items.
     */
    private fun getItem(position: Int): TripAlertItem {
        return items[position]
    }

    inner class ViewHolderItem(binding: CarTripAlertItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val alertDescription: TextView = binding.alertDescription
        val alertDetail: TextView = binding.alertDetail
        val alertDate: TextView = binding.alertDate
        val alertIcon: ImageView = binding.alertIcon
    }
}
