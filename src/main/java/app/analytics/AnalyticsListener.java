package app.analytics;

import android.os.Bundle;

import app.events.EventReceiver;
import app.logging.AppLogger;
import app.measurement.MeasurementConnector;

import java.util.Locale;

/**
 * {@code AnalyticsListener} parses, filters, and dispatches messages sent from the
 * Firebase Analytics SDK.
 */
class AnalyticsListener implements MeasurementConnector.MessageListener {

  /**
   * Either receiver may be null, and dispatch then drops the event.
   */
  private EventReceiver clxListener;
  private EventReceiver otherListener;

  private static void dispatch(EventReceiver listener, String name, Bundle bundle) {
    if (listener == null) {
      return;
    }
    listener.onEvent(name, bundle);
  }

  private void dispatchEvent(String name, Bundle bundle) {
      // The origin "_o" is read from the params bundle, not the outer message. A missing origin
      // routes the event to otherListener.
      dispatch("clx".equals(bundle.getString("_o")) ? clxListener : otherListener, name, bundle);
  }

  @Override
  public void onMessage(int messageId, Bundle bundle) {
    // This is logged before the null check, so null messages still appear in verbose output.
    AppLogger.getInstance()
        .verbose(
            String.format(
                Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s",
                messageId,
                bundle));

    if (bundle == null) {
      return;
    }

    String eventName = bundle.getString("name");
    if (eventName == null) {
      return;
    }

    Bundle params = bundle.getBundle("params");
    // Receivers always get a non-null bundle, which is empty when the message had no params.
    if (params == null) {
      params = new Bundle();
    }

    dispatchEvent(eventName, params);
  }

  /**
   * @param listener the listener for events whose origin is not {@code "clx"}.
   */
  public void setOtherListener(EventReceiver listener) {
    this.otherListener = listener;
  }

  /**
   * @param listener the listener for events with the {@code "clx"} origin.
   */
  public void setClxListener(EventReceiver listener) {
    this.clxListener = listener;
  }
}
