package discovery;

/**
 * An SRV answer: the service's port and target host name, and the record's time to live in
 * seconds (0 means the service is going away).
 */
public final class ServiceRecord {
    private final int port;
    private final String target;
    private final long ttl;

    public ServiceRecord(int port, String target, long ttl) {
        this.port = port;
        this.target = target;
        this.ttl = ttl;
    }

    public int port() {
        return port;
    }

    public String target() {
        return target;
    }

    public long ttl() {
        return ttl;
    }
}
