/*
 * Contract for a provider that is told of closing through onClosed, reports whether a key has a
 * connection, and builds a session for a key.
 */
package app.connection2;

import task.ConnectionKey;
import task.ConnectionSession;
import task.LearnMoreButton;
import app.ui.binding5.SafeActionScheduler;
import support.SessionOptions;

public interface ConnectionProvider {
    void onClosed(LearnMoreButton response);
    boolean hasConnection(ConnectionKey key);
    ConnectionSession createSession(
        SafeActionScheduler dispatcher,
        SessionOptions sessionOptions,
        ConnectionKey key
    );
}
