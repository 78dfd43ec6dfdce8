/*
 * Wraps a ContactInfoItem as a BaseItem row whose label is the item's itemCategory.
 */
package wr

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import app.dashboard.items.BaseItem

@StabilityInferred(parameters = 0)
class ContactInfoRow(contactInfoItem: ContactInfoItem) : BaseItem<ContactInfoItem>(contactInfoItem) {
    override fun getLabel(): String {
        return item.itemCategory
    }
}
