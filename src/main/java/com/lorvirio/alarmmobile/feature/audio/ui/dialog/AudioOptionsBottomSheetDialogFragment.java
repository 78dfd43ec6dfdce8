/*
 * Shows a bottom sheet of playback actions for one audio source or one favorite in a zone, and
 * reports the chosen action back to the caller. Each static factory packs the listener tag,
 * request code, zone, controller type and either the source or the favorite into the fragment
 * arguments. createContentView reads those keys back, inflates the layout and passes the item plus
 * computed flags to bindView. Every button ends the sheet: the play actions write the outcome into
 * the arguments as SELECTED_ROW and report result code 1, while open-app and cancel report 0. The
 * view binding exists only between createContentView and onDestroyView.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment;

import app.audio.databinding.AudioOptionsDialogBinding;
import app.audio.helpers.AudioUiHelper;
import app.audio.res.DrawableRes;
import app.audio.res.StringRes;
import app.res.ColorRes;
import app.dialog.DialogListener;

/**
 * Bottom sheet with playback options for an audio source or favorite
 */

public class AudioOptionsBottomSheetDialogFragment extends AlarmBottomSheetDialogFragment {

    /**
     * Argument keys that the factories write and createContentView reads, so both sides must use
     * these constants. Each factory sets only one of AUDIO_SOURCE and AUDIO_FAVORITE.
     */
    private static final String AUDIO_ZONE = "AUDIO_ZONE";
    private static final String AUDIO_SOURCE = "AUDIO_SOURCE";
    private static final String AUDIO_FAVORITE = "AUDIO_FAVORITE";
    private static final String AUDIO_CONTROLLER_TYPE = "AUDIO_CONTROLLER_TYPE";
    /**
     * Holds the layout inflated in createContentView until onDestroyView clears it, so it is null
     * outside that window.
     */
    private AudioOptionsDialogBinding binding;

    @Override
    protected int getRequestCode() {
        // getArguments() is assumed non-null here, which holds when one of the static factories
        // built the fragment.
        return getArguments().getInt("REQUEST_CODE");
    }

    @Override
    protected String getRequestKey() {
        return getArguments().getString("TARGET_FRAGMENT");
    }

