package locale

import app.dashboard.toggles.DashboardCardEnums

/** The dashboard card ids, each once, in the order that DashboardCardEnums lists them. */
object CountryCodes {
    val codes: ArrayList<Int>
        get() = ArrayList(DashboardCardEnums.getCardEnums().map { it.second }.distinct())
}
