/*
 * Hosts the timeline flow in a single activity. onCreate inflates the view binding and sets it as
 * content. It then shows NotesListFragment, unless the fragment manager already holds a fragment
 * tagged with that class's canonical name, so a restored instance is not added a second time. Most
 * base-class hooks are overridden as no-ops, and isUpdateRelevant returns false for every request
 * class name. Window insets go through a lazily built delegate that reads the binding, so that
 * delegate depends on onCreate having run first.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment.NotesListFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.PelreRelTimelineBinding
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.doorbell.call2.MessagingApiUseCase
import resources.R
import app.security.WebRequest
import java.util.EnumSet

class PelreRelTimelineActivity :
    BaseAlarmFragmentActivity() {

    private lateinit var timelineActivityBinding: PelreRelTimelineBinding

    private val fragmentContainerId = R.id.fragment_container

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // Do nothing
    }

    override fun setFooterVisibility(visibility: Int) {
        // Do nothing
    }

    override fun getFragmentContainerId() = fragmentContainerId

    override fun createInsetsDelegate(): PanelTabletDelegate = paddingConfig

    /**
     * Built on first access and then reused, with one inset config that applies top padding,
     * bottom margin and start/end padding to the binding root. Resolving it before onCreate
     * assigns the lateinit binding throws, so createInsetsDelegate must not be called earlier.
     */
    private val paddingConfig: PanelTabletDelegate by lazy {
        PanelTabletDelegate(
            listOf(
                InsetConfig(
                    EnumSet.of(InsetType.TOP_PADDING, InsetType.BOTTOM_MARGIN, InsetType.START_END_PADDING),
                    timelineActivityBinding.root
                )
            )
        )
    }

    override fun updateForFragmentProperties(fragment: AlarmFragment) {
        // Do nothing
    }

    override fun setupLiveChatButton() {
        // The floating livechat button is inflated only while MessagingApiUseCase reports an active
        // agent; otherwise the stub stays uninflated.
        if (MessagingApiUseCase.isAgentActive()) {
            inflateLiveChatButton(
                timelineActivityBinding.livechatButtonLayout,
                R.layout.livechat_floating_action_button
            )
        }
    }

    override fun isUpdateRelevant(requestClassName: String): Boolean {
        return false
    }

    override fun onBackStackChanged() {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timelineActivityBinding = PelreRelTimelineBinding.inflate(layoutInflater)
        setContentView(timelineActivityBinding.root)
        // A fragment found under this tag means one is already present, so no new
        // NotesListFragment is pushed.
        if (supportFragmentManager.findFragmentByTag(NotesListFragment::class.java.canonicalName) == null) {
            showFragment(NotesListFragment(), false, false)
        }
    }
}
