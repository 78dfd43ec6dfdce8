/*
 * Lists the kinds of audio action that can be added to a scene, and opens the audio device editor
 * for the kind the user taps. The action set enters through the arguments written by create and is
 * read back on each click, then passed on together with that row's action type. The turn-off and
 * mute rows are always set up. The turn-on row is set up only when the audio controllers card
 * holds at least one controller that qualifies.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.StringResources
import app.ui.binding2.SceneAddAudioActionsBinding
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * [AlarmFragment] for selecting audio actions types
 */
class ScenesAddAudioActionsFragment : AlarmFragment() {

    companion object {

        /**
         * Creates a new fragment
         *
         * @param actionSet Action set stored in the fragment arguments
         */
        @JvmStatic
        fun create(actionSet: ActionSet?): ScenesAddAudioActionsFragment {
            val fragment = ScenesAddAudioActionsFragment()
            val bundle = Bundle()
            // The key must match the one read in onActionRowClicked, and a null action set is
            // stored as null.
            bundle.putParcelable("EXTRA_ACTION_SET", actionSet)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun getTitleId(): Int = StringResources.audio_add_action

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = SceneAddAudioActionsBinding.inflate(inflater)

        // Audio devices

        val getAudioControllersResponse: GetAudioControllersResponse? =
            getCard(GetAudioControllersResponse::class.java)

        // A controller qualifies if it may appear in scene editing and has sources, or if it has
        // any favorites. For example, a controller with favorites but no sources still qualifies,
        // even when it may not appear in scene editing.
        var canShowTurnOn = false
        // With no audio controllers card, the turn-on row is never given a listener and never made
        // visible.
        if (getAudioControllersResponse != null) {
            for (controller in getAudioControllersResponse.controllers) {
                if ((controller.canShowInEditScenes() && controller.getSources().isNotEmpty()) ||
                    controller.getFavorites().isNotEmpty()
                ) {
                    canShowTurnOn = true
                    // The first qualifying controller settles the answer, so the rest are not
                    // checked.
                    break
                }
            }
        }

        if (canShowTurnOn) {
            // Turn on zones

            binding.turnOnZones.glyph.setImageResource(IconIds.soundAlias)
            ColorUtils.setDrawableTint(
                binding.turnOnZones.glyph, getThemeColor(ColorRes.gray_80))
            binding.turnOnZones.text.setText(StringResources.audio_play_zones)

            // The action type number is passed unchanged to the edit fragment when this row is
            // tapped.
            setupActionRow(binding.turnOnZones.root, 3)
        }

        // Turn off all zones

        binding.turnOffZones.glyph.setImageResource(IconIds.soundOff)
        ColorUtils.setDrawableTint(
            binding.turnOffZones.glyph, getThemeColor(ColorRes.gray_80))
        binding.turnOffZones.text.setText(StringResources.audio_turn_off_zones)

        setupActionRow(binding.turnOffZones.root, 2)

        // Mute zones

        binding.muteZones.glyph.setImageResource(IconIds.soundMute)
        ColorUtils.setDrawableTint(
            binding.muteZones.glyph, getThemeColor(ColorRes.gray_80))
        binding.muteZones.text.setText(StringResources.audio_mute_zones)

        setupActionRow(binding.muteZones.root, 30)

        return binding.root
    }

    /**
     * Sets a click listener on an action row and makes it visible
     */
    private fun setupActionRow(row: View, actionType: Int) {
        // The action type is captured in the listener, so each row opens the editor with its own
        // type.
        row.setOnClickListener { onActionRowClicked(actionType) }
        row.visibility = View.VISIBLE
    }

    /**
     * Called when an action row is clicked
     */
    private fun onActionRowClicked(actionType: Int) {
        // Arguments are null when the fragment was not built through create, and in that case the
        // action set passed on is null.
        val args = arguments

        val actionSet: ActionSet? = args?.let {
            // BundleCompat reads the parcelable with an explicit class in the same way on old and
            // new Android versions.
            BundleCompat.getParcelable(it, "EXTRA_ACTION_SET", ActionSet::class.java)
        }

        val fragment: AlarmFragment = ScenesEditAudioDeviceFragment.create(
            actionSet, actionType, false)
        openFragment(fragment, true)
    }
}
