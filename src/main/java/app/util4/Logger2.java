package app.util4;

import android.util.Log;

import app.logging.LogBackend;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger2 {

    /** Matches trailing anonymous class suffixes such as `$1$2` */
    protected static final Pattern CLASS_NAME_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");

    /**
     * Gets the simple class name, without anonymous class suffixes
     *
     * @param e the registered element
     *
     * @return the simplified element class name
     */
    @SuppressWarnings("WeakerAccess")
    protected synchronized static String getCallerClassName(StackTraceElement e) {
        String className = e.getClassName();

        // Remove all ending strings of `$1$2`, since they represent anonymous classes.
        Matcher matcher = CLASS_NAME_SUFFIX_PATTERN.matcher(className);
        if (matcher.find()) {
            className = matcher.replaceAll("");
        }

        return className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * Sends a verbose log message using the overridable module logger.
     *
     * @param message verbose text to be logged.
     *
     * @see Log#v(String, String)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logVerbose(String message) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.verbose(message);
    }

    /**
     * Sends a debug log message using the overridable module logger.
     *
     * @param message verbose text to be logged.
     *
     * @see Log#d(String, String)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logDebug(String message) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.debug(message);
    }

    /**
     * Sends a debug log message; the short form that requests use for raw bodies in debug builds.
     */
    public synchronized static void log(String message) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.debug(message);
    }

    /**
     * Sends a debug log message with a throwable using the overridable module logger.
     *
     * @param e throwable to be logged.
     * @param msg verbose text to be logged.
     *
     * @see Log#d(String, String, Throwable)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logDebugThrowable(Throwable e, String msg) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.debugThrowable(e, msg);
    }

    /**
     * Returns the name of a log level
     *
     * @param level the log level.
     *
     * @return human readable string of log level, or an empty string if unknown.
     */
    @SuppressWarnings("WeakerAccess")
    public static String levelName(int level) {
        switch (level) {
            case Log.DEBUG:
                return "DEBUG";
            case Log.ERROR:
                return "ERROR";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.VERBOSE:
                return "VERBOSE";

            case 92:
                return "DEBUG-PII";
            case 93:
                return "INFO-PII";
            case 94:
                return "WARNING-PII";
            case 95:
                return "ERROR-PII";
            case 91:
                return "VERBOSE-PII";
        }
        return "";
    }

    /**
     * Returns the tag for a call to the logger, taken from the calling class.
     */
    @SuppressWarnings("WeakerAccess")
    protected synchronized static String getCallerTag() {
        // Index 2 skips this method and the logging method that called it.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length <= 2) {
            throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are"
                    + " you using proguard?");
        }
        return getCallerClassName(stackTrace[2]);
    }

    /**
     * Sends an information log message using the overridable module logger.
     *
     * @param message verbose text to be logged.
     *
     * @see Log#i(String, String)
     */
    @SuppressWarnings("unused")
    public synchronized static void logInfo(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.info(message);
    }

    /**
     * Sends an information log message with a throwable using the overridable module logger.
     *
     * @param e throwable to be logged.
     * @param msg verbose text to be logged.
     *
     * @see Log#i(String, String, Throwable)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logInfoThrowable(Throwable e, String msg) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.infoThrowable(e, msg);
    }

    /**
     * Logs a message that includes PII at the debug PII level
     *
     * @param message verbose text to be logged.
     *
     * @see Log#d(String, String)
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public synchronized static void logDebugPii(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.log(92, message);
    }

    /**
     * see #logInfoPii
     */
    @SuppressWarnings("unused")
    public synchronized static void logErrorPii(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.log(95, message);
    }

    /**
     * see #logInfoPii
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logErrorPiiThrowable(Throwable t, String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.logThrowable(95, t, message);
    }

    /**
     * see #logInfoPii
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logInfoPii(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.log(93, message);
    }

    /**
     * see #logInfoPii
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public synchronized static void logVerbosePii(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.log(91, message);
    }

    /**
     * see #logDebugPii
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logWarningPii(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.log(94, message);
    }

    /**
     * see #logDebugPii
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logWarningPiiThrowable(Throwable e, String msg) {
        LogBackend.setTag(getCallerTag());
        LogBackend.logThrowable(94, e, msg);
    }

    /**
     * Sends a warning log message using the overridable module logger.
     *
     * @param message verbose text to be logged.
     *
     * @see Log#w(String, String)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logWarning(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.warning(message);
    }

    /**
     * Sends an error log message using the overridable module logger.
     *
     * @param message verbose text to be logged.
     *
     * @see Log#e(String, String)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logError(String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.error(message);
    }

    /**
     * Sends an error log message with a throwable using the overridable module logger.
     *
     * @param e Any throwable that was caught.
     * @param msg verbose text to be logged.
     *
     * @see Log#e(String, String, Throwable)
     */
    @SuppressWarnings("WeakerAccess")
    public synchronized static void logErrorThrowable(Throwable e, String msg) {
        String tag = getCallerTag();
        LogBackend.setTag(tag);
        LogBackend.errorThrowable(e, msg);
    }

}
