package app.navigation9

import app.navigation.AlarmFragmentProvider
import com.lorvirio.alarmmobile.feature.galrenex.ui.view.GalreNexMapFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class GalreNexFragmentProvider : AlarmFragmentProvider {
  /**
   * Every read builds a new GalreNexMapFragment; no instance is kept.
   */
  override fun getAlarmFragment(): AlarmFragment = GalreNexMapFragment()
}
