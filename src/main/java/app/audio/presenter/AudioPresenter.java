/*
 * Turns audio control calls into server requests. Most methods build a request from their
 * arguments plus a literal trailing true, then pass it to sendRequestWithCallback with an action
 * made from that same request and the inherited router. setSourceActive uses plain sendRequest
 * instead. playSourceOnly, setSourcePlayState and setZoneActive only reshape their arguments and
 * delegate to playSource, setPlayState and setGroupMembers. The class keeps no state of its own
 * beyond what BaseController holds.
 */
package app.audio.presenter;

import android.util.SparseIntArray;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;

import app.audio.ActivateFavoriteAction;
import app.audio.AdjustVolumeAction;
import app.audio.ChangeSourceAction;
import app.audio.ChangeSourcePlayStateAction;
import app.audio.MuteAudioZonesAction;
import app.audio.StartStopShortPollingAction;
import app.audio.request.ActivateFavoriteRequest;
import app.audio.request.AdjustAudioVolumeRequest;
import app.audio.request.ChangeAudioSourceRequest;
import app.audio.request.ChangeSourcePlayStateRequest;
import app.audio.request.GetAudioControllersRequest;
import app.audio.request.MuteAudioZonesRequest;
import app.audio.request.StartStopShortPollingAudioControllersRequest;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;

import java.util.ArrayList;

public class AudioPresenter extends BaseController implements AudioView {

  public AudioPresenter(AlarmAppContract state, RequestClient rc, ViewCallbacks.ViewDispatcher view) {
    super(state, rc, view);
  }

  /**
   * Only GetAudioControllersRequest is matched, by canonical class name, so canHandle returns
   * false for every other request type this class sends.
   */
  @Override
  public boolean canHandle(String requestClass) {
      return  requestClass.equals(GetAudioControllersRequest.class.getCanonicalName());
  }

  /**
   * Unlike the other senders, no action object is attached here.
   */
  @Override
  public void setSourceActive(int controllerId, boolean playing) {
      sendRequest(new GetAudioControllersRequest(controllerId,playing));
  }

  /**
   * The request always gets true as its last argument; rebaseVolume is not part of the request and
   * only reaches AdjustVolumeAction.
   */
  @Override
  public void setZoneVolume(int controllerId, int zoneId, SparseIntArray volumes, boolean rebaseVolume) {
    AdjustAudioVolumeRequest request = new AdjustAudioVolumeRequest(controllerId, zoneId, volumes,true);
    sendRequestWithCallback(request, new AdjustVolumeAction(request,router, rebaseVolume));
  }

  /**
   * Arguments are reordered for ActivateFavoriteRequest: newVal comes after zoneId, followed by a
   * literal false, the selected zones and a literal true.
   */
  @Override
  public void setSourceMedia(
          int controllerId,
          int indexId,
          String newVal,
          int zoneId,
          ArrayList<Integer> selectedZoneIds) {
    ActivateFavoriteRequest request = new ActivateFavoriteRequest(
            controllerId ,
            indexId,
            zoneId,
            newVal,
            false,
            selectedZoneIds,
            true);
    sendRequestWithCallback(request, new ActivateFavoriteAction(request, router));
  }

  /**
   * syncData is handed to MuteAudioZonesAction, while the request itself gets true as its last
   * argument.
   */
  @Override
  public void setGroupMembers(
      int controllerId,
      int zoneId,
      ArrayList<Integer> zoneIdsToMute,
      ArrayList<Integer> zoneIdsToUnmute,
      boolean syncData) {
    MuteAudioZonesRequest request = new MuteAudioZonesRequest(controllerId, zoneId, zoneIdsToMute, zoneIdsToUnmute,true);
    sendRequestWithCallback(request, new MuteAudioZonesAction(request, router, syncData));
  }

  /**
   * Only the source's controller device id and remote source id go into the request; a null
   * audioSourceItem throws NullPointerException here.
   */
  @Override
  public void playSource(int controllerId, AudioSourceItem audioSourceItem, ArrayList<Integer> zoneIds, ArrayList<Integer> unmuteZoneIds, boolean syncData) {
    ChangeAudioSourceRequest request = new ChangeAudioSourceRequest(controllerId, audioSourceItem.getControllerDeviceId(), audioSourceItem.getRemoteSourceId(), zoneIds, unmuteZoneIds,true);
    sendRequestWithCallback(request, new ChangeSourceAction(request, router, syncData));
  }

  @Override
  public void setPlayState(int controllerId, int controllerDeviceId, ArrayList<String> sourceIds, SourcePlayStateEnum sourcePlayState) {
    ChangeSourcePlayStateRequest request = new ChangeSourcePlayStateRequest(controllerId, controllerDeviceId, sourceIds, sourcePlayState,true);
    sendRequestWithCallback(request, new ChangeSourcePlayStateAction(request, router));
  }

  /**
   * Plays on zoneIds without unmuting any extra zones, always with syncData true.
   */
  @Override
  public void playSourceOnly(int controllerId, ArrayList<Integer> zoneIds, AudioSourceItem audioSourceItem) {
    playSource(controllerId, audioSourceItem, zoneIds, new ArrayList<>(), true);
  }

  /**
   * Wraps the one remote source id in a single-element list so the multi-source setPlayState can
   * be reused.
   */
  @Override
  public void setSourcePlayState(int controllerId, AudioSourceItem audioSourceItem, SourcePlayStateEnum sourcePlayState) {
    ArrayList<String> remoteSourceIds = new ArrayList<>();
    remoteSourceIds.add(audioSourceItem.getRemoteSourceId());
    setPlayState(controllerId, audioSourceItem.getControllerDeviceId(), remoteSourceIds, sourcePlayState);
  }

  /**
   * Builds a short-polling request with false as its second argument and attaches
   * StartStopShortPollingAction.
   */
  @Override
  public void stopPlayback(int controllerId) {
    StartStopShortPollingAudioControllersRequest request  = new StartStopShortPollingAudioControllersRequest(controllerId, false,true);
    sendRequestWithCallback(request, new StartStopShortPollingAction(request, router));
  }

  /**
   * Depending on active, exactly one of the mute and unmute lists gets zoneIds and the other is a
   * fresh empty list, so no zone is in both lists in one call; syncData is always true.
   */
  @Override
  public void setZoneActive(
      int i,
      int zoneId,
      ArrayList<Integer> zoneIds,
      boolean active) {
    ArrayList<Integer> zonesToMute = active ? zoneIds : new ArrayList<>();
    ArrayList<Integer> unmuteZoneIds = active ? new ArrayList<>() : zoneIds;
    setGroupMembers(i, zoneId, zonesToMute, unmuteZoneIds, true);
  }
}
