/*
 * Drops gate items flagged to hide device status; Java callers see the class as GateFilters.
 */
@file:JvmName("GateFilters")

package gates3

import app.gate.GateItem

fun List<GateItem>.filterVisible(): List<GateItem> =
    filter { item -> !item.shouldHideDeviceStatus }
