/*
 * Shows a refreshable list of camera settings entries with the user's email above it, and passes
 * every user action to a presenter built from the fragment arguments. The presenter then calls
 * back into this view to open the selection screen for one entry, show a congratulations or
 * no-camera-selected dialog, or finish the hosting activity. Dialog results come back through
 * onDialogFinished and are routed by the request codes in the companion, so each code must match
 * the one the dialog was shown with. The views are bound in onCreateView, so setUserEmail and
 * getRefreshLayout depend on that having run first.
 */
package com.lorvirio.alarmmobile.android.feature.communitywatch.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.communitywatch.client.CommunityWatchCameraSettingsClient
import com.lorvirio.alarmmobile.android.feature.communitywatch.presentable.CommunityWatchCameraSettingsPresentable
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchCameraSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchCameraSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.adapter.CommunityWatchCameraSettingsAdapter
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.view.CommunityWatchCameraSettingsView
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

/**
 * Implementation of [CommunityWatchCameraSettingsView].
 */
class CommunityWatchCameraSettingsFragment :
        CommunityWatchBaseRecyclerFragment<CommunityWatchCameraSettingsClient,
                CommunityWatchCameraSettingsView,
                CommunityWatchCameraSettingsPresenter,
                CommunityWatchCameraSettingsPresentable,
                CommunityWatchCameraSettingsAdapter>(), CommunityWatchCameraSettingsView {

    companion object {

        /**
         * Returns a new instance of [CommunityWatchCameraSettingsFragment].
         *
         * @param startedByCwEngagement Whether the camera settings was started by a CW engagement.
         */
        fun newInstance(startedByCwEngagement: Boolean): CommunityWatchCameraSettingsFragment =
                CommunityWatchCameraSettingsFragment().apply {
                    // The flag travels in the arguments bundle rather than a constructor
                    // parameter, so it survives the framework recreating the fragment;
                    // createPresenter reads it back.
                    arguments = Bundle().apply {
                        putBoolean(IS_STARTED_BY_CW_ENGAGEMENT_KEY, startedByCwEngagement)
                    }
                }

        private const val IS_STARTED_BY_CW_ENGAGEMENT_KEY = "STARTED_BY_CW_ENGAGEMENT"
        /**
         * Request codes given to the dialog builders; onDialogFinished routes results by them, so
         * the two must stay distinct.
         */
        private const val REQUEST_CONGRATS_MSG = 1023
        private const val REQUEST_NO_CAMERA_SELECTED = 1024
    }

    //region VIEWS

    private lateinit var emailTextView: AlarmTextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    //endregion

    //region LIFECYCLE

    override fun createPresenter(): CommunityWatchCameraSettingsPresenter {
        // Falls back to false when the fragment has no arguments; getBoolean also returns false
        // when the key is missing.
        val isStartedByCwEngagement = arguments?.getBoolean(IS_STARTED_BY_CW_ENGAGEMENT_KEY) ?: false
        return CommunityWatchCameraSettingsPresenterImpl(
            alarmApplication,
            MultiSystemAccessManager(),
            RequestProcessor(),
            isStartedByCwEngagement)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.community_watch_camera_settings_fragment, container, false).apply {
            swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
            emailTextView = findViewById(R.id.user_email)
        }
    }

    override fun initOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.initOptionsMenu(menu, inflater)
        // The Done item is added only inside the lambda passed to the presenter, so the presenter
        // decides whether and when it is added; the click is wired on the item's action view, so
        // an item without one gets no listener.
        presenter.onOptionsMenuInit {
            addStringMenuItem(menu, getString(R.string.done)).actionView?.setOnClickListener {
                presenter.onDoneClicked()
            }
        }
    }

    //endregion

    //region DIALOGS AND RESULTS

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes not listed here fall through to the superclass so its own dialogs still
        // receive their results.
        when (requestCode) {
            REQUEST_CONGRATS_MSG -> presenter?.congratsDialogDismissed()
            REQUEST_NO_CAMERA_SELECTED -> {
                // Only a cancelled result reaches the presenter; any other result code from the
                // no-camera dialog is ignored here.
                if (resultCode == Activity.RESULT_CANCELED) {
                    presenter?.noCameraDialogMaybeLaterClick()
                }
            }
            else -> super.onDialogFinished(requestCode, resultCode, data)
        }
    }

    //endregion ---------------------------------------------------

    //region CommunityWatchCameraSettingsDisplayable

    override fun getRefreshLayout(): SwipeRefreshLayout = swipeRefreshLayout

    override fun getTitleId() = R.string.community_watch_beta

    /**
     * Builds a new adapter on each call and gives it this fragment, which implements onItemClicked
     * below.
     */
    override fun getRecyclerViewAdapter() = CommunityWatchCameraSettingsAdapter(this)

    override fun isBackArrowShown() = true

    override fun isSwipeRefreshEnabled() = true

    //endregion

    //region CommunityWatchCameraSettingsView

    override fun setUserEmail(email: String) {
        emailTextView.text = email
    }

    override fun showCameraSelectOptInScreen(item: CommunityWatchCameraSettingsPresentable) {
        // The presentable's item is handed to the selection screen, which stores it as a
        // Parcelable in its own arguments.
        startNewFragment(CommunityWatchCameraSettingsSelectFragment.newInstance(item.item), true)
    }

    override fun showCongratulationsMessage() {
        // Uses REQUEST_CONGRATS_MSG, so when this dialog finishes, onDialogFinished calls
        // congratsDialogDismissed on the presenter.
        showFragmentDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, REQUEST_CONGRATS_MSG)
                        .positiveButton(R.string.okay)
                        .title(R.string.congratulations)
                        .message(R.string.community_watch_engagement_congrats_msg)
                        .build())
    }

    override fun showNoCameraSelectedMessage() {
        // Offers both buttons; with REQUEST_NO_CAMERA_SELECTED only a cancelled result is
        // forwarded, as noCameraDialogMaybeLaterClick.
        showFragmentDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, REQUEST_NO_CAMERA_SELECTED)
                        .positiveButton(R.string.okay)
                        .negativeButton(R.string.community_watch_maybe_later)
                        .title(R.string.community_watch_engagement_no_camera_selected_title)
                        .message(R.string.community_watch_engagement_no_camera_selected_msg)
                        .build())
    }

    override fun finishActivity() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    //endregion

    //region AlarmRecyclerView.OnItemClickListener

    override fun onItemClicked(item: CommunityWatchCameraSettingsPresentable) {
        // No handling happens here; the clicked item goes to the presenter unchanged.
        presenter.onCameraItemClicked(item)
    }

    //endregion
}
