/*
 * Hosts a single SendArmingCommandFragment. On a fresh start, onCreate reads partition, arming
 * state, selected option codes and arming delay from the intent extras and substitutes a default
 * for any missing one. It then places the fragment without adding it to the back stack. Most
 * base-class hooks here are empty.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity

import android.os.Bundle
import app.insets.PanelTabletDelegate
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.security.WebRequest
import app.ui.binding2.ActivityFragmentContainerBinding
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.ArmingDelay
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.SendArmingCommandFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import bundles.BundleExtras
import app.doorbell.call2.MessagingApiUseCase

class SendArmingCommandActivity : BaseAlarmFragmentActivity() {

    /**
     * Always resolves to null, so createInsetsDelegate supplies no delegate.
     */
    private val panelTabletDelegate: Lazy<PanelTabletDelegate?> = lazy { null }

    private lateinit var viewBinding : ActivityFragmentContainerBinding

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container

    override fun onBackStackChanged() {
        // N/A
    }

    override fun isUpdateRelevant(requestClass: String) = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        viewBinding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val intent = intent

        val arguments = intent?.extras

        // The fragment is built only on a fresh start with extras. On recreation from saved state,
        // the restored fragment is kept; a fresh start with no extras finishes the activity instead.
        if (savedInstanceState == null && arguments != null) {
            // Defaults are partition 0, the UNKNOWN state, an empty option array and a new
            // ArmingDelay, so no argument passed to newInstance is null.
            val selectedPartition = arguments.getInt("EXTRA_SELECTED_PARTITION", 0)
            val armingState = ArmingState.fromInt(
                arguments.getInt("EXTRA_ARMING_STATE", ArmingState.UNKNOWN.code)
            )
            val selectedArmingOptions = arguments.getIntArray("EXTRA_SELECTED_ARMING_OPTIONS")
                ?: IntArray(0)
            val armingDelay =
                BundleExtras.getParcelable(
                    arguments,
                    "EXTRA_ARMING_DELAY",
                    ArmingDelay::class.java
                ) ?: ArmingDelay()
            val fragment =
                SendArmingCommandFragment.newInstance(
                    selectedPartition,
                    armingState,
                    selectedArmingOptions,
                    armingDelay
                )
            replaceFragment(fragment, addToBackStack = false, closePanel = true)
        } else if (savedInstanceState == null) {
            finish()
        }
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        // Any fragment property update closes the current fragment; no toolbar state is adjusted
        // here.
        closeFragment()
    }

    override fun setFooterVisibility(visibility: Int) {
        // N/A
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // N/A
    }

    override fun createInsetsDelegate(): PanelTabletDelegate?  = panelTabletDelegate.value
    override fun setupLiveChatButton() {
        // The button is inflated only while an agent is active. It reads the lateinit viewBinding,
        // which throws if this runs before onCreate assigns it.
        if (MessagingApiUseCase.isAgentActive()) {
            inflateLiveChatButton(viewBinding.livechatButtonLayout, LayoutIds.livechat_floating_action_button)
        }
    }

    companion object
}
