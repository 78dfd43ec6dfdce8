/*
 * Defines an open group row whose only change is its background: the selectable group drawable,
 * wrapped in a new SelectableResource on each read.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.SelectableBackground

open class ExpandableParentGroupItem(
    id: Int,
    groupName: String,
    enabled: Boolean) :
    ExpandableGroupItem(id, groupName, enabled) {

    override val background: SelectableBackground
        get() = SelectableBackground.SelectableResource(R.drawable.selectable_group_background)
}
