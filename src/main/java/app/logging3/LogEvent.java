package app.logging3;

import logging.LoggerMarker;
import loghelpers.CallSessionHost;

/**
 * This class represents an event in a logging operation
 */

public class LogEvent implements EventMarker {
	// Identifier of caller thread
	String threadName;

	// Event information
	long timestamp;
	GridLayout level;

	// Name of the logger
	String loggerName;

	// Details of the event
	String message;
	/**
	 * Null when the event has no throwable; QueueLogger keeps it out of the arguments.
	 */
	Throwable throwable;

	// List of arguments.
	Object[] arguments;

	// Source of the event
	CallSessionHost source;

	public CallSessionHost getSource() {
		return source;
	}

	public void setArguments(Object[] arguments) {
		// Keeps the caller's array reference itself, so later changes to that array show in the
		// event.
		this.arguments = arguments;
	}

	public void setLevel(GridLayout level) {
		// Holds the value as given; QueueLogger passes one of the TRACE to ERROR constants.
		this.level = level;
	}

	public void setSource(CallSessionHost source) {
		this.source = source;
	}

	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	public void setMarker(LoggerMarker marker) {
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
