package app.location3;

/**
 * setCallback replaces the held value. release is called when it is no longer needed.
 */
public interface LocationResultHolder {
    s31.k getCallback();

    void setCallback(s31.k holder);

    void release();
}
