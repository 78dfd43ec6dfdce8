/*
 * Declares the title and lifecycle calls that a controller answers. It also declares the nested
 * ViewDispatcher, which receives display requests for messages, responses, progress, dialogs,
 * fragments and restored state. BaseController implements the outer interface and passes display
 * calls to a ViewDispatcher.
 */
package app.controller;

import android.os.Bundle;

import app.http.HttpException2;
import app.security.WebRequest;
import app.webservice.coroutine.ResponseBase;

public interface ViewCallbacks {

	void setTitle(String title);

	void onResume();

	void onPause();

	interface ViewDispatcher {

		void showMessage(String message);

		<T extends ResponseBase> void showResultWithState(T resp, Bundle extraState);

		<T extends ResponseBase> void showWebServiceProgress(T response, Bundle extraState);

		<T extends WebRequest> void showDialogWithCallback(T request);

		<T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 callback);

		<T extends ResponseBase> void showWebServiceResult(T response, Bundle extraState);

		public void showFragmentWithState(Bundle extra);

		void restoreState(Bundle savedInstanceState);

	}

}
