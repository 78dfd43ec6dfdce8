package com.lorvirio.alarmmobile.model.shared;

/**
 * A failure of the app's own logic, such as a missing customer session or an unreadable secret.
 */
public class AlarmException extends RuntimeException {

    public AlarmException(String message) {
        super(message);
    }
}
