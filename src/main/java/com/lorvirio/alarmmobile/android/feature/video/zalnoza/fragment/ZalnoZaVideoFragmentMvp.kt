/*
 * The fragment draws the presenter's clip rows in a RecyclerView, with one progress bar and one
 * message line under them; nearly every view call becomes an adapter update, a progress visibility
 * change or new message text. The device filter travels as a fragment argument and is read once in
 * createPresenter. The presenter owns the set of checked clips, while each row's selected flag
 * lives in ClipAdapter.items; the presenter tells the fragment which row index to mark.
 * Menu-related calls only ask the activity to rebuild its options menu.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.presentation.SignalQuality
import app.doorbell2.BraleRioSortOrder
import app.doorbell2.DeviceFilter
import app.doorbell2.ItemPresentable
import app.ui.UiText
import app.ui.asString
import app.video.presenter.ZalnoZaActions
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.VideoBraleRioItemMvpBinding
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaVideoPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp
import java.text.DateFormat
import java.util.Date

/**
 * The saved-clips tab of the video and doorbell screens (its contract is [ZalnoZaVideoView], its
 * presenter [ZalnoZaVideoPresenterImpl]). Written from its callers, `VideoFragmentMvp` and
 * `DoorbellTabsFragment`: they build it for a device filter (`DeviceFilter.value`) and ask for its
 * tab title; results reach it through `onNestedActivityResult`. It lists the clips with their
 * camera, description and time; a tapped clip plays in [BraleRioExoPlaybackFragment], and a long
 * press checks it for the presenter's protect, delete and share actions.
 */
