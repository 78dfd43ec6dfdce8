package app.logging2;

import android.util.Log;

/**
 * Wraps android.util.Log under one fixed tag; each level is written only when its LogConfig switch
 * is on.
 */
public class Logger2 {

    private String tag;

    public Logger2(String tag) {
        this.tag = tag;
        // Runs on every construction, so each new logger calls LogConfig.init with null.
        LogConfig.init(null);
    }

    /**
     * Logs a debug message
     *
     * @param message The message
     * @param args    Message format args
     */
    public void debug(String message, Object... args) {
        // The message is formatted only after the level check, so disabled levels never pay for
        // LogConfig.format.
        if (LogConfig.isDebugEnabled()) {
            Log.d(tag, LogConfig.format(message, args));
        }
    }

    /**
     * Logs an error message
     *
     * @param message The message
     * @param args    Message format args
     */
    public void error(String message, Object... args) {
        if (LogConfig.isErrorEnabled()) {
            Log.e(tag, LogConfig.format(message, args));
        }
    }

    /**
     * Logs an info message
     *
     * @param message The message
     * @param args    Message format args
     */
    public void info(String message, Object... args) {
        if (LogConfig.isInfoEnabled()) {
            Log.i(tag, LogConfig.format(message, args));
        }
    }

    /**
     * Logs a verbose message
     *
     * @param message The message
     * @param args    Message format args
     */
    public void verbose(String message, Object... args) {
        if (LogConfig.isVerboseEnabled()) {
            Log.v(tag, LogConfig.format(message, args));
        }
    }

    /**
     * Logs a warning message
     *
     * @param message The message
     * @param args    Message format args
     */
    public void warn(String message, Object... args) {
        if (LogConfig.isWarnEnabled()) {
            Log.w(tag, LogConfig.format(message, args));
        }

    }
}
