package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.annotation.SuppressLint
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard

/**
 * The cars card that CarsCardProvider builds while the quick help flag is on. It shows the cars as
 * CardCarsLayout does; the provider names this class as the card's layout in that case.
 */
@SuppressLint("ViewConstructor")
class CardCarsLayoutV2(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CarsCardProvider,
) : CardCarsLayout(activity, dashboardHost, alarmApplication, dashboardCard)
