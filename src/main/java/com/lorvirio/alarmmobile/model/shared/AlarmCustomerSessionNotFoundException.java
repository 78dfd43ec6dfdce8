package com.lorvirio.alarmmobile.model.shared;

/**
 * No session is stored for the customer that was asked for.
 */
public class AlarmCustomerSessionNotFoundException extends AlarmException {

    public AlarmCustomerSessionNotFoundException(String message) {
        super(message);
    }
}
