/*
 * Builds the garage card pipeline as three linked instances held by the state holder: a status
 * table, an offline-aware item factory built on that table, and a card list builder built on that
 * factory.
 */
package app.garage

import android.content.Context
import app.cache2.BoundedCache
import app.core2.AlarmAppContract
import app.dashboard.items.GarageDoorListItem
import app.items.GarageDoorOfflineItemFactory
import app.ui.BaseStateHolder
import app.ui.card.CardListBuilder
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem

// Every factory method hands out the instance cached by the holder, creating it on first use
object GarageDoorItemFactory :
    BaseStateHolder<BoundedCache<*>, GarageDoorOfflineItemFactory, CardListBuilder<GarageDoorItem, GarageDoorListItem, GarageDoorOfflineItemFactory>>() {
    @JvmStatic
    fun create(alarmApplication: AlarmAppContract, hasWritePermission: Boolean, hasOfflineStatusPermission: Boolean): CardListBuilder<GarageDoorItem, GarageDoorListItem, GarageDoorOfflineItemFactory> =
        commands.getOrCreate {
            // Building the list builder calls createStatus, so the first create call also fills
            // the effects and intents slots.
            CardListBuilder(createStatus(alarmApplication, hasWritePermission, hasOfflineStatusPermission))
        }

    @JvmStatic
    fun createStatus(
        alarmApplication: AlarmAppContract,
        hasWritePermission: Boolean,
        hasOfflineStatusPermission: Boolean
    ): GarageDoorOfflineItemFactory =
        effects.getOrCreate {
            GarageDoorOfflineItemFactory(
                alarmApplication,
                PresentableParams(hasWritePermission, createGarageStatus(alarmApplication.context)),
                hasOfflineStatusPermission
            )
        }

    @JvmStatic
    fun createGarageStatus(context: Context): BoundedCache<*> = intents.getOrCreate { GarageStatuses(context) }
}
