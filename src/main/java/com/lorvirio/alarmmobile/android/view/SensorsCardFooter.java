package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.SensorStatusPresentable;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import java.util.ArrayList;

/**
 * Footer for a sensors card. It inflates a header layout and a content layout once and returns
 * them through CardFooter. updateUi passes sensor statuses and partition arming states to the
 * SensorStatusView inside the content. The footer always reports that it can open, and its
 * activate, deactivate and open hooks do nothing.
 */
public class SensorsCardFooter implements CardFooter
{
    private SensorStatusView mSensorsStatusView;
    private LinearLayout mCardFooterHeader;
    private LinearLayout mCardFooterContent;

    public SensorsCardFooter(Context context, ViewGroup sensorsRowHeader)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The header is inflated against the row header for its layout params but is not attached,
        // so the caller decides where it goes.
        mCardFooterHeader = (LinearLayout) inflater.inflate(R.layout.card_sensors_footer_header_layout, sensorsRowHeader, false);
        // With a null parent the content root gets no layout params from inflation; the container
        // that adds it supplies them.
        mCardFooterContent = (LinearLayout) inflater.inflate(R.layout.card_sensors_footer_content_layout, null);
        // The status view is looked up once here, and every updateUi call reuses it.
        mSensorsStatusView = (SensorStatusView) mCardFooterContent.findViewById(R.id.footer_content_list);
    }

    public void updateUi(ArrayList<SensorStatusPresentable> sensorStatuses, ArrayList<ArmingStateItem> mAlarmPartitionArmingStateItems)
    {
        // The third argument is always passed as null here.
        mSensorsStatusView.setSensorsUI(sensorStatuses, mAlarmPartitionArmingStateItems, null);
    }

    @Override
    public View getHeader()
    {
        return mCardFooterHeader;
    }

    @Override
    public View getContent()
    {
        return mCardFooterContent;
    }

    @Override
    public void activateHeader()
    {

    }

    @Override
    public void deactivateHeader()
    {

    }

    @Override
    public boolean canOpen()
    {
        return true;
    }

    @Override
    public void onOpen()
    {

    }
}
