/*
 * Hosts the how-to-use pager. It turns off the base toolbar, builds its own presenter, and in
 * onViewCreated gives the ViewPager a HowToUsePagerAdapter owned by this fragment, then links the
 * tab strip to it. Pages in the pager reach this fragment's presenter through parentFragment to
 * report continue taps.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import app.velsavik.HowToUsePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import binding.HowToUseBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.presenter.HowToUsePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.presenter.HowToUsePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.view.HowToUseView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.util.viewBinding as viewBinding2
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseFragment : AlarmMvpFragment<LoginCommandHandler, HowToUseView, HowToUsePresenter>(
    LayoutIds.welbenor_how_to_use_fragment
), HowToUseView {

  private val howToUseViewBinding by viewBinding2(HowToUseBinding::bind)
  /**
   * Assigned in onViewCreated, so reading it earlier throws. Each time the view is recreated, a
   * new adapter replaces the old one.
   */
  private lateinit var howToPageAdapter: HowToUsePagerAdapter

  override fun isToolbarEnabled() = false

  override fun createPresenter(): HowToUsePresenter = HowToUsePresenterImpl(alarmApplication)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    howToPageAdapter = HowToUsePagerAdapter(this)

    with(howToUseViewBinding) {
      viewPager.adapter = howToPageAdapter

      // Tabs only mark the current page, so they need no setup
      TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
    }
  }

  override fun showHowToUse() = clearFilters()
}
