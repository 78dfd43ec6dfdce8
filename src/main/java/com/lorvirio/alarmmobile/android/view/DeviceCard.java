/*
 * Binds a CardItem to a device card layout. The base constructor inflates the layout and then
 * calls bindViews, which here finds the icon, description and status views and creates a
 * FadeController. It then calls bind, which fills in the icon, title, description and content
 * description and sets clickability from the item's summary. Items that are not badged go to
 * onActive, which calls stop(true) on the fade controller.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.resize.FadeController;
import app.resources2.ViewIds;
import app.ui.AccessibilityKt;
import app.ui.card.CardItem;

/**
 * Base card item view for displaying device cards.
 */
public class DeviceCard<D extends CardItem> extends BasePresenterCard<D> {

    /**
     * These fields are assigned in bindViews while the base constructor is still running. They
     * must therefore keep no initializers in their declarations, because an initializer would run
     * after super returns and overwrite the assigned views.
     */
    protected FadeController fadeHelper;

    protected ImageView icon;
    private TextView descriptionText;
    private TextView statusText;

    public DeviceCard(D item, Context context, PagingPresenter pagingPresenter, int layoutId) {
        super(item, context, pagingPresenter, layoutId);
    }

    protected void onInactive() {
        // Not supported by the base card
        throw null;
    }

    protected void onActive() {
        fadeHelper.stop(true);
    }

    private void setDescription(CharSequence summary) {
        // summary must be non-null. An empty one makes the card unclickable; a non-empty one makes
        // it clickable and sets the action description.
        if (summary.length() == 0) {
            view.setClickable(false);
        } else {
            view.setClickable(true);
            AccessibilityKt.setActionDescription(view, summary);
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        icon = (ImageView) view.findViewById(ViewIds.device_icon);
        descriptionText = (TextView) view.findViewById(ViewIds.device_description);
        statusText = (TextView) view.findViewById(ViewIds.device_status_description);

        fadeHelper = new FadeController();
    }

    @Override
    public void bind(D item) {
        super.bind(item);
        icon.setImageResource(item.getIconRes());
        descriptionText.setText(item.getTitle());
        statusText.setText(item.getDescription());

        view.setContentDescription(item.getContentDescription());

        setDescription(item.getSummary());

        if (item.isBadged()) {
            onInactive();
        } else {
            onActive();
        }
    }
}
