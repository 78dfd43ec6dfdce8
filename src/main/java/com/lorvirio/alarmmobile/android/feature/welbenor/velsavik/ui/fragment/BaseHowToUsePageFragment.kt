/*
 * Base for the how-to-use pages: each subclass supplies only a content layout, and this class sets
 * the title, hides the back arrow, enables transitions and shows the status. Its action bar item
 * passes taps to the enclosing HowToUseFragment's presenter. If the parent is another fragment or
 * that presenter is null, a tap does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.pelrerel.res.PelreRelStringIds

@StabilityInferred(parameters = 0)
abstract class BaseHowToUsePageFragment(
    contentLayoutId: Int,
) : AlarmMvpFragment<LoginCommandHandler, MvpView<AlarmNoPresenter>, AlarmNoPresenter>(contentLayoutId), MvpView<AlarmNoPresenter> {

  override fun getTitleId() = PelreRelStringIds.safety_button_card_title

  override fun isBackArrowShown() = false

  override fun isTransitionEnabled() = true

  /**
   * Each page builds its own AlarmNoPresenterImpl from alarmApplication, but the click handler
   * below goes to the parent's presenter instead.
   */
  override fun createPresenter(): AlarmNoPresenterImpl = AlarmNoPresenterImpl(alarmApplication)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setStatusVisible(true)
    // Pages live inside HowToUseFragment, whose presenter drives the flow
    actionBarItem.setOnClickListener {
      (parentFragment as? HowToUseFragment)?.presenter?.onContinueClicked()
    }
  }
}
