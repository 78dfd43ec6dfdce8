/*
 * Wraps an EventHistoryItem and its preformatted date, and lazily reads extra ids and flags out of
 * the item's event comment, which is treated as a URL query string. Each getter for a
 * comment-derived field calls ensureCommentParsed first, so the first such call parses and later
 * calls reuse the stored fields. Which keys are read depends on the item: SVR-linked event types,
 * type 99, types 71 and 76, or source "I", checked in that order. Fields the comment does not set
 * keep their Java defaults of false, 0 or null.
 */
package com.lorvirio.alarmmobile.android.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lorvirio.alarmmobile.android.feature.dallelio.util.DalleLioUtils;
import com.lorvirio.alarmmobile.android.util.SVRUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.net.URI;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class BaseEventHistoryAdapterItem {
    private boolean mAvailable;

    private long mCorrelatedId;

    private boolean mDeleted;

    private int[] mUploadedFrames;

    private int mFrameCount;

    private boolean mHasPendingUpload;
    private boolean mHasSVR;
    private int mSVRId;
    private int mCameraId;

    private String mEventDescription;

    /**
     * Set only after parseComment returns normally.
     */
    private boolean mCommentParsed;

    private EventHistoryItem mEventHistoryItem;
    private String mFormattedDate;

    public BaseEventHistoryAdapterItem(EventHistoryItem item, String formattedDate) {
        mEventHistoryItem = item;
        mFormattedDate = formattedDate;
    }

    /**
     * The flag is set even when parseComment returns early on an empty or malformed comment, so
     * those cases are not retried. A NumberFormatException from doParseComment skips the flag, so
     * the next getter parses again.
     */
    protected void ensureCommentParsed() {
        if (!mCommentParsed) {
            parseComment();
            mCommentParsed = true;
        }
    }

    @SuppressLint("DefaultLocale")
    protected void parseComment() {

        // Null or empty comment leaves every parsed field at its default.
        if (BaseStringUtils.isNullOrEmpty(mEventHistoryItem.getEventComment())) {
            return;
        }

        Map<String, String> commentParams;

        try {
            // The leading "?" makes the whole comment the URI's query. Spaces become "+" first
            // because a literal space makes the URI constructor throw URISyntaxException.
            commentParams = BaseStringUtils.splitQueryParameters(new URI("?" + mEventHistoryItem.getEventComment().replace(" ", "+")).toString());
        } catch (Exception ex) {
            // Any failure building the URI or splitting it is logged and leaves the fields at
            // their defaults.
            BaseLogger.e(ex.getMessage());
            return;
        }

        if (commentParams == null || commentParams.keySet().size() <= 0) {
            return;
        }

        // Runs outside the try block, so number-parsing exceptions from it propagate to the
        // calling getter.
        doParseComment(commentParams);

    }

    /**
     * Only one branch runs, chosen by event type id and then source, and keys not named in that
     * branch are ignored. Integer.parseInt and Long.parseLong throw NumberFormatException on
     * non-numeric values.
     */
    public void doParseComment(Map<String, String> commentParams) {

        if (SVRUtils.shouldLinkToSVR(mEventHistoryItem.getEventTypeId())) {

            for (String key : commentParams.keySet()) {

                switch (key) {

                    case "has_svr":
                        // True only for the exact value "1"; any other value, such as "true",
                        // gives false.
                        mHasSVR = (commentParams.get(key).equals("1"));
                        break;

                    case "svr_id":
                        mSVRId = Integer.parseInt(commentParams.get(key));
                        break;

                    case "camera_id":
                        mCameraId = Integer.parseInt(commentParams.get(key));
                        break;
                }
            }

        } else if (mEventHistoryItem.getEventTypeId() == 99) {

            for (String key : commentParams.keySet()) {

                switch (key) {

                    case "correlated_id":
                        mCorrelatedId = Long.parseLong(commentParams.get(key));
                        break;

                    case "deleted":
                        mDeleted = commentParams.get(key).equals("1");
                        break;

                    case "frame_numbers":
                        // Map iteration order is not guaranteed, so frame_count is read here
                        // first: calculateUploadedFrame depends on mFrameCount, which would
                        // otherwise still be 0 if frame_count came later.
                        if (commentParams.containsKey("frame_count")) {
                            mFrameCount = Integer.parseInt(commentParams.get("frame_count"));
                        }
                        mUploadedFrames = calculateUploadedFrame(commentParams.get(key));
                        break;

                    case "frame_count":
                        // May re-read a value already set in the frame_numbers case, which leaves
                        // the same count.
                        mFrameCount = Integer.parseInt(commentParams.get(key));
                        break;

                    case "event_description":
                        mEventDescription = commentParams.get(key);
                        break;
                }
            }


        } else if (mEventHistoryItem.getEventTypeId() == 71 ||
            mEventHistoryItem.getEventTypeId() == 76) {

            for (String key : commentParams.keySet()) {

                switch (key) {
                    case "correlated_id":
                        mCorrelatedId = BaseStringUtils.parseLong(commentParams.get(key));
                        break;
                    case "deleted":
                        mDeleted = commentParams.get(key).equals("1");
                        break;
                }
            }

        } else if (mEventHistoryItem.getEventSource().equals("I")) {

            for (String key : commentParams.keySet()) {
                switch (key) {
                    case "event_id":
                        mCorrelatedId = Long.parseLong(commentParams.get(key));
                        break;
                    case "has_pending_upload":
                        // Boolean.parseBoolean is true only for "true" in any case, so "1" gives
                        // false here, unlike the other flags.
                        mHasPendingUpload = Boolean.parseBoolean(commentParams.get(key));
                        break;
                    case "available":
                        mAvailable = commentParams.get(key).equals("1");
                        break;
                }
            }

        }
    }

    /**
     * Uses whatever frame count has been parsed by the time it is called.
     */
    private int[] calculateUploadedFrame(String uploadedFrames) {
        return DalleLioUtils.getUploadedFrame(uploadedFrames, mFrameCount);
    }

    /**
     * Stays null unless a type 99 comment contained frame_numbers.
     */
    public int[] getUploadedFrames() {
        ensureCommentParsed();
        return mUploadedFrames;
    }

    /**
     * Neither formatted-time getter depends on comment parsing.
     */
    public String getTimeFormatted(Context context) {
        return StringUtils.getDalleLioTimeFormatted(context, mEventHistoryItem.getEventDateParsed().getTime());
    }

    public String getDateFormattedOnly(Context context) {
        return StringUtils.getDateFormat(context, mEventHistoryItem.getEventDateParsed().getTime());
    }

    /**
     * Returns the string passed to the constructor, unchanged.
     */
    public String getEventDateFormatted() {
        return mFormattedDate;
    }

    public EventHistoryItem getEventHistoryItem() {
        return mEventHistoryItem;
    }

    public long getCorrelatedId() {
        ensureCommentParsed();
        return mCorrelatedId;
    }

    public boolean hasPendingUpload() {
        ensureCommentParsed();
        return mHasPendingUpload;
    }

    public boolean isDeleted() {
        ensureCommentParsed();
        return mDeleted;
    }

    public boolean isAvailable() {
        ensureCommentParsed();
        return mAvailable;
    }

    public boolean hasSVR() {
        ensureCommentParsed();
        return mHasSVR;
    }

    public int getSVRId() {
        ensureCommentParsed();
        return mSVRId;
    }

    public int getCameraId() {
        ensureCommentParsed();
        return mCameraId;
    }
}
