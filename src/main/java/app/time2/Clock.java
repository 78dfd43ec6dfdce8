/*
 * Abstracts reading the current time in milliseconds behind an interface.
 */
package app.time2;

public interface Clock {

    long nowMillis();
}
