/*
 * Fills the inherited mGroup with one radio row for each entry of items. Each row shows the pair's
 * string as its title and uses the pair's Int as the subtext. values is stored as mValues
 * unchanged while the rows follow items. A row tap passes its index in items to checkPosition.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.BasicSingleRadioItemWithSubtextBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice

@Suppress("MemberVisibilityCanBePrivate", "unused")
class UserEngagementSelectDeviceRadioButtonLayout(
	context: Context,
	attrs: AttributeSet?,
) : UserEngagementRadioButtonLayout(context, attrs) {

	constructor(context: Context) : this(context, null)

	fun populateDevices(items: List<Pair<String, Int>>, values: Array<PushGeoDevice>, selectedPosition: Int) {
		mValues = values
		mRadioButtons = ArrayList()

		items.forEachIndexed { index, item ->
			val itemBinding = BasicSingleRadioItemWithSubtextBinding.inflate(LayoutInflater.from(context), mGroup, false)

			itemBinding.text.text = item.first
			// item.second is used as a string resource id, not shown as a number.
			itemBinding.subText.setText(item.second)

			itemBinding.root.setOnClickListener { _ -> checkPosition(index) }
			mGroup.addView(itemBinding.root)
			// A selectedPosition outside items leaves every row unchecked.
			itemBinding.radioButton.isChecked = (index == selectedPosition)
			mRadioButtons.add(itemBinding.radioButton)
		}

		requestLayout()
	}
}
