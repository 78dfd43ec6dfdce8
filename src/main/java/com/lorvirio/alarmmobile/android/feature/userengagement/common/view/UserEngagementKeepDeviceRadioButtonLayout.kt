package com.lorvirio.alarmmobile.android.feature.userengagement.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.RadioOptionItemBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager

@Suppress("MemberVisibilityCanBePrivate")
class UserEngagementKeepDeviceRadioButtonLayout(
	context: Context,
	attrs: AttributeSet?,
) : UserEngagementRadioButtonLayout(context, attrs) {

	constructor(context: Context) : this(context, null)

	/**
	 * deviceName fills the placeholder in each description string.
	 */
	fun populateDevices(selected: Int, deviceName: String) {
		mValues = InstallationCommandQueueManager.all()
		mRadioButtons = ArrayList()

		InstallationCommandQueueManager.all().forEach {
			val itemBinding = RadioOptionItemBinding.inflate(LayoutInflater.from(context), mGroup, false)

			itemBinding.optionRecommended.text = it.recommendedLabel
			itemBinding.optionText.text = it.label
			itemBinding.optionDescription.text = context.getString(it.descriptionRes, deviceName)

			// selectIndex receives the entry's type, not its position in the list.
			itemBinding.root.setOnClickListener { _ -> checkPosition(it.type) }
			mGroup.addView(itemBinding.root)
			// Only an entry whose type equals selected starts checked; with no match none is.
			itemBinding.radioButton.isChecked = it.type == selected
			mRadioButtons.add(itemBinding.radioButton)
		}

		requestLayout()
	}
}
