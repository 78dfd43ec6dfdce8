package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.content.Context
import android.os.Bundle
import app.video.presenter.ZalnoZaActions
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaVideoPresenter
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp

/**
 * The saved-clips tab of the video and doorbell screens (its contract is [ZalnoZaVideoView], its
 * presenter [ZalnoZaVideoPresenter]). Written from its callers, `VideoFragmentMvp` and
 * `DoorbellTabsFragment`: they build it for a device filter (`DeviceFilter.value`) and ask for its
 * tab title; results reach it through `onNestedActivityResult`.
 */
class ZalnoZaVideoFragmentMvp : BaseVideoFragmentMvp<ZalnoZaActions, ZalnoZaVideoView, ZalnoZaVideoPresenter>() {

    companion object {
        private const val EXTRA_DEVICE_FILTER = "EXTRA_DEVICE_FILTER"

        /**
         * The tab for the clips of [deviceFilter] (a `DeviceFilter` value); [showBackArrow] goes in
         * as the "EXTRA_SHOW_BACK_ARROW" argument that `BaseVideoFragmentMvp.onCreate` reads.
         */
        fun newInstance(deviceFilter: Int, showBackArrow: Boolean): ZalnoZaVideoFragmentMvp =
            ZalnoZaVideoFragmentMvp().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_DEVICE_FILTER, deviceFilter)
                    putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
                }
            }

        /**
         * With stories access the tab also holds the snapshot gallery, titled as `SnapshotFragment`
         * is; otherwise it holds the saved clips.
         */
        fun getTitle(context: Context, hasStoriesAccess: Boolean): String =
            context.getString(if (hasStoriesAccess) R.string.video_gallery else R.string.video_saved)
    }
}
