/*
 * Fragment for the onboarding step that offers activity sharing, showing a two-button layout and
 * passing user actions to its presenter. The flow model is read lazily from the arguments, and the
 * continue button sets its isFeatureAvailable flag to true. That flag is later passed to
 * presenter.onStepsAccepted, both after a permission result and in onDestroy. requestPermission
 * shows either the system permission prompt or a go-to-settings dialog. That dialog's result comes
 * back through onDialogResult under request code 1012. showSharingSetup passes the flow model to
 * the onboarding navigator.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientActivitySharingPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientActivitySharingPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientActivitySharingView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.ui.binding2.AmbientOnboardingTwoButtonsBinding
import dialogs.DialogFactory
import app.ui.base.OnboardingListener
import ambient4.AmbientOnboardingNavigator
import app.ui.permission.SinglePermissionRequester
import app.ambient.utils.PermissionHelper
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.callback.TitleBarListener

class AmbientActivitySharingFragment :
    AlarmMvpFragment<LoginCommandHandler, AmbientActivitySharingView, AmbientActivitySharingPresenter>(),
    AmbientActivitySharingView, OnboardingListener {

    /**
     * Null when there are no arguments or no parcelable under this key; callers then fall back to
     * false for isFeatureAvailable.
     */
    private val flowModel by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java)
        }
    }
    private var flowNavigator = AmbientOnboardingNavigator()
    private val permissionHelper = SinglePermissionRequester(this, ::onPermissionResult)
    /**
     * The presenter gets the flow model's flag, not the granted value, so the result it sees
     * depends on whether continue was tapped.
     */
    private fun onPermissionResult(granted: Boolean) {
        presenter?.onStepsAccepted(flowModel?.isFeatureAvailable ?: false)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1012 -> {
                // Only result code 1 from the settings dialog opens the app settings screen; any
                // other result does nothing.
                if (resultCode == 1) {
                    context?.let { it.startActivity(PermissionHelper.createAppSettingsIntent(it)) }
                }
            }
        }
    }

    override fun showSharingSetup() {
        flowNavigator.navigateToOnboarding(flowModel, this)
    }

    private var binding: AmbientOnboardingTwoButtonsBinding? = null

    override fun K() {
        super.K()
        // Cleared after the superclass call so the fragment holds no reference to the old view
        // hierarchy.
        binding = null
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // setup binding
        val binding = AmbientOnboardingTwoButtonsBinding.inflate(inflater, container, false)
        // Kept in the field so it can be cleared later; the local val is used for the setup below.
        this.binding = binding

        binding.title.setText(StringResources.ambient_activity_sharing)
        binding.image.setImageResource(DrawableResources.ambient_activity_sharing)
        binding.firstBodyMessage.setText(StringResources.ambient_activity_sharing_information)

        // setup buttons
        val skipButton = binding.skipButton
        skipButton.setOnClickListener(View.OnClickListener { presenter?.onAdvance() })

        skipButton.setText(StringResources.ambient_skip)

        val continueButton = binding.continueButton
        continueButton.setOnClickListener(View.OnClickListener {
            // Set before onContinue so that the presenter and later onStepsAccepted calls see
            // true; skip leaves the flag unchanged.
            flowModel?.isFeatureAvailable = true
            presenter?.onContinue()
        })

        continueButton.setText(StringResources.ambient_turn_on)


        return binding.root
    }

    override fun createPresenter(): AmbientActivitySharingPresenterImpl {
        return AmbientActivitySharingPresenterImpl(
            appComponent
        )
    }

    override fun requestPermission(prefKey: String, requiredPermission: String?) {
        context?.let { ctx ->
            val alreadyRequested = PermissionHelper.checkAndMarkRequested(ctx, prefKey)
            requiredPermission?.let { permission ->
                when {
                    // The settings dialog is chosen only when the permission was requested before
                    // and the system gives no rationale. Otherwise, for example on the first
                    // request, the system prompt is shown. The dialog uses code 1012, which
                    // onDialogResult matches.
                    alreadyRequested && !shouldShowRequestPermissionRationale(permission) -> {
                        // Directing to the app's settings
                        showDialog(
                            DialogFactory.createGoToSettingsDialog(
                                this,
                                1012,
                                StringResources.family_circle_enable_activity_permission
                            )
                        )
                    }

                    else -> {
                        // System permission dialog
                        permissionHelper.request(permission)
                    }
                }
            }
        }
    }

    companion object {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the flag again on destruction, so onStepsAccepted may run twice if a permission
        // result already arrived.
        presenter?.onStepsAccepted(flowModel?.isFeatureAvailable ?: false)
        (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
    }

    override fun isPanelVisible() = true
    override fun isBackArrowShown() = false
    override fun usesAndroidPermissionDelegate() = true
    override fun isToolbarEnabled() = false
    override fun attachFragment(fragment: AlarmFragment) = openFragment(fragment, true)
}
