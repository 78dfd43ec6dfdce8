/*
 * Forwards each text, image and content-description update for a business-hour card to the
 * matching view of the supplied CardBusinessHourItemBinding. It also hands out the glyph, arrow,
 * root and whole-item views for callers that need to work on them directly. The binding is given
 * at construction and kept for the proxy's lifetime, and the proxy holds no other state.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.viewbinding

import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.databinding.CardBusinessHourItemBinding

/**
 * Implementation of [IBusinessHourLayoutViewBindingProxy] that proxies requests to the
 * provided view binding layout implementation.
 */
class BusinessHourLayoutViewBindingProxy(private val viewBindingInstance: CardBusinessHourItemBinding) : IBusinessHourLayoutViewBindingProxy {
    override fun setEventGlyphImageResource(drawableResId: Int) {
        viewBindingInstance.cardBusinessHourStatusGlyphMedium.setImageResource(drawableResId)
    }

    override fun setEventDescriptionText(desc: String) {
        viewBindingInstance.cardBusinessHourEventText.text = desc
    }

    override fun setEventTimeText(timeText: String) {
        viewBindingInstance.cardBusinessHourTimeStamp.text = timeText
    }

    /**
     * The description goes on the whole-item layout, which is the same view that getTopLevelLayout
     * returns.
     */
    override fun setContentDescription(desc: String) {
        viewBindingInstance.cardBusinessItemAll.contentDescription = desc
    }

    override fun getEventGlyphImageView(): ImageView {
        return viewBindingInstance.cardBusinessHourStatusGlyphMedium
    }
    override fun getBusinessArrow(): ImageView {
        return viewBindingInstance.cardBusinessArrow
    }
    override fun getBusinessHourRoot(): LinearLayout {
        return viewBindingInstance.root
    }
    override fun getTopLevelLayout(): LinearLayout {
        return viewBindingInstance.cardBusinessItemAll
    }
}
