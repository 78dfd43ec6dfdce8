package app.polling

import app.shades.ShadeRepository
import app.ui.card.CardItem

/**
 * The polling state of dashboard items, read from the repository that polls their devices.
 */
object PollingUtils {

    /** Whether [item]'s device is being polled, that is, a command sent to it is still pending. */
    @JvmStatic
    fun isPollingItem(item: CardItem<*>, repository: ShadeRepository): Boolean = item.id in repository.getActiveIds()

    /** The ids of every device the repository polls. */
    @JvmStatic
    fun getActivePollingIds(repository: ShadeRepository): Set<Int> = repository.getActiveIds()
}
