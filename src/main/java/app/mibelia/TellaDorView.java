package app.mibelia;

import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;

import app.http.HttpException2;
import app.security.WebRequest;

/**
 * Login screen events. The requester is passed back so the view can retry or cancel it.
 */
public interface TellaDorView {
    void onCancel();

    <T extends WebRequest<?>> void onLoginData(T requester);

    void onLoginStarted();

    void onRetry();

    <T extends WebRequest<?>> void showDialog(T requester, HttpException2 message);

    void showError(TellaDorData loginData);

    void showMessage(String message);

    void showErrorMessage(String message);
}
