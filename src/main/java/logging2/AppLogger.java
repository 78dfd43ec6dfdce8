package logging2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.stream.Collectors;

import app.util4.Logger2;
import app.util4.StringUtils;

import app.logging.LogBackend;

public class AppLogger extends Logger2 {

    /**
     * SimpleDateFormat is not thread-safe. Its only user, buildLogMessage, runs from the
     * synchronized logStream.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ",
            Locale.getDefault());

    // Flag indicating whether pii may be written to the internal log.
    private static volatile boolean allowPii;

    private static String logFileName = "";

    /**
     * Set by init. updateInternalLogging reads it, so init must run first.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private static boolean internalTreePlanted = false;

    /**
     * Acts only for internal builds. The Boolean arguments are unboxed, so passing null throws
     * NullPointerException.
     */
    public static synchronized void updateInternalLogging(Boolean isInternalBuild,
                                                   Boolean allowInternalStoragePermissions,
                                                   Boolean value) {
        if(isInternalBuild) {
            LoggerPreferences preferences = new LoggerPreferences(context);
            if(allowInternalStoragePermissions) {
                // Allow logging and start logging.
                preferences.setLogToInternalStorage(true);
                // The flag is set before the tree is planted, so the new dispatcher starts with
                // the current value.
                logVerbose("setting allowPii flag to "+value);
                allowPii = value;
                logInfo("Starting Logging to internal storage based on recent Permissions.");
                plantInternalTree(context.getFilesDir());
            } else {
                logInfo("Encountered log to internal file permission to be false");
                preferences.setLogToInternalStorage(false);
                // Check whether internal storage tree is enabled and stop it.
                for(LogBackend.LogTree tree : LogBackend.getTrees()) {
                    if(tree instanceof LogDispatcher) {
                        if(((LogDispatcher) tree).isInternalStorageEnabled()){
                            logInfo("Stopping to Log to internal storage based on recent Permissions.");
                            ((LogDispatcher) tree).stopLogging();
                            LogBackend.removeTree(tree);
                        }
                    }
                }
            }
        }
    }

    /**
     * Plants at most one internal-storage dispatcher and plants none on rooted devices. The
     * handler gets a limit of 5,000,000 bytes and 2 files.
     */
    private static void plantInternalTree(File fileDir) {

        for(LogBackend.LogTree tree : LogBackend.getTrees()) {
            if(tree instanceof LogDispatcher) {
                if(((LogDispatcher) tree).isInternalStorageEnabled()) {
                    logInfo("Ignoring request to plant Internal logging tree as there is already one planted.");
                    return;
                }
            }
        }

        boolean isRooted = RootChecker.isDeviceRooted();
        if(!isRooted) {
            int fileSize = 5_000_000;
            int fileCount = 2;

            try{
                InternalStorageFileHandler logHandler = new InternalStorageFileHandler(fileDir + "/" + getLogFileName(),
                        fileSize,
                        fileCount,
                        true,
                        true);
                logHandler.setFormatter(new MessageFormatter());

                // The dispatcher gets a reference to isAllowPii rather than a copied value, so
                // later writes to the flag are visible through it.
                LogDispatcher dispatcher = LogDispatcher.create(logHandler, AppLogger::isAllowPii);
                LogBackend.addTree(dispatcher);
                logInfo("Planted internal logging tree");
            } catch (Exception e) {
                CrashReporter.logMessage("Exception occurred when initializing internal logging.");
                CrashReporter.recordException2(e);
            }

        } else {
            logInfo("Device seems to be rooted. Skipping to plant the internal logging tree.");
            return;
        }
    }



    /**
     * Logs the information with the caller's tag.
     *
     * @param message The information to log.
     */
    public static synchronized void logInfo2(final String message) {
        // The tag is set and the message is written inside one synchronized method, so this
        // class's callers can't interleave a tag with another message.
        LogBackend.setTag(getCallerTag());
        LogBackend.info(message);
    }

    /**
     * Logs, with the caller's tag, a call that the caller does not expect to receive.
     *
     * @param message The information to log.
     */
    public static synchronized void logUnexpected(final String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.warning(message);
    }

