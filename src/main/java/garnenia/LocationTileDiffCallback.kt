/*
 * DiffUtil callback for tile lists that also builds partial-update payloads for location tiles.
 * Tiles match by type, so each type is expected at most once per list. A changed location tile
 * gets a map holding only the fields that differ, so the adapter can refresh just those parts
 * instead of rebinding the whole item.
 */
package garnenia

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientLocationTileModel
import app.ambient3.TileModel

class LocationTileDiffCallback(private val oldList: List<TileModel>, private val newList: List<TileModel>) : DiffUtil.Callback() {

    /**
     * Payload keys, each mapped to the new value of the field that changed.
     */
    companion object{
        const val KEY_IS_DYNAMIC_MAP_READY_EVENT = "DYNAMIC_MAP_CHANGE"
        const val KEY_USER_INFO = "USER_INFO_CHANGE"
        const val KEY_DISPLAY_TIME = "DISPLAY_TIME_CHANGE"
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].type == newList[newItemPosition].type
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        // Type 1 tiles must be AmbientLocationTileModel instances. DiffUtil asks for a payload
        // only after areItemsTheSame matched, so the new item has the same type.
        if (oldItem.type == 1) {
            val oldLocItem = oldItem as AmbientLocationTileModel
            val newLocItem = newList[newItemPosition] as AmbientLocationTileModel
            val payloadMap = buildChangePayload(oldLocItem, newLocItem)
            // An empty map means no tracked field changed, so the default null payload is returned
            // and the item is rebound in full.
            return if (payloadMap.isEmpty())
                super.getChangePayload(oldItemPosition, newItemPosition)
            else
                payloadMap
        }
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    /**
     * Example: if only displayTime differs, the map holds a single entry, KEY_DISPLAY_TIME mapped
     * to the new displayTime.
     */
    private fun buildChangePayload(oldLocItem: AmbientLocationTileModel, newLocItem: AmbientLocationTileModel): MutableMap<String, Any> {
        val payloadMap: MutableMap<String, Any> = mutableMapOf()
        if (oldLocItem.dynamicMapReady != newLocItem.dynamicMapReady) {
            payloadMap[KEY_IS_DYNAMIC_MAP_READY_EVENT] = newLocItem.dynamicMapReady
        }
        if (oldLocItem.userInfo != newLocItem.userInfo) {
            payloadMap[KEY_USER_INFO] = newLocItem.userInfo
        }
        if (oldLocItem.displayTime != newLocItem.displayTime) {
            payloadMap[KEY_DISPLAY_TIME] = newLocItem.displayTime
        }
        return payloadMap
    }

}
