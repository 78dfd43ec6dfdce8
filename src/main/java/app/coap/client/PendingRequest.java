/*
 * Implements Runnable with a run method that does nothing when executed.
 */
package app.coap.client;

class PendingRequest implements Runnable {
    @Override
    public void run() {
    }
}
