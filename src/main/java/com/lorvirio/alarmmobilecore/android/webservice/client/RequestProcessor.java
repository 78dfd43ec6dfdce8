package com.lorvirio.alarmmobilecore.android.webservice.client;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import app.security.WebRequest;
import app.security.EntryCallback;

import java.util.List;
import java.util.Vector;

public class RequestProcessor implements IRequestProcessor {

    /**
     * Service Location
     */
    private String mServletUrl;

    /**
     * Indicates if the processor should be making requests.
     */
    private boolean mMakeRequests;

    /**
     * Queue of requests to send to the server.
     */
    private final Vector<WebRequest<?>> mQueue = new Vector<>();
    private volatile WebRequest<?> mCurrentRequest;

    /**
     * Counts the number of pass throughs the request queue loop where no request was found.
     */
    private int mNumCyclesWithoutRequests;

    /**
     * Issued a token for communication to the authorization servlet on the server.
     */
    private String mSessionToken;

    /**
     * Number of consecutive times that the retry thread has found failed request and decided to retry.
     */
    private int mRetryCount;

    /**
     * Indicates that a retry thread was scheduled on the main thread to reactive the request queue
     * with postponed requests.
     */
    private boolean mRetryScheduled;

    /**
     * Bound to the constructing thread's looper, so construction must happen on a thread that has
     * one. Retry callbacks run on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    private RequestProcessorClient mRequestProcessorClient;
    private RequestProcessorAdapter mRequestProcessorAdapter;

    public RequestProcessor(String servletUrl, RequestProcessorClient client) {
        init(servletUrl, client);
    }

    public RequestProcessor(String servletUrl, RequestProcessorClient client, RequestProcessorAdapter persistenceLayer) {
        init(servletUrl, client);

        mRequestProcessorAdapter = persistenceLayer;
        // Outdated persisted requests are dropped. No thread is started here, so restored requests
        // wait for the next ensureRunning call.
        restoreAllButOutdated(mRequestProcessorAdapter.getRequests());
    }

    private void init(String servletUrl, RequestProcessorClient client) {

        mNumCyclesWithoutRequests = 0;
        mMakeRequests = false;

        mServletUrl = servletUrl;
        mRequestProcessorClient = client;
    }

    @Override
    public void queueRequest(WebRequest<?> request) {
        // Fails before anything is queued, so a request without a listener never reaches the
        // queue.
        if (request.getListener() == null)
            throw new RuntimeException(String.format("RequestListener for %s is null", request.getClass().getCanonicalName()));

        if (!request.isSynchronous()) {
            // A deferred request stays queued but is skipped by getFirstExecutable until
            // restoreQueueFromTfa restores it.
            if (mRequestProcessorClient.shouldDeferRequest()) {
                request.defer();
            }
            // This also unpostpones every queued request, so any new request triggers a retry of
            // earlier failures.
            ensureRunning();

            synchronized (mQueue) {
                mQueue.add(request);
            }
        } else {
            startSynchronousRequest(request);
        }
    }

    @Override
    public void queueRequestAsFirst(WebRequest<?> request) {
        if (!request.isSynchronous()) {
            if (mRequestProcessorClient.shouldDeferRequest()) {
                request.defer();
            }
            ensureRunning();

            synchronized (mQueue) {
                // Index 0 makes this the first candidate. It is still skipped while postponed or
                // deferred.
                mQueue.add(0, request);

            }
        } else {
            startSynchronousRequest(request);
        }
    }

    @Override
    public void pauseQueueForTfa() {
        synchronized (mQueue) {
            for (WebRequest<?> request : mQueue)
                request.defer();
        }
    }

    @Override
    public void restoreQueueFromTfa() {
        synchronized (mQueue) {
            for (WebRequest<?> request : mQueue)
                request.restore();
        }

        ensureRunning();
    }

    /**
     * Ensures that we are sending requests.  If the request thread isn't running, a new one is started.
     */
    private void ensureRunning() {
        unpostponeAll();

        synchronized (this) {
            // The thread stops only after 110 idle cycles, so resetting the counter here leaves
            // time for the add below before it can quit.
            mNumCyclesWithoutRequests = 0;

            //start the request thread if necessary
            if (!mMakeRequests) {
                mMakeRequests = true;

                RequestThread requestThread = new RequestThread();
                requestThread.setPriority(Thread.NORM_PRIORITY);
                requestThread.start();
                BaseLogger.i("Starting request thread.");
            }
        }
    }

