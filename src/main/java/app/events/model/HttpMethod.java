/*
 * HTTP request methods, each stored as an integer code; fromValue turns a code back into a
 * constant, logs any unknown code and falls back to GET.
 */
package app.events.model;

import app.util4.Logger2;

/**
 * Defines Request methods.
 */
public enum HttpMethod{
	GET(0),
	POST(1),
	PUT(2);

	private final int value;
	HttpMethod(int value) {
		this.value = value;
	}

	public static HttpMethod fromValue(int value) {
		for (HttpMethod requestTypeEnum : HttpMethod.values()) {
			if (requestTypeEnum.getValue() == value)
				return requestTypeEnum;
		}
		Logger2.logDebug("Unknown RequestTypeEnum: " + value);
		return GET;
	}

	public int getValue() {
		return value;
	}

}
