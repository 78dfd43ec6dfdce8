/*
 * A process-wide singleton that picks the next fragment in the camera installation flow and holds
 * state shared across its steps. It keeps one SharedInstallingCamerasHelper per integer key,
 * created on first request, and the backstack entry name recorded when the flow is entered.
 * Getters that take a location store it so clearInstallationBackstack can later pop back to that
 * entry. Routing writes the chosen model and install mode into the keyed helper's current camera,
 * and getNextInstallationFlowFragment reads the model back. Fragments are chosen by install mode
 * and by whether the model name is "W115C".
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.util

import android.util.SparseArray

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.installModeTypes
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationModeEnum
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamerasHelper
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.LedTutorialFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PreInstallationStepFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledEthernetDevicesFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SelectCameraModelFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.WebViewInstallationTutorialFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterDeviceMacFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.util.CollectionUtils
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo
import com.lorvirio.alarmmobile.core.util.BaseLogger

object DraleRoFlowManager {

    /**
     * Backstack entry name to pop back to. It is null until a location-taking getter runs, and
     * null again after a clear with removeOriginalLocation.
     */
    private var originalLocation: String? = null

    /**
     * Helpers are keyed by int and are only ever added here, never removed.
     */
    private val sharedInstallingCamerasHelpers: SparseArray<SharedInstallingCamerasHelper> by lazy {
        SparseArray()
    }

    @JvmStatic
    fun getSharedInstallingCamerasHelper(key: Int): SharedInstallingCamerasHelper {
        // Get-or-create: the first call with key 5 creates and stores a helper, and every later
        // call with 5 returns that same instance.
        return sharedInstallingCamerasHelpers[key] ?: run {
            val newHelper = SharedInstallingCamerasHelper()
            sharedInstallingCamerasHelpers.put(key, newHelper)
            newHelper
        }
    }

    @JvmStatic
    fun getEthernetNoFilterFragment(location: String, videoDeviceTypes: ArrayList<Int>): AlarmFragment {
        originalLocation = location
        return SearchUninstalledEthernetDevicesFragment.newInstance(SearchUninstalledEthernetDevicesFragment.EthernetFilterEnum.NO_FILTER, null, videoDeviceTypes)
    }

    @JvmStatic
    fun getSelectCameraModelFragment(location: String, videoDeviceTypes: ArrayList<Int>): AlarmFragment {
        originalLocation = location
        return SelectCameraModelFragment.newInstance(videoDeviceTypes)
    }

    @JvmStatic
    fun getPollingFragment(location: String): AlarmFragment {
        originalLocation = location
        return ConfigureCameraFragment.newInstance()
    }

    /**
     * Unlike the other polling getter, this leaves originalLocation at its previous value.
     */
    @JvmStatic
    fun getPollingFragmentWithInstalledCameras(camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb>): AlarmFragment {
        return ConfigureCameraFragment.newInstance(camerasInstalledFromWeb)
    }

    @JvmStatic
    fun clearInstallationBackstack(activityFragmentManager: FragmentManager?, removeOriginalLocation: Boolean) {
        val removedName = originalLocation

        // This only logs. With a null name, popBackStack pops just the top entry, so the flow
        // returns one step instead of to its start.
        if (removedName.isNullOrEmpty()) {
            BaseLogger.e("Original Location is null, " + "popping backstack to previous fragment. " + "Ensure Original Location is non-null to pop further.")
        }
        // Flags 0 pop everything above the named entry but keep the entry itself on the stack.
        activityFragmentManager?.popBackStack(originalLocation, 0)
        // Keeping the name lets a later call pop to the same entry again.
        if (removeOriginalLocation) {
            originalLocation = null
        }
    }

    @JvmStatic
    fun launchDraleRoFragment(key: Int, videoDeviceTypes: ArrayList<Int>): TorriDexLaunchFragment {
        getSharedInstallingCamerasHelper(key).clearCurrentInstallingCamera()
        // The boolean is false here and true in the recovery overload.
        return TorriDexLaunchFragment.newInstance(videoDeviceTypes, false)
    }

    @JvmStatic
    fun launchDraleRoFragment(
        key: Int,
        videoDeviceTypes: ArrayList<Int>,
        recoveryInfo: DoorbellRecoveryInfo,
    ): TorriDexLaunchFragment {
        val installingCameraHelper = getSharedInstallingCamerasHelper(key)
        installingCameraHelper.clearCurrentInstallingCamera()
        // The camera is read after the clear, so the recovery info lands on the camera the helper
        // holds from then on.
        val currentInstallingCamera = installingCameraHelper.currentInstallingCamera
        currentInstallingCamera.recoveryInfo = recoveryInfo
        return TorriDexLaunchFragment.newInstance(videoDeviceTypes, true)
    }

    @JvmStatic
    fun getDraleRoFragmentWithOrWithoutPreInstallation(key: Int, model: InstallableModel, videoDeviceTypes: List<Int>): AlarmFragment {
        // Models with any pre-installation steps show those first; a null or empty list routes
        // straight on by install mode.
        return if (!CollectionUtils.isNullOrEmpty(model.preInstallationSteps)) {
            PreInstallationStepFragment.newInstance(model)
        } else {
            getDraleRoFragmentWithoutPreInstallation(key, model, videoDeviceTypes)
        }
    }

    @JvmStatic
    fun getDraleRoFragmentWithoutPreInstallation(key: Int, model: InstallableModel, videoDeviceTypes: List<Int> = emptyList()): AlarmFragment {
        val installMode = model.installModeTypes()
        val installableCamera = getSharedInstallingCamerasHelper(key).currentInstallingCamera
        // Model and mode are stored before a fragment is chosen, so later steps for the same key
        // can read them.
        installableCamera.installableModel = model
        installableCamera.installationModeEnum = installMode
        return when (installMode) {
            InstallationModeEnum.VPN_MODE -> {
                // The list is copied into an ArrayList because this newInstance takes one.
                WebViewInstallationTutorialFragment.newInstance(model.modelName, ArrayList(videoDeviceTypes))
            }
            InstallationModeEnum.AP_MODE -> {
                if (model.modelName == "W115C") {
                    EnterDeviceMacFragment.newInstance(model)
                } else {
                    LedTutorialFragment.newInstance(model)
                }
            }
            InstallationModeEnum.BLE_MODE -> {
                // The BLE branch requires model to be a CameraModel; any other InstallableModel
                // throws ClassCastException here.
                LedTutorialFragment.newInstance(model as CameraModel)
            }
        }
    }

    @JvmStatic
    fun getNextInstallationFlowFragment(key: Int, isRecovery: Boolean, modelName: String, videoDeviceTypes: ArrayList<Int>): AlarmFragment {
        val camera = getSharedInstallingCamerasHelper(key).currentInstallingCamera
        val model = camera.installableModel

        // This test uses the stored model's name, while the other branch passes the modelName
        // parameter on.
        return if (model.modelName == "W115C") {
            EnterDeviceMacFragment.newInstance(model, isRecovery)
        } else {
            SearchUninstalledEthernetDevicesFragment.newInstance(modelName, isRecovery, videoDeviceTypes)
        }
    }
}