    /**
     * Reset the postponed requests when we are trying again.
     */
    private void unpostponeAll() {
        synchronized (mQueue) {
            for (WebRequest<?> request : mQueue) {
                if (request.isPostponed())
                    request.unpostpone();
            }
        }
    }

    /**
     * Iterate through the requests and set the postponed flag to TRUE.
     */
    private void postponeAll() {
        synchronized (mQueue) {
            for (WebRequest<?> request : mQueue) {
                // Requests that cannot postpone stay eligible and keep running while the others
                // wait.
                if (request.canPostpone() && !request.isPostponed())
                    request.postpone();
            }
        }
    }

    private void restoreAllButOutdated(List<WebRequest<?>> requests) {
        synchronized (mQueue) {
            for (WebRequest<?> request : requests) {
                if (request.isOutdated()) {
                    BaseLogger.v("Ignored outdated request=" + request);
                } else {
                    mQueue.add(request);
                }
            }
        }

        // The queue is empty before this call, so the size counts only restored requests.
        BaseLogger.v("Restored " + mQueue.size() + " postponed items from persistent storage");
    }

    /**
     * Finds the next executable request in the queue.
     *
     * @return the executable request or null if no executable requests are found
     */
    private WebRequest<?> getFirstExecutable() {
        synchronized (mQueue) {
            for (WebRequest<?> request : mQueue) {
                // Picks in queue order, so a request added as first wins unless it is waiting.
                if (!request.isPostponed() && !request.isDeferred()) {
                    //search successful
                    return request;
                }
            }
        }

        return null;
    }

    private void startSynchronousRequest(WebRequest<?> request) {
        Thread requestThread = new SynchronousRequestThread(request);

        // Request the appropriate priority for a request
        requestThread.setPriority(Thread.NORM_PRIORITY);
        requestThread.start();
        BaseLogger.v("Starting synchronous request.");
    }

    @Override
    public void clearQueueAndSession() {
        // The stack trace is built and logged only in debug builds.
        if (mRequestProcessorClient.getBuildConfigHelper().isDebug()) {
            //log the trace to determine how the user got logged out
            StringBuilder trace = new StringBuilder();
            trace.append("Getting logged out:  \n");
            StackTraceElement[] t = Thread.currentThread().getStackTrace();
            for (StackTraceElement s : t) {
                trace.append(s.toString());
                trace.append("\n");
            }

            BaseLogger.d(trace.toString());
        }

        clearQueue();
        // After this, token requests are sent with the "NULL" placeholder from ensureSessionToken.
        setSessionToken(null);
    }

    @Override
    public void clearQueue() {
        BaseLogger.v("Clearing request queue.");
        synchronized (mQueue) {
            mQueue.clear();
        }
    }

    @Override
    public synchronized void setSessionToken(String token) {
        // The token value itself is never written to the log.
        BaseLogger.v("Setting mSessionToken=" + (token == null ? "null" : "<redacted>"));
        mSessionToken = token;
    }

    @Override
    public String getSessionToken() {
        return mSessionToken;
    }

    /**
     * A missing token becomes the literal string "NULL", so token requests always carry some
     * value. Returns the token read under the same lock, so a logout in between can't null it.
     */
    private synchronized String ensureSessionToken() {
        if (mSessionToken == null) {
            BaseLogger.e("mSessionToken is empty");
            mSessionToken = "NULL";
        }
        return mSessionToken;
    }

    private class RequestThread extends Thread {
        public RequestThread() {
            // Stop the loop and drop the failing request when the thread dies from an uncaught exception
            UncaughtExceptionHandler h = new UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread th, Throwable ex) {
                    BaseLogger.e(ex, "Uncaught exception thrown from request thread");
                    // Clearing the flag lets the next ensureRunning start a fresh thread.
                    mMakeRequests = false;

                    // remove the failing request to prevent a poison pill
                    synchronized (mQueue) {
                        if (mCurrentRequest != null) {
                            mQueue.removeElement(mCurrentRequest);
                            mCurrentRequest = null;
                        }
                    }
                }
            };

