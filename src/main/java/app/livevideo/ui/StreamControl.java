/*
 * Contract with two no-argument commands: start and stop a stream.
 */
package app.livevideo.ui;

public interface StreamControl {
    void startStream();

    void stopStream();
}
