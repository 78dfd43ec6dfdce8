/*
 * Builds a bottom sheet of actions for one audio source or one favorite in a zone: play now, play
 * multiple, play all, open the controller's app, or cancel. Each newInstance factory packs the
 * listener tag, request code, zone, controller type and the item into the fragment arguments.
 * getCustomView reads them back, inflates the binding and passes the item's flags to update, which
 * hides, disables or wires each row. Play rows store their outcome in the arguments and send
 * result 0. Open-app and cancel send result 1 without an outcome.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.AudioOptionsDialogBinding;
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment;
import app.dialog.DialogListener;

/**
 * Choose between playing a source or favorite and launching the controller's app.
 */
public class AudioOptionsBottomSheetDialogFragment extends AlarmBottomSheetDialogFragment {
    /**
     * Set in getCustomView and cleared in onDestroyView; update and the row listeners use it only
     * while the view exists.
     */
    private AudioOptionsDialogBinding mAudioOptionsDialogBinding;

    public static AudioOptionsBottomSheetDialogFragment newInstance(DialogListener targetFragment,
                                                                    int requestCode,
                                                                    AudioZoneItem zone,
                                                                    AudioSourceItem item) {
        AudioOptionsBottomSheetDialogFragment ret = new AudioOptionsBottomSheetDialogFragment();
        Bundle args = initArgs(targetFragment, requestCode, zone, item.getConnectionType());
        args.putParcelable("AUDIO_SOURCE", item);
        ret.setArguments(args);

        return ret;
    }

    public static AudioOptionsBottomSheetDialogFragment newInstance(DialogListener targetFragment,
                                                                    int requestCode,
                                                                    AudioZoneItem zone,
                                                                    AudioFavoriteItem item,
                                                                    AudioConnectionTypeEnum type) {
        AudioOptionsBottomSheetDialogFragment ret = new AudioOptionsBottomSheetDialogFragment();
        // The favorite variant takes the connection type from its caller, whereas the source
        // variant reads it from the item.
        Bundle args = initArgs(targetFragment, requestCode, zone, type);
        args.putParcelable("AUDIO_FAVORITE", item);
        ret.setArguments(args);

        return ret;
    }


    /**
     * Holds the argument keys shared by both factories. The item itself is added afterwards under
     * AUDIO_SOURCE or AUDIO_FAVORITE. targetFragment must be non-null because its listener tag is
     * read here. The enum is stored as an int through toInt and rebuilt with fromInt in
     * getCustomView.
     */
    private static Bundle initArgs(DialogListener targetFragment,
                                   int requestCode,
                                   AudioZoneItem zone,
                                   AudioConnectionTypeEnum type) {
        Bundle args = new Bundle();

        args.putString("TARGET_FRAGMENT", targetFragment.getListenerTag());
        args.putInt("REQUEST_CODE",requestCode);
        args.putParcelable("AUDIO_ZONE", zone);
        args.putInt("AUDIO_CONTROLLER_TYPE", type.toInt());

        return args;
    }

    @Override
    protected View getCustomView() {
        AudioConnectionTypeEnum connectionType = AudioConnectionTypeEnum.fromInt(getArguments().getInt("AUDIO_CONTROLLER_TYPE"));
        AudioZoneItem zone = getArguments().getParcelable("AUDIO_ZONE");
        AudioSourceItem source = getArguments().getParcelable("AUDIO_SOURCE");
        AudioFavoriteItem favorite = getArguments().getParcelable("AUDIO_FAVORITE");

        mAudioOptionsDialogBinding = AudioOptionsDialogBinding.inflate(getLayoutInflater());

        // A source wins if both keys were present. With neither, update is never called, so no row
        // gets a listener and the layout stays as inflated.
        if (source != null) {
            // The source counts as playing only when it reports playing and AudioUtils confirms
            // this zone is on it. A source playing elsewhere still gets an active Play now row.
            boolean isPlayingSource = source.isPlaying() && AudioUtils.zoneIsPlayingSource(zone, source);
            // supportsPlayMultiple drives both the Play multiple and the Play all rows for a
            // source.
            update(source, isPlayingSource, source.supportsPlayMultiple(), source.supportsPlayMultiple(), connectionType);
        } else if (favorite != null) {
            // A favorite is never treated as already playing and never shows Play multiple. Play
            // all appears only when the favorite is not controller-level.
            update(favorite, false, false, !favorite.isControllerLevelFavorite(), connectionType);
        }

        return mAudioOptionsDialogBinding.getRoot();
    }

