package app.alarmview

import app.ui.card.CardSpanItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * A CardSpanItem that also exposes its AlarmFragment to callers, or null when it opens none.
 */
interface AlarmView : CardSpanItem {
    val alarmFragment: AlarmFragment?
}
