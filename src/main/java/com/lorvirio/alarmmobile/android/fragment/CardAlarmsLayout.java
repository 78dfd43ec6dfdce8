/*
 * Shows the alarm card from the cached security-system list response, one row per alarm item
 * description. The first alarm goes into the header and the rest into the card body.
 * shouldRefreshCard detects a new or changed response, and doRefreshCard rebuilds both areas from
 * it. doHandleUpdate runs that pair whenever a security-system list response arrives.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.response.AlarmItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class CardAlarmsLayout extends AlarmCardLayout<AlarmsDashboardCard> {

    private LinearLayout mRoot;
    private LayoutInflater mInflater;
    /**
     * Null until shouldRefreshCard first finds a cached response; doRefreshCard builds the rows
     * from it.
     */
    private GetSecuritySystemListResponse mLastResponse;

    public CardAlarmsLayout(MainActivity mainActivity, AlarmApplication app, AlarmsDashboardCard card) {
        super(mainActivity, app, card);
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_alarms_fragment;
    }

    @Override
    protected void init(View v) {
        mMainHeaderLayer.setBackgroundColor(getColor(R.color.card_alarms_header_background));
        mRoot = v.findViewById(R.id.card_alarms_root);
        mInflater = LayoutInflater.from(getContext());
        mLastResponse = null;
        // The header colour and the border are set once here, not on each refresh.
        addBorder(R.color.action_icon_red);
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected boolean hasProgressBar() {
        return false;
    }

    @Override
    protected boolean shouldRefreshCard(){
        // True for the first response or one that differs by equals from the last; it stores the
        // response, so a repeat call with the same data returns false.
        GetSecuritySystemListResponse response = getCachedResponse(GetSecuritySystemListResponse.class);
        if (response == null){
            return false;
        }
        if (mLastResponse == null){
            mLastResponse = response;
            return true;
        }

        boolean lastResponseRefreshNeeded = !mLastResponse.equals(response);
        mLastResponse = response;
        return lastResponseRefreshNeeded;
    }

    @Override
    protected void doRefreshCard() {
        // Both containers are emptied first so a rebuild does not add duplicate rows; with no
        // response or no alarms the card stays empty.
        mMainHeaderLayer.removeAllViews();
        mRoot.removeAllViews();
        if (mLastResponse != null){
            ArrayList<AlarmItem> alarms =  mLastResponse.getAllAlarmItemsForPartitions();
            if (alarms.size() > 0) {
                for (int i = 0; i < alarms.size(); i++){
                    // Only index 0 is flagged as the top alarm; the total count sets the text
                    // size.
                    addAlarm(alarms.get(i), i == 0, alarms.size());
                }
            }
        }
    }

    private void addAlarm(AlarmItem item, boolean topAlarm, int numAlarms){
        // With a null parent, the item root's layout attributes from XML are not applied when it
        // is inflated.
        View v = mInflater.inflate(R.layout.card_alarm_item, null);
        TextView alarmTextView = v.findViewById(R.id.card_text);
        ImageView icon = v.findViewById(R.id.card_icon);
        setGlyphTintColor(icon,getColor(R.color.card_bar_alarm_color));
        alarmTextView.setText(item.getAlarmDescription());
        // A lone alarm gets 20 sp text; two or more alarms get 18 sp each.
        if (numAlarms != 1) {
            alarmTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        } else {
            alarmTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }

        if(topAlarm){
            mMainHeaderLayer.addView(v);
            // The header height is set to wrap content so it grows to fit the top alarm's row.
            mMainHeaderLayer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        } else {
            mRoot.addView(v);
        }
    }

    @Override
    public<T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle requestExtras) {
        // Other response types are ignored, and an unchanged list does not rebuild the views.
        if(response instanceof GetSecuritySystemListResponse){
        	
            if(shouldRefreshCard()){
                doRefreshCard();
            }
        }
    }

    @Override
    public boolean isUpdateRelevant(String request) {
        // equals is called on request, so request must not be null.
        return request.equals(SecuritySystemListRequest.class.getCanonicalName());
    }

}
