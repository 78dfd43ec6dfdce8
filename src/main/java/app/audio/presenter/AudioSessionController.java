/*
 * Operations implemented by DeviceAudioPresenter: a timed network search for a device, sending a
 * string to the found device over a socket, cancelling the search, and issuing controller and
 * provisioning requests.
 */
package app.audio.presenter;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;

import app.controller.ViewCallbacks;
import app.network3.WifiHelper;
import app.threading.MainThreadExecutor;

import java.util.Date;
import java.util.function.Supplier;

public interface AudioSessionController extends ViewCallbacks {

  void renameSource(int position, String method);

  void connectToHost(String marketId);

  void setSourceConnection(int type, Date date, String connectionIdentifier, AudioConnectionTypeEnum atId);

  void setSourceActive(int status, boolean isOffline);

  void startConnectionWithTimeout(MainThreadExecutor handler, Supplier<WifiHelper> clientHelper);

  void cancelConnection();
}
