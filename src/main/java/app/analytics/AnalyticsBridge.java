package app.analytics;

import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.BreadcrumbRegistrar;
import app.breadcrumbs.LoggingBreadcrumbRegistrar;
import app.events.BreadcrumbEventReceiver;
import app.events.ConnectorEventLogger;
import app.events.DefaultEventLogger;
import app.events.EventLogger;
import app.events.TimedEventLogger;
import app.logging.AppLogger;
import app.measurement.MeasurementConnector;
import app.provider.PendingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Connects the event logger and the breadcrumb registrar to the analytics connector once the
 * connector becomes available.
 */
public class AnalyticsBridge {

  private final PendingProvider<MeasurementConnector> connectorProvider;
  /**
   * Starts as the constructor's registrar and is replaced by the breadcrumb receiver once the
   * connector listener registers. getEventListener reads it under the lock.
   */
  private volatile BreadcrumbRegistrar eventListener;
  /**
   * Guarded by this. Filled only while eventListener is still a LoggingBreadcrumbRegistrar, then
   * copied into the new receiver.
   */
  private final List<BreadcrumbListener> pendingListeners;
  private volatile EventLogger eventLogger;

  public AnalyticsBridge(PendingProvider<MeasurementConnector> connectorProvider) {
    this(connectorProvider, new LoggingBreadcrumbRegistrar(), new DefaultEventLogger());
  }

  public AnalyticsBridge(
      PendingProvider<MeasurementConnector> connectorProvider,
      BreadcrumbRegistrar eventListener,
      EventLogger eventLogger) {
    this.connectorProvider = connectorProvider;
    this.eventListener = eventListener;
    this.pendingListeners = new ArrayList<>();
    this.eventLogger = eventLogger;

    // Defer registering the actual analytics listener until the connector is available.
    registerConnectorListener();
  }

  /**
   * Registers a handler that fires whenever the analytics connector becomes available.
   */
  private void registerConnectorListener() {
    // Until this handler runs, every call goes to the defaults passed to the constructor.
    connectorProvider.whenAvailable(
        provider -> {
          AppLogger.getInstance().debug("AnalyticsConnector now available.");
          MeasurementConnector connector = provider.get();
          ConnectorEventLogger logger = new ConnectorEventLogger(connector);
          AnalyticsListener listener = new AnalyticsListener();

          // When this is null, both defaults stay in place for the life of this object.
          MeasurementConnector.Registration registration = registerCrashlyticsListener(connector, listener);
          if (registration != null) {
            AppLogger.getInstance().debug("Registered Firebase Analytics listener.");
            BreadcrumbEventReceiver eventBreadcrumbs = new BreadcrumbEventReceiver();
            TimedEventLogger throttledLogger = new TimedEventLogger(logger, 500, TimeUnit.MILLISECONDS);

            // This is the same lock getEventListener takes. A listener added concurrently is
            // either already in pendingListeners when they are copied, or registered directly with
            // the new receiver, so none is lost.
            synchronized (this) {
              // Hand over the breadcrumb listeners that were registered before the connector was available.
              for (BreadcrumbListener l : pendingListeners) {
                eventBreadcrumbs.register(l);
              }

              // Events whose origin is not "clx" go to breadcrumbs, and "clx" events go to the
              // throttled logger.
              listener.setOtherListener(eventBreadcrumbs);
              listener.setClxListener(throttledLogger);
              this.eventListener = eventBreadcrumbs;
              this.eventLogger = throttledLogger;
            }
          } else {
            AppLogger.getInstance().warning("Could not register Firebase Analytics listener; a listener is already registered.");
          }
        });
  }

  /**
   * Registers an {@link AnalyticsListener} with the given connector.
   *
   * This first attempts the {@code "clx"} origin and falls back to the {@code "crash"} origin
   * if that fails.
   *
   * @return the registration, or null if neither origin could be registered.
   */
  private static MeasurementConnector.Registration registerCrashlyticsListener(
      MeasurementConnector connector, AnalyticsListener listener) {
    // "crash" is tried only when "clx" returns null.
    MeasurementConnector.Registration registration =
        connector.registerListener("clx", listener);
    if (registration == null) {
      AppLogger.getInstance().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      registration =
          connector.registerListener("crash", listener);

      if (registration != null) {
        AppLogger.getInstance()
            .warning("A new version of the Google Analytics for Firebase SDK is now available. "
                            + "For improved performance and compatibility with Crashlytics, please "
                            + "update to the latest version.");
      }
    }
    return registration;
  }

  public EventLogger getEventLogger() {
    // Reads the volatile field on every call, so a logger handed out early switches to the
    // throttled logger once the connector arrives.
    return (name, extras) -> eventLogger.logEvent(name, extras);
  }

  public BreadcrumbRegistrar getEventListener() {
    return breadcrumbListener -> {
      synchronized (this) {
        // A listener added now is registered with the default registrar and also kept for the
        // later hand-over.
        if (eventListener instanceof LoggingBreadcrumbRegistrar) {
          // Collect pending listeners since they also need to be passed on once the connector
          // is available.
          pendingListeners.add(breadcrumbListener);
        }
        eventListener.register(breadcrumbListener);
      }
    };
  }
}
