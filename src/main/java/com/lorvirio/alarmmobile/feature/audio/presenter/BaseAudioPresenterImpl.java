/*
 * Shared base for audio presenters. It turns a play request on one or more zones into a single
 * model call and decides when finished requests should redraw the view. Subclasses supply
 * updateView, called with false after the listed audio commands and with true from refresh. They
 * also supply onControllersUpdated, called for a controllers response when the host's
 * audio-features check is false. Both refresh and response handling stop playback when the host
 * reports audio unavailable.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioView;
import app.audio.request.ActivateFavoriteRequest;
import app.audio.request.AdjustAudioVolumeRequest;
import app.audio.request.ChangeAudioSourceRequest;
import app.audio.request.ChangeSourcePlayStateRequest;
import app.audio.request.GetAudioControllersRequest;
import app.audio.request.MuteAudioZonesRequest;
import app.core2.AlarmAppContract;
import app.mvp.BasePresenter;
import app.capability.MvpView;
import app.webservice.coroutine.ResponseBase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAudioPresenterImpl<V extends MvpView, C extends AudioView> extends AlarmPresenterImpl<V, C> implements BasePresenter<V, C> {

    public BaseAudioPresenterImpl(AlarmAppContract host) {
        super(host);
    }

    /**
     * Wraps the single zone in a list so both play paths share the same filtering.
     */
    protected void playOnZone(AudioSourceItem sourceItem, AudioZoneItem zoneItem) {
        List<AudioZoneItem> zoneItems = new ArrayList<>();
        zoneItems.add(zoneItem);
        playOnZones(sourceItem, zoneItems);
    }

    /**
     * A zone is targeted only when it is on the source's controller and either plays another
     * source or is unpowered. Example: zone A on the same source and powered is skipped, while
     * zone B on another source is sent. If no zone qualifies, PLAY is sent to a source that is not
     * playing, and nothing is sent otherwise.
     */
    protected void playOnZones(AudioSourceItem sourceItem, List<AudioZoneItem> zones) {
        ArrayList<Integer> deviceIds = new ArrayList<>();
        for (AudioZoneItem item : zones) {
            if (item.getControllerDeviceId() == sourceItem.getControllerDeviceId() && (!item.getRemoteSourceId().equals(sourceItem.getRemoteSourceId()) || !item.isPowered())) {
                deviceIds.add(item.getDeviceId());
            }
        }
        if (!deviceIds.isEmpty()) {
            getModel().playSourceOnly(host.getCustomerId(), deviceIds, sourceItem);
        } else if (!sourceItem.isPlaying()) {
            //only update the play state if the source currently isn't playing
            getModel().setSourcePlayState(host.getCustomerId(), sourceItem, SourcePlayStateEnum.PLAY);
        }
    }

    /**
     * Redraws without showing items only when the update flag is absent or true, the refreshed
     * request was the controllers fetch, and the request that triggered it is one of the five
     * audio commands. REQUEST_CLASS must be present, because equals is called on it.
     */
    @Override
    public void onViewUpdate(Bundle extras) {
        String requestClass = extras.getString("PROPERTY_REQUEST_CLASS");
        if (extras.getBoolean("EXTRA_SHOULD_UPDATE_VIEW", true)
                && extras.getString("REQUEST_CLASS").equals(GetAudioControllersRequest.class.getCanonicalName())
                && requestClass != null
                && (requestClass.equals(ChangeSourcePlayStateRequest.class.getCanonicalName()) ||
                requestClass.equals(AdjustAudioVolumeRequest.class.getCanonicalName()) ||
                requestClass.equals(MuteAudioZonesRequest.class.getCanonicalName()) ||
                requestClass.equals(ChangeAudioSourceRequest.class.getCanonicalName()) ||
                requestClass.equals(ActivateFavoriteRequest.class.getCanonicalName()))) {
            updateView(false);
        }
    }

    /**
     * Redraws with items shown before the availability check can stop playback.
     */
    public void refresh() {
        updateView(true);
        if (!AudioUiHelper.isAudioAvailable(host)) {
            getModel().stopPlayback(host.getCustomerId());
        }
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T source, Bundle params) {
        if (source instanceof GetAudioControllersResponse) {
            if (!AudioUiHelper.isAudioAvailable(host)) {
                getModel().stopPlayback(host.getCustomerId());
            }
            if (!AudioUiHelper.supportsAudioFeatures(host)) {
                onControllersUpdated((GetAudioControllersResponse) source);
            }
        }
    }

    /**
     * Receives the fresh controllers response; it is called only when the audio-features check is
     * false.
     */
    public abstract void onControllersUpdated(GetAudioControllersResponse source);
    /**
     * The flag is true from refresh and false after a completed audio command.
     */
    protected abstract void updateView(boolean showItems);
}
