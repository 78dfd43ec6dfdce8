/*
 * Dispatches WebRequests from a shared Vector through one background RequestThread. That thread
 * sends the first entry that is neither started nor cacheable, removes it if it ends unstarted or
 * canceled, and counts a failure if it stays started. submitRequest and submitPriorityRequest
 * start the thread through startRequestThread before queuing, while gzip requests bypass the queue
 * on their own SingleRequestThread. After 110 consecutive empty polls spaced by 10 ms sleeps, the
 * thread exits and clears or saves the queue in PostponedStorage. If entries remain, it posts a
 * restart to the constructing thread's Looper after failureCount squared times 10 s, capped at 5
 * minutes.
 */
package app.torvavio;

import android.os.Handler;
import android.os.Looper;

import app.security.EntryCallback;
import app.security.WebRequest;

import app.util4.HandlerScheduler;
import app.util4.Logger2;
import app.util4.Scheduler;

import java.util.List;
import java.util.Vector;

/**
 * A request dispatcher.
 * <p/>
 * Requests are sent one at a time, and retries are done automatically with a back off
 * that grows with the square of the failure count.
 */
public class RequestQueue implements RequestClient {
    /**
     * The requests to send to the server
     */
    private final Vector<WebRequest<?>> queue = new Vector<>();

    /**
     * Passed unchanged to every execute or enqueue call made by both thread types.
     */
    private final String requestKey;
    /**
     * Both constructors set this false, so RequestThread takes the execute branch and never
     * enqueue.
     */
    private final boolean alternateSend;

    /**
     * Each queue creates its own guard; setSessionToken writes it, and EntryCallback requests read
     * its raw token just before sending.
     */
    private final SessionTokenGuard sessionStore;

    /**
     * Delayed retries are posted to the Looper of the thread that constructs the queue, so they
     * run there rather than on a request thread.
     */
    private final Scheduler scheduler;

    /**
     * The configuration for the request agent
     */
    private ProcessorContext config;

    /**
     * Passed with requestKey into each send; assigned only through initialize.
     */
    private OutageStatusProvider environment;

    /**
     * The count of time periods the queue has run empty
     */
    private int idleCycles;

    /**
     * Counts consecutive sends that left their request started; any send that finishes unstarted
     * resets it to zero, and its square sizes the retry delay.
     */
    private int failureCount;

    /**
     * A flag that keeps the background thread running; cleared to make it exit
     */
    private boolean threadRunning;

    /**
     * Whether a retry of the postponed requests is already scheduled
     */
    private boolean retryScheduled;

    /**
     * The request the queue thread is currently sending, or null
     */
    private volatile WebRequest<?> currentRequest;

    /**
     * Stays null with the three-argument constructor, which makes the idle exit skip both saving
     * and clearing postponed requests.
     */
    private PostponedStorage storage;

    /**
     * Starts with an empty queue and no storage; no thread runs until a submit or resumeDispatcher
     * call.
     */
    public RequestQueue(String requestKey, ProcessorContext config,
            OutageStatusProvider environment) {
        this.requestKey = requestKey;
        this.alternateSend = false;

        sessionStore = new SessionTokenGuard();
        this.scheduler = new HandlerScheduler(new Handler(Looper.myLooper()));

        initialize(config, environment);
    }

    /**
     * Creates a new RequestQueue and restores the requests postponed in the given {@link PostponedStorage}
     *
     * @param storage A {@link PostponedStorage}
     */
    public RequestQueue(String requestKey, ProcessorContext config,
            PostponedStorage storage, OutageStatusProvider environment) {
        this.requestKey = requestKey;
        this.alternateSend = false;

        sessionStore = new SessionTokenGuard();

        this.scheduler = new HandlerScheduler(new Handler(Looper.myLooper()));

        initialize(config, environment);

        this.storage = storage;

        // loadPostponed must return a non-null list, since restorePostponed iterates it directly;
        // restored requests wait in the queue until a submit or resumeDispatcher starts the
        // thread.
        List<WebRequest<?>> restoredQueue = storage.loadPostponed();
        restorePostponed(restoredQueue);
    }

