/*
 * Declares read and replace access to a ListenerHolder, plus a release step.
 */
package app.location3;

public interface LocationResultHolder {
    com.google.android.gms.common.api.internal.ListenerHolder getCallback();

    void setCallback(com.google.android.gms.common.api.internal.ListenerHolder holder);

    void release();
}
