/*
 * Captures an OperationQueue and, on each invoke, returns OperationQueue.provideNetworkInfo called
 * with that queue.
 */
package app.ui.binding5;

class NetworkInfoMapper implements kotlin.jvm.functions.Function0 {
    private final OperationQueue queue;

    public NetworkInfoMapper(OperationQueue queue) {
        this.queue = queue;
    }

    @Override
    public Object invoke() {
        return OperationQueue.provideNetworkInfo(queue);
    }
}
