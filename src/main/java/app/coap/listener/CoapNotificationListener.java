/*
 * Adds a callback for incoming notifications to the CoAP event callbacks.
 */
package app.coap.listener;

import app.coap.message.CoapNotification;

public interface CoapNotificationListener extends CoapEventListener {
    void onNotification(CoapNotification response);
}
