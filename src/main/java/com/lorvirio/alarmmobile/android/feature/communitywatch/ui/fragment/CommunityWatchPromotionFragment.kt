/*
 * Shows a promotion screen with three buttons (select cameras, maybe later and do not remind me),
 * each of which only notifies the presenter. The presenter is built from an engagement status
 * integer kept in the arguments, and it drives the screen through navigateToCameraSettings,
 * finishActivity and setDoNoRemindMeVisible. Selecting cameras opens the camera settings screen
 * marked as started by an engagement. The do-not-remind-me button is kept in a field because its
 * visibility changes later; it is bound in onViewCreated, so setDoNoRemindMeVisible must not run
 * before that.
 */
package com.lorvirio.alarmmobile.android.feature.communitywatch.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.communitywatch.client.CommunityWatchEngagementClient
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchPromotionPresenter
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchPromotionPresenterImpl
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.view.CommunityWatchPromotionView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.commonui.view.AlarmButton

/**
 * Implementation of [CommunityWatchPromotionView].
 */
class CommunityWatchPromotionFragment : AlarmMvpFragment<
        CommunityWatchEngagementClient,
        CommunityWatchPromotionView,
        CommunityWatchPromotionPresenter>(), CommunityWatchPromotionView {

    companion object {

        private const val CW_ENGAGEMENT_STATUS_KEY = "cwEngagementStatus"

        /** Creates a new [CommunityWatchPromotionFragment]. */
        fun newInstance(cwEngagementStatus: Int): CommunityWatchPromotionFragment =
                CommunityWatchPromotionFragment().apply {
                    arguments = Bundle().apply {
                        // Stored in the arguments so the status survives the framework recreating
                        // the fragment.
                        putInt(CW_ENGAGEMENT_STATUS_KEY, cwEngagementStatus)
                    }
                }
    }

    private lateinit var doNotRemindMeButton: AlarmButton

    override fun createPresenter(): CommunityWatchPromotionPresenter {
        // The value 2 is used only when there are no arguments at all; if the bundle exists but
        // lacks the key, getInt returns 0 instead.
        val cwEngagementStatus = arguments?.getInt(CW_ENGAGEMENT_STATUS_KEY) ?: 2
        return CommunityWatchPromotionPresenterImpl(alarmApplication, cwEngagementStatus = cwEngagementStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.community_watch_promotion_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AlarmButton>(R.id.select_cameras_button).setOnClickListener {
            presenter.onSelectCamerasClicked()
        }

        view.findViewById<AlarmButton>(R.id.maybe_later_text_button).setOnClickListener {
            presenter.onMaybeLaterClicked()
        }

        // This button alone is kept in a field, because the presenter toggles its visibility after
        // binding.
        doNotRemindMeButton = view.findViewById(R.id.do_not_remind_me_text_button)
        doNotRemindMeButton.setOnClickListener {
            presenter.onDoNotRemindMeClicked()
        }
    }

    // MISC
    override fun locksToPortrait() = !alarmApplication.isTablet

    // NAVIGATION

    override fun navigateToCameraSettings() {
        // Passing true marks the camera settings screen as started by an engagement, which that
        // screen forwards to its presenter.
        startNewFragment(CommunityWatchCameraSettingsFragment.newInstance(true), true)
    }

    override fun finishActivity() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    // VIEW

    override fun setDoNoRemindMeVisible(visible: Boolean) {
        doNotRemindMeButton.setVisibilityVisibleOrGone(visible)
    }
}
