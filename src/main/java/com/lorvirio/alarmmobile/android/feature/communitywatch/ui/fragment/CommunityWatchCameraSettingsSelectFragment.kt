/*
 * Shows a list built for a single CameraSettingsContentItem and lets the user save the result from
 * the Done menu item. The item arrives as a Parcelable in the fragment arguments: createPresenter
 * hands it to the presenter, and getTitleString reads it again for the title text. Item clicks and
 * the Done click only notify the presenter, and closeFragment gives the presenter a way to leave
 * this screen.
 */
package com.lorvirio.alarmmobile.android.feature.communitywatch.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.communitywatch.client.CommunityWatchCameraSettingsSelectClient
import com.lorvirio.alarmmobile.android.feature.communitywatch.presentable.CommunityWatchCameraSettingsSelectPresentable
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchCameraSettingsSelectPresenter
import com.lorvirio.alarmmobile.android.feature.communitywatch.presenter.CommunityWatchCameraSettingsSelectPresenterImpl
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.adapter.CommunityWatchCameraSettingsSelectAdapter
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.model.CameraSettingsContentItem
import com.lorvirio.alarmmobile.android.feature.communitywatch.ui.view.CommunityWatchCameraSettingsSelectView
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor

/**
 * Implementation of [CommunityWatchCameraSettingsSelectView].
 */
class CommunityWatchCameraSettingsSelectFragment : CommunityWatchBaseRecyclerFragment<
        CommunityWatchCameraSettingsSelectClient,
        CommunityWatchCameraSettingsSelectView,
        CommunityWatchCameraSettingsSelectPresenter,
        CommunityWatchCameraSettingsSelectPresentable,
        CommunityWatchCameraSettingsSelectAdapter>(), CommunityWatchCameraSettingsSelectView {

    companion object Factory {

        //region INITIALIZATION

        /** Creates a new [CommunityWatchCameraSettingsSelectFragment]. */
        fun newInstance(item: CameraSettingsContentItem): CommunityWatchCameraSettingsSelectFragment =
                CommunityWatchCameraSettingsSelectFragment().apply {
                    arguments = Bundle().apply {
                        // CameraSettingsContentItem must be Parcelable to be stored here;
                        // createPresenter and getTitleString read it back under the same key.
                        putParcelable(OPT_IN_ITEM_KEY, item)
                    }
                }

        /**
         * Menu item id given to addStringMenuItem for the Done entry.
         */
        private const val SAVE_ID = 1
        private const val OPT_IN_ITEM_KEY = "optInItem"
    }

    //endregion

    //region LIFECYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.community_watch_camera_settings_select_fragment, container, false)

    override fun createPresenter(): CommunityWatchCameraSettingsSelectPresenter {
        val application = alarmApplication
        val multiSystemAccessManager = MultiSystemAccessManager()
        val requestProcessor = RequestProcessor()
        // With no arguments or no stored item, the presenter receives a default-constructed
        // CameraSettingsContentItem instead of null.
        val item = arguments?.getParcelable<CameraSettingsContentItem>(OPT_IN_ITEM_KEY) ?: CameraSettingsContentItem()
        return CommunityWatchCameraSettingsSelectPresenterImpl(
                application,
                multiSystemAccessManager,
                requestProcessor,
                item)
    }

    override fun initOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.initOptionsMenu(menu, inflater)
        // Unlike the camera settings screen, Done is always added here; the listener goes on the
        // item's action view, so nothing is wired if the item has none.
        addStringMenuItem(menu, SAVE_ID, R.string.done).actionView?.setOnClickListener {
            presenter.onSaveClicked()
        }
    }

    //endregion

    //region CommunityWatchCameraSettingsSelectView

    override fun closeFragment() {
        // Delegates to the base fragment's finishFragment.
        finishFragment()
    }

    //endregion

    //region AlarmMvpView

    override fun getTitleString() = arguments?.getParcelable<CameraSettingsContentItem>(OPT_IN_ITEM_KEY)?.description ?: ""

    //endregion

    //region CommunityWatchCameraSettingsSelectDisplayable

    override fun getRecyclerViewAdapter() = CommunityWatchCameraSettingsSelectAdapter(this)

    override fun isBackArrowShown() = true

    //endregion

    //region AlarmRecyclerView.OnItemClickListener

    override fun onItemClicked(item: CommunityWatchCameraSettingsSelectPresentable?) {
        // The clicked item may be null and is passed to the presenter as it is, so the presenter
        // has to handle null.
        presenter.onOptInItemClicked(item)
    }

    //endregion
}
