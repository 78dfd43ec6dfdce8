/*
 * Throttles DTLS MAC errors per exchange and recognizes datagrams that look like DTLS records.
 * recordPacket counts an error in a RateWindow stored as the Exchange attachment and creates the
 * window on the first error. allowPacket refuses packets while that count is above the threshold
 * within the configured period. Setting both values to 0 turns counting off.
 */
package dtls;

import java.net.DatagramPacket;
import java.util.concurrent.TimeUnit;

import app.task.Channel;
import app.task.Exchange;
import app.task.palette;
import config.Configuration;
import dtlsconfig.DtlsConfigKeys;

public class DtlsMacFilter implements PacketFilter {
    private final long windowNanos;
    private final int maxErrors;

    public DtlsMacFilter(Configuration configuration) {
        windowNanos = configuration.getTime(DtlsConfigKeys.MAC_ERROR_FILTER_PERIOD, TimeUnit.NANOSECONDS);
        maxErrors = configuration.getInteger(DtlsConfigKeys.MAC_ERROR_FILTER_THRESHOLD);
        // A configuration where exactly one of the two values is 0 is rejected.
        if ((windowNanos == 0) ^ (maxErrors == 0)) {
            throw new IllegalArgumentException("DTLS MAC error filter configuration ambig! Use 0 for both, or larger than 0 for both!");
        }
    }

    @Override
    public boolean allowPacket(Channel channel, Exchange exchange) {
        if (maxErrors > 0) {
            Object attachment = exchange.getAttachment();
            if (attachment instanceof RateWindow) {
                // With threshold 3 and period 10 s, errors at 0, 1, 2 and 3 s give a count of 4,
                // so a packet at 5 s is refused. At 14 s the gap since the last error is over 10
                // s, the count resets and the packet passes.
                return !((RateWindow)attachment).isExceeded(maxErrors, channel.getTimestamp(), windowNanos);
            }
        }
        return true;
    }

    @Override
    public boolean recordPacket(Channel channel, Exchange exchange) {
        if (maxErrors > 0) {
            Object attachment = exchange.getAttachment();
            if (attachment == null) {
                attachment = new RateWindow(channel.getTimestamp());
                exchange.setAttachment(attachment);
            }

            if (attachment instanceof RateWindow) {
                ((RateWindow)attachment).record(channel.getTimestamp(), windowNanos);
            }
        }
        // Returns false whether or not an error was counted.
        return false;
    }

    @Override
    public boolean isDtlsRecord(DatagramPacket packet) {
        // 13 bytes is the DTLS record header: type, version, epoch, sequence number and length.
        if (packet.getLength() < 13) {
            return false;
        }
        byte[] buffer = packet.getData();
        int index = packet.getOffset();
        palette contentType = palette.fromCode(buffer[index]);
        if (contentType == null) {
            return false;
        }
        // Accepts only epoch 0 or 1 together with a zero top byte in the sequence number.
        if (buffer[index + 3] != 0 || (buffer[index + 4] & 255) > 1 || buffer[index + 5] != 0) {
            return false;
        }
        // Handshake and alert records pass without a version check.
        if (contentType == palette.HANDSHAKE || contentType == palette.ALERT) {
            return true;
        }
        // other record types must carry the DTLS 1.2 version bytes
        int versionMajor = (buffer[index + 1] & 255);
        int versionMinor = (buffer[index + 2] & 255);
        return (versionMajor == 254 && versionMinor == 253);
    }

    private static class RateWindow {
        private long count = 0;
        private long lastSeen;

        private RateWindow(long timestamp) {
            this.lastSeen = timestamp;
        }

        private boolean isExceeded(int limit, long timestamp, long duration) {
            // Resets the count but leaves lastSeen unchanged, so only record moves the window.
            if (timestamp - this.lastSeen > duration) {
                this.count = 0;
            }
            return this.count > limit;
        }

        private void record(long timestamp, long duration) {
            resetIfStale(timestamp, duration);
            this.count++;
        }

        private void resetIfStale(long timestamp, long duration) {
            long delta = timestamp - this.lastSeen;
            if (delta > duration) {
                this.count = 0;
            }
            // lastSeen moves on every error, so the period is measured from the latest error, not
            // the first.
            this.lastSeen = timestamp;
        }
    }
}
