/*
 * Shows the audio zones or rooms of one controller as a list, with a spinner to switch controllers
 * and buttons to mute or pause every zone at once. The fragment is a passive view: clicks on rows,
 * the spinner and the buttons go to the presenter, and the presenter pushes state back through the
 * view methods such as setItemsAdapter, setControllersAdapter, setClickable and setTitle. The
 * controller id and the playback flag come from the arguments that newInstance stores. The row
 * options dialog is opened with request code 0, and its result comes back through
 * onDialogFinished, which unpacks it for the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AudioRowItemBinding
import com.lorvirio.alarmmobile.android.databinding.AudioSelectZoneOrRoomFragmentBinding
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioAdapterItem
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioPollingAnimationHelper
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum
import com.lorvirio.alarmmobile.android.feature.audio.client.AudioClient
import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioWritePermissionChecker
import com.lorvirio.alarmmobile.feature.audio.presenter.SelectAudioZoneOrRoomPresenter
import com.lorvirio.alarmmobile.feature.audio.presenter.SelectAudioZoneOrRoomPresenterImpl
import com.lorvirio.alarmmobile.android.feature.audio.ui.AudioControllersSpinnerAdapter
import com.lorvirio.alarmmobile.android.feature.audio.ui.dialog.AudioOptionsBottomSheetDialogFragment
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.ViewUtils
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.SelectAudioZoneOrRoomView

/**
 * The fragment which displays all the audio zones/rooms for the selected controller.
 */
