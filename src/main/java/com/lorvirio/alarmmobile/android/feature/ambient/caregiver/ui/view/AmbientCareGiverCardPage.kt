/*
 * Binds one pager page that shows up to two care recipients side by side from an
 * AmbientCardPresentable. The binding is inflated once at construction, and the view holder keeps
 * its left and right containers. refresh() redraws both containers from the current presentable,
 * and refresh(item) swaps the presentable first. Each visible container gets a click handler that
 * forwards to the listener set through setGartaNiaViewClickListener, routed by whether the item
 * carries an IMEI.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorvirio.alarmmobile.android.databinding.AmbientCardTwoCareRecipientsBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientGartaNiaViewClickListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientCardItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper.AmbientCareGiverViewHelper
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage

class AmbientCareGiverCardPage(
    private val context: Context,
    private var presentable: AmbientCardPresentable,
    private val drawableCache: Map<Int, Drawable>?,
    private var shouldCenterItem: Boolean
) : CardPagerPage<AmbientCardPresentable> {

    /**
     * setGartaNiaViewClickListener must be called before any card item is tapped, or the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gartaNiaViewClickListener: AmbientGartaNiaViewClickListener
    /**
     * Inflated without a parent, so whoever hosts page attaches the root.
     */
    private val viewBinding = AmbientCardTwoCareRecipientsBinding.inflate(LayoutInflater.from(context))
    private val viewHolder = DoubleAmbientCareRecipientsViewHolder(
        firstUserInfoView = viewBinding.leftUserInfoContainer,
        secondUserInfoView = viewBinding.rightUserInfoContainer
    )

    override val page: ConstraintLayout
        get() = viewBinding.root

    override fun refresh() {

        // The left item is non-null, so it is bound on every refresh and its click handler is
        // reset each time.
        AmbientCareGiverViewHelper.updateSingleUserCard(viewHolder.firstUserInfoView, presentable.leftItem, drawableCache)
        setClickListenerOnCardItem(viewHolder.firstUserInfoView.root, presentable.leftItem)

        presentable.rightItem?.let { ambientCardItem ->
            AmbientCareGiverViewHelper.updateSingleUserCard(viewHolder.secondUserInfoView, ambientCardItem, drawableCache)
            viewHolder.secondUserInfoView.root.visibility = View.VISIBLE

            setClickListenerOnCardItem(viewHolder.secondUserInfoView.root, ambientCardItem)
        } ?: run {
            // With no right item, GONE takes the container out of layout when centering is wanted,
            // while INVISIBLE keeps its space so the left item stays where it was.
            viewHolder.secondUserInfoView.root.visibility = if(shouldCenterItem) View.GONE else View.INVISIBLE
        }
    }

    override fun refresh(item: AmbientCardPresentable) {
        presentable = item
        refresh()
    }

    fun setGartaNiaViewClickListener(listener: AmbientGartaNiaViewClickListener) {
        gartaNiaViewClickListener = listener
    }

    private fun setClickListenerOnCardItem(view: View, item: AmbientCardItem) {
        // There are three cases: an item with an IMEI that is not read-only reports that IMEI, a
        // read-only IMEI item gets no handler, and an item without an IMEI reports the whole item.
        if(item.imeiNumber.isNotEmpty()) {
            if(!item.isReadOnly) {
                view.setOnClickListener {
                    gartaNiaViewClickListener.onMpersDeviceViewClicked(item.imeiNumber)
                }
            } else {
                // Clearing is needed because refresh(item) reuses these views, and a handler left
                // over from an earlier item would otherwise remain.
                view.setOnClickListener(null)
            }
        } else {
            view.setOnClickListener {
                gartaNiaViewClickListener.onGartaNiaViewClicked(item)
            }
        }
    }
}
