/*
 * A single-choice item for a thermostat schedule: it shows a check icon only when selected,
 * returns a gray color as its badge icon and carries a programming mode.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog

import android.os.Parcelable
import app.events.model.IconIds
import app.res.ColorRes

class ThermostatScheduleChoiceItem(mainText: String? = null, subText: String? = null, private val isSelected: Boolean = false, val programmingMode: Int = 0) : BaseSingleChoiceItem(mainText, subText), Parcelable {

    override fun getIcon(): Int? = if (isSelected) IconIds.check else null

    override fun getBadgeIcon(): Int? = ColorRes.gray_60
}
