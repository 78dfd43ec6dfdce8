package pairing;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * The pairing messages (pairing.proto), whose generated classes no file holds. Only the message
 * that NamiAndroidProtobuf parses is written, and the built callers read no field of it: as a protobuf
 * message with no declared fields, it takes any well-formed payload (every field is one it skips).
 */
public final class Pairing {
    private Pairing() {
    }

    /** One pairing message exchanged with a device over BLE. */
    public static final class PairingMessage {
        private PairingMessage() {
        }

        public static PairingMessage parseFrom(byte[] data) {
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                int tag;
                while ((tag = input.readTag()) != 0) {
                    input.skipField(tag);
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Not a pairing message", e);
            }
            return new PairingMessage();
        }
    }
}
