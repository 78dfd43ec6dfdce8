/*
 * Callbacks for a received datagram and for a newly connected channel.
 */
package dtls;

import java.net.DatagramPacket;

import app.task.Channel;

public interface PacketListener {
    void onPacket(DatagramPacket packet);

    void onConnect(Channel channel);
}
