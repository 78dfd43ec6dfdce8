/*
 * Shows sources and favorites as single-choice radio rows inside a MaterialDialog. newInstance
 * stores the list and the id to preselect in the fragment arguments, and onCreateDialog builds the
 * rows from them. The dialog and its rows share selectedRow, so at most one row is checked at a
 * time. On the positive button the checked row's item is written into the arguments' "extra_args"
 * bundle under "SELECTED_SOURCE_OR_FAVORITE".
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.AudioScenesSourceBinding;
import app.audio.databinding.AudioSourceFavoriteItemBinding;
import app.audio.helpers.AudioUiHelper;
import app.res.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.adapteritem.AudioScenesAdapterItem;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;

/**
 * Dialog with a list of audio sources to select one.
 */
public class SelectAudioSourceDialog extends AlarmDialogFragmentNew {
    /**
     * Only setChecked(true) sets this, and it stays null until a row is preselected or tapped.
     */
    private SourceRow selectedRow;

    private View buildRows(String selectedSourcePlayableId, ArrayList<AudioScenesAdapterItem> list) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Build the layout first, then add the rows directly onto its container.
        AudioScenesSourceBinding view = AudioScenesSourceBinding.inflateStandalone(inflater);

        // Build and add a row for each audio source
        for (AudioScenesAdapterItem source : list) {
            SourceRow row = new SourceRow(inflater, view.audioSourcesContainer, source);
            // Only the first row whose id matches is preselected, because checking it sets
            // selectedRow and later rows then see it as non-null.
            if (selectedRow == null && selectedSourcePlayableId != null && selectedSourcePlayableId.equals(source.getSourceFavoriteItem().getUniqueId())) {
                row.setChecked(true);
            }
            view.audioSourcesContainer.addView(row.getRowView());
        }

        return view.getRoot();
    }

    /**
     * scrollToPlayableId is stored as the id whose row starts checked.
     */
    public static SelectAudioSourceDialog newInstance(String scrollToPlayableId, ArrayList<AudioScenesAdapterItem> list, String tag, int requestCode) {
        SelectAudioSourceDialog frag = new SelectAudioSourceDialog();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("request_code", requestCode);
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        // This key holds a String id here, but the same key holds the chosen parcelable item in
        // "extra_args".
        args.putString("SELECTED_SOURCE_OR_FAVORITE", scrollToPlayableId);
        args.putParcelableArrayList("AUDIO_SOURCES_AND_FAVORITES", list);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void onPositiveButton() {
        // Any existing "extra_args" entries are kept, and the bundle is stored back into the
        // fragment arguments.
        Bundle extraArgs = getArguments().getBundle("extra_args");
        if (extraArgs == null) {
            extraArgs = new Bundle();
        }

        // If no row was ever checked, the entry is written as null.
        AudioSourceFavoriteItem selected = selectedRow == null ? null : selectedRow.getSelectedSource();

        extraArgs.putParcelable("SELECTED_SOURCE_OR_FAVORITE", selected);
        getArguments().putBundle("extra_args", extraArgs);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity());

        Bundle args = getArguments();
        // With no arguments the dialog is built with no rows and no buttons.
        if (args != null) {
            String selectedSourceUniqueId = args.getString("SELECTED_SOURCE_OR_FAVORITE");
            ArrayList<AudioScenesAdapterItem> list = args.getParcelableArrayList("AUDIO_SOURCES_AND_FAVORITES");
            materialDialog.customView(buildRows(selectedSourceUniqueId, list), false);

            applyButtons(args, materialDialog);
        }

        return materialDialog.build();
    }

    /**
     * Row to display an audio source or favorite
     */
    private class SourceRow {
        private final AudioSourceFavoriteItemBinding binding;
        private AudioSourceFavoriteItem selectedSource;

        public SourceRow(LayoutInflater inflater, ViewGroup container, AudioScenesAdapterItem source) {
            // The row is not attached here, because buildRows adds it to the container itself.
            binding = AudioSourceFavoriteItemBinding.inflate(inflater, container, false);

            binding.radioButton.setVisibility(View.VISIBLE);
            // The radio button is not clickable, so taps go to the row's listener and the dialog
            // keeps control of which row is checked.
            binding.radioButton.setClickable(false);
            binding.playBars.setVisibility(View.GONE);

            // The content creator line shows only for items whose selected flag is set.
            if (source.getSelected()) {
                binding.contentCreator.setVisibility(View.VISIBLE);
            } else {
                binding.contentCreator.setVisibility(View.GONE);
            }

            AudioUiHelper.bindFavoriteViews(getContext(), source.getSourceFavoriteItem(), binding.name, binding.contentCreator, binding.glyph, true);

            binding.getRoot().setOnClickListener(this::onRowClicked);
            selectedSource = source.getSourceFavoriteItem();
        }

        private void onRowClicked(View view) {
            // The previous row is unchecked first; tapping the checked row again unchecks it and
            // rechecks it, so it stays selected.
            if (selectedRow != null) {
                selectedRow.setChecked(false);
            }
            this.setChecked(true);
        }

        public View getRowView() {
            return binding.getRoot();
        }

        public void setChecked(boolean checked) {
            binding.radioButton.setChecked(checked);
            // Unchecking leaves selectedRow as it is, because onRowClicked checks the new row
            // right afterwards and replaces it.
            if(checked) {
                selectedRow = this;
            }
        }

        public AudioSourceFavoriteItem getSelectedSource() {
            return selectedSource;
        }
    }
}
