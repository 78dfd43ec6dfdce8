/*
 * Implements Logger2 by turning every logging call into a LogEvent appended to a caller-supplied
 * queue, instead of writing output. Each public level method picks one of four private helpers by
 * its argument shape. All of them funnel into enqueueEvent, which stamps the time, thread, source
 * and logger name. There is no level filtering. The queue is shared with whoever reads it, so any
 * synchronisation depends on the queue implementation passed in.
 */
package app.logging3;

import java.util.Queue;

import logging.Logger2;
import logging.LoggerMarker;
import loghelpers.CallSessionHost;

/**
 * Logger that records its events into a queue
 */

public class QueueLogger implements Logger2 {
	Queue<LogEvent> queue;
	CallSessionHost source;
	String name;

	/**
	 * The logger name is read from source once here and reused for every event; a null source
	 * fails with a NullPointerException at construction.
	 */
	public QueueLogger(CallSessionHost source, Queue<LogEvent> queue) {
		this.source = source;
		this.name = source.getName();
		this.queue = queue;
	}

	/**
	 * Varargs path: when LogArgs.throwableOf returns a non-null Throwable, the array is replaced
	 * by argsWithoutThrowable's result and the throwable is stored separately on the event;
	 * otherwise the arguments pass through unchanged.
	 */
	private void logWithArgs(GridLayout level, LoggerMarker marker, String message, Object[] arguments) {
		Throwable throwable = loghelpers.LogArgs.throwableOf(arguments);
		if (throwable != null) {
			arguments = loghelpers.LogArgs.argsWithoutThrowable(arguments);
			enqueueEvent(level, marker, message, arguments, throwable);
		} else {
			enqueueEvent(level, marker, message, arguments,  null);
		}
	}

	/**
	 * Serves both plain messages, with a null throwable, and message-plus-Throwable calls; the
	 * event then carries null arguments rather than an empty array.
	 */
	private void logThrowable(GridLayout level, LoggerMarker marker, String message, Throwable throwable) {
		enqueueEvent(level, marker, message, null, throwable);
	}

	/**
	 * Always wraps the single argument in a one-element array, even when it is null or a
	 * Throwable, so a Throwable here is not split out.
	 */
	private void logSingleArg(GridLayout level, LoggerMarker marker, String message, Object argument) {
		enqueueEvent(level, marker, message, new Object[] {argument}, null);
	}

	/**
	 * Events are built at call time, so the timestamp and thread name belong to the logging
	 * caller, not to whoever later drains the queue.
	 */
	private void enqueueEvent(GridLayout level, LoggerMarker marker, String message,
							  Object[] arguments, Throwable throwable) {
		LogEvent event = new LogEvent();
		event.setTimestamp(System.currentTimeMillis());
		event.setLevel(level);
		event.setSource(source);
		event.setLoggerName(name);
		event.setMarker(marker);
		event.setMessage(message);
		event.setThreadName(Thread.currentThread().getName());
		event.setArguments(arguments);
		event.setThrowable(throwable);
		// Queue.add on a capacity-bounded queue throws IllegalStateException when full, and that
		// exception would surface from the logging call.
		queue.add(event);
	}

	private void logPair(GridLayout level, LoggerMarker marker, String format, Object argA, Object argB) {
		// A trailing Throwable is split out: info("x {}", 5, ex) records arguments [5] with
		// throwable ex, while info("x {}", 5, 6) records [5, 6] with no throwable.
		if (argB instanceof Throwable) {
			enqueueEvent(level, marker, format, new Object[] {argA}, (Throwable) argB);
		} else {
			enqueueEvent(level, marker, format, new Object[] {argA, argB}, null);
		}
	}

	/**
	 * Every isXEnabled check here returns true, so callers guarding on these checks always build
	 * and record their messages.
	 */
	@Override public boolean isTraceEnabled() {
		return true;
	}

	@Override public void trace(String msg) {
		logThrowable(GridLayout.TRACE, null, msg, null);
	}

	@Override public void trace(String format, Object arg) {
		logSingleArg(GridLayout.TRACE, null, format, arg);
	}

	@Override public void trace(String format, Object arg1, Object arg2) {
		logPair(GridLayout.TRACE, null, format, arg1, arg2);
	}

	@Override public void trace(String format, Object... arguments) {
		logWithArgs(GridLayout.TRACE, null, format, arguments);
	}

	@Override public void trace(String msg, Throwable t) {
		logThrowable(GridLayout.TRACE, null, msg, t);
	}

	@Override public boolean isDebugEnabled() {
		return true;
	}

	@Override public void debug(String msg) {
		logThrowable(GridLayout.DEBUG, null, msg, null);
	}

	@Override public void debug3(String format, Object arg) {
		logSingleArg(GridLayout.DEBUG, null, format, arg);
	}

	@Override public void debug4(String format, Object arg1, Object arg2) {
		logPair(GridLayout.DEBUG, null, format, arg1, arg2);
	}

	@Override public void debug2(String format, Object... arguments) {
		logWithArgs(GridLayout.DEBUG, null, format, arguments);
	}

	@Override public void debug(String msg, Throwable t) {
		logThrowable(GridLayout.DEBUG, null, msg, t);
	}

	@Override public boolean isInfoEnabled() {
		return true;
	}

	@Override public void info(String msg) {
		logThrowable(GridLayout.INFO, null, msg, null);
	}

	@Override public void info(String format, Object arg) {
		logSingleArg(GridLayout.INFO, null, format, arg);
	}

	@Override public void info(String format, Object arg1, Object arg2) {
		logPair(GridLayout.INFO, null, format, arg1, arg2);
	}

	@Override public void info(String format, Object... arguments) {
		logWithArgs(GridLayout.INFO, null, format, arguments);
	}

	@Override public boolean isWarnEnabled() {
		return true;
	}

	@Override public void warn(String msg) {
		logThrowable(GridLayout.WARN, null, msg, null);
	}

	@Override public void warn(String format, Object arg) {
		logSingleArg(GridLayout.WARN, null, format, arg);
	}

	@Override public void warn(String format, Object arg1, Object arg2) {
		logPair(GridLayout.WARN, null, format, arg1, arg2);
	}

	@Override public void warn(String format, Object... arguments) {
		logWithArgs(GridLayout.WARN, null, format, arguments);
	}

	@Override public void warn(String msg, Throwable t) {
		logThrowable(GridLayout.WARN, null, msg, t);
	}

	@Override public boolean isErrorEnabled() {
		return true;
	}

	@Override public void error(String msg) {
		logThrowable(GridLayout.ERROR, null, msg, null);
	}

	@Override public void error3(String format, Object arg, Object arg2) {
		logPair(GridLayout.ERROR, null, format, arg, arg2);
	}

	@Override public void error2(String format, Object arg) {
		logSingleArg(GridLayout.ERROR, null, format, arg);
	}

	@Override public void error4(String format, Object... arguments) {
		logWithArgs(GridLayout.ERROR, null, format, arguments);
	}

	@Override public void error(String msg, Throwable t) {
		logThrowable(GridLayout.ERROR, null, msg, t);
	}

	@Override public String getName() {
		return name;
	}
}
