/*
 * Lists the zones or rooms of one audio controller, with a spinner to switch controllers and
 * buttons that mute or play/pause everything. The fragment is a passive MVP view: spinner
 * selections, row and more-button taps, the two buttons and onResume go to the presenter, which
 * calls back the view methods here to fill the list, relabel and enable the buttons, show the
 * spinner, run the polling overlay and open the options sheet. The sheet's result returns through
 * onActivityResult and is passed to the presenter. The spinner adapter and overlay controller are
 * lateinit and made in onViewCreated, so presenter callbacks that use them must come after it.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.audio.zone.AudioSelectable
import audio.AudioFeaturesRequirementCheck
import overlay.PollingOverlayController
import app.audio.presenter.AudioView
import app.audio.ui.AudioControllersSpinnerAdapter
import app.audio.helpers.AudioUiHelper
import com.lorvirio.alarmmobile.feature.audio.R
import app.audio.databinding.AudioRowItemBinding
import app.audio.databinding.AudioControllersBinding
import com.lorvirio.alarmmobile.feature.audio.presenter.SelectAudioZoneOrRoomPresenter
import com.lorvirio.alarmmobile.feature.audio.presenter.SelectAudioZoneOrRoomPresenterImpl
import com.lorvirio.alarmmobile.feature.audio.ui.dialog.AudioOptionsBottomSheetDialogFragment
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.res.ColorRes
import app.ui.TextBlinkUtils
import app.ui.fragmentViewBinding

class SelectAudioZoneOrRoomFragment : AlarmMvpFragment<AudioView, SelectAudioZoneOrRoomView, SelectAudioZoneOrRoomPresenter>(R.layout.audio_select_zone_or_room_fragment), SelectAudioZoneOrRoomView {

    private val viewBinding by fragmentViewBinding(AudioControllersBinding::bind)
    /**
     * Starts at 0; onViewCreated and setSearchEnabled set it, and getTitleId returns it.
     */
    private var titleResId = 0
    private lateinit var audioItemsAdapter: AudioItemsAdapter
    private lateinit var audioControllersAdapter: AudioControllersSpinnerAdapter
    private lateinit var pollingAnimationHelper: PollingOverlayController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made in onCreate rather than with the view, so the list it holds stays with the fragment
        // when only the view is rebuilt.
        audioItemsAdapter = AudioItemsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts with the zone title, whatever setSearchEnabled chose before.
        titleResId = R.string.audio_select_zone_fragment_title
        viewBinding.muteAllButton.setOnClickListener(this::onMuteAllClick)
        viewBinding.pauseAllButton.setOnClickListener(this::onPlayAllClick)
        viewBinding.zonesRecyclerView.setupLayout(audioItemsAdapter)
        // The adapter clears and refills this list, so it has to be mutable
        audioControllersAdapter = AudioControllersSpinnerAdapter(viewBinding.controllersSpinner, ArrayList())
        viewBinding.controllersSpinner.adapter = audioControllersAdapter
        // The spinner reports an index into the names last passed to showOptions; it can also fire
        // after showOptions calls setSelection.
        viewBinding.controllersSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                presenter?.onControllerSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) = Unit
        }
        // Needs views from the binding, which is why it is built here and not in onCreate.
        pollingAnimationHelper = PollingOverlayController(viewBinding.pollingProgressBar, viewBinding.pollingOverlay.root)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 0 is the one the audio options dialog is opened with
        if (requestCode == 0 && resultCode == 1) {
            intent?.getBundleExtra("extra_args")?.let { args ->
                presenter?.onDetailsOutcome(SourceDetailsDialogOutcomeEnum.fromInt(args.getInt("SELECTED_ROW")), BundleCompat.getParcelable(args, "AUDIO_SOURCE", AudioSourceItem::class.java), BundleCompat.getParcelable(args, "AUDIO_ZONE", AudioZoneItem::class.java))
            }
        }
    }

    /**
     * The elvis turns the nullable result into Unit, so a click with no presenter does nothing;
     * the view argument is unused.
     */
    private fun onMuteAllClick(view: View?) = presenter?.toggleMute() ?: Unit
    private fun onPlayAllClick(view: View?) = presenter?.togglePlayback() ?: Unit

    override fun showSelection(source: AudioSourceItem, zone: AudioZoneItem) {
        // Request code 0 is what onActivityResult checks to pick up the sheet's answer.
        showDialogFragment(AudioOptionsBottomSheetDialogFragment.newInstanceForSource(this, 0, zone, source))
    }

    override fun showErrorMessage(message: String) = showErrorText(message)

    override fun isBackArrowShown() = true

    override fun setEmptyVisible(visible: Boolean) {
        // The flag defaults to false when absent; clearFilters runs either way.
        if (arguments?.getBoolean(EXTRA_COMING_FROM_PLAYBACK, false) == true) {
            restoreState(bundleOf("EXTRA_START_EXPANDED" to visible))
        }
        clearFilters()
    }

    override fun isCompactLayout() = false

    override fun getTitleId() = titleResId

    /**
     * -1 is used only when the fragment has no arguments at all; a bundle without the key gives 0.
     */
    override fun createPresenter(): SelectAudioZoneOrRoomPresenter = SelectAudioZoneOrRoomPresenterImpl(appComponent, arguments?.getInt(EXTRA_AUDIO_CONTROLLER_ID) ?: -1)

    override fun setLoading(muteAllNext: Boolean) {
        // true shows the mute-all text, false the unmute-all text; the button's listener is the
        // same either way.
        viewBinding.muteAllButton.setText(if (muteAllNext) R.string.audio_mute_all else R.string.audio_unmute_all)
    }

    override fun setSelectAllEnabled(showPauseAll: Boolean) {
        // true shows the pause-all text, false the play-all text.
        viewBinding.pauseAllButton.setText(if (showPauseAll) R.string.audio_pause_all else R.string.audio_play_all)
    }

    override fun setRefreshing(enabled: Boolean) {
        // Both buttons are enabled or disabled together.
        viewBinding.muteAllButton.isEnabled = enabled
        viewBinding.pauseAllButton.isEnabled = enabled
    }

    override fun isTransitionEnabled() = true

    override fun showItems(items: List<AudioSelectable>) {
        // The adapter keeps the given list itself, and the whole list is redrawn.
        audioItemsAdapter.setItems(items)
        audioItemsAdapter.notifyDataSetChanged()
    }

    override fun setButtonsState(enable: Boolean, animateImmediately: Boolean) {
        // Enabling stops the polling overlay; disabling starts it, with animateImmediately passed
        // through.
        if (enable) {
            pollingAnimationHelper.stop()
        } else {
            pollingAnimationHelper.start(animateImmediately)
        }
    }

    override fun openAudioCasting(uniqueId: String) {
        openFragment(AudioCastingFragment.newInstance(uniqueId), true)
    }

    override fun setSearchEnabled(searchEnabled: Boolean) {
        // true gives the room title, false the zone title.
        titleResId = if (searchEnabled) R.string.audio_select_room_fragment_title
        else R.string.audio_select_zone_fragment_title
        // The toolbar shows the title of the new titleResId.
        setToolbarTitle(titleString)
    }

    override fun showOptions(controllerNames: List<String>, position: Int) {
        // With zero or one controller the spinner is hidden and its adapter left as it was; with
        // names [A, B] and position 1 both are shown and B is selected.
        if (controllerNames.size > 1) {
            viewBinding.controllersSpinner.visibility = View.VISIBLE
            audioControllersAdapter.clear()
            audioControllersAdapter.addAll(audioControllersAdapter.createItems(controllerNames))
            viewBinding.controllersSpinner.setSelection(position)
            audioControllersAdapter.notifyDataSetChanged()
        } else {
            viewBinding.controllersSpinner.visibility = View.GONE
        }
    }

    override fun setSelectedPosition(position: Int) {
        // The index is stored under AudioZoneItem; with no lifecycleCallback nothing is stored and
        // getSelectedPosition returns 0.
        lifecycleCallback?.setTypeIndex(AudioZoneItem::class.java, position)
    }

    override fun getSelectedPosition(): Int {
        return lifecycleCallback?.getTypeIndex(AudioZoneItem::class.java) ?: 0
    }

    private fun RecyclerView.setupLayout(layoutAdapter: AudioItemsAdapter) {
        layoutManager = LinearLayoutManager(context)
        adapter = layoutAdapter
    }

    private inner class AudioItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Empty until the first showItems call, so the list shows no rows.
         */
        private var items: List<AudioSelectable> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AudioRowItemBinding.inflate(inflater, parent, false)
            return AudioItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only makes AudioItemViewHolder, so the cast holds for every row.
            holder as AudioItemViewHolder
            val item = items[holder.bindingAdapterPosition]
            // Holders are reused, so the background, play bars and listeners of the previous item
            // are cleared before binding the new one.
            holder.resetViews()
            holder.bindItem(item)
            // Selected rows get a light gray background; the others keep the one restored by
            // resetViews.
            if (item.selected) {
                holder.setDefaultBackground()
            }
        }

        override fun getItemCount() = items.size

        fun setItems(items: List<AudioSelectable>) {
            this.items = items
        }

    }

    private inner class AudioItemViewHolder(private val binding: AudioRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is made, before any highlight, so resetViews can put it back.
         */
        private val defaultBackground = binding.root.background

        private fun onRowClick(item: AudioSelectable, view: View) {
            presenter?.onItemSelected(item)
        }

        fun setDefaultBackground() {
            binding.root.background = ColorDrawable(resolveColor(ColorRes.light_gray))
        }

        private fun onMoreClick(item: AudioSelectable, view: View?) {
            presenter?.onItemClicked(item)
        }

        fun resetViews() {
            binding.root.background = defaultBackground
            binding.playBars.setPlaying(false)
            binding.moreButton.setOnClickListener(null)
            binding.root.setOnClickListener(null)
        }

        fun bindItem(item: AudioSelectable) {
            // A zone that is off or has no source gets placeholder text and thumbnail; otherwise
            // the helper fills the texts and glyph from the source.
            if (!item.powered || item.source == null) {
                binding.secondaryText.setText(R.string.audio_zone_off_press_play)
                binding.glyph.setImageResource(R.drawable.audio_default_thumb)
            } else {
                AudioUiHelper.bindFavoriteViews(requireContext(), item.source, binding.secondaryText, binding.tertiaryText, binding.glyph, false)
            }
            // Runs on every bind, for both text views.
            TextBlinkUtils.blink(1000L, binding.secondaryText, binding.tertiaryText)
            binding.primaryText.text = item.name
            binding.playBars.setPlaying(item.isPlaying)
            binding.muteGlyph.visibility = if (item.isMuted) View.VISIBLE else View.GONE
            // The button shows only when the permission check passes and the item is usable;
            // otherwise it is gone.
            binding.moreButton.visibility = if (!checkPermission(AudioFeaturesRequirementCheck()) || !item.usable) View.GONE else View.VISIBLE
            binding.moreButton.setOnClickListener {
                onMoreClick(item, it)
            }
            // A row tap goes to onItemSelected, while the more button goes to onItemClicked.
            binding.root.setOnClickListener { onRowClick(item, it) }
        }

    }

    companion object {

        /**
         * Argument keys read by setEmptyVisible and createPresenter.
         */
        private const val EXTRA_COMING_FROM_PLAYBACK = "EXTRA_COMING_FROM_PLAYBACK"
        private const val EXTRA_AUDIO_CONTROLLER_ID = "EXTRA_AUDIO_CONTROLLER_ID"

        /**
         * Stores both values as arguments, which setEmptyVisible and createPresenter read later.
         */
        @JvmStatic
        fun create(comingFromPlaybackFragment: Boolean, selectedControllerId: Int): SelectAudioZoneOrRoomFragment {
            return SelectAudioZoneOrRoomFragment().apply {
                arguments = bundleOf(EXTRA_COMING_FROM_PLAYBACK to comingFromPlaybackFragment, EXTRA_AUDIO_CONTROLLER_ID to selectedControllerId)
            }
        }

    }

}
