/*
 * Contract for a screen presenter that shows one audio controller's zones or sources and handles
 * item clicks and selection, switching controllers by list position, play and mute toggles for
 * everything shown, the outcome of the source details dialog, and refresh.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.SelectAudioZoneOrRoomView;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;

import app.audio.presenter.AudioView;
import app.audio.zone.AudioSelectable;
import app.mvp.BasePresenter;

public interface SelectAudioZoneOrRoomPresenter extends BasePresenter<SelectAudioZoneOrRoomView, AudioView> {
    void onItemClicked(AudioSelectable item);
    /**
     * position indexes the controller list whose names were last shown as options.
     */
    void onControllerSelected(int position);
    void togglePlayback();
    void onItemSelected(AudioSelectable sourceOrZone);
    void toggleMute();
    void onDetailsOutcome(SourceDetailsDialogOutcomeEnum outcome, AudioSourceItem sourceItem, AudioZoneItem zoneItem);
    void refresh();
}
