/*
 * Forwards the video library and client logging calls to Logger2, choosing a level per method. The
 * p-prefixed methods use the PII variants. The isLoggable, isDebug and codec buffer switches all
 * return false.
 */
package app.util2;

import com.lorvirio.alarmmobile.android.videostreamer.VideoLibraryLogger;

import app.logging.ClientLogger;
import app.util4.Logger2;

public class LibraryLogAdapter implements VideoLibraryLogger, ClientLogger {
  @Override
  public boolean isLoggable() {
    return false;
  }

  @Override
  public void d(String message) {
    Logger2.logVerbose(message);
  }

  /**
   * Plain e messages are written at debug level, not error level; the throwable overload at 503
   * does the same.
   */
  @Override
  public void e(String message) {
    Logger2.logDebug(message);
  }

  @Override
  public boolean enableCodecBuffersLog() {
    return false;
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public void pd(String message) {
    Logger2.logDebugPii(message);
  }

  @Override
  public void pe(String message) {
    Logger2.logErrorPii(message);
  }

  @Override
  public void pw(String message) {
    Logger2.logWarningPii(message);
  }

  /**
   * Plain w messages are written at error level, as is the throwable overload at 518.
   */
  @Override
  public void w(String message) {
    Logger2.logError(message);
  }

  @Override
  public void e(Throwable error, String s) {
    Logger2.logDebugThrowable(error,s);
  }

  @Override
  public void pe(Throwable error, String s) {
    Logger2.logErrorPiiThrowable(error, s);
  }

  @Override
  public void pw(Throwable error, String s) {
    Logger2.logWarningPiiThrowable(error, s);
  }

  @Override
  public void w(Throwable error, String s) {
    Logger2.logErrorThrowable(error,s);
  }

  /**
   * The debug, error and warn methods forward to d, e and w, so they take whatever levels those
   * map to.
   */
  @Override
  public void debug(String message) {
    d(message);
  }

  @Override
  public void error(Throwable error, String message) {
    e(error, message);
  }

  @Override
  public void warn(String message) {
    w(message);
  }

  @Override
  public void warn(Throwable error, String message) {
    w(error, message);
  }
}
