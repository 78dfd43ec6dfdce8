package com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter

import app.capability.MvpView
import app.controller.LoginCommandHandler

import app.mvp.BasePresenter

import kotlinx.coroutines.flow.StateFlow

/**
 * Drives the state for the screen.
 */
interface AppearanceSettingsPresenter : BasePresenter<MvpView<AppearanceSettingsPresenter>, LoginCommandHandler> {
  /**
   * The state of the screen.
   */
  val state: StateFlow<AppearanceSettingsState>

  /**
   * Stores the selected appearance setting.
   */
  fun selectAppearance(setting: Int)
}
