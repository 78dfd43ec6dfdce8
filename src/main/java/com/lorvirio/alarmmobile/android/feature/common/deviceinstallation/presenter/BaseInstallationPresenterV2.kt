/*
 * Declares the presenter contract shared by device-installation screens. It covers saving and
 * restoring flow progress through a Bundle and updating layout and progress as screens are added.
 * It also covers running work only while flow state is valid, populating the menu, allowing back
 * navigation and exiting the flow, and read-only details of the selected device.
 */
package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter

import android.os.Bundle
import android.view.Menu

import app.controller.ViewCallbacks
import app.mvp.BasePresenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

interface BaseInstallationPresenterV2 : BasePresenter<BaseInstallationViewV2, ViewCallbacks> {
    val currentScreenIndex: Int

    val deviceName2: String

    val deviceCount: Int

    fun restoreState(savedInstanceState: Bundle)

    fun setBottomNavMenuItem(currentBottomNavMenuItem: Int)

    fun applyLayoutUpdate(shouldUpdateProgress: Boolean, isRestoringUi: Boolean, isLayoutAddedDynamically: Boolean, skipScreensBy: Int)

    /**
     * Implementations decide what happens instead of running task when state is not valid.
     */
    fun runIfStateValid(task: () -> Unit)

    fun saveState(outState: Bundle)

    fun resumeOnBottomNavSelected(isChangingConfiguration: Boolean, currentBottomNavMenuItem: Int)

    fun getDeviceId(): String?

    val deviceType: Int

    fun exitFlow()

    fun populateMenu(menu: Menu?)

    fun canGoBack(): Boolean
}