    /**
     * Make sure that the request thread is running.
     */
    private void startRequestThread() {
        // Stops every started request except the one being sent, so requests left started by a
        // failed send become eligible for findNextRequest again.
        retryFailedRequests();

        // Then resets idleCycles and spawns a thread only if none is running.
        startDispatcher();
    }

    /**
     * Drops secure requests and appends all others in list order after anything already queued.
     */
    private void restorePostponed(List<WebRequest<?>> restoredQueue) {
        synchronized (this.queue) {

            for (WebRequest<?> request : restoredQueue) {

                if (request.isSecure()) {
                    // Secure requests are not restored
                    Logger2.logVerbosePii("Ignored outdated request=" + toString());
                } else {
                    this.queue.add(request);
                }
            }
        }
        Logger2.logWarning("Restored " + this.queue.size() + " postponed items from persistent storage");
    }

    /**
     * This resets some of the internal state of the dispatcher allowing it to run again.
     */
    private void startDispatcher() {
        // Uses the instance lock that RequestThread holds while deciding to exit, so a start and
        // that exit decision do not interleave.
        synchronized (this) {
            // Resetting the count gives a running thread another full 110 empty polls before it
            // exits.
            idleCycles = 0;
            // The uncaught exception handler and the idle exit both clear this flag, so the next
            // call spawns a replacement thread.
            if (!threadRunning) {
                threadRunning = true;
                Thread requestThread = new RequestThread();
                requestThread.setPriority(Thread.NORM_PRIORITY);
                requestThread.start();
                Logger2.logInfo("Starting request thread.");
            }
        }
    }

    private void retryFailedRequests() {
        synchronized (queue) {
            for (WebRequest<?> request : queue) {
                // currentRequest is skipped because the queue thread may still be sending it.
                if (request.isStarted() && request != currentRequest) {
                    // Restart in transient state
                    request.stop();
                }
            }
        }
    }

    /**
     * Marks each unstarted offline-mode request as started, which makes findNextRequest skip it
     * until retryFailedRequests stops it again.
     */
    private void cancelPendingRequests() {
        synchronized (queue) {
            for (WebRequest<?> request : queue) {
                if (request.usesOfflineMode() && !request.isStarted()) {

                    request.start();
                }
            }
        }
    }

    /**
     * Called by both constructors; it leaves storage, failureCount and retryScheduled untouched.
     */
    private void initialize(ProcessorContext config, OutageStatusProvider environment) {
        threadRunning = false;
        idleCycles = 0;
        this.config = config;
        this.environment = environment;
    }

    @Override
    public void resumeDispatcher() {
        // Notifies every queued request under the queue lock before stale started requests are
        // stopped and the thread is ensured.
        synchronized (queue) {
            for (WebRequest<?> request : queue) {
                request.onBeforeSend();
            }
        }
        startRequestThread();
    }

    @Override
    public void pauseDispatcher() {
        // Only notifies queued requests; the running thread is not stopped and exits on its own
        // once idle.
        synchronized (queue) {
            for (WebRequest<?> request : queue) {
                request.onPreExecute();
            }
        }
    }

    @Override
    public void setSessionToken(String token) {
        // The token value is never logged, only whether it is null.
        Logger2.logVerbosePii("Setting mSessionToken=" + (token == null ? "null" : "<redacted>"));
        this.sessionStore.setSessionToken(token);
    }

    private synchronized void clearSession() {
        this.sessionStore.getSessionToken();
    }

