/*
 * Audio control operations implemented by AudioPresenter, which turns each into a server request.
 * Several build on others: playSourceOnly feeds playSource, setSourcePlayState feeds setPlayState,
 * and setZoneActive feeds setGroupMembers.
 */
package app.audio.presenter;

import android.util.SparseIntArray;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;

import app.controller.ViewCallbacks;

import java.util.ArrayList;

public interface AudioView extends ViewCallbacks {
  void setSourceActive(int controllerId, boolean playing);

  void setZoneVolume(int controllerId, int zoneId, SparseIntArray volumes, boolean rebaseVolume);

  void setSourceMedia(
      int controllerId,
      int fromIndex,
      String artist,
      int id,
      ArrayList<Integer> zoneIds);

  void setGroupMembers(
      int controllerId,
      int zoneId,
      ArrayList<Integer> zonesToMute,
      ArrayList<Integer> zonesToUnmute,
      boolean syncData);

  void playSource(int controllerId, AudioSourceItem audioSourceItem, ArrayList<Integer> zoneIds, ArrayList<Integer> unmuteZoneIds, boolean syncData);

  /**
   * AudioPresenter uses the int after controllerId as the controller device id and the string list
   * as the remote source ids.
   */
  void setPlayState(int controllerId, int fromIndex, ArrayList<String> playstate, SourcePlayStateEnum sourcePlayState);

  /**
   * AudioPresenter treats the first argument as the controller id.
   */
  void playSourceOnly(int fromIndex, ArrayList<Integer> zoneIds, AudioSourceItem audioSourceItem);

  void setSourcePlayState(int controllerId, AudioSourceItem audioSourceItem, SourcePlayStateEnum sourcePlayState);

  void stopPlayback(int controllerId);

  void setZoneActive(int controllerId, int zoneId, ArrayList<Integer> zoneIds, boolean inUse);
}
