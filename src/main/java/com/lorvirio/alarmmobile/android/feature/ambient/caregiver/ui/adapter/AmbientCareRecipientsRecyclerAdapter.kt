/*
 * Shows one card per AmbientCardItem in a RecyclerView. Each bind passes the row's container, its
 * item and a shared drawable cache to AmbientCareGiverViewHelper, which fills the card. The bind
 * then wires row clicks to the constructor's listener, except for read-only items with
 * inviteStatus 3. Assigning items does not notify the adapter, so the caller must do that.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.AmbientCardSingleCareRecipientBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientGartaNiaViewClickListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientCardItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper.AmbientCareGiverViewHelper
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.SingleAmbientCareRecipientsViewHolder

class AmbientCareRecipientsRecyclerAdapter(private val gartaNiaViewClickListener: AmbientGartaNiaViewClickListener) :
    RecyclerView.Adapter<SingleAmbientCareRecipientsViewHolder>() {

    var items: List<AmbientCardItem> = emptyList()
    /**
     * One map instance is handed to every updateSingleUserCard call, so whatever the helper stores
     * in it lasts across rows and rebinds for the adapter's lifetime.
     */
    private val drawableCache: MutableMap<Int, Drawable> = LinkedHashMap()
    private val mCareGiverCardContentHelper = AmbientCareGiverViewHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleAmbientCareRecipientsViewHolder {
        val viewBinding = AmbientCardSingleCareRecipientBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SingleAmbientCareRecipientsViewHolder(viewBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SingleAmbientCareRecipientsViewHolder, position: Int) {
        val gartaNia = items[position]
        val userInfoContainer = holder.viewBinding.userInfoContainer
        mCareGiverCardContentHelper.updateSingleUserCard(userInfoContainer, gartaNia, drawableCache)

        // Read-only care receivers with invite status 3 are not clickable
        if (gartaNia.inviteStatus == 3 && gartaNia.isReadOnly) {
            // Holders are recycled, so a listener set while binding an earlier, clickable row must
            // be removed here.
            holder.viewBinding.root.setOnClickListener(null)
            // A null listener still leaves the view clickable, because View.setOnClickListener
            // marks the view clickable even for null; this line turns that off.
            holder.viewBinding.root.isClickable = false
            return
        }

        // Setting a listener makes the root clickable again, which restores holders last used for
        // a non-clickable row.
        holder.viewBinding.root.setOnClickListener { gartaNiaViewClickListener.onGartaNiaViewClicked(gartaNia) }
    }

    /**
     * The gartaNiaId is the row id; it only identifies rows when ids are unique and stable ids
     * are enabled.
     */
    override fun getItemId(position: Int): Long = items[position].gartaNiaId.toLong()
}
