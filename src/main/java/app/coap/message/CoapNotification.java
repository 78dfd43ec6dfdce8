package app.coap.message;

/**
 * A notification of an observed CoAP resource, as CoapNotificationListener receives it; its callers read no member of it.
 */
public class CoapNotification {
}
