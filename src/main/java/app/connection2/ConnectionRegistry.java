package app.connection2;

import task.ChatTextMessage;
import task.ConnectionHelper;
import task.ConnectionKey;
import task.ConnectionRequest;
import task.ConnectionSession;
import task.ConnectionState;
import task.ConnectionStore;
import task.LearnMoreButton;
import app.ui.binding5.SafeActionScheduler;
import support.ConnectionReleaser;
import support.SessionOptions;

// Looks up connections through a `ConnectionStore`. Every connection that
// is looked up is handed to `ConnectionReleaser` once it has been used.
public class ConnectionRegistry implements ConnectionInterceptor {

    /**
     * Volatile so a store set on one thread is seen by readers on others. Once set it never
     * returns to null, because setStore rejects null.
     */
    private volatile ConnectionStore store;

    // Returns true if there is a connection with the given key.
    public boolean hasConnection(ConnectionKey key) {
        // Read the field once, so the null check and the lookup use the same store even if
        // setStore runs in between.
        ConnectionStore current = store;
        if (current != null) {
            ChatTextMessage message = current.findConnection(key);
            // Release runs even when nothing was found. Only the nullness of the message is used
            // after this.
            ConnectionReleaser.release(message);
            return (message != null);
        }
        return false;
    }

    public void onClosed(LearnMoreButton response) {
        // Nothing to do.
    }

    // Lets the connection found under the state's key handle the request.
    // Returns false if there is no store or no such connection.
    public boolean processRequest(
        ConnectionState conn,
        boolean log,
        ConnectionRequest request
    ) {
        // Same single read of the store as in hasConnection.
        ConnectionStore current = store;
        if (current != null) {
            ChatTextMessage message = current.findConnection(conn.getConnectionKey());
            if (message != null) {
                boolean created = ConnectionHelper.handleRequest(
                    message,
                    conn,
                    log,
                    request
                );
                // Released after the handler has used the message and before its result is
                // returned.
                ConnectionReleaser.release(message);
                return created;
            }
        }
        return false;
    }

    // Creates a session for the connection found under the given key.
    // Requires a store to have been set.
    public ConnectionSession createSession(
        SafeActionScheduler dispatcher,
        SessionOptions sessionOptions,
        ConnectionKey key
    ) {
        // Reads the field directly, so this throws NullPointerException when no store was set. A
        // null message is passed on to the session as is.
        ChatTextMessage message = store.findConnection(key);
        return new ConnectionSession(dispatcher, message, null);
    }

    public boolean hasStore() {
        return store != null;
    }

    // Sets the store used to look up connections.
    public void setStore(ConnectionStore store) {
        // Rejecting null keeps hasStore true once a store has been set.
        if (store == null) {
            throw new NullPointerException("Connection store must not be null!");
        }
        this.store = store;
    }
}
