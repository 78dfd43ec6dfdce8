/*
 * Static logging facade that forwards each call to one shared VideoLibraryLogger, starting with a
 * DummyLogger. Every message method first asks the current logger's isDebug and, only if true,
 * forwards to the same-named method while holding the class lock, so swaps in init and forwarded
 * calls are serialised. With the default DummyLogger isDebug is false, so all messages are dropped
 * until init installs a logger that reports debug.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

public class AlarmVideoLogger {

    private static VideoLibraryLogger logger = new DummyLogger();



    public static void d(String message)
    {
        if (isDebug())
        {
            synchronized (AlarmVideoLogger.class){
                logger.d(message);
            }
        }
    }

    public static void e(String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.e(message);
            }

        }
    }
    /**
     * Read without the class lock; it returns whatever the current logger answers, which is false
     * for the default DummyLogger.
     */
    public static boolean enableCodecBuffersLog()
    {
        return logger.enableCodecBuffersLog();
    }
    /**
     * The logger is replaced only when the supplied one reports isDebug true; passing a non-debug
     * logger leaves the previous logger in place, so init cannot switch logging off again.
     */
    public static void init(VideoLibraryLogger log){
        if(log.isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger = log;
            }

        }

    }

    /**
     * Not locked, and it is the gate every forwarding method checks before taking the lock.
     */
    public static boolean isDebug(){
        return logger.isDebug();
    }

    public static void pd(String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.pd(message);
            }

        }

    }

    public static void pe(String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.pe(message);
            }

        }

    }

    public static void pw(String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.pw(message);
            }

        }

    }

    public static void w(String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.w(message);
            }

        }

    }

    public static void e(Throwable ex, String message)
    {
         if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.e(ex, message );
            }

        }

    }

    public static void pe(Throwable ex, String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.pe(ex, message );
            }

        }

    }

    public static void pw(Throwable ex, String message)
    {
         if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.pw(ex, message );
            }

        }

    }

    public static void w(Throwable ex, String message)
    {
        if(isDebug()){
            synchronized (AlarmVideoLogger.class){
                logger.w(ex, message );
            }

        }

    }
}
