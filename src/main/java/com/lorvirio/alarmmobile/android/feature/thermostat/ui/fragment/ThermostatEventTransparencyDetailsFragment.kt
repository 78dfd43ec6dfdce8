/*
 * Shows the details of one thermostat event transparency item as the view side of an MVP pair.
 * createPresenter builds the presenter from the item parcelled into the arguments by newInstance.
 * The presenter then fills the screen through setTitleAndDescription, setIconAndTint and
 * setTransparencyEnabled. The settings button forwards to the presenter, which can call
 * loadThermostat to open the schedules screen for a thermostat id.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatEventTransparencyDetailsPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatEventTransparencyDetailsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatEventTransparencyDetailsView
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import databinding.ThermostatEventTransparencyDetailsFragmentBinding
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.util.viewBinding

class ThermostatEventTransparencyDetailsFragment : AlarmMvpFragment<LoginCommandHandler, ThermostatEventTransparencyDetailsView, ThermostatEventTransparencyDetailsPresenter>(LayoutIds.thermostat_event_transparency_details_fragment), ThermostatEventTransparencyDetailsView {

  private val thermostatEventTransparencyBinding by viewBinding(ThermostatEventTransparencyDetailsFragmentBinding::bind)

  override fun createPresenter(): ThermostatEventTransparencyDetailsPresenterImpl {
    // requireArguments throws if the fragment was not built with arguments.
    // BundleCompat.getParcelable returns null when the key is absent, and that null is passed on
    // to the presenter.
    val thermostat = BundleCompat.getParcelable(requireArguments(), KEY_THERM, ThermostatEventTransparencyItem::class.java)
    return ThermostatEventTransparencyDetailsPresenterImpl(alarmApplication, thermostat)
  }

  override fun getTitleId(): Int = StringResources.menu_thermostats

  override fun isTransitionEnabled(): Boolean = true

  /**
   * Filters are cleared every time this is queried, and the result is always true.
   */
  override fun isHomeEnabled(): Boolean {
    clearFilters()
    return true
  }

  override fun setTransparencyEnabled(enabled: Boolean) {
    // The flair message and the button are shown or hidden together. GONE also removes their
    // layout space.
    thermostatEventTransparencyBinding.temperatureSettingsFlairMessage.visibility = if (enabled) View.VISIBLE else View.GONE
    thermostatEventTransparencyBinding.temperatureSettingsButton.visibility = if (enabled) View.VISIBLE else View.GONE
  }

  override fun loadThermostat(epId: Int) {
    openFragment(ThermostatSchedulesFragment.newInstance(epId), true)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The safe call means a click does nothing while there is no presenter.
    thermostatEventTransparencyBinding.temperatureSettingsButton.setOnClickListener { presenter?.showSmartScheduleInfo() }
  }

  override fun isBackArrowShown(): Boolean = true

  override fun setTitleAndDescription(title: String, description: String) {
    thermostatEventTransparencyBinding.transparencyTitle.text = title
    thermostatEventTransparencyBinding.transparencyDesc.text = description
  }

  override fun setIconAndTint(icon: Int, tint: Int) {
    thermostatEventTransparencyBinding.thermostatEventTransparencyIcon.setImageResource(icon)
    thermostatEventTransparencyBinding.thermostatEventTransparencyIcon.tintDrawableFromResource(tint)
  }


  companion object {
    private const val KEY_THERM = "EVENT_TRANSPARENCY_ITEM"


    @JvmStatic
    fun newInstance(item: ThermostatEventTransparencyItem): ThermostatEventTransparencyDetailsFragment {
      return ThermostatEventTransparencyDetailsFragment().apply {
        arguments = Bundle().apply {
          putParcelable(KEY_THERM, item)
        }
      }
    }
  }
}
