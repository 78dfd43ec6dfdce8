/*
 * Wraps a SingleCommandCheckBoxView as a ControlItem. The checked state lives only in the view, so
 * isChecked and setCheckedState read and write mView, and every method needs mView to be set.
 */
package com.lorvirio.alarmmobile.android.view;

import app.events.model.ControlItem;
import app.listener.Provider2;

public class SingleCommandCheckBoxCard extends ControlItem<SingleCommandCheckBoxView, Provider2<SingleCommandCheckBoxCard>> {

    public SingleCommandCheckBoxCard(String label, int colorActive, int colorInactive, int colorTextActive,
            int colorTextInactive, int checkboxId, int image, int talkBackId, float alpha) {
        super(label, colorActive, colorInactive, colorTextActive, colorTextInactive, checkboxId, image, talkBackId, alpha);
    }

    @Override
    public void refresh() {
        // Check colors are applied before super.refresh, and the checked state and label after it.
        mView.setCheckColors(getIconTintEnabled(), getIconTintDisabled());
        super.refresh();
        mView.setChecked(isChecked());
        mView.setText(getLabel());
    }

    public boolean isChecked() {
        return mView.isChecked();
    }

    public void setCheckedState(boolean checked) {
        mView.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes along the current checked state read from the view.
        mView.setEnabled(enabled, enabled ? getTextColorEnabled() : getIconTintDisabled(), isChecked());
    }

    /**
     * Changes only the view's text, so a later refresh sets it back to getLabel().
     */
    public void setLabel(String label) {
        mView.setText(label);
    }

}
