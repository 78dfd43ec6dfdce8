/*
 * Card footer that shows a tab header and a panel of local panic buttons built from a panic list
 * response. The owner passes each response to updateUi, which either hides both views or rebuilds
 * the buttons from the stored panicItems through LocalPanicHelper. The helper also gets the
 * content's progress bar and press-and-hold text. getHeader and getContent hand the two inflated
 * roots to the card, while activateHeader and deactivateHeader switch the header's colors and
 * TalkBack wording between the shown and hidden states.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CardSecurityFooterPanicButtonTabLayoutBinding
import com.lorvirio.alarmmobile.android.databinding.PanicButtonContentLayoutBinding
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.util.LocalPanicHelper
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

class LocalPanicCardFooter(private val context: Context, footerHeaderLayout: ViewGroup) : CardFooter {

    /**
     * Inflated with attachToRoot false, so footerHeaderLayout only supplies layout params and the
     * header is not added to it here.
     */
    private val panicButtonTabbedViewBinding: CardSecurityFooterPanicButtonTabLayoutBinding =
        CardSecurityFooterPanicButtonTabLayoutBinding.inflate(LayoutInflater.from(context),
            footerHeaderLayout, false).also {
            // Set once at construction, so the header starts with the same "display" action hint
            // that deactivateHeader restores.
            it.footerHeaderFrameLayout.contentDescription =
                context.getString(R.string.accessibility_panic_button_options)
            it.footerHeaderFrameLayout.setTalkBackActionDescription(
                context.getString(R.string.accessibility_display_panic_buttons)
            )
        }

    /**
     * Inflated with no parent, so the root view gets its layout params from whatever view it is
     * later added to.
     */
    private val panicButtonContentViewBinding: PanicButtonContentLayoutBinding =
        PanicButtonContentLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * One helper for the footer's lifetime, so the listener set through
     * setPanicProgressBarAnimEndListener stays on the instance that builds the buttons.
     */
    private val localPanicHelper = LocalPanicHelper(context)

    private var panicItems: ArrayList<PanicItem> = arrayListOf()

    fun updateUi(panicList: PanicItemListResponse?,
                 indexToAdd: Int,
                 entityName: String?,
                 isStandalone: Boolean) {

        /*
         * A missing response hides the footer; a missing list keeps the current items.
         */
        if (panicList == null) {

            hidePanicButtonFooter()
            return
        }

        // The response's list is assigned by reference, not copied; a response with [A, B]
        // followed by one with a null list still builds A and B.
        panicList.panicItemList?.let { panicItems = it }

        // Covers both a new empty list and an empty stored list, so a response with an empty list
        // replaces the old items and hides the footer.
        if (panicItems.isEmpty()) {

            hidePanicButtonFooter()
            return
        }

        // Both views are shown again because an earlier call may have hidden them.
        panicButtonTabbedViewBinding.panicTabHeader.isVisible = true
        panicButtonContentViewBinding.panicButtonLinearLayout.isVisible = true

        panicButtonContentViewBinding.customArrangeTableLayout.customArrangeTableLayout.apply {

            // Cleared first so repeated updates do not stack duplicate buttons.
            removeAllViews()

            // indexToAdd goes straight to addViews; this class does not check its range.
            addViews(buildPanicButtonViews(isStandalone), indexToAdd)
        }

        // entityName fills the format argument of whichever string is chosen.
        panicButtonContentViewBinding.cardSecurityPressHoldText.text = if (isStandalone) {

            context.getString(R.string.panic_button_press_hold_initiate_standalone, entityName)
        }
        else {

            context.getString(R.string.panic_button_press_hold_initiate, entityName)
        }
    }

    /**
     * Builds from the stored panicItems rather than an argument, so it must run after updateUi has
     * set them.
     */
    private fun buildPanicButtonViews(isStandalone: Boolean): ArrayList<View> {

        return localPanicHelper.buildPanicButtonViews(
            panicItems,
            panicButtonContentViewBinding.cardSecurityPanicButtonProgressBar,
            panicButtonContentViewBinding.cardSecurityPressHoldText,
            isStandalone
        )
    }

    /**
     * Only hides the views; the stored items and the built buttons stay in place.
     */
    private fun hidePanicButtonFooter() {

        panicButtonTabbedViewBinding.panicTabHeader.isVisible = false
        panicButtonContentViewBinding.panicButtonLinearLayout.isVisible = false
    }

    override fun getHeader(): View {

        return panicButtonTabbedViewBinding.panicTabHeader
    }

    override fun getContent(): View {

        return panicButtonContentViewBinding.panicButtonLinearLayout
    }

    override fun canOpen() = true

    override fun onOpen() {}

    /**
     * Darkens the icon and title to gray_80, announces that the buttons are shown and changes the
     * header's action hint to hiding them.
     */
    override fun activateHeader() {

        BaseBrandingUtils.setImageViewTint(
            panicButtonTabbedViewBinding.panicIcon,
            ContextCompat.getColor(context, R.color.gray_80)
        )
        panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.setTextColor(ContextCompat.getColor(context, R.color.gray_80))
        panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.announceForAccessibility(
            panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.context.getString(
                R.string.accessibility_panic_buttons_displayed
            )
        )

        panicButtonTabbedViewBinding.panicTabHeader.setTalkBackActionDescription(
            panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.context.getString(
                R.string.accessibility_hide_panic_buttons
            )
        )
    }

    /**
     * Reverses activateHeader: plain gray, a "hidden" announcement and the "display" action hint
     * also set at construction.
     */
    override fun deactivateHeader() {

        BaseBrandingUtils.setImageViewTint(
            panicButtonTabbedViewBinding.panicIcon,
            ContextCompat.getColor(context, R.color.gray)
        )
        panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.setTextColor(ContextCompat.getColor(context, R.color.gray))
        panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.announceForAccessibility(
            panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.context.getString(
                R.string.accessibility_panic_buttons_hidden
            )
        )
        panicButtonTabbedViewBinding.panicTabHeader.setTalkBackActionDescription(
            panicButtonTabbedViewBinding.panicButtonFooterTabTitleText.context.getString(
                R.string.accessibility_display_panic_buttons
            )
        )
    }

    /**
     * Stored on the shared helper that builds the buttons in updateUi.
     */
    fun setPanicProgressBarAnimEndListener(listener: LocalPanicHelper.PanicProgressBarAnimEndListener) {

        localPanicHelper.setPanicProgressBarAnimEndListener(listener)
    }
}
