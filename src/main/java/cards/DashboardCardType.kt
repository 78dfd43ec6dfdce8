package cards

import app.dashboard.cache.CardCacheLookup

/**
 * A dashboard card type by its id (the card settings' `dct`). Its title is the title of the card
 * registered under that id, the card that `DashboardCardRegistry` finds for a setting (0 when none is).
 */
class DashboardCardType private constructor(val id: Int) {

    val title: Int
        get() = CardCacheLookup.lookup(id)?.getTitleResource() ?: 0

    companion object {
        fun fromId(id: Int): DashboardCardType = DashboardCardType(id)
    }
}
