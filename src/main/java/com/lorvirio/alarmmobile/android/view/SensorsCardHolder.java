/*
 * Provides a collapsible sensors section made of a header view and a content view, each from its
 * own view binding. The header supplies the arrow glyph, and setSensors pushes sensors and
 * partitions into the content's status view. The expand, collapse and activate hooks do nothing,
 * and isExpandable always returns true.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.items.PartitionItem;
import app.dashboard.items.SensorDashboardItem;
import app.ui.binding2.CardSensorsFooterBinding;
import app.ui.binding2.CardSensorsFooterBinding2;
import ui.cardoverlay.CollapsibleSection;

public class SensorsCardHolder implements CollapsibleSection {

    private final CardSensorsFooterBinding2 headerBinding;
    private final CardSensorsFooterBinding contentBinding;

    public SensorsCardHolder(Context context, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The header is inflated against viewGroup only to get its layout params and is not
        // attached. The content has no parent, so its root layout attributes are not turned into
        // layout params.
        headerBinding = CardSensorsFooterBinding2.inflate(layoutInflater, viewGroup, false);
        contentBinding = CardSensorsFooterBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public ImageView getArrowView() {
        return headerBinding.footerHeaderOpenClosedGlyph;
    }

    @Override
    public void onExpanded() {

    }

    @Override
    public void onCollapsed() {

    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public void onActivated() {

    }

    /**
     * Passes null as the third argument, and only the content view is updated.
     */
    public void setSensors(ArrayList<SensorDashboardItem> sensors, List<PartitionItem> partitions) {
        contentBinding.sensorStatusView.setSensorsUI(sensors, partitions, null);
    }

    @Override
    public View getContent() {
        return contentBinding.getRoot();
    }

    @Override
    public View getHeader() {
        return headerBinding.getRoot();
    }
}
