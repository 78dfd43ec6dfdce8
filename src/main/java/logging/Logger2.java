/*
 * Logging interface for the trace, debug, info, warn and error levels, with plain-message,
 * format-with-arguments and throwable variants, plus level-enabled checks and the logger's name.
 */
package logging;

public interface Logger2 {
   void debug(String message);

   /**
    * The debug and error families use numbered names (debug2 to debug4, error2 to error4) where
    * the other levels use overloads. The number does not match the argument count: debug4 takes
    * two arguments and debug3 takes one.
    */
   void debug4(String format, Object arg1, Object arg2);

   void debug3(String format, Object arg);

   void debug2(String format, Object... arguments);

   void debug(String message, Throwable throwable);

   void info(String message);

   void info(String format, Object arg1, Object arg2);

   void info(String format, Object arg);

   void info(String format, Object... arguments);

   void trace(String message);

   void trace(String format, Object arg1, Object arg2);

   void trace(String format, Object arg);

   void trace(String format, Object... arguments);

   void trace(String message, Throwable throwable);

   void warn(String message);

   void warn(String format, Object arg1, Object arg2);

   void warn(String format, Object arg);

   void warn(String format, Object... arguments);

   void warn(String message, Throwable throwable);

   void error(String message);

   void error(String message, Throwable throwable);

   void error4(String format, Object... arguments);

   void error3(String format, Object arg1, Object arg2);

   void error2(String format, Object arg);

   boolean isTraceEnabled();

   boolean isDebugEnabled();

   boolean isInfoEnabled();

   boolean isWarnEnabled();

   boolean isErrorEnabled();

   String getName();
}
