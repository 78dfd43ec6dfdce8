/*
 * Describes one card item for a business-hour event. It keeps a title, time and glyph for display
 * and fixes its layout values: span 2, sort order 8, position -1233 and never expanded. It exposes
 * only a primary click action and builds a business-hour dialog fragment when a dialog is
 * requested.
 */
package talrezo

import androidx.fragment.app.DialogFragment
import app.alarmview.AlarmView
import app.ui.card.CardSpanItem
import app.util3.DataConsumer
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.fragment.AdtBusinessHourDialogFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class BusinessHourEventItem(
    private val mCustomerId: Int,
    private val eventTitle: String,
    private val eventTime: String,
    private val eventGlyph: Int,
    private val onClickBehavior: DataConsumer<CardSpanItem>
) : AlarmView {

    fun getGlyph(): Int {
        return eventGlyph
    }

    fun getTime(): String {
        return eventTime
    }

    fun getTitle(): String {
        return eventTitle
    }

    override fun getSpan(): Int {
        return 2
    }

    /**
     * The argument is ignored, so getSpan keeps returning 2 whatever a caller sets.
     */
    override fun setSpan(spanSize: Int) {

    }

    override val sortOrder: Int
        get() = 8

    override fun getPosition(): Int {
        return -1233
    }

    override fun getPrimaryAction(): DataConsumer<CardSpanItem> {
        return onClickBehavior
    }

    /**
     * Only the primary action is supplied, so the secondary and tertiary actions are always null.
     */
    override fun getSecondaryAction(): DataConsumer<CardSpanItem>? {
        return null
    }

    override fun getTertiaryAction(): DataConsumer<CardSpanItem>? {
        return null
    }

    override fun isExpanded(): Boolean {
        return false
    }

    /**
     * The icon value is the constructor's mCustomerId, passed through unchanged.
     */
    override fun getIconRes(): Int {
        return mCustomerId
    }

    override val alarmFragment: AlarmFragment?
        get() = null

    /**
     * The dialog is given the dashboard fragment's canonical class name and the caller's request
     * code.
     */
    override fun createDialog(
        requestCode: Int,
        viewMetricLocation: String
    ): DialogFragment {
        return AdtBusinessHourDialogFragment.newInstance(
            AdtDashboardFragment::class.java.canonicalName,
            requestCode
        )
    }

    companion object
}
