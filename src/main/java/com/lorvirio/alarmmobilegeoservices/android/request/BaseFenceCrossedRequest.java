/*
 * Base for requests that report a fence crossing. The constructor stores the event time as a UTC
 * string in the post data. A failed request is postponed. isOutdated reads that string back to
 * judge whether the event is over 24 hours old. Subclasses supply the post-data key, which both
 * steps must share.
 */
package com.lorvirio.alarmmobilegeoservices.android.request;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class BaseFenceCrossedRequest<T extends BaseGeoFenceResponse> extends
        BaseGeoFenceRequest<T> {

    public BaseFenceCrossedRequest(String deviceUid, String haiku, String password, Date locationEventDate) {
        super(deviceUid, haiku, password);
        
        // The shared format is set to UTC before formatting, so the stored string and the parse in
        // isOutdated use the same zone.
        DateFormat format = BaseStringUtils.GMT_DATE_FORMAT;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        // This runs inside the constructor, so a subclass's getFenceCrossingTimestampKey cannot
        // rely on fields the subclass has not yet set.
        setPostData(getFenceCrossingTimestampKey(), format.format(locationEventDate));
    }

    @Override
    protected void onFailure() {
        postpone();
    }
    
    /**
     * @return True if the Request is outdated and should be ignored.
     */
    public boolean isOutdated() {        
        String timestampStr = getPostData(getFenceCrossingTimestampKey());
        
        DateFormat format = BaseStringUtils.GMT_DATE_FORMAT;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        try {            
            Date locationEventDate = format.parse(timestampStr);
            Calendar cutOff = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // An event 25 hours old falls before this cutoff and is outdated; one 23 hours old is
            // not.
            cutOff.add(Calendar.HOUR, -24);
            Date cutOffDate = cutOff.getTime();
            return locationEventDate.before(cutOffDate);
        } catch (ParseException e) {
            BaseLogger.w(e, "Ignored malformed request=" + toString());
            // An unparseable timestamp counts as outdated, so the request is ignored rather than
            // retried.
            return true;
        }
    }

    /**
     * Returns true so that the postpone called from onFailure applies.
     */
    @Override
    public boolean canPostpone() {
        return true;
    }

    protected abstract String getFenceCrossingTimestampKey();
}
