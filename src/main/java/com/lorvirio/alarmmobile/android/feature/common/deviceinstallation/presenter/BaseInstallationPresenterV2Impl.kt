/*
 * Base presenter for a multi-screen device installation flow. Screen count, position stack and
 * progress live in a FlowDelegate obtained from FlowDelegateProvider, and this class implements
 * FlowDelegate by forwarding every such call to it. saveState writes the total and the stack to a
 * Bundle and restoreState reads them back. runIfStateValid checks the delegate's progress validity
 * first, and if the check fails it exits the flow instead of running the task. Device details come
 * from CurrentlySelectedDevice, and typed view and component references are captured in
 * attachView, while subclasses build their layout in initLayout, which onViewCreated calls.
 */
package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter

import android.os.Build
import android.os.Bundle
import android.view.Menu

import app.capability.DeviceCapabilities
import app.controller.NoOpCommandHandler
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.menu.factory.MenuDependenciesFactory
import app.util4.Logger2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import flow.FlowDelegate
import flow.FlowDelegateProvider

abstract class BaseInstallationPresenterV2Impl<V: BaseInstallationViewV2, C: ViewCallbacks>(
    alarmApplication: AlarmAppContract,
    protected open val currentlySelectedDevice: CurrentlySelectedDevice,
    dependencyProvider: MenuDependenciesFactory,
) : AlarmPresenterImpl<BaseInstallationViewV2, ViewCallbacks>(alarmApplication, dependencyProvider.createMsaManager(), dependencyProvider.createMenuStateProvider()),
    BaseInstallationPresenterV2,
    FlowDelegate {

    /**
     * Sole holder of screen and progress state; the forwarding overrides below read and write only
     * this object.
     */
    private val flowDelegate: FlowDelegate = FlowDelegateProvider.instance.create()

    /**
     * Stays -1 until setBottomNavMenuItem is called, so resumeOnBottomNavSelected does nothing for
     * any other item.
     */
    private var bottomNavMenuItem = -1

    /**
     * Records the last flag passed to applyLayoutUpdate, even while restoring UI, so
     * reapplyDynamicLayout can replay it on the delegate.
     */
    private var layoutAddedDynamically = false

    /**
     * Cancelled in detach after the base detach runs.
     */
    protected var job: Job = SupervisorJob()

    /**
     * Invoked from onViewCreated after the base class's onViewCreated.
     */
    abstract fun initLayout()

    //////////////////////////////////////////////
    //
    // FlowDelegate functions
    //
    //////////////////////////////////////////////
    override fun setTotalScreens(totalScreens: Int) = flowDelegate.setTotalScreens(totalScreens)

    override fun restoreScreenState(totalScreens: Int, screenPositionStack: ArrayDeque<Int>) = flowDelegate.restoreScreenState(totalScreens, screenPositionStack)

    /**
     * Cancels the installation on the selected device, then clears flow state, then navigates to
     * the device's exit destination only if a view is attached.
     */
    override fun exitFlow() {
        currentlySelectedDevice.cancelInstallation()
        reset()
        getView()?.navigateToExit(currentlySelectedDevice.exitDestination)
    }

    override val screenIndex: Int
        get() = flowDelegate.screenIndex

    override val totalScreens: Int
        get() = flowDelegate.totalScreens

    override val screenPositionStack: ArrayDeque<Int>
        get() = flowDelegate.screenPositionStack

    override fun setCurrentLayoutAddedDynamically(isCurrentLayoutAddedDynamically: Boolean) = flowDelegate.setCurrentLayoutAddedDynamically(isCurrentLayoutAddedDynamically)

    override fun reset() = flowDelegate.reset()

    override fun increaseTotalScreens(by: Int) = flowDelegate.increaseTotalScreens(by)

    override fun updateProgress(shouldUpdateProgress: Boolean, skipScreensBy: Int) =
        flowDelegate.updateProgress(shouldUpdateProgress, skipScreensBy)


    override fun populateMenu(menu: Menu?) {
        getView()?.addCloseMenu(menu)
    }

    /**
     * During UI restoration the screen total and progress are left untouched and only the flag is
     * stored; otherwise, for example with isLayoutAddedDynamically true, one screen is added
     * through addTotalScreens before progress is updated with skipScreensBy.
     */
    override fun applyLayoutUpdate(shouldUpdateProgress: Boolean, isRestoringUi: Boolean, isLayoutAddedDynamically: Boolean, skipScreensBy: Int) {
        if (!isRestoringUi) {
            if (isLayoutAddedDynamically) {
                addTotalScreens(1)
            }
            updateProgress(shouldUpdateProgress, skipScreensBy)
        }
        this.layoutAddedDynamically = isLayoutAddedDynamically
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // A missing total reads as 0 and a missing stack becomes an empty deque; keys must match
        // those written in saveState.
        restoreScreenState(savedInstanceState.getInt("TOTAL_SCREENS"), ArrayDeque(savedInstanceState.getIntegerArrayList("SCREEN_POSITION_STACK") ?: emptyList()))
    }

    private fun isBottomNavMenuItem(currentBottomNavMenuItem: Int) = bottomNavMenuItem == currentBottomNavMenuItem

    private fun reapplyDynamicLayout() {
        // Restore state to reflect a dynamic layout that was active.
        setCurrentLayoutAddedDynamically(layoutAddedDynamically)
    }

    /**
     * Checks the delegate's progress before running task; if the check fails, the flow is exited
     * and task is never run.
     */
    override fun runIfStateValid(task: () -> Unit) {
        if (isProgressValid()) {
            task()
        } else {
            // This can happen when the app's process was terminated and later recreated.
            Logger2.logVerbose("The progress bar information became invalid due to the termination of the app process, so exiting the installation flow.")
            exitFlow()
        }
    }

    override fun setBottomNavMenuItem(currentBottomNavMenuItem: Int) {
        bottomNavMenuItem = currentBottomNavMenuItem
    }

    override fun saveState(outState: Bundle) {
        outState.putInt("TOTAL_SCREENS", totalScreens)
        // The deque is copied into an ArrayList because that is the list type Bundle stores for
        // integers.
        outState.putIntegerArrayList("SCREEN_POSITION_STACK", ArrayList(screenPositionStack))
    }

    /**
     * Nothing happens during a configuration change or when the current item differs from the one
     * stored by setBottomNavMenuItem.
     */
    override fun resumeOnBottomNavSelected(isChangingConfiguration: Boolean, currentBottomNavMenuItem: Int) {
        // Reapply the layout state when this screen is the selected bottom nav item.
        if (!isChangingConfiguration && isBottomNavMenuItem(currentBottomNavMenuItem)) {
            runIfStateValid(::reapplyDynamicLayout)
        }
    }

    override fun isProgressValid(): Boolean = flowDelegate.isProgressValid()

    override val currentScreenIndex: Int
        get() = screenIndex

    /**
     * Returns the selected device's menuResource.
     */
    override val deviceType: Int
        get() = currentlySelectedDevice.menuResource

    /**
     * Returns the selected device's imageUrl.
     */
    override fun getDeviceId(): String? = currentlySelectedDevice.imageUrl

    override val deviceName2: String
        get() = currentlySelectedDevice.modelName

    /**
     * Returns the selected device's titleResource.
     */
    override val deviceCount: Int
        get() = currentlySelectedDevice.titleResource

    /**
     * Open so subclasses can change how applyLayoutUpdate grows the screen total; by default it
     * forwards to increaseTotalScreens.
     */
    open fun addTotalScreens(updateTotalScreensBy: Int) = increaseTotalScreens(updateTotalScreensBy)

    /**
     * Set in attachView and reset to null in onBindComplete and onDestroy, so calls made through
     * it after those points do nothing.
     */
    protected var installationView: V? = null
        private set

    /**
     * The typed component; its getter is renamed on the JVM because the base's getModel() returns
     * the untyped one.
     */
    @get:JvmName("getTypedModel")
    protected var model: C? = null
        private set

    /**
     * The typed references are taken only after super.attachView has run.
     */
    override fun attachView(view: BaseInstallationViewV2?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)
        this.installationView = view as V?
        this.model = getComponent() as C?
    }

    override fun detach() {
        super.detach()
        job.cancel()
    }

    /**
     * After binding completes the typed view is dropped, while the base presenter's own view
     * reference is left to the superclass.
     */
    override fun onBindComplete() {
        super.onBindComplete()
        installationView = null
    }

    override fun onViewCreated() {
        super.onViewCreated()
        initLayout()

    }

    override fun onDestroy() {
        super.onDestroy()
        installationView = null
    }

    /**
     * Subclasses get a NoOpCommandHandler component unless they override this.
     */
    override fun createComponent(): ViewCallbacks = NoOpCommandHandler()

    override fun canGoBack() = true

    companion object {
        /**
         * Computed once, when the companion object is first initialized.
         */
        private  val ANDROID_12_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        fun isAndroid12OrNewer() = ANDROID_12_OR_NEWER
    }
}