    /**
     * Greys out an option that stays visible but cannot be chosen; callers attach no click
     * listener in that case, so tapping it does nothing.
     */
    private void disableTextView(TextView textView) {
        textView.setEnabled(false);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), ColorRes.black_40));
    }

    private void finishWithOutcome(SourceDetailsDialogOutcomeEnum optionSelected) {
        // The outcome's numeric value is put into the arguments before result code 1 is reported,
        // so SELECTED_ROW is present only on the play paths; open-app and cancel report 0 without
        // writing it.
        getArguments().putInt("SELECTED_ROW", optionSelected.getValue());
        launchForResult(1);
        dismiss();
    }

    /**
     * Shared argument setup for both factories; the controller type is stored in its int form and
     * converted back with fromInt in createContentView.
     */
    private static Bundle buildArguments(
        DialogListener targetFragment,
        int requestCode,
        AudioZoneItem audioZone,
        AudioConnectionTypeEnum type
    ) {
        Bundle bundle = new Bundle();
        // The listener is kept only as its tag string, which getRequestKey returns; the listener
        // object itself is not put in the bundle.
        bundle.putString("TARGET_FRAGMENT", targetFragment.getListenerTag());
        bundle.putInt("REQUEST_CODE", requestCode);
        bundle.putParcelable(AUDIO_ZONE, audioZone);
        bundle.putInt(AUDIO_CONTROLLER_TYPE, type.toInt());
        return bundle;
    }

    private void onPlayNowClicked(View view) {
        finishWithOutcome(SourceDetailsDialogOutcomeEnum.PLAY_NOW);
    }

    private void onPlayMultipleClicked(View view) {
        finishWithOutcome(SourceDetailsDialogOutcomeEnum.PLAY_MULTIPLE);
    }

    private void onPlayAllClicked(View view) {
        finishWithOutcome(SourceDetailsDialogOutcomeEnum.PLAY_ALL);
    }

    /**
     * Opens the external controller app for the given connection type, then reports 0, the same
     * code as cancel, so the caller receives no play outcome.
     */
    private void onOpenAppClicked(AudioConnectionTypeEnum type, View view) {
        AudioUiHelper.openControllerApp(getContext(), type);
        launchForResult(0);
        dismiss();
    }

    private void onCancelClicked(View view) {
        launchForResult(0);
        dismiss();
    }

    /**
     * In the favorite variant the caller supplies the connection type explicitly, and it is passed
     * straight to buildArguments rather than read from the item.
     */
    public static AudioOptionsBottomSheetDialogFragment newInstanceForFavorite(
        DialogListener targetFragment,
        int requestCode,
        AudioZoneItem audioZone,
        AudioFavoriteItem audioFavorite,
        AudioConnectionTypeEnum type
    ) {
        AudioOptionsBottomSheetDialogFragment fragment = new AudioOptionsBottomSheetDialogFragment();
        Bundle bundle = buildArguments(targetFragment, requestCode, audioZone, type);
        bundle.putParcelable(AUDIO_FAVORITE, audioFavorite);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AudioOptionsBottomSheetDialogFragment newInstanceForSource(
        DialogListener targetFragment,
        int requestCode,
        AudioZoneItem audioZone,
        AudioSourceItem audioSource
    ) {
        AudioOptionsBottomSheetDialogFragment fragment = new AudioOptionsBottomSheetDialogFragment();
        // For a source, the connection type comes from the source itself through
        // getConnectionType.
        Bundle bundle = buildArguments(targetFragment, requestCode, audioZone, audioSource.getConnectionType());
        bundle.putParcelable(AUDIO_SOURCE, audioSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Configures every option from the flags computed in createContentView. A disabled 'Play now'
     * stays visible but greyed, while a disabled 'Play multiple' or 'Play all' is removed with
     * GONE.
     */
    private void bindView(
        AudioSourceFavoriteItem item,
        boolean isCurrentSource,
        boolean isMultiSourcePlayEnabled,
        boolean isPlayAllEnabled,
        AudioConnectionTypeEnum connectionType
    ) {

        Context context = getContext();

        // Set up the item header
        AudioUiHelper.bindFavoriteViews(
            context,
            item,
            binding.audioDialogPrimaryText,
            binding.audioDialogSecondaryText,
            binding.audioDialogGlyph,
            true
        );

        // Set up the 'Play now' button
        if (isCurrentSource) {
            disableTextView(binding.audioDialogPlayNow);
        } else {
            binding.audioDialogPlayNow.setOnClickListener(this::onPlayNowClicked);
        }

        // Set up the 'Play multiple' button
        if (isMultiSourcePlayEnabled) {
            binding.audioDialogPlayMultiple.setOnClickListener(this::onPlayMultipleClicked);
        } else {
            binding.audioDialogPlayMultiple.setVisibility(View.GONE);
        }

        // Set up the 'Play all' button
        if (isPlayAllEnabled) {
            binding.audioDialogPlayAll.setOnClickListener(this::onPlayAllClicked);
        } else {
            binding.audioDialogPlayAll.setVisibility(View.GONE);
        }

        // Set up the text for the 'Open app' button
        binding.audioDialogOpenAppText.setText(
            String.format(
                getString(StringRes.audio_open_app_link),
                connectionType.toString()
            )
        );

        // Set up the glyph for the 'Open app' button
        switch (connectionType) {
            case LEGRAND:
                binding.audioDialogAppGlyph.setImageResource(DrawableRes.legrand);
                break;
            case SONOS:
            case SONOS_CLOUD:
                binding.audioDialogAppGlyph.setImageResource(DrawableRes.sonos);
                break;
            default:
                binding.audioDialogAppGlyph.setVisibility(View.GONE);
                break;
        }

        // Set up the behavior for the 'Open app' button
        binding.audioDialogOpenApp.setOnClickListener(view -> onOpenAppClicked(connectionType, view));

        // Set up the 'Cancel' button
        binding.audioDialogCancel.setOnClickListener(this::onCancelClicked);
    }

    @Override
    protected View createContentView() {

        // Get the arguments
        AudioConnectionTypeEnum type = AudioConnectionTypeEnum.fromInt(getArguments().getInt(AUDIO_CONTROLLER_TYPE));
        AudioZoneItem audioZone = getArguments().getParcelable(AUDIO_ZONE);
        AudioSourceItem audioSource = getArguments().getParcelable(AUDIO_SOURCE);
        AudioFavoriteItem audioFavorite = getArguments().getParcelable(AUDIO_FAVORITE);

        binding = AudioOptionsDialogBinding.inflate(getLayoutInflater());

        // Bind and display the view
        if (audioSource != null) {
            // 'Play now' is disabled only when the source is playing and isSameSource matches it
            // to the zone. A playing source that isSameSource rejects stays selectable.
            boolean isCurrentSourcePlaying = audioSource.isPlaying() && AudioUiHelper.isSameSource(audioZone, audioSource);
            bindView(audioSource, isCurrentSourcePlaying, audioSource.supportsPlayMultiple(), audioSource.supportsPlayMultiple(), type);
        } else if (audioFavorite != null) {
            // Favorites never disable 'Play now' and never offer 'Play multiple'. 'Play all' is
            // offered only for favorites that are not controller-level.
            bindView(audioFavorite, false, false, !audioFavorite.isControllerLevelFavorite(), type);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped so the fragment does not keep the destroyed view hierarchy; any later use of
        // binding before createContentView runs again would throw.
        binding = null;
    }
}
