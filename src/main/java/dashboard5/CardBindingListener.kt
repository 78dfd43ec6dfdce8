package dashboard5

import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

interface CardBindingListener {
    /**
     * Binds the card whose overlay shows over the dashboard (a card layout of any content type), or
     * null when the overlay is closed again.
     */
    fun bindCard(card: AlarmCardLayout<*>?)
}
