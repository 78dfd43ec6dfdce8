/*
 * Hosts the setup flow's fragments in one container with a loading spinner beside it. onCreate
 * inflates the binding, and it picks a start fragment only when the back stack is empty. The
 * intent extra takes priority, then the device check, then the default screen. Fragments call
 * setLoading to swap the container and the spinner. Many base-class hooks are overridden as
 * no-ops. Closing plays a slide-down exit animation, and insets are applied to the binding root
 * through a lazily built delegate.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui

import android.os.Bundle
import android.view.View

import app.ui.binding2.WelbenorSetupBinding
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.doorbell.call2.MessagingApiUseCase
import app.resources2.AnimationResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.mivetix.AlarmRepository
import app.security.WebRequest

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment.ReactiveProfileFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment.UsingANewPhoneFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment.WhatIsWelbenorFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import java.util.EnumSet

class WelbenorSetupActivity : BaseAlarmFragmentActivity() {
    /**
     * Assigned in onCreate; any read before that, including through paddingConfig or
     * setupLiveChatButton, throws.
     */
    private lateinit var welbenorSetupActivityBinding: WelbenorSetupBinding

    override fun onBackStackChanged() = Unit
    override fun setupLiveChatButton() {
        // The floating button is inflated from the binding's stub only while an agent is active;
        // otherwise the stub stays uninflated.
        if (MessagingApiUseCase.isAgentActive())
            inflateLiveChatButton(welbenorSetupActivityBinding.liveChatButtonStub, LayoutIds.livechat_floating_action_button)
    }

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container
    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) = Unit
    override fun isUpdateRelevant(requestClass: String) = false
    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) = Unit
    override fun setFooterVisibility(visibility: Int) = Unit

    override fun finish() {
        super.finish()
        // Called right after super.finish so the transition applies to this exit: no enter
        // animation, and a slide-down fade for the leaving screen.
        overridePendingTransition(AnimationResources.empty, AnimationResources.slide_down_and_fade_out)
    }

    override fun createInsetsDelegate(): PanelTabletDelegate = paddingConfig

    /**
     * Lazy, so the binding root is read on first use, which must come after onCreate assigns the
     * binding.
     */
    private val paddingConfig: PanelTabletDelegate by lazy {
        // One InsetConfig applies top padding, bottom margin and start/end padding together to the
        // root view.
        EnumSet.of(
            InsetType.TOP_PADDING,
            InsetType.BOTTOM_MARGIN,
            InsetType.START_END_PADDING,
        ).run {
            val root = welbenorSetupActivityBinding.root
            listOf(
                InsetConfig(
                    this,
                    root
                )
            )
        }.run(::PanelTabletDelegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        welbenorSetupActivityBinding = WelbenorSetupBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // A non-empty back stack keeps its current screen instead of stacking a new start fragment
        // on top.
        if (supportFragmentManager.backStackEntryCount == 0)
           showFragment(
                with(intent) {
                    // The order sets priority: the reactivate extra wins over the new-phone check,
                    // and WhatIsWelbenorFragment is the fallback.
                    when {
                        // A missing extra reads as false and falls through to the device check.
                        getBooleanExtra("SHOW_REACTIVATE_PROFILE", false) -> ReactiveProfileFragment()
                        AlarmRepository(alarmApplication).isUseThisDevice() -> UsingANewPhoneFragment()
                        else -> WhatIsWelbenorFragment()
                    }
                },
                false,
                false
            )
    }

    fun setLoading(isLoading: Boolean) {
        // The two views are mutually exclusive: true hides the container and shows the spinner,
        // and false does the reverse.
        welbenorSetupActivityBinding.fragmentContainer.visibility = if (!isLoading) View.VISIBLE else View.GONE
        welbenorSetupActivityBinding.loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    companion object
}