            setUncaughtExceptionHandler(h);
        }

        @Override
        public void run() {
            while (mMakeRequests) {
                WebRequest<?> request = getFirstExecutable();

                if (request != null) {
                    // Finding work resets the idle count that decides when the thread stops.
                    mNumCyclesWithoutRequests = 0;
                    mCurrentRequest = request;

                    //if token is needed, give it and execute the request
                    if (request instanceof EntryCallback) {
                        ((EntryCallback) request).setSessionToken(ensureSessionToken());
                    }

                    if (!request.isCanceled()) {
                        request.doRequestAndNotifyListener(mServletUrl);

                        // Postponed after the call means the request failed and stays queued.
                        // postponeAll then holds every other postponable request until
                        // ensureRunning clears the flags.
                        if (request.isPostponed()) {
                            //find how many successive rounds of retries we've had to temper
                            //our thread timing between attempts to reach the app server
                            mRetryCount++;

                            //all postponed requests must wait for restore logic
                            postponeAll();
                        } else {
                            //reset retry count as we were successful in the request
                            mRetryCount = 0;

                            // Remove this request from queue
                            synchronized (mQueue) {
                                // Only a non-postponed result removes the request, so failures are
                                // never lost from the queue.
                                mQueue.removeElement(request);
                            }
                        }
                    } else {
                        // Remove canceled request from queue
                        synchronized (mQueue) {
                            mQueue.removeElement(request);
                        }
                    }
                    mCurrentRequest = null;
                } else {
                    // This counts as idle both when the queue is empty and when every entry is
                    // postponed or deferred.
                    synchronized (RequestProcessor.this) {
                        //increment the cycles since the last request
                        mNumCyclesWithoutRequests++;

                        //if we've waited long enough
                        if (mNumCyclesWithoutRequests >= 110) {
                            //no longer make requests
                            mMakeRequests = false;

                            //save or clear postponed failed requests
                            if (mQueue.isEmpty()) {
                                BaseLogger.v(mNumCyclesWithoutRequests + " cyles with an empty queue, " + "stopping request thread.");

                                //clear requests
                                if (mRequestProcessorAdapter != null) {
                                    mRequestProcessorAdapter.clearRequests();
                                    BaseLogger.v("Cleared postponed items from persistent storage");
                                }
                            } else {
                                BaseLogger.v(mNumCyclesWithoutRequests + " cyles with " + mQueue.size() + " postponed items in the queue, " + "stopping request thread.");

                                //save postponed requests
                                if (mRequestProcessorAdapter != null) {
                                    synchronized (mQueue) {
                                        // Holding the queue lock keeps the list from changing
                                        // while the adapter saves it.
                                        mRequestProcessorAdapter.saveRequests(mQueue);
                                    }
                                    BaseLogger.v("Saved " + mQueue.size() + " postponed items to persistent storage");
                                }

                                //schedule a thread to become active after the retry count delay
                                if (!mRetryScheduled) {
                                    // The delay is 10 s times retryCount squared. For example, 1
                                    // gives 10 s, 3 gives 90 s, and 6 gives 360 s, capped to 300
                                    // s. A count of 0, when only deferred entries remain, retries
                                    // at once.
                                    long delay = 10000L * mRetryCount * mRetryCount;
                                    //Cap the delay of 5 minutes
                                    delay = (delay > 300000) ? 300000 : delay;

                                    // Runs on the handler's thread, and ensureRunning unpostpones
                                    // the queue and restarts the loop.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRetryScheduled = false;
                                            BaseLogger.v("Retry postponed requests.");
                                            ensureRunning();
                                        }
                                    }, delay);

                                    // Prevents stacking several pending retries while one is
                                    // already scheduled.
                                    mRetryScheduled = true;
                                }
                            }

                            //finish the request thread while in the lock
                            return;
                        }
                    }
                }

                // Sleeps about 10 ms per pass. This sets the pace of the idle count and of
                // sending.
                try {
                    //sleep briefly, basically yielding the thread
                    Thread.sleep(10);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private class SynchronousRequestThread extends Thread {

        private WebRequest<?> mmRequest;

        public SynchronousRequestThread(WebRequest<?> request) {
            mmRequest = request;
        }

        @Override
        public void run() {
            // Synchronous requests bypass the queue, deferral and postponement, and nothing
            // retries them after a failure.
            if (mmRequest != null) {
                //if token is needed, give it and execute the request
                if (mmRequest instanceof EntryCallback) {
                    ((EntryCallback) mmRequest).setSessionToken(ensureSessionToken());
                }

                if (!mmRequest.isCanceled()) {
                    mmRequest.doRequestAndNotifyListener(mServletUrl);
                }
            }
        }
    }
}
