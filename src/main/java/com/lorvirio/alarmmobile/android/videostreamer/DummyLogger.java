/*
 * No-op VideoLibraryLogger and the default inside AlarmVideoLogger: every message method has an
 * empty body, isDebug is always false, and enableCodecBuffersLog returns isDebug, so it is false
 * too. Because the facade checks isDebug first, messages never reach these bodies.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

public class DummyLogger implements VideoLibraryLogger{
    @Override
    public void d(String message) {

    }

    @Override
    public void e(String message) {

    }

    @Override
    public boolean enableCodecBuffersLog() {
        return isDebug();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void pd(String message) {

    }

    @Override
    public void pe(String message) {

    }

    @Override
    public void pw(String message) {

    }

    @Override
    public void w(String message) {

    }

    @Override
    public void e(Throwable ex, String message) {

    }

    @Override
    public void pe(Throwable ex, String message) {

    }

    @Override
    public void pw(Throwable ex, String message) {

    }

    @Override
    public void w(Throwable ex, String message) {

    }

}
