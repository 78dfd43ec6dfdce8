/*
 * Contract through which the casting presenter drives its screen. It pushes the source list with
 * its selected index and the selectable zones, shows loading with a fullscreen option, and
 * switches touch listening on or off.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import com.lorvirio.alarmmobile.feature.audio.presenter.AudioCastingPresenter;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;

import app.audio.zone.SelectableZoneVolume;

import java.util.List;

import app.capability.MvpView;

public interface AudioCastingView extends MvpView<AudioCastingPresenter> {
    void showEmptyState();

    void showSources(List<AudioSourceItem> item, int selectedSourceIndex);

    void setListening(boolean listening);

    void refreshSpeakers();

    void showLoading(boolean loading, boolean fullscreen);

    void showSpeakers(List<SelectableZoneVolume> zones);
}