    /**
     * Logs the error and throwable with the caller's tag.
     *
     * @param error The error to log
     * @param message   The log message.
     */
    public static synchronized void logError(final Throwable error, final String message) {
        LogBackend.setTag(getCallerTag());
        LogBackend.error(error, message);
    }

    /**
     * Logs the information with the breadCrumb tag.
     *
     * @param message The information to log.
     */
    public static synchronized void leaveBreadCrumb(final String message) {
        LogBackend.setTag("BreadCrumb");
        LogBackend.breadCrumb(message);
    }

    /**
     * Example: "<time>,id,Open,DeviceId:5,a:1,b:2". A deviceId of -1 leaves out the DeviceId part,
     * and empty params add nothing.
     */
    private static String buildLogMessage(LogInfo logInfo) {

        String paramString = logInfo.getAdditionalParams().entrySet().stream()
                .map(entry -> entry.getKey() + ":" + entry.getValue())
                .collect(Collectors.joining(","));

        //Build log message
        String eventDetail = String.format("%s,%s,%s",
                dateFormat.format(new Date(System.currentTimeMillis())),
                logInfo.getIdentifier(),
                logInfo.getEventName());

        if (logInfo.getDeviceId() != -1) {
            eventDetail += String.format(",DeviceId:%d", logInfo.getDeviceId());
        }

        if (!paramString.isEmpty()) {
            eventDetail += String.format(",%s", paramString);
        }
        return eventDetail;
    }

    public static String getLogFileName() {
        return logFileName;
    }

    /**
     * Initialize the log dispatcher with all the trees in one place.
     *
     * @param context the context used for logging.
     */
    public static synchronized void init(final Context context, final String brand, final String buildType) {
        // Setup the Logging Dispatcher
        AppLogger.context = context;
        // The Crashlytics tree is always added. The internal tree is planted only when the stored
        // preference asks for it.
        logFileName = brand + StringUtils.capitalize(buildType) + ".log";
        LogBackend.addTree(new CrashlyticsTree());
        LoggerPreferences loggerPreferences = new LoggerPreferences(context);
        if(loggerPreferences.getLogToInternalStorage()) {
            plantInternalTree(context.getFilesDir());
        }
    }


    public static boolean isAllowPii() {
        return allowPii;
    }

    /**
     * Logs the stream.
     * @param logInfo The Log Info.
     */
    public static synchronized void logStream(LogInfo logInfo){
        String logMessage = buildLogMessage(logInfo);
        LogBackend.setTag("StreamTooling").write(logMessage);
    }

    /**
     * Only the pii flag is cleared. Any planted internal tree stays in place.
     */
    public static void onLogout() {
        logVerbose("setting allowPii flag to false because logging out.");
        allowPii = false;
    }

    /**
     * A tree that sends messages above debug level to Crashlytics; info messages only when they are bread crumbs.
     */
    private static class CrashlyticsTree extends LogBackend.LogTree {
        /**
         * Priorities 2 to 6 are the android.util.Log levels from verbose to error. Each level is
         * matched together with one value from 91 to 95 and handled the same way.
         */
        @Override
        protected void log(final int priority, final String tag, final String message, final Throwable throwable) {
            // Verbose and debug messages are not sent to Crashlytics.
            if (priority == 2 || priority == 91 || priority == 3 || priority == 92) {
                return;
            }

            // Info messages are only sent when they are bread crumbs.
            if (priority == 4 || priority == 93) {
                if (!tag.equals("BreadCrumb")) {
                    return;
                }
            }

            CrashReporter.logMessage(message);
            // Warnings and errors also record their throwable.
            if (throwable != null) {
                if (priority == 6 || priority == 95 || priority == 5 || priority == 94) {
                    CrashReporter.recordException2(throwable);
                }
            }
        }
    }

    /**
     * Writes only the raw message with no time or level prefix, so the file holds exactly what
     * callers passed.
     */
    private static class MessageFormatter extends Formatter {

        @Override
        public String format(LogRecord record) {
            return record.getMessage();
        }
    }
}
