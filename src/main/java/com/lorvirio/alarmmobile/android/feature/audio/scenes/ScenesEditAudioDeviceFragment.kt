/*
 * Edits one audio action inside a scene: the user picks a source, checks zones and sets their
 * volumes, and Done asks the presenter to save. onCreateView reads the arguments written by create
 * and hands them to presenter.selectSource, and the presenter then drives the screen through the
 * view callbacks such as showZones, showSourceActionPrompt and showConflictDialog. Results from
 * the source picker and the zone-conflict dialog come back through onDialogResult, keyed by
 * SOURCE_REQUESTED and ZONE_REQUESTED. The presenter owns the zone state; the adapter only holds
 * the list handed to showZones and reports row positions back to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ActionSetViews
import app.audio.databinding.AudioZoneCheckboxItemBinding
import app.audio.helpers.AudioUiHelper
import app.audio.presenter.AudioView
import audioresources.AudioDrawables
import audioresources.AudioLayouts
import audioresources.AudioStrings
import app.ui.binding2.AudioSelectSourceBinding
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.adapteritem.AudioScenesAdapterItem
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioVolumeView
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commonresources.CommonColors
import app.resources2.StringResources
import sceneresources.SceneStrings

class ScenesEditAudioDeviceFragment :
    AlarmMvpFragment<AudioView, ScenesEditAudioDeviceView, ScenesEditAudioDevicePresenter>(),
    ScenesEditAudioDeviceView {

    /**
     * Assigned in onCreateView, so any view callback that runs before the view is created would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var scenesEditAudioDeviceFragmentBinding: AudioSelectSourceBinding
    /**
     * Belongs to the fragment rather than the view, so the same adapter is attached to each newly
     * inflated RecyclerView.
     */
    private val zoneAdapter = AudioZoneAdapter()

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // Adds a single menu item with id 1 that delegates saving to the presenter.
        addSimpleMenuItem(menu, 1, SceneStrings.scenes_done) { onDoneClicked() }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onDialogResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Only result code 1 is acted on, so closing the source picker any other way keeps the
            // previous source.
            SOURCE_REQUESTED -> if (resultCode == 1) {
                // Yields null when the result has no args bundle or no parcelable under that key,
                // and that null is still passed to the presenter.
                val source = intent.getBundleExtra("extra_args")?.let {
                    BundleCompat.getParcelable(it, "SELECTED_SOURCE_OR_FAVORITE", AudioSourceFavoriteItem::class.java)
                }
                presenter.setSelectedSource(source)
            }

            ZONE_REQUESTED -> {
                // The zone index travels in the dialog arguments set by showConflictDialog, and it
                // falls back to 0 when those arguments are absent.
                val position = intent.getBundleExtra("extra_args")
                    ?.getInt(EXTRA_AUDIO_ZONE_ADAPTER_POSITION) ?: 0
                // Positive (1) includes the conflicting zone, and any other result removes it; for
                // example, Cancel on the dialog for zone index 4 calls removeZone(4).
                if (resultCode == 1) {
                    presenter.includeZone(position)
                } else {
                    presenter.removeZone(position)
                }
            }
        }
    }

    override fun isBackArrowShown(): Boolean = true

    /**
     * The action set is sent to the parent fragment manager before navigating away: an existing
     * scene only clears filters, and a new one pops the back stack with argument 3.
     */
    override fun finishWithResult(isExistingScene: Boolean, actionSet: ActionSet) {
        ActionSetViews.sendActionSetResult(parentFragmentManager, actionSet)
        if (isExistingScene) {
            clearFilters()
        } else {
            popBackStackTo(3)
        }
    }

    /**
     * The ActionSet is null when the fragment has no arguments or create was given null.
     */
    override fun createPresenter(): ScenesEditAudioDevicePresenter =
        ScenesEditAudioDevicePresenterImpl(
            getAppComponent(),
            arguments?.let { BundleCompat.getParcelable(it, EXTRA_ACTION_SET, ActionSet::class.java) }
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val audioView = AudioSelectSourceBinding.inflate(inflater)
        audioView.audioSelectZonesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = zoneAdapter
        }
        audioView.audioSelectSourceRow.setOnClickListener { onChooseSourceClicked() }
        scenesEditAudioDeviceFragmentBinding = audioView

        // Defaults when arguments are missing: action type 3, which getTitleId shows as play, no
        // selected id, and edit mode off.
        val actionType = arguments?.getInt(EXTRA_AUDIO_ACTION_TYPE, 3) ?: 3
        val originalId = arguments?.getString(EXTRA_AUDIO_SELECTED_UNIQUE_ID)
        val isEditMode = arguments?.getBoolean(EXTRA_AUDIO_EDIT_MODE, false) == true
        presenter.selectSource(actionType, originalId, isEditMode)

        // The blocking overlay is shown only while the presenter reports its data as not yet
        // loaded.
        if (!presenter.isDataLoaded()) {
            showProgress()
        }

        return scenesEditAudioDeviceFragmentBinding.root
    }

    override fun showLoadError() {
        // don't do anything
    }

    override fun showNoSourceError() {
        // Uses request code 1, which matches neither branch in onDialogResult, so dismissing this
        // OK-only dialog triggers nothing.
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .setMessageString(getString(AudioStrings.audio_no_source_selected))
                .setNegativeButtonResourceId(StringResources.okay)
                .build()
        )
    }

    override fun showConflictDialog(zoneName: String, sourceName: String, itemIndex: Int) {
        // Stores the zone index with the dialog so onDialogResult can tell which zone the answer
        // refers to.
        val args = Bundle().apply { putInt(EXTRA_AUDIO_ZONE_ADAPTER_POSITION, itemIndex) }
        // The format string receives the zone name first and the source name second.
        val message = String.format(
            getString(AudioStrings.audio_zone_action_exists_warning),
            zoneName,
            sourceName
        )
        // Not cancelable, so the user must answer OK or Cancel and onDialogResult always gets an
        // explicit result for ZONE_REQUESTED.
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, ZONE_REQUESTED)
                .setTitleResourceId(SceneStrings.warning)
                .setMessageString(message)
                .setPositiveButtonResourceId(StringResources.okay)
                .setNegativeButtonResourceId(StringResources.generic_dialog_cancel)
                .setCancelable(false)
                .setArguments(args)
                .build()
        )
    }

    override fun showSourceList(
        sourceUniqueId: String?,
        items: ArrayList<AudioScenesAdapterItem>
    ) {
        // The listener tag and SOURCE_REQUESTED route the picker's choice back into
        // onDialogResult.
        showDialog(
            SelectAudioSourceDialog.newInstance(
                sourceUniqueId,
                items,
                listenerTag,
                SOURCE_REQUESTED
            )
        )
    }

    /**
     * Turn-off actions have no source, so the source section is hidden and only the zone prompt
     * remains.
     */
    override fun showDeviceSelectPrompt() {
        scenesEditAudioDeviceFragmentBinding.audioSelectSourceContainer.visibility = View.GONE
        scenesEditAudioDeviceFragmentBinding.audioSelectZonePrompt.setText(AudioStrings.audio_select_zones_turn_off)
    }

    override fun showSelectedSource(item: AudioSourceFavoriteItem) {
        AudioUiHelper.bindFavoriteViews(
            requireContext(),
            item,
            scenesEditAudioDeviceFragmentBinding.audioSourceName,
            null,
            scenesEditAudioDeviceFragmentBinding.audioSourceGlyph,
            false
        )
    }

    /**
     * Does nothing until the presenter's data is loaded; once it is, it stops refreshing, shows
     * the source row with a default name and glyph, and enables the row only when canBeEdited is
     * true.
     */
    override fun showSourceActionPrompt(canBeEdited: Boolean) {
        if (presenter.isDataLoaded()) {
            stopRefreshing()
            scenesEditAudioDeviceFragmentBinding.audioSelectSourceContainer.visibility = View.VISIBLE
            scenesEditAudioDeviceFragmentBinding.audioSelectSourceRow.isEnabled = canBeEdited
            scenesEditAudioDeviceFragmentBinding.audioSourceName.setText(AudioStrings.audio_select_source)
            scenesEditAudioDeviceFragmentBinding.audioSourceGlyph.setImageResource(AudioDrawables.audio_default_thumb)
            scenesEditAudioDeviceFragmentBinding.audioSelectZonePrompt.setText(AudioStrings.audio_select_zones_turn_on)
        }
    }

    /**
     * Mute actions, like turn-off, hide the source section and only change the zone prompt text.
     */
    override fun showActionPrompt() {
        scenesEditAudioDeviceFragmentBinding.audioSelectSourceContainer.visibility = View.GONE
        scenesEditAudioDeviceFragmentBinding.audioSelectZonePrompt.setText(AudioStrings.audio_select_zones_mute)
    }

    override fun showProgress() {
        setBlockingOverlay(true)
    }

    // title depends on the presenter's action type code
    override fun getTitleId(): Int = when (presenter.getActionType()) {
            3 -> AudioStrings.audio_play
            2 -> AudioStrings.audio_turn_off
            // Code 30 and any unrecognised code both produce the mute title.
            30 -> AudioStrings.audio_mute
            else -> AudioStrings.audio_mute
        }

    override fun showZones(audioZoneItems: List<AudioZoneAdapterItem>) {
        // The whole list is replaced, so the entire adapter is refreshed instead of individual
        // rows.
        zoneAdapter.setZones(audioZoneItems)
        zoneAdapter.notifyDataSetChanged()
    }

    override fun notifyZoneRemoved(itemIndex: Int) {
        // Rebinds the row at that index instead of removing it, so the row count stays the same
        // and the row picks up the zone's updated flags.
        zoneAdapter.notifyItemChanged(itemIndex)
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs presenter.confirm on every resume, including when returning from dialogs.
        presenter.confirm()
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    private fun onChooseSourceClicked() {
        presenter.showSourceDialog()
    }

    private fun onDoneClicked() {
        presenter.saveScenes()
    }

    private inner class AudioZoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts empty until showZones supplies the presenter's list.
         */
        private var zones: List<AudioZoneAdapterItem> = ArrayList()

        override fun getItemCount(): Int {
            return zones.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(AudioLayouts.audio_zone_checkbox_item, parent, false)
            return AudioZoneViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val zoneHolder = holder as AudioZoneViewHolder
            // Indexes by bindingAdapterPosition, the holder's current adapter position, instead of
            // the position parameter.
            val item = zones[holder.bindingAdapterPosition]
            zoneHolder.run {
                binding.zoneName.text = item.audioZone.name
                binding.warningGlyph.isVisible = item.isConflicting
                // The volume control appears only when the zone is source-linked, included and
                // selected at the same time.
                binding.volumeView.isVisible = item.isSourceLinked && item.isIncluded && item.isSelected
                binding.volumeView.setVolumeItem(item)
                // A fresh listener is set on every bind; only onSeekStopped forwards, so the
                // presenter gets one volume value per drag, at the row's current position.
                binding.volumeView.setListener(object : AudioVolumeView.VolumeListener {
                    override fun onMuteChanged(muted: Boolean) = Unit

                    override fun onSeekStarted() = Unit

                    override fun onSeekStopped(value: Int) {
                        presenter.setZoneVolume(bindingAdapterPosition, value)
                    }

                    override fun onVolumeChanged(value: Int) = Unit

                    override fun onSpeakerClick() = Unit
                })

                // The old listener is detached first so that setting isChecked on a reused row
                // does not call onZoneToggled for the wrong zone.
                binding.zoneCheckBox.setOnCheckedChangeListener(null)
                binding.zoneCheckBox.isChecked = item.isIncluded && item.isSelected
                // Captures isSourceLinked at bind time, so a toggle shows volume according to the
                // flag of the last bind.
                binding.zoneCheckBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    onCheckChanged(isChecked, item.isSourceLinked)
                }
                // Tapping anywhere on the row flips the checkbox, which then fires the listener
                // above.
                binding.checkboxContainer.setOnClickListener { onRowClicked() }

                // Rows whose zone is not selected are disabled and their names drawn in the button
                // gray.
                setEnabledState(item.isSelected)
            }
        }

        fun setZones(zones: List<AudioZoneAdapterItem>) {
            this.zones = zones
        }
    }

    private inner class AudioZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = AudioZoneCheckboxItemBinding.bind(itemView)

        fun setEnabledState(isEnabled: Boolean) {
            binding.root.isEnabled = isEnabled
            binding.root.isClickable = isEnabled
            binding.checkboxContainer.isEnabled = isEnabled
            binding.zoneCheckBox.isEnabled = isEnabled
            binding.zoneName.setTextColor(getThemeColor(if (isEnabled) CommonColors.gray else CommonColors.button_gray))
        }

        fun onCheckChanged(isSelected: Boolean, showVolume: Boolean) {
            updateVolumeVisibility(isSelected, showVolume)
        }

        fun onRowClicked() {
            // Setting isChecked here goes through the checkbox listener, so a row tap and a direct
            // checkbox tap reach the presenter the same way.
            binding.zoneCheckBox.isChecked = !binding.zoneCheckBox.isChecked
        }

        private fun updateVolumeVisibility(isSelected: Boolean, showVolume: Boolean) {
            // The volume view is shown only for a checked, source-linked zone, and the presenter
            // is told before the row is next rebound.
            binding.volumeView.isVisible = showVolume && isSelected
            presenter.onZoneToggled(bindingAdapterPosition, isSelected)
        }
    }

    companion object {
        private const val SOURCE_REQUESTED = 0
        private const val ZONE_REQUESTED = 2
        private const val EXTRA_ACTION_SET = "EXTRA_ACTION_SET"
        private const val EXTRA_AUDIO_ACTION_TYPE = "EXTRA_AUDIO_ACTION_TYPE"
        private const val EXTRA_AUDIO_EDIT_MODE = "EXTRA_AUDIO_EDIT_MODE"
        private const val EXTRA_AUDIO_SELECTED_UNIQUE_ID = "EXTRA_AUDIO_SELECTED_UNIQUE_ID"
        private const val EXTRA_AUDIO_ZONE_ADAPTER_POSITION = "EXTRA_AUDIO_ZONE_ADAPTER_POSITION"

        @JvmStatic
        fun create(
            actionSet: ActionSet?,
            actionType: Int,
            isEditing: Boolean,
            routineActionUniqueId: String? = null
        ): ScenesEditAudioDeviceFragment {
            // These keys are the ones read back by createPresenter and onCreateView, and the
            // unique id may be stored as null.
            val bundle = Bundle().apply {
                putParcelable(EXTRA_ACTION_SET, actionSet)
                putInt(EXTRA_AUDIO_ACTION_TYPE, actionType)
                putBoolean(EXTRA_AUDIO_EDIT_MODE, isEditing)
                putString(EXTRA_AUDIO_SELECTED_UNIQUE_ID, routineActionUniqueId)
            }
            return ScenesEditAudioDeviceFragment().apply { arguments = bundle }
        }
    }
}
