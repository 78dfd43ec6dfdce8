/*
 * Builds one radio row inside the inherited mGroup for each
 * MigrationRemoveDeviceOptions.valueToSelect() entry. Each row's labels come from resource ids on
 * the option, and deviceName is inserted into its description. mValues and mRadioButtons are
 * replaced so their entries follow the same option order.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.RadioOptionItemBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrationRemoveDeviceOptions

@Suppress("MemberVisibilityCanBePrivate")
class UserEngagementKeepDeviceRadioButtonLayout(
	context: Context,
	attrs: AttributeSet?,
) : UserEngagementRadioButtonLayout(context, attrs) {

	constructor(context: Context) : this(context, null)

	fun populateDevices(selected: Int, deviceName: String) {
		mValues = MigrationRemoveDeviceOptions.valueToSelect()
		mRadioButtons = ArrayList()

		MigrationRemoveDeviceOptions.valueToSelect().forEach {
			val itemBinding = RadioOptionItemBinding.inflate(LayoutInflater.from(context), mGroup, false)

			itemBinding.optionRecommended.setText(it.optionUsageId)
			itemBinding.optionText.setText(it.optionText)
			itemBinding.optionDescription.text = context.getString(it.optionDescription, deviceName)

			// The row passes the option's id to checkPosition, not its position in the list.
			itemBinding.root.setOnClickListener { _ -> checkPosition(it.id) }
			mGroup.addView(itemBinding.root)
			// The starting check is matched by option id against selected.
			itemBinding.radioButton.isChecked = it.id == selected
			mRadioButtons.add(itemBinding.radioButton)
		}

		requestLayout()
	}
}
