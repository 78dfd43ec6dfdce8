/*
 * Holds only an empty final class, with no fields, methods or declared constructor.
 */
package nami.coap_proxy.v1;

public final class CoapProxyMarker {
}
