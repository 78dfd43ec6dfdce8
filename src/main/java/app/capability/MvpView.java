package app.capability;

import android.content.Context;

import app.security.WebRequest;

import java.util.Locale;

/**
 * The view side of a presenter: what the presenter reads from its screen, and where it sends the
 * requests the screen raises. A Java interface, so that Kotlin screens read its getters as
 * properties (presenter, viewContext) on the Java fragment bases that implement it.
 */
public interface MvpView<P> {
    P getPresenter();

    Context getViewContext();

    Locale getViewLocale();

    String getViewMetricLocation();

    <T extends WebRequest<?>> void onEvent(T request);
}