class ZalnoZaVideoFragmentMvp : BaseVideoFragmentMvp<ZalnoZaActions, ZalnoZaVideoView, ZalnoZaVideoPresenter>(R.layout.saved_clips_fragment),
    ZalnoZaVideoView {

    companion object {
        /**
         * Argument key for the device filter; createPresenter reads it back with ALL_DEVICES as
         * the default.
         */
        private const val EXTRA_DEVICE_FILTER = "EXTRA_DEVICE_FILTER"

        /**
         * The tab for the clips of [deviceFilter] (a `DeviceFilter` value); [showBackArrow] goes in
         * as the "EXTRA_SHOW_BACK_ARROW" argument that `BaseVideoFragmentMvp.onCreate` reads.
         */
        fun newInstance(deviceFilter: Int, showBackArrow: Boolean): ZalnoZaVideoFragmentMvp =
            ZalnoZaVideoFragmentMvp().apply {
                // The arguments are set before the fragment is attached, so createPresenter can
                // find the filter there.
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

    /**
     * One adapter per fragment; its rows carry the selected flags that setItemSelected and
     * clearSelection change.
     */
    private val clipAdapter = ClipAdapter()

    /**
     * Both a missing Bundle and a missing key fall back to ALL_DEVICES.value, and the filter stays
     * fixed for this presenter's life.
     */
    override fun createPresenter(): ZalnoZaVideoPresenter = ZalnoZaVideoPresenterImpl(
        alarmApplication, SystemGroupStoreDelegate(), SessionManager2(),
        DeviceFilter.fromValue(arguments?.getInt(EXTRA_DEVICE_FILTER, DeviceFilter.ALL_DEVICES.value) ?: DeviceFilter.ALL_DEVICES.value)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set only here, after super, so the list shows nothing
        // until the view exists.
        view.findViewById<RecyclerView>(R.id.saved_clips_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = clipAdapter
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        presenter?.onVisibilityChanged(isVisible)
    }

    /**
     * These lookups run on every call and return null when there is no view, so presenter calls
     * made before the view exists or after it is gone do nothing.
     */
    private fun list(): RecyclerView? = view?.findViewById(R.id.saved_clips_list)

    private fun progress(): ProgressBar? = view?.findViewById(R.id.saved_clips_progress)

    private fun message(): TextView? = view?.findViewById(R.id.saved_clips_message)

    /**
     * Null or empty text hides the message line and any other text shows it; dismissDialog and
     * onDismiss pass null to hide it.
     */
    private fun showText(text: String?) {
        message()?.apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun showLoadingIndicator() {
        progress()?.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        progress()?.visibility = View.GONE
    }

    override fun showSpinner() = showLoadingIndicator()

    override fun finishLoading() = hideLoadingIndicator()

    override fun setRefreshing(enabled: Boolean) {
        if (enabled) showLoadingIndicator() else hideLoadingIndicator()
    }

    /**
     * The rows are emptied first so old clips do not stay listed under the "no saved clips" text.
     */
    override fun showNoClips() {
        clipAdapter.submit(emptyList())
        showText(getString(R.string.no_saved_clips))
    }

    override fun showEmptyView() = showNoClips()

    override fun showSnapshots(items: List<ItemPresentable>, switchOnEmpty: Boolean) {
        // Only clip rows are kept; other ItemPresentable kinds are dropped before they reach the
        // adapter.
        clipAdapter.submit(items.filterIsInstance<ItemPresentable.BraleRioVideoItemPresentable>())
        showText(null)
        // The empty test looks at items before filtering, and runs only when the caller asks for
        // the switch.
        if (items.isEmpty() && switchOnEmpty) showNoClips()
    }

    override fun clearSnapshots() = clipAdapter.submit(emptyList())

    override fun clearSelection() {
        // Every flag is reset, so every row is redrawn.
        clipAdapter.items.forEach { it.selected = false }
        clipAdapter.notifyDataSetChanged()
    }

    override fun setItemSelected(itemIndex: Int, checked: Boolean) {
        // An index outside the list changes no flag.
        clipAdapter.items.getOrNull(itemIndex)?.selected = checked
        clipAdapter.notifyItemChanged(itemIndex)
    }

    override fun refreshList() = clipAdapter.notifyDataSetChanged()

    override fun notifyDataChanged() = clipAdapter.notifyDataSetChanged()

    override fun showClip(clip: BraleRio) {
        // The playback screen gets a one-element list holding this clip's eventSessionId.
        openFragment(BraleRioExoPlaybackFragment.newInstance(listOf(clip.eventSessionId)), true)
    }

    override fun showSnapshot(snapshot: Snapshot) {
        showText(snapshot.description)
    }

    override fun showLoadResult(message: String) = showText(message)

    override fun showLoadFailure(sortOrder: BraleRioSortOrder) {
        // The progress bar is hidden too, so a failed load does not leave it spinning.
        hideLoadingIndicator()
        showText(getString(R.string.could_not_load_saved_clips))
    }

    override fun showPlaybackError(sortOrder: BraleRioSortOrder) = showLoadFailure(sortOrder)

    /**
     * Retry, retry button and error dialog all show the same failure text in the message line;
     * there is no button or dialog here.
     */
    override fun showRetry() = showText(getString(R.string.could_not_load_saved_clips))

    override fun showRetryButton() = showRetry()

    override fun showErrorDialog() = showRetry()

    override fun dismissDialog() = showText(null)

    override fun showCompleted() = hideLoadingIndicator()

    override fun showDeleteSuccess() = showText(getString(R.string.saved_clips_deleted))

    override fun showDeleteConfirm() {
        // Nothing is asked of the user here: the call goes straight to the presenter's delete of
        // the checked clips.
        presenter?.onDeleteClicked()
    }

    override fun showToast() = showText(getString(R.string.clips_protected))

    override fun showClipMessage(messageResId: Int, signalQuality: SignalQuality, message: String) {
        // The text shown comes from messageResId alone.
        showText(getString(messageResId))
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // The flag is not kept here; the activity rebuilds its options menu instead.
        activity?.invalidateOptionsMenu()
    }

    override fun setShareEnabled(enabled: Boolean) {
        activity?.invalidateOptionsMenu()
    }

    override fun setDeleteEnabled(enabled: Boolean) {
        activity?.invalidateOptionsMenu()
    }

    override fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun setSortOrder(sortOrder: Int) {
        // After a re-sort the list jumps to its first row so the new top clip is in view.
        list()?.scrollToPosition(0)
    }

    override fun onShareClicked() {
        presenter?.onShareClicked()
    }

    override fun finishActivity() {
        // Finishing goes through the activity's back handling.
        activity?.onBackPressed()
    }

    override fun showPageNumber(page: Int) = setCurrentPage(page)

    override fun setCurrentPage(page: Int) {
        // The page number is used as a row position.
        list()?.scrollToPosition(page)
    }

    // The tab holds no player, share sheet, options bar, status bar or name editor of its own:
    // clips play in BraleRioExoPlaybackFragment (showClip), so these calls have nothing here to act on.
    override fun showShareSheet() {}
    override fun hideShareSheet() {}
    override fun onPlaybackStarted() {}
    override fun setPlayPauseVisible(visible: Boolean) {}
    override fun showPlayer() {}
    override fun hidePlayer() {}
    override fun seekToTime(time: Long) {}
    override fun updateTrackProgress(progress: Int?, color: Int, selected: Boolean) {}
    override fun setTrackEnabled(trackIndex: Int, enabled: Boolean) {}
    override fun setMuted(muted: Boolean) {}
    override fun setPageSize(pageSize: Int) {}
    override fun showNames(names: ArrayList<String>) {}
    override fun hideNames() {}
    override fun setLoopEnabled(loopEnabled: Boolean) {}
    override fun hideOptions() {}
    override fun showOptions() {}
    override fun setControlsVisible(visible: Boolean, animated: Boolean) {}
    override fun playUri(uri: Uri) {}
    override fun setFullscreenEnabled(enabled: Boolean) {}
    override fun showStatus() {}
    override fun hideStatus() {}
    override fun resumePlayback() {}
    override fun pausePlayback() {}
    override fun resetPlayer() {}
    override fun setRotation(rotation: Int) {}
    override fun hideEditDialog() {}
    override fun showEditDialog() {}

    // The AI search's progress and summary show in the message line; the tab has no search bubble.
    override fun onSearchStarted() = showLoadingIndicator()
    /**
     * requireContext throws if the fragment is not attached when the summary changes.
     */
    override fun onSummaryChanged(summary: UiText) = showText(summary.asString(requireContext()))
    override fun onRetry() {
        // Retry reloads the clips through the presenter's refresh, which also shows the progress
        // bar.
        presenter?.onRefresh()
    }
    override fun onDismiss() = showText(null)
    override fun onBubbleShown() {}
    override fun onBubbleHidden() {}
    override fun onBubbleClicked() {}
    override fun onTextChanged(text: String) {}
    override fun onProgressTargetChanged(target: Float) {}
    override fun onBubbleOffsetStarted(aiSearchBubbleOffset: Float) {}
    override fun onBubbleOffsetUpdated(aiSearchBubbleOffset: Float) {}

    /** The clip rows: camera, description and time; a tap plays the clip, a long press checks it. */
    private inner class ClipAdapter : RecyclerView.Adapter<ClipAdapter.ClipHolder>() {
        /**
         * The selected flag on each row is what the checkbox shows when the row is bound.
         */
        val items = ArrayList<ItemPresentable.BraleRioVideoItemPresentable>()

        /**
         * The new rows are copied into this adapter's own list, so later changes to the caller's
         * list do not show until the next submit.
         */
        fun submit(newItems: List<ItemPresentable.BraleRioVideoItemPresentable>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        inner class ClipHolder(val binding: VideoBraleRioItemMvpBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipHolder =
            ClipHolder(VideoBraleRioItemMvpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ClipHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                videoBraleRioCameraName.text = item.modelItem.deviceName
                videoBraleRioDescription.text = item.modelItem.description
                // Medium date and short time in the default locale; a new formatter is made on
                // each bind.
                videoBraleRioTimestamp.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(item.modelItem.date.time))
                // The old listener is removed first so setting a recycled row's checkbox state
                // does not report a check to the presenter.
                videoBraleRioCheckbox.setOnCheckedChangeListener(null)
                videoBraleRioCheckbox.isChecked = item.selected
                // A toggle goes to the presenter, which calls setItemSelected back to store the
                // flag and redraw this row.
                videoBraleRioCheckbox.setOnCheckedChangeListener { _, checked ->
                    presenter?.onGalleryItemChecked(item.modelItem, checked)
                }
                root.setOnClickListener { presenter?.onClipSelected(item.modelItem) }
                // A long press asks for the opposite of the row's flag; returning true consumes
                // the press so no tap, and no playback, follows.
                root.setOnLongClickListener {
                    presenter?.onGalleryItemChecked(item.modelItem, !item.selected)
                    true
                }
            }
        }
    }
}
