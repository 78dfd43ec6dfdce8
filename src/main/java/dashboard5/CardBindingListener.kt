package dashboard5

import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

interface CardBindingListener {
    /**
     * Accepts a card layout of any content type.
     */
    fun bindCard(card: AlarmCardLayout<*>)
}
