/*
 * Worker that hands each received datagram to its DtlsTransport, reusing one buffer of the
 * transport's packetSize.
 */
package dtls;

import java.io.IOException;
import java.net.DatagramPacket;

import logging.DebugLog;

class PacketReader extends DtlsTransport.Worker {
    final DtlsTransport transport;
    private final byte[] buffer;
    private final DatagramPacket packet;

    PacketReader(DtlsTransport transport, String threadBaseName) {
        // Worker is an inner class of DtlsTransport, so its constructor is bound to this transport
        // instance.
        transport.super(threadBaseName);
        this.transport = transport;
        this.buffer = new byte[transport.packetSize];
        this.packet = new DatagramPacket(buffer, transport.packetSize);
    }

    @Override
    public void receivePacket() throws IOException {
        if (DtlsTransport.debugEnabled) {
            DebugLog.trace();
        }
        // setData resets the offset to 0 and the length to the full buffer before each packet.
        packet.setData(buffer);
        transport.handlePacket(packet);
    }
}
