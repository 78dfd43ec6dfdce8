package pairing;

/**
 * The pairing messages (pairing.proto), whose generated classes no file holds. Only the message
 * that NamiAndroidProtobuf parses is written; its wire format (field numbers) is given by no
 * file, so parsing throws.
 */
public final class Pairing {
    private Pairing() {
    }

    /** One pairing message exchanged with a device over BLE. */
    public static final class PairingMessage {
        private PairingMessage() {
        }

        public static PairingMessage parseFrom(byte[] data) {
            throw new UnsupportedOperationException("The wire format of Pairing.PairingMessage is given by no file");
        }
    }
}
