/*
 * Declares what the playback screen asks of its presenter: transport controls, choosing sources
 * and favorites, editing zone group membership, volume and mute, opening related screens, and
 * handling the outcome of the source and favorite dialogs.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import android.util.SparseIntArray;

import app.mvp.BasePresenter;
import app.audio.zone.AudioZoneState;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;

import java.util.ArrayList;

public interface AudioPlaybackPresenter extends BasePresenter<com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioPlaybackView, app.audio.presenter.AudioView>
{
    void openSourceDetails();

    void setZoneChecked(AudioZoneState zoneDetails, boolean checked);

    void previousTrack();

    void togglePlayPause();

    /**
     * When local is true, the implementation updates only the view and sends no mute request.
     */
    void applyZoneMute(ArrayList<Integer> deviceIds, boolean muted, boolean local);

    void openSourceDetailsFor(AudioSourceItem source);

    void showSourceChooser();

    void showZoneGroupPicker();

    void nextTrack();

    /**
     * Zones are passed as device ids, and volumes are keyed by device id.
     */
    void applyZoneChanges(SparseIntArray subZoneVolumes, ArrayList<Integer> selectedZones,
            ArrayList<Integer> deselectedZones);

    void playFavorite(AudioFavoriteItem favorite);

    void refresh();

    void sourceDetailsDialogDismissed();

    /**
     * The implementation sends the volumes only when apply is true and a single zone is playing.
     */
    void applyVolumes(SparseIntArray subZoneVolumes, boolean apply);

    void showControllerSettings();

    void selectSource(AudioSourceItem newSource);

    void openFavoriteOptions(AudioFavoriteItem favorite);

    void openCastingScreen();

    void onSourceOutcome(SourceDetailsDialogOutcomeEnum selectedOutcome, AudioSourceItem source);

    void onFavoriteOutcome(SourceDetailsDialogOutcomeEnum selectedOutcome, AudioFavoriteItem favorite);

    void setZoneVolume(AudioZoneState zoneDetails, int volume, boolean applyNow);
}
