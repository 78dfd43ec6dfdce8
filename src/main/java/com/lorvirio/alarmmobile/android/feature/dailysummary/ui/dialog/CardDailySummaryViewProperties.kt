/*
 * Bundles an activity-based ViewProperties with two extra read-only values: the isInActivity flag
 * and the daysBack count.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.presenter.ViewProperties

class CardDailySummaryViewProperties(alarmActivity: BaseAlarmFragmentActivity, val isInActivity: Boolean, val daysBack: Int) : ViewProperties(alarmActivity)
