package dashboard5

import alarm.card.CardHolder
import app.dialog.DialogListener
import app.presentation.callbacks.FragmentMenuCallbacks
import app.presentation.callbacks.TypeIndexProvider
import noise.view.TalsaRoItem
import ui.sheet.DrawerHost
import ui.sheet.TabHost

/**
 * Gathers every callback a dashboard card must handle, plus its collapse flag and title. It is a
 * [DialogListener] too: the cards' dialogs report to the host's tag.
 */
interface DashboardCard : CardBindingListener, DrawerHost, TabHost, TypeIndexProvider, FragmentMenuCallbacks,
    CardHolder, RefreshListener, ColumnProvider, TalsaRoItem, DialogListener {
    val isCollapsible: Boolean
    val cardTitle: String

    /**
     * Whether a card may show its overlay over the dashboard now.
     */
    fun isCardOverlayEnabled(): Boolean
}
