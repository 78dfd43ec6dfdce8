/*
 * Supplies the header view of a solar card footer and keeps its accessibility text in step with
 * whether efficiency details are shown. The layout is inflated once, when the object is built, and
 * init sets the wording for the hidden state. After that, activateHeader and deactivateHeader swap
 * the content description and TalkBack action hint as the owner toggles state. The card never
 * opens, so onOpen does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CardSolarHeaderLayoutBinding
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.view.CardFooter

class CardSolarHeader(footerHeaderLayout: ViewGroup) : CardFooter {

    override val content: Void? = null

    private val context: Context = footerHeaderLayout.context
    /**
     * Inflated without a parent, so footerHeaderLayout only provides the context and the view is
     * not attached to it here.
     */
    private val binding = CardSolarHeaderLayoutBinding.inflate(LayoutInflater.from(context))
    private var cardFooterHeader: View = binding.root
    override val header: View
        get() = cardFooterHeader

    init {
        cardFooterHeader.contentDescription = context.getText(R.string.accessibility_solar_efficiency)
        cardFooterHeader.setTalkBackActionDescription(context.getText(R.string.accessibility_solar_display_efficiency))
    }

    override fun activateHeader() {
        cardFooterHeader.contentDescription = context.getText(R.string.accessibility_solar_efficiency_displayed)
        cardFooterHeader.setTalkBackActionDescription(context.getText(R.string.accessibility_solar_hide_efficiency))
    }

    override fun deactivateHeader() {
        cardFooterHeader.contentDescription = context.getText(R.string.accessibility_solar_efficiency_hidden)
        cardFooterHeader.setTalkBackActionDescription(context.getText(R.string.accessibility_solar_display_efficiency))
    }

    override fun canOpen(): Boolean = false

    override fun onOpen() {
        // No-op
    }
}
