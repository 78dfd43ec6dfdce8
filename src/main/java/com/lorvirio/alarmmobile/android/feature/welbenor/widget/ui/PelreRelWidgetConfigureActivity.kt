/*
 * Hosts the customer-picking fragment in a bare activity: onCreate inflates the setup layout, sets
 * it as content and shows PelreRelCustomersFragment in the fragment container. Most base-class
 * hooks are overridden to do nothing, and insets are applied to the layout root.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui

import android.os.Bundle
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.resources2.ViewIds
import app.security.WebRequest
import app.ui.binding2.WelbenorSetupBinding
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import java.util.EnumSet

internal class PelreRelWidgetConfigureActivity : BaseAlarmFragmentActivity() {

    private lateinit var welbenorSetupActivityBinding: WelbenorSetupBinding

    private val containerId = ViewIds.fragment_container

    /**
     * Lazy so the binding is read only on first use; reading it before onCreate assigns the
     * lateinit binding would throw.
     */
    private val windowInsets by lazy { createInsets(this) }

    private fun createInsets(activity: PelreRelWidgetConfigureActivity): PanelTabletDelegate {
        val types = EnumSet.of(InsetType.TOP_PADDING, InsetType.BOTTOM_MARGIN, InsetType.START_END_PADDING)
        return PanelTabletDelegate(listOf(InsetConfig(types, activity.welbenorSetupActivityBinding.root)))
    }

    /**
     * No request updates are treated as relevant to this screen.
     */
    override fun isUpdateRelevant(requestClass: String): Boolean = false

    override fun setFooterVisibility(visibility: Int) {
        // NoOp
    }

    override fun getFragmentContainerId(): Int = containerId

    override fun createInsetsDelegate(): PanelTabletDelegate = windowInsets

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // NoOp
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        // NoOp
    }

    override fun onBackStackChanged() {
        // NoOp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before anything uses the binding, since the lateinit field holds nothing until
        // this point.
        welbenorSetupActivityBinding = WelbenorSetupBinding.inflate(layoutInflater)
        setContentView(welbenorSetupActivityBinding.root)

        showFragment(PelreRelCustomersFragment(), false, false)
    }
}