    @Override
    public void logout() {
        if (config.getBuildConfig().isDebug()) {
            StringBuilder buffer = new StringBuilder();
            buffer.append("Getting logged out:  \n");
            for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                buffer.append(e.toString());
                buffer.append("\n");
            }
            Logger2.logVerbose(buffer.toString());
        }
        // Queued requests are dropped before the token is cleared; a request already being sent is
        // not stopped.
        this.restartProcessor();
        this.setSessionToken(null);
    }

    @Override
    public void submitRequest(WebRequest<?> request) {

        // A request without a listener is rejected with a RuntimeException before it is queued or
        // started.
        if (request.getListener() == null) {
            throw new RuntimeException(String.format("RequestListener for %s is null", request.getClass().getCanonicalName()));
        }

        // Gzip requests skip the queue and run immediately on a thread of their own.
        if (!request.isGzip()) {
            if (this.config.isAsyncEnabled()) {
                request.onPreExecute();
            }

            // The thread starts before the request is added, yet still picks it up because it
            // polls the queue repeatedly instead of waiting for a signal.
            startRequestThread();

            synchronized (queue) {
                queue.add(request);
            }
        } else {

            runSynchronousRequest(request);
        }
    }

    @Override
    public void submitRequests(WebRequest<?>... requests) {
    }

    @Override
    public void submitPriorityRequest(WebRequest<?> request) {
        // Same path as submitRequest except for the listener check, but inserting at index 0 makes
        // this request the first that findNextRequest sees.
        if (!request.isGzip()) {
            if (this.config.isAsyncEnabled()) {
                request.onPreExecute();
            }

            startRequestThread();

            synchronized (queue) {
                queue.add(0, request);
            }
        } else {

            runSynchronousRequest(request);
        }
    }

    /**
     * The caller returns at once; the request runs outside the queue, so it is never retried,
     * counted in failureCount or saved to storage.
     */
    private void runSynchronousRequest(WebRequest<?> request) {
        Thread requestThread = new SingleRequestThread(request);
        requestThread.setPriority(Thread.NORM_PRIORITY);
        requestThread.start();
        Logger2.logWarning("Starting synchronous request.");
    }

    @Override
    public void restartProcessor() {
        Logger2.logWarning("Clearing request queue.");
        // The request currently being sent finishes anyway, and its later removeElement then has
        // no effect.
        synchronized (queue) {
            queue.clear();
        }
    }

    @Override
    public String getSessionTokenOrDefault() {
        return "Unsupported operation";
    }

    @Override
    public String getRawSessionToken() {
        return this.sessionStore.getRawSessionToken();
    }

    /**
     * Sends one request once, with the same EntryCallback token handoff and cancel check as
     * RequestThread.
     */
    private class SingleRequestThread extends Thread {

        private WebRequest<?> request;

        public SingleRequestThread(WebRequest<?> request) {
            this.request = request;
        }

        @Override
        public void run() {
            if (request != null) {
                if (request instanceof EntryCallback){
                    clearSession();
                    ((EntryCallback) request).onValue(sessionStore.getRawSessionToken());
                }
                if (!request.isCanceled()) {
                    request.execute(requestKey, environment);
                }
            }

        }

    }

    /**
     * The thread that handles requests from the queue, one at a time.
     */
    private class RequestThread extends Thread {
        /**
         * If a send throws, the handler clears threadRunning and drops the request being sent, so
         * the next startDispatcher spawns a new thread and that request is not retried.
         */
        public RequestThread() {
            setUncaughtExceptionHandler(new UncaughtExceptionHandler() {

                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    Logger2.logDebugThrowable(ex, "Uncaught exception thrown from request thread");
                    threadRunning = false;
                    synchronized (queue) {
                        if (currentRequest != null) {
                            queue.removeElement(currentRequest);
                            currentRequest = null;
                        }
                    }
                }

            });
        }

        @Override
        public void run() {
            // Each pass handles at most one request and then sleeps 10 ms; the loop ends when
            // threadRunning is cleared or the idle branch returns.
            while (threadRunning) {
                // Get the next request
                WebRequest<?> request = findNextRequest();
                // If there was a request, send it to the server
                if (request != null) {
                    // Resetting here means only consecutive empty polls count toward the exit.
                    idleCycles = 0;
                    // Published through the volatile field so retryFailedRequests on other threads
                    // leaves this request alone.
                    currentRequest = request;

                    if (request instanceof EntryCallback){
                        clearSession();
                        ((EntryCallback) request).onValue(sessionStore.getRawSessionToken());
                    }


                    // Canceled requests are removed without sending and without changing
                    // failureCount.
                    if (!request.isCanceled()) {

                        if (!alternateSend) {
                            request.execute(requestKey, environment);
                        } else {
                            request.enqueue(requestKey, environment);
                        }

                        // A request that is still started after sending counts as a failure
                        if (request.isStarted()) {
                            // The failed request stays queued, but because it is started,
                            // findNextRequest skips it until retryFailedRequests stops it.
                            failureCount++;
                            cancelPendingRequests();
                        } else {
                            failureCount = 0;
                            // Successful requests get removed from the queue
                            synchronized (queue) {
                                queue.removeElement(request);
                            }
                        }


                    } else {

                        synchronized (queue) {
                            queue.removeElement(request);
                        }


                    }
                    currentRequest = null;

                } else {
                    // There were no requests (probably), so get ready to exit
                    synchronized (RequestQueue.this) {
                        // With a 10 ms sleep after each empty poll, 110 cycles amount to roughly
                        // 1.1 s of idling.
                        idleCycles++;
                        if (idleCycles >= 110) {
                            // Cleared before returning so that the next startDispatcher call
                            // spawns a fresh thread.
                            threadRunning = false;
                            // The queue can be non-empty here when it holds only started or
                            // cacheable requests, which findNextRequest skips.
                            if (queue.isEmpty()) {
                                Logger2.logWarning(idleCycles + " cyles with an empty queue, stopping request thread.");

                                if (storage != null) {
                                    storage.clearPostponed();
                                    Logger2.logWarning("Cleared postponed items from persistent storage");
                                }
                            } else {
                                Logger2.logWarning(idleCycles + " cyles with " + queue.size()
                                        + " postponed items in the queue, stopping request thread.");

                                if (storage != null) {
                                    synchronized (queue) {
                                        // Holding the queue lock during the call keeps other
                                        // threads from modifying the Vector handed to storage.
                                        storage.savePostponed(queue);
                                    }
                                    Logger2.logWarning("Saved " + queue.size() + " postponed items to persistent storage");
                                }

                                // Stops each idle exit from posting another retry while one is
                                // still pending.
                                if (!retryScheduled) {

                                    // For example, failureCount 3 gives 3 * 10000 * 3 = 90000 ms,
                                    // 6 gives 360000 capped to 300000, and 0 retries at once; the
                                    // long cast keeps the product out of int overflow.
                                    long delayMillis = (long) failureCount * 10000 * failureCount; // 10 s * failureCount^2

                                    if (delayMillis > 300000) {
                                        delayMillis = 300000; // Max 5 min
                                    }

                                    // The retry calls startRequestThread, which stops started
                                    // requests so the failed ones are sent again.
                                    scheduler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {

                                            retryScheduled = false;

                                            Logger2.logWarning("Retry postponed requests.");

                                            startRequestThread();
                                        }
                                    }, delayMillis);

                                    retryScheduled = true;
                                }
                            }
                            // Returning skips the sleep and lets the thread terminate.
                            return;
                        }
                    }
                }

                // Pause before the next one
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag, but the loop keeps running, so an interrupt
                    // alone does not stop the thread.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Returns an available request from the {@link #queue} where
         * the {@link WebRequest} hasn't already been started and is not cacheable.
         *
         * @return {@link WebRequest}
         */
        private WebRequest<?> findNextRequest() {
            synchronized (queue) {
                for (WebRequest<?> i : queue) {
                    // The scan runs front to back, so requests from submitPriorityRequest are
                    // taken first.
                    if (!i.isStarted() && !i.isCacheable()) {
                        return i;
                    }
                }
            }
            return null;
        }

    }


}
