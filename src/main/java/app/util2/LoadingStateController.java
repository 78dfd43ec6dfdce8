/*
 * Switches a screen between showing its web view and showing a text message, and hides the
 * progress bar in both cases.
 */
package app.util2;

import android.view.View;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.view.AlarmWebView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public class LoadingStateController {
    /**
     * The message and the web view always have opposite visibility. The message text is cleared
     * when hidden, so a later showWebView leaves no stale error behind.
     */
    private void applyState(boolean showMessage, AlarmTextView message, AlarmWebView webView, ProgressBar progressBar, String messageText) {
        message.setText(showMessage ? messageText : "");
        message.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        webView.setVisibility(showMessage ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showWebView(AlarmTextView message, AlarmWebView webView, ProgressBar progressBar) {
        applyState(false, message, webView, progressBar, "");
    }

    public void showMessage(AlarmTextView message, AlarmWebView webView, ProgressBar progressBar, String error) {
        applyState(true, message, webView, progressBar, error);
    }
}
