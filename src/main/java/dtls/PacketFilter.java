/*
 * Contract for allowing or counting packets per channel and exchange, and for detecting DTLS
 * records.
 */
package dtls;

import java.net.DatagramPacket;

import app.task.Channel;
import app.task.Exchange;

public interface PacketFilter {
    boolean allowPacket(Channel channel, Exchange exchange);

    boolean recordPacket(Channel channel, Exchange exchange);

    boolean isDtlsRecord(DatagramPacket packet);
}
