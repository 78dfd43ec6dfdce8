/*
 * Finds an audio device on the network and talks to it directly, besides sending controller
 * requests. startConnectionWithTimeout starts a LegrandFinder search and schedules a check. A
 * found product is posted back through MainThreadHandler2, stored in loadedDevice, and the search
 * is stopped. connectToHost then runs a SocketTask against that product's address and port. Its
 * reply or error returns through the SearchListener methods to the view.
 */
package app.audio.presenter;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;

import app.audio.GetAudioControllersAction;
import app.audio.InitializeAllAudioControllersAction;
import app.audio.request.GetAudioControllersRequest;
import app.audio.request.InitializeAllAudioControllersRequest;
import app.audio.request.ProvisionLegrandControllerRequest;
import app.controller.BaseController;
import app.core2.AlarmAppContract;
import app.network3.WifiHelper;
import app.torvavio.RequestClient;
import app.threading.MainThreadExecutor;
import app.threading.MainThreadHandler2;
import discovery.LegrandFinder;

import java.util.Date;
import java.util.function.Supplier;

public class DeviceAudioPresenter extends BaseController implements AudioSessionController, SocketTask.SearchListener {

  private LegrandFinder.Product loadedDevice;
  private LegrandFinder loader;
  /**
   * Same object as the view given to the base class, kept with its AudioConnectionView type so the
   * show methods can be called.
   */
  private AudioConnectionView view4;

  public DeviceAudioPresenter(AlarmAppContract state, RequestClient rc, AudioConnectionView view) {
    super(state, rc, view);
    this.view4 = view;
  }

  /**
   * Runs when the scheduled check fires: if no product has arrived yet, the view shows loading and
   * the search is stopped; once a product is stored it does nothing.
   */
  private synchronized void connectIfNeeded() {
    if (loadedDevice == null) {
      view4.showLoading();
      cancelConnection();
    }
  }

  private void onDeviceLoaded(LegrandFinder.Product product) {
    loadedDevice = product;
    view4.showLoaded();
    cancelConnection();
  }

  private void handleLoadResult(LegrandFinder.Product result) {
    postLoadResult(result);
  }

  private void retryLoad() {
    connectIfNeeded();
  }

  /**
   * Storing the product and updating the view are posted through MainThreadHandler2 rather than
   * run on the thread that delivered the result.
   */
  private synchronized void postLoadResult(LegrandFinder.Product result) {
    new MainThreadHandler2().post(() -> onDeviceLoaded(result));
  }

  @Override
  public void setSourceActive(int controllerId, boolean isOffline) {
    GetAudioControllersRequest request = new GetAudioControllersRequest(controllerId, isOffline);
    sendRequestWithCallback(request, new GetAudioControllersAction(request, router, isOffline));
  }

  @Override
  public void startConnectionWithTimeout(MainThreadExecutor handler, Supplier<WifiHelper> clientHelper) {
    // The finder is created once and reused, so clientHelper is only consulted on the first call;
    // each call restarts the same finder and schedules another retryLoad with a delay of 10000.
    if(loader == null){
      loader = new LegrandFinder(clientHelper.get(), (result)-> handleLoadResult(result));
    }
    loader.start();
    handler.postDelayed2(()-> retryLoad(),10000);
  }

  @Override
  public void onResult(String item) {
    view4.showResult(item);
  }

  @Override
  public void onError() {
      view4.showError();
  }

  @Override
  public boolean canHandle(String requestClass) {
    return  requestClass.equals(ProvisionLegrandControllerRequest.class.getCanonicalName()) ||
            requestClass.equals(GetAudioControllersRequest.class.getCanonicalName());
  }

  @Override
  public void renameSource(int id, String name) {
    sendRequest(new ProvisionLegrandControllerRequest(id, name));
  }

  @Override
  public void cancelConnection() {
    if(loader != null) loader.stop();
  }

  @Override
  public void connectToHost(String url) {
    // loadedDevice must already be set by a finished search, since its address and port are read
    // here.
    SocketTask socketTask =
            new SocketTask(loadedDevice.getAddress(), loadedDevice.getPort(), url, this);
    socketTask.execute();
  }

  @Override
  public void setSourceConnection(int id, Date date, String name, AudioConnectionTypeEnum dtd) {
    InitializeAllAudioControllersRequest request = new InitializeAllAudioControllersRequest(id, false, date, name, dtd);
      sendRequestWithCallback(request, new InitializeAllAudioControllersAction(request, router));
  }
}
