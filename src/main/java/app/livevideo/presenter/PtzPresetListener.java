/*
 * Declares callbacks for pan, tilt and zoom presets, tours and commands, and adds the methods of
 * ViewCallbacks and LockAndReaderClient. Most callbacks take an int seqId as their first argument.
 * onPtzMoved, onTiltChanged and onPositionChanged take none. There are no default methods, so an
 * implementer must supply every callback here and every inherited one.
 */
package app.livevideo.presenter;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;

import app.controller.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

import app.camera.presentation.StreamQuality;


import app.security4.LockAndReaderClient;

public interface PtzPresetListener extends ViewCallbacks, LockAndReaderClient {

    public void onPresetStatus(int seqId, int rcode, String message);

    public void onPresetAdded(int seqId, String presetName, int position, int index);

    public void onGroupsLoaded(int seqId, ArrayList<String> categories);

    public void onSessionStatus(int seqId, String message);

    public void onPresetRenamed(int seqId, String oldName, int position, int index);

    public void onPresetLoaded(int seqId, String deviceId, PanTiltPreset preset, String name);

    public void onTourItemChanged(int seqId, String macAddress, int baseDeviceId, String tag);

    public void onSequenceChanged(int seqId, List<Integer> list);

    public void onPtzMoved(int position, int index, boolean active);

    public void onTourStarted(int seqId, String message, int index, String status);

    public void onTiltChanged(int speed, int duration);

    public void onNameChanged(int seqId, String name);

    public void onPresetDeleted(int seqId);

    public void onPresetRequested(int seqId);

    public void onMoveFailed(int seqId, int position);

    public void onTourSaved(int seqId, String message, int index, StreamQuality data, String status);

    public void onPresetUpdated(int seqId, int position, String message, boolean success);

    public void onPresetSet(int seqId, String location, boolean success);

    public void onZoomChanged(int seqId, int position);

    /**
     * The only callback here that carries both an error code and the idleTime and timeout values.
     */
    public void onCommandSent(int seqId, String selectedCategory, int error, String message,
                              int idleTime, int timeout);

    public void onTourLoaded(int seqId, String message, int index, String status);

    public void onPositionChanged(int pan, int tilt);
}
