/*
 * Drives repeated polling from request outcomes delivered through the ViewDispatcher callbacks. A
 * finished request schedules the next one on a Handler after the poll interval. An update asks the
 * PollCallback for the new PollStatus, a connection failure counts retries, and an error sends a
 * request at once if one is due. Requests go out only through requestIfDue, which throttles by the
 * interval. A Handler must be set before a request finishes, or no next poll is scheduled.
 */
package app.util2;

import android.os.Bundle;
import android.os.Handler;

import java.util.Locale;

import app.controller.ViewCallbacks;
import app.http.HttpException2;
import app.security.WebRequest;
import app.util4.Logger2;
import app.webservice.coroutine.ResponseBase;

public class PollingController implements ViewCallbacks.ViewDispatcher {
    public PollStatus getStatus() {
        return status;
    }

    public enum PollStatus {
        NOT_STARTED,
        NO_ITEMS,
        ONGOING,
        ONGOING_WITH_ERRORS,
        FINISHED,
        FINISHED_WITH_ERRORS
    }

    private final PollCallback callback;
    private Handler handler;
    /**
     * Defaults to 10,000 ms. The interval both throttles requests and delays the next scheduled
     * poll.
     */
    private int pollIntervalMs = 10 * 1000;
    /**
     * Counts consecutive connection failures. Once it reaches 10, no further poll is scheduled,
     * and the next failure reports onPollFailed and resets the count to 0.
     */
    private int retryCount;
    /**
     * Set to 0 by startPolling, so the first requestIfDue sends at once.
     */
    private long lastRequestTime;
    private boolean pollingEnabled = true;
    private PollStatus previousStatus;
    private PollStatus status = PollStatus.ONGOING;

    public PollingController(PollCallback callback) {
        this.previousStatus = this.status;
        this.callback = callback;
    }

    private boolean hasRetriesLeft() {
        return retryCount < 10;
    }

    /**
     * Requires strictly more than the interval, so a request exactly one interval after the last
     * is not yet due.
     */
    private boolean isIntervalElapsed() {
        return System.currentTimeMillis() - lastRequestTime > pollIntervalMs;
    }

    private void requestIfDue() {
        if (isIntervalElapsed()) {
            Logger2.logVerbose("Sending Request");
            lastRequestTime = System.currentTimeMillis();
            callback.sendPollRequest();
        }
    }

    /**
     * Nothing is posted without a Handler or when shouldPoll is false. The posted task still goes
     * through requestIfDue, so it cannot send early.
     */
    private void scheduleNextPoll(long delayMs) {
        Logger2.logVerbose("In pollIfNeeded with delay " + delayMs);

        if (shouldPoll() && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestIfDue();
                }
            }, delayMs);
        }
    }

    /**
     * Only FINISHED, or polling disabled by stopPolling, stops polling; FINISHED_WITH_ERRORS keeps
     * it going.
     */
    private boolean shouldPoll() {
        Logger2.logVerbose("Current state = " + status);

        if (!pollingEnabled) return false;

        switch (status) {
            case NOT_STARTED:
            case NO_ITEMS:
            case ONGOING:
            case ONGOING_WITH_ERRORS:
            case FINISHED_WITH_ERRORS:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void restoreState(Bundle refreshData) {

    }

    @Override
    public <T extends ResponseBase> void showWebServiceResult(T response, Bundle refreshData) {

    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 error) {
        if (shouldPoll()) {
            requestIfDue();
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPollInterval(int intervalMs) {
        pollIntervalMs = intervalMs;
    }

    public void startPolling() {
        pollingEnabled = true;

        this.lastRequestTime = 0;
        retryCount = 0;
        status = PollStatus.ONGOING;
        Logger2.logVerbose("startPolling");
        requestIfDue();
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending post on that Handler, not only this
     * controller's.
     */
    public void stopPolling() {
        Logger2.logVerbose("stopPolling");
        pollingEnabled = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public <T extends WebRequest> void showDialogWithCallback(T request) {
        Logger2.logVerbose("In onNoConnection - Checking to see if we should poll again.");
        Logger2.logVerbose(String.format(Locale.ENGLISH, "Retry count = %d", retryCount));
        if (hasRetriesLeft()) {
            // we don't retry here because that is handled in onRequestFinished
            retryCount += 1;
        } else {
            callback.onPollFailed(request);
            retryCount = 0;
        }

    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle refreshData) {
        Logger2.logVerbose("In onUpdate - Resetting retry count.");

        previousStatus = status;
        // The PollCallback decides the next status, which shouldPoll then reads. A successful
        // update also clears the failure count.
        status = callback.onPollUpdate(response);

        // reset the retry count
        retryCount = 0;
    }

    @Override
    public void showFragmentWithState(Bundle request) {
        Logger2.logVerbose("In onRequestFinished - Checking to see if we should poll again.");

        if (hasRetriesLeft())
        {
            scheduleNextPoll(pollIntervalMs);
        }
        else
        {
            Logger2.logVerbose("In onRequestFinished - Max retries reached - Will stop polling.");
        }
    }

    @Override
    public <T extends ResponseBase> void showWebServiceProgress(T response, Bundle request) {

    }

    public interface PollCallback {
        void sendPollRequest();
        <T extends WebRequest> void onPollFailed(T request);
        <T extends ResponseBase> PollStatus onPollUpdate(T response);
    }
}
