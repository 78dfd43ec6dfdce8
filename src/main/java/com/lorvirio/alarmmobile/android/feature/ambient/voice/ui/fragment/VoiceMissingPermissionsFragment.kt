/*
 * Lists the voice feature's missing permissions in a RecyclerView that the presenter fills through
 * updateUI. When the list becomes empty, the fragment removes itself with a slide-down animation
 * two seconds later. Permission requests either go to a multiple-permissions requester, whose
 * results return to the presenter through NotificationSettings, or show a dialog instead. Activity
 * results are routed by request code and result code to the presenter or to the VoicePresenter
 * handler. The adapter must be built in onViewCreated before updateUI runs, and the scope that
 * updateUI creates is cancelled in onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment

import app.ui.permission2.VoicePresenter
import ui.adapters.CompositeListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.VoiceTroubleItemsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceMissingPermissionsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceMissingPermissionsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceMissingPermissionsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notifications.NotificationSettings
import app.ui.permission.MultiplePermissionsRequester
import app.resources2.AnimationResources
import app.resources2.LayoutIds
import rows.PermissionRowAdapter
import rows.VoicePermissionRowItem
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.util.viewBinding
import ambient.voice.flow.AlarmDialogFactory

class VoiceMissingPermissionsFragment :
    AlarmMvpFragment<LoginCommandHandler, VoiceMissingPermissionsView, VoiceMissingPermissionsPresenter>(
        LayoutIds.voice_trouble_items_fragment
    ),
    VoiceMissingPermissionsView {
    private val voiceTroubleItemsFragmentBindingViewBinding: VoiceTroubleItemsFragmentBinding by viewBinding(
        VoiceTroubleItemsFragmentBinding::bind
    )

    private lateinit var voiceMissingPermissionsAdapter: CompositeListAdapter
    /**
     * Created lazily by the first empty-list update and nullable so that onDestroyView cancels it
     * only if it exists; cancelling it also drops a pending delayed removal.
     */
    private var coroutineScope: CoroutineScope? = null

    private val activityResultHandler = VoicePresenter(this)
    /**
     * Each permission result set is handed to NotificationSettings together with the presenter,
     * which decides how to react.
     */
    private val permissionLauncher =
        MultiplePermissionsRequester(this) { results ->
            NotificationSettings.handlePermissionResults(results, presenter)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        coroutineScope?.cancel()
    }

    override fun requestMissingPermissions() {
        // The system request is launched only on Android 13 or later when no rationale is needed;
        // on older versions, or when a rationale should be shown, the disabled-notifications
        // dialog appears instead.
        if (DeviceInfo.isAtLeastAndroid13() && !canRequestPermissions()) {
            permissionLauncher.request(NotificationSettings.permissions())
        } else {
            showDialog(NotificationSettings.buildDisabledDialog(this))
        }
    }

    /**
     * Returns whether the activity should show a permission rationale, so true here means the
     * direct request is skipped.
     */
    fun canRequestPermissions(): Boolean = NotificationSettings.shouldShowRationale(alarmActivity)

    override fun onPrimaryAction() {
        activityResultHandler.onPrimaryAction()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // Request 2 with result 1 denies the full-screen notification, and with 0 or 3 it
        // refreshes. Request 31 refreshes on 0 and delegates 1 to the handler. Request 34
        // refreshes on 0 and denies the microphone on 1. Any other request code or result code is
        // ignored.
        when (requestCode) {
            2 -> {
                when (resultCode) {
                    1 -> presenter.denyFullScreenNotification()
                    0,
                    3,
                    -> presenter.refresh()
                }
            }
            31 -> {
                when (resultCode) {
                    0 -> presenter.refresh()
                    1 -> activityResultHandler.handleActivityResult(
                        requestCode,
                        resultCode,
                        presenter,
                    )
                }
            }
            34 -> {
                when (resultCode) {
                    0 -> presenter.refresh()
                    1 -> presenter.denyMicrophone()
                }
            }
        }
    }

    override fun onSecondaryAction() {
        activityResultHandler.onSecondaryAction()
    }

    override fun isRefreshable(): Boolean = true
    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun updateUI(missingVoicePermissionList: List<VoicePermissionRowItem>) {
        voiceMissingPermissionsAdapter.submitList(missingVoicePermissionList)

        // An empty list is treated as all permissions granted, so the description is hidden and
        // the success icon and message are shown.
        val showPlaceholder = missingVoicePermissionList.isEmpty()
        val binding = voiceTroubleItemsFragmentBindingViewBinding

        binding.permissionImportanceDescription.visibility = if (showPlaceholder) VISIBILITY_GONE else View.VISIBLE
        binding.successIcon.visibility = if (showPlaceholder) View.VISIBLE else VISIBILITY_GONE
        binding.successMessage.visibility = if (showPlaceholder) View.VISIBLE else VISIBILITY_GONE

        // For example, an empty list makes the success icon visible. If the fragment is still
        // added, a coroutine on the main dispatcher waits 2000 ms and then removes the fragment.
        // Each empty-list update launches another such coroutine in the same scope.
        if (binding.successIcon.visibility == View.VISIBLE && isAdded) {
            if (coroutineScope == null) {
                coroutineScope = CoroutineScope(Dispatchers.Main)
            }
            coroutineScope?.launch {
                delay(2000)
                alarmActivity.removeFragmentWithAnimation(
                    this@VoiceMissingPermissionsFragment,
                    AnimationResources.slide_down_and_fade_out,
                )
            }
        }
    }

    override fun openPermissionSettings() {
        showDialog(
            AlarmDialogFactory.createFullScreenNotificationDialog(
                this,
                alarmApplication.context,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // updateUI reads this lateinit adapter, so calling it before onViewCreated throws
        // UninitializedPropertyAccessException; row clicks are forwarded to the presenter.
        voiceMissingPermissionsAdapter =
            CompositeListAdapter
                .Builder()
                .addDelegate(PermissionRowAdapter(presenter))
                .build()

        voiceTroubleItemsFragmentBindingViewBinding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = voiceMissingPermissionsAdapter
        }
    }

    override fun onIntentReceived(intent: Intent) {
        startActivity(intent)
    }

    override fun createPresenter(): VoiceMissingPermissionsPresenterImpl = VoiceMissingPermissionsPresenterImpl(alarmApplication)

    companion object {
        private const val VISIBILITY_GONE = View.GONE
    }
}
