/*
 * Declares the calls AudioPlaybackPresenter makes on its playback screen. It hands over zones,
 * sources, favorites and speaker states, the volume and the playing status. It also enables or
 * disables controls and switches among the progress, empty, connecting, error, started, stopped
 * and casting displays.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import com.lorvirio.alarmmobile.feature.audio.presenter.AudioPlaybackPresenter;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import app.audio.zone.AudioZoneState;

import app.capability.MvpView;

import java.util.List;

public interface AudioPlaybackView extends MvpView<AudioPlaybackPresenter> {
    void showVolumeForZone(AudioZoneItem zoneItem, AudioSourceItem sourceItem, int startVolume);

    void showZoneDetails(AudioZoneItem zoneItem);

    void showVolumeControls();

    void showSourcesAndFavorites(List<AudioSourceItem> sourceItems,
                                 List<AudioFavoriteItem> favoriteItems,
                                 String playbackSelectedSource, boolean isOnline);

    void showSourceSelected(AudioSourceItem sourceItem, AudioZoneItem zoneItem);

    void showFavoritePlayback(AudioFavoriteItem favoriteItem,
                              AudioZoneItem selectedZone,
                              AudioConnectionTypeEnum selectedConnectionType);

    void showSpeakers(List<AudioZoneState> zoneStates, boolean networkAvailable);

    /**
     * Takes two separate flags, one for the controls as a whole and one for the control buttons
     * alone; setPlayingState and showConfirmation carry the same button flag.
     */
    void setControlsEnabled(boolean enable, boolean controlButtonsEnabled);

    void showNoZones();

    void showConfirmation(AudioZoneItem zoneItem,
                          AudioSourceItem sourceItem,
                          boolean controlButtonsEnabled);

    void setVolume(int volume);

    void setPlaybackEnabled(boolean enable);

    void setPlayingState(boolean isPlaying, boolean controlButtonsEnabled);

    void refreshDisplay();

    void showProgress();

    void showEmptyState();

    void showConnecting();

    void showPlaybackError();

    void dismissDialog();

    void showPlaybackStarted();

    void showStopped();

    void showErrorMessage(String errorMessage);

    void showAudioCasting(String channel);

    /**
     * The only member that returns a value; every other member is void.
     */
    int getSelectedPosition();
}
