/*
 * Receiver registered through ShadeRepository.addListener; it is handed items as a list of
 * IdentifiedEntity.
 */
package app.shades

import app.device2.IdentifiedEntity

interface ItemsCallback {
    fun onItemsReceived(items: List<IdentifiedEntity>)
}