class SelectAudioZoneOrRoomFragment :
    AlarmMvpFragment<AudioClient, SelectAudioZoneOrRoomView, SelectAudioZoneOrRoomPresenter>(R.layout.audio_select_zone_or_room_fragment),
    SelectAudioZoneOrRoomView {

    /**
     * Bound to the fragment's inflated view through the viewBinding delegate, so it is only usable
     * between onViewCreated and the destruction of that view.
     */
    private val viewBinding: AudioSelectZoneOrRoomFragmentBinding by viewBinding(
        AudioSelectZoneOrRoomFragmentBinding::bind
    )

    /**
     * String resource id that getTitleId returns. It is 0 until onViewCreated sets the zone title,
     * and setTitle switches it between the zone and room titles.
     */
    private var title = 0

    /**
     * These three are assigned in onViewCreated, except audioItemsAdapter, which is assigned in
     * onCreate. Any presenter call that reaches them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioControllersAdapter: AudioControllersSpinnerAdapter
    private lateinit var audioItemsAdapter: AudioItemsAdapter
    private lateinit var pollingAnimationHelper: AudioPollingAnimationHelper

    override fun createPresenter(): SelectAudioZoneOrRoomPresenter {
        // The -1 fallback applies only when the fragment has no arguments at all. A Bundle that
        // lacks the key still yields getInt's default of 0.
        return SelectAudioZoneOrRoomPresenterImpl(
            alarmApplication,
            arguments?.getInt("EXTRA_AUDIO_CONTROLLER_ID") ?: -1
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated so the same adapter, and the items it holds,
        // is reattached when the view is recreated for this fragment instance.
        audioItemsAdapter = AudioItemsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = R.string.audio_select_zone_fragment_title
        viewBinding.audioMuteAllButton.setOnClickListener { presenter?.muteAllButtonClicked() }
        viewBinding.audioPauseAllButton.setOnClickListener { presenter?.pauseAllButtonClicked() }

        with(viewBinding.audioZonesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = audioItemsAdapter
        }

        with(viewBinding.audioControllersSpinner) {
            // Starts with an empty list; setControllersAdapter fills it once the presenter knows
            // the controllers.
            audioControllersAdapter = AudioControllersSpinnerAdapter(alarmApplication, this, arrayListOf())
            adapter = audioControllersAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position is passed as-is, so it shares its index space with the
                    // controllers list and the selectedControllerIndex given to
                    // setControllersAdapter.
                    presenter?.onControllerSelected(position)
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                    // do nothing
                }
            }
        }

        pollingAnimationHelper =
            AudioPollingAnimationHelper(
                viewBinding.audioPollingProgressBar,
                viewBinding.audioPollingOverlay.root
            )
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the presenter can refresh its state each time the fragment
        // becomes visible again.
        presenter?.onStartCalled()
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return title
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun showHistory(): Boolean {
        return false
    }

    /**
     * A clickable screen stops the polling animation, and a non-clickable one starts it with the
     * given status. This method never sets the clickable state of any view itself.
     */
    override fun setClickable(isClickable: Boolean, status: Boolean) {
        if (isClickable) {
            pollingAnimationHelper.stopPolling()
        } else {
            pollingAnimationHelper.startPolling(status)
        }
    }

    override fun setMuteUnmuteAllButton(isMuteAll: Boolean) {
        viewBinding.audioMuteAllButton.setText(
            if (isMuteAll) R.string.audio_mute_all else R.string.audio_unmute_all
        )
    }

    override fun setPausePlayAllButton(isPauseAll: Boolean) {
        viewBinding.audioPauseAllButton.setText(
            if (isPauseAll) R.string.audio_pause_all else R.string.audio_play_all
        )
    }

    override fun enableButtons(isEnabled: Boolean) {
        viewBinding.audioMuteAllButton.isEnabled = isEnabled
        viewBinding.audioPauseAllButton.isEnabled = isEnabled
    }

    override fun setItemsAdapter(items: List<AudioAdapterItem>) {
        audioItemsAdapter.setItems(items)
        audioItemsAdapter.notifyDataSetChanged()
    }

    override fun setControllersAdapter(controllers: List<String>, selectedControllerIndex: Int) {
        // The spinner is shown only for two or more controllers. For example, ["A", "B"] with
        // index 1 shows the spinner with B selected. With one or no controllers it is hidden, and
        // the adapter keeps whatever entries it already had.
        if (controllers.size > 1) {
            viewBinding.audioControllersSpinner.visibility = View.VISIBLE

            audioControllersAdapter.clear()
            audioControllersAdapter.addAll(audioControllersAdapter.getSpinnerItemsWithoutIcons(controllers))
            // The selection is set after the new entries are added, so the index refers to the
            // fresh list.
            viewBinding.audioControllersSpinner.setSelection(selectedControllerIndex)
            audioControllersAdapter.notifyDataSetChanged()
        } else {
            viewBinding.audioControllersSpinner.visibility = View.GONE
        }
    }

    override fun finishFragment(isPlaying: Boolean) {
        // A result is delivered only when the fragment was opened from playback.
        // EXTRA_START_EXPANDED then carries whether audio is playing. Either way, the fragment
        // finishes afterwards.
        if (arguments != null
            && arguments!!.getBoolean("EXTRA_COMING_FROM_PLAYBACK", false)
        ) {
            val args = Bundle()
            args.putBoolean("EXTRA_START_EXPANDED", isPlaying)
            setFragmentResults(args)
        }
        finishFragment()
    }

    override fun getSelectedZoneId(): Int {
        // Returns 0 when there is no deviceSelector.
        return deviceSelector?.getSelectedIndex(AudioZoneItem::class.java) ?: 0
    }

    override fun setSelectedZoneId(idx: Int) {
        deviceSelector?.setSelectedIndex(AudioZoneItem::class.java, idx)
    }

    override fun setTitle(isRoom: Boolean) {
        title = if (isRoom)
            R.string.audio_select_room_fragment_title
        else
            R.string.audio_select_zone_fragment_title

        // Asks the activity to reread this fragment's properties so the toolbar shows the new
        // title.
        alarmActivity.updateForFragmentProperties(this)
    }

    override fun launchAudioChooseZonesForSourcesFragment(uniqueId: String) {
        startNewFragment(AudioCastingFragment.newInstance(uniqueId), true)
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, result: Intent) {
        super.onDialogFinished(requestCode, resultCode, result)
        // Request code 0 matches the one passed to the dialog in showAudioSourceOptionsDialog.
        // Results with other codes, or without an EXTRA_ARGS bundle, are ignored.
        if (requestCode == 0 && resultCode == 0) {
            result.getBundleExtra("EXTRA_ARGS")?.let { resultArgs ->
                if (BaseVersionUtils.isVersionAtLeast13()) {
                    presenter?.onSourceOptionsDialogResult(
                        SourceDetailsDialogOutcomeEnum.fromInt(resultArgs.getInt("SELECTED_ROW")),
                        resultArgs.getParcelable("AUDIO_SOURCE", AudioSourceItem::class.java),
                        resultArgs.getParcelable("AUDIO_ZONE", AudioZoneItem::class.java)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    presenter?.onSourceOptionsDialogResult(
                        SourceDetailsDialogOutcomeEnum.fromInt(resultArgs.getInt("SELECTED_ROW")),
                        resultArgs.getParcelable<Parcelable>("AUDIO_SOURCE") as? AudioSourceItem,
                        resultArgs.getParcelable<Parcelable>("AUDIO_ZONE") as? AudioZoneItem
                    )
                }
            }
        }
    }

    override fun showAudioSourceOptionsDialog(source: AudioSourceItem, zone: AudioZoneItem) {
        showFragmentDialog(
            AudioOptionsBottomSheetDialogFragment.newInstance(this, 0, zone, source)
        )
    }

    private inner class AudioItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * setItems replaces this reference with the caller's list, and setItemsAdapter then
         * redraws every row with notifyDataSetChanged.
         */
        private var itemsList: List<AudioAdapterItem> = ArrayList()

        fun setItems(items: List<AudioAdapterItem>) {
            itemsList = items
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return AudioItemViewHolder(AudioRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item is looked up by the holder's binding adapter position instead of the
            // position parameter.
            bindAudioItemViewHolder(holder as AudioItemViewHolder, itemsList[holder.getBindingAdapterPosition()])
        }

        override fun getItemCount(): Int {
            return itemsList.size
        }

        private fun bindAudioItemViewHolder(vh: AudioItemViewHolder, audioItem: AudioAdapterItem) {
            // Holders are recycled. The reset restores the default background, hides the play bars
            // and drops old listeners, so the highlight or clicks from a previously bound row
            // cannot carry over; setSelected reapplies the highlight only for selected items.
            vh.setToInitialState()
            vh.update(audioItem)
            if (audioItem.isSelected) {
                vh.setSelected()
            }
        }
    }

    private inner class AudioItemViewHolder(private val itemViewBinding: AudioRowItemBinding)
        : RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * Captured when the holder is created, before any setSelected call, so it is the row
         * layout's own background that setToInitialState restores.
         */
        private val defaultBackground = itemViewBinding.root.background

        fun setToInitialState() {
            itemViewBinding.root.background = defaultBackground
            itemViewBinding.audioItemPlayBars.show(false)
            itemViewBinding.audioItemMoreButton.setOnClickListener(null)
            itemViewBinding.root.setOnClickListener(null)
        }

        fun update(item: AudioAdapterItem) {
            // A zone that is off or has no source shows the "off, press play" text and the default
            // thumbnail. Otherwise AudioUtils fills the secondary and tertiary text and the glyph
            // from the source.
            if (!item.isPowered || item.source == null) {
                itemViewBinding.audioItemSecondaryText.setText(R.string.audio_zone_off_press_play)
                itemViewBinding.audioItemGlyph.setImageResource(R.drawable.audio_default_thumb)
            } else {
                AudioUtils.updateSourceFavoriteView(
                    context,
                    item.source,
                    itemViewBinding.audioItemSecondaryText,
                    itemViewBinding.audioItemTertiaryText,
                    itemViewBinding.audioItemGlyph,
                    false
                )
            }
            ViewUtils.postSelectOnTextViews(
                1000L,
                itemViewBinding.audioItemSecondaryText,
                itemViewBinding.audioItemTertiaryText
            )
            itemViewBinding.audioItemPrimaryText.text = item.rowTitle
            itemViewBinding.audioItemPlayBars.show(item.isPlaying)
            itemViewBinding.audioItemMuteGlyph.visibility =
                if (item.isMuted) View.VISIBLE else View.GONE
            // The more button is visible only when the audio write permission check passes and the
            // item allows options. The click listener below is attached in both cases.
            itemViewBinding.audioItemMoreButton.visibility = if (hasSufficientPermissions(
                    AudioWritePermissionChecker()
                ) && item.showOptionsButton()
            )
                    View.VISIBLE
                else
                    View.GONE
            itemViewBinding.audioItemMoreButton.setOnClickListener {
                presenter?.onItemOptionsButtonClicked(item)
            }
            // A tap anywhere on the row reports the item to the presenter. A tap on the more
            // button goes to the options handler instead.
            itemViewBinding.root.setOnClickListener { presenter?.onItemClicked(item) }
        }

        fun setSelected() {
            itemViewBinding.root.background = ColorDrawable(getColor(R.color.light_gray))
        }
    }

    companion object {
        /**
         * Create a new Instance of [SelectAudioZoneOrRoomFragment].
         *
         * @param comingFromPlayback If the [SelectAudioZoneOrRoomFragment] was launched from playback.
         * @return [SelectAudioZoneOrRoomFragment]
         */
        @JvmStatic
        fun newInstance(comingFromPlayback: Boolean, controllerId: Int): SelectAudioZoneOrRoomFragment {

            val fragment = SelectAudioZoneOrRoomFragment()
            val args = Bundle()
            // These keys are read back by finishFragment and createPresenter.
            args.putBoolean("EXTRA_COMING_FROM_PLAYBACK", comingFromPlayback)
            args.putInt("EXTRA_AUDIO_CONTROLLER_ID", controllerId)
            fragment.arguments = args
            return fragment
        }
    }
}
