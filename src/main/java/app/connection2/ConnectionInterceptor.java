package app.connection2;

import task.ConnectionRequest;
import task.ConnectionState;

// A connection provider that can also process requests directly.
public interface ConnectionInterceptor extends ConnectionProvider {

    /**
     * Implementations return false when no connection could take the request.
     */
    boolean processRequest(
        ConnectionState conn,
        boolean log,
        ConnectionRequest request
    );
}
