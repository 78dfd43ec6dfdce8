/*
 * Shows a device card that briefly replaces its description with the option the user just
 * selected. When bound, it swaps the description for the greeting text, cross-fades between them,
 * and clears the selection so the greeting shows once per selection.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.EasingInterpolator;
import app.ui.card.CardItem;
import app.dashboard.items.ArmingDashboardItem;
import app.resources2.ViewIds;
import app.ui.TextBlinkUtils;

public class GreetingDeviceView<D extends CardItem> extends DeviceCard<D> {
    private LinearLayout descriptionLayout;
    private TextView greetingText;

    public GreetingDeviceView(D data, Context context, PagingPresenter pagingPresenter, int position) {
        super(data, context, pagingPresenter, position);
    }


    @Override
    protected void bindViews() {
        super.bindViews();
        // Runs after super.bindViews, which is expected to have set view.
        greetingText = (TextView) view.findViewById(ViewIds.greeting_text);
        descriptionLayout = (LinearLayout) view.findViewById(ViewIds.device_description_layout);
    }

    @Override
    public void bind(D data) {
        super.bind(data);

        // The card's data must be an ArmingDashboardItem, or this cast throws ClassCastException.
        ArmingDashboardItem armingItem = (ArmingDashboardItem) data;

        if (armingItem.hasSelection()) {
            descriptionLayout.setVisibility(View.INVISIBLE);
            greetingText.setVisibility(View.VISIBLE);
            greetingText.setText(armingItem.getSelectedOption());

            TextBlinkUtils.crossFade(descriptionLayout, greetingText, 4, 600, 1000, new EasingInterpolator());
            armingItem.clearSelection();
        }
    }

    @Override
    protected void onInactive() {
        // Replaces the base inactive behavior without calling super, and only fades the icon.
        fadeHelper.fadeImage(icon);
    }
}