    private void update(AudioSourceFavoriteItem item, boolean isPlaying, boolean playMultipleCapable, boolean playAllAvailable, AudioConnectionTypeEnum type) {
        Context context = getContext();

        AudioUtils.updateSourceFavoriteView(context,
                item,
                mAudioOptionsDialogBinding.audioDialogPrimaryText,
                mAudioOptionsDialogBinding.audioDialogSecondaryText,
                mAudioOptionsDialogBinding.audioDialogGlyph,
                true);

        // An already-playing item keeps its Play now row visible but disabled and recolored, with
        // no click listener attached.
        if (isPlaying) {
            disableRow(mAudioOptionsDialogBinding.audioDialogPlayNow);
        } else {
            mAudioOptionsDialogBinding.audioDialogPlayNow.setOnClickListener(view -> finish(SourceDetailsDialogOutcomeEnum.PLAY_NOW));
        }

        if (playMultipleCapable) {
            mAudioOptionsDialogBinding.audioDialogPlayMultiple.setOnClickListener(view -> finish(SourceDetailsDialogOutcomeEnum.PLAY_MULTIPLE));
        } else {
            mAudioOptionsDialogBinding.audioDialogPlayMultiple.setVisibility(View.GONE);
        }

        if (playAllAvailable) {
            mAudioOptionsDialogBinding.audioDialogPlayAll.setOnClickListener(view -> finish(SourceDetailsDialogOutcomeEnum.PLAY_ALL));
        } else {
            mAudioOptionsDialogBinding.audioDialogPlayAll.setVisibility(View.GONE);
        }

        // The app name comes from the enum's toString, formatted into the audio_open_app_link
        // string.
        mAudioOptionsDialogBinding.audioDialogOpenAppText.setText(String.format(getString(R.string.audio_open_app_link), type.toString()));

        // LEGRAND has its own glyph, and SONOS and SONOS_CLOUD share one. Any other type hides the
        // glyph, but the open-app row stays usable.
        switch (type) {
            case LEGRAND:
                mAudioOptionsDialogBinding.audioDialogAppGlyph.setImageResource(R.drawable.legrand);
                break;
            case SONOS:
            case SONOS_CLOUD:
                mAudioOptionsDialogBinding.audioDialogAppGlyph.setImageResource(R.drawable.sonos);
                break;
            default:
                mAudioOptionsDialogBinding.audioDialogAppGlyph.setVisibility(View.GONE);
        }

        // Opening the app returns result 1, the same as cancel, so SELECTED_ROW is not written.
        mAudioOptionsDialogBinding.audioDialogOpenApp.setOnClickListener(view -> {
            AudioUtils.launchSecondaryApp(getContext(), type);
            sendResult(1);
            dismiss();
        });

        mAudioOptionsDialogBinding.audioDialogCancel.setOnClickListener(view -> {
            sendResult(1);
            dismiss();
        });
    }

    @Override
    protected String getTargetFragmentTag() {
        // Reads back the listener tag stored by initArgs, so the fragment must have been built
        // through a newInstance factory.
        return getArguments().getString("TARGET_FRAGMENT");
    }

    @Override
    protected int getRequestCode() {
        return getArguments().getInt("REQUEST_CODE");
    }

    private void finish(SourceDetailsDialogOutcomeEnum outcome) {
        // Use the bundle to communicate back to the calling fragment
        getArguments().putInt("SELECTED_ROW", outcome.getValue());

        // The outcome value is written to the arguments before sendResult(0), so it is already in
        // the bundle when the result goes out.
        sendResult(0);
        dismiss();
    }

    /**
     * Disabling stops clicks on the row, and the black_40 color marks it as unavailable.
     */
    private void disableRow(TextView textView) {
        textView.setEnabled(false);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_40));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        mAudioOptionsDialogBinding = null;
    }
}
