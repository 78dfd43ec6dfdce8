/*
 * System group response holding the menu item list, empty until set.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response

import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem

class GetSystemGroupMenuResponse : SystemGroupResponse() {
    var menuItems: List<SystemGroupMenuItem> = emptyList()
}
