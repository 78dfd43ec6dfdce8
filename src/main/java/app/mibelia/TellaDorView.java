/*
 * View callbacks for a login flow: start, incoming login data, retry and cancel, plus requests to
 * show WebRequest-bound dialogs and fragments, errors and messages.
 */
package app.mibelia;

import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;

import app.http.HttpException2;
import app.security.WebRequest;

public interface TellaDorView {
    void onCancel();

    void onLoginData(TellaDorData loginData);

    void onLoginStarted();

    void onRetry();

    <T extends WebRequest<?>> void showDialog(T requester, HttpException2 message);

    <T extends WebRequest<?>> void showFragment(T requester);

    void showError(String newVersionDownloadUrl);

    void showMessage(String message);
}
