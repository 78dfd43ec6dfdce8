package app.util3;

/**
 * Turns the text that SocketTask sends into the bytes that SocketClient writes.
 */
public class ByteConverter {
    public static byte[] toBytes(String text) {
        return text.getBytes();
    }
}
