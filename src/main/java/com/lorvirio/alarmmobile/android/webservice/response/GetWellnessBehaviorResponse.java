/*
 * Holds wellness behavior data from a reply: a list of behavior items and the most recent behavior
 * date. The date is kept both as the raw string and as a Date parsed from it. Setting the date
 * string also parses it, so the two date fields match as long as they are set through that setter.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Get Wellness Behavior response
 */

public class GetWellnessBehaviorResponse extends BaseMwsResponse {
    private ArrayList<WellnessBehaviorItem> behaviorList;
    private String mMostRecentBehaviorDate;
    private Date mMostRecentBehaviorDateParsed;

    public GetWellnessBehaviorResponse() {}

    /**
     * Copies the token status, the behavior list and the date string out of the dashboard
     * response; the date setter fills the parsed Date too.
     */
    public GetWellnessBehaviorResponse(GetDashboardResponse response) {
        setTokenStatus(response.getTokenStatus());
        setBehaviorList(response.getBehaviorList());
        setMostRecentBehaviorDate(response.getMostRecentBehaviorDate());
    }

    public ArrayList<WellnessBehaviorItem> getBehaviorList() {
        return behaviorList;
    }

    /**
     * Returns null instead of throwing when the list is null or empty.
     */
    public WellnessBehaviorItem getFirstBehaviorItem() {
        return (behaviorList != null && !behaviorList.isEmpty()) ? behaviorList.get(0) : null;
    }

    public Date getMostRecentBehaviorDateParsed() {
        return mMostRecentBehaviorDateParsed;
    }

    public void setBehaviorList(ArrayList<WellnessBehaviorItem> behaviorList) {
        this.behaviorList = behaviorList;
    }

    public void setMostRecentBehaviorDate(String mostRecentBehaviorDate) {
        mMostRecentBehaviorDate = mostRecentBehaviorDate;
        mMostRecentBehaviorDateParsed = BaseStringUtils.parseGmtXmlDate(mostRecentBehaviorDate);
    }

    /**
     * Only the behavior lists take part, compared in order, and both must be non-null; the dates
     * are not compared.
     */
    public boolean equals(GetWellnessBehaviorResponse compareObject) {

        if (compareObject == null)
            return false;

        if (this == compareObject)
            return true;

        if (this.getBehaviorList().size() != compareObject.getBehaviorList().size()) {
            return false;
        }

        for (int i = 0, size = getBehaviorList().size(); i < size; i++) {
            if (!this.getBehaviorList().get(i).equals(compareObject.getBehaviorList().get(i)))
                return false;
        }

        return true;
    }
}
