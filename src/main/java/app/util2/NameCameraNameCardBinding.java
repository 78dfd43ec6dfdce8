package app.util2;

/**
 * The header parser that an ImageStreamConnection makes from its camera's server key. The
 * connection only keeps it; no file reads it.
 */
public class NameCameraNameCardBinding {
    private final String serverKey;

    public NameCameraNameCardBinding(String serverKey) {
        this.serverKey = serverKey;
    }
}
