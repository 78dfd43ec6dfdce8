/*
 * Callbacks through which DeviceAudioPresenter reports search progress, socket replies and errors
 * to the screen.
 */
package app.audio.presenter;

import app.controller.ViewCallbacks;

public interface AudioConnectionView extends ViewCallbacks.ViewDispatcher {

  void showResult(String text);

  void showLoading();

  void showLoaded();

  void showError();

}
