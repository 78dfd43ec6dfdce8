package com.lorvirio.alarmmobile.android.view;

import app.events.model.ControlItem;
import app.ui.provider.CardProvider;

/**
 * Checked state lives only in the view; isChecked reads it back from there.
 */
public class SingleCommandCheckBoxCard extends ControlItem<SingleCommandCheckBoxView, CardProvider<SingleCommandCheckBoxCard>> {

    public SingleCommandCheckBoxCard(String label, int colorActive, int colorInactive, int colorTextActive,
            int colorTextInactive, int checkboxId, int image, int talkBackId, float alpha) {
        super(label, colorActive, colorInactive, colorTextActive, colorTextInactive, checkboxId, image, talkBackId, alpha);
    }

    @Override
    public void refresh() {
        view.setCheckColors(getIconTintEnabled(), getIconTintDisabled());
        super.refresh();
        view.setChecked(isChecked());
        // Resets the text to getLabel, replacing any text set through setLabel.
        view.setText(getLabel());
    }

    public boolean isChecked() {
        return view.isChecked();
    }

    public void setCheckedState(boolean checked) {
        view.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // When disabled, the text takes the disabled icon tint.
        view.setEnabled(enabled, enabled ? getTextColorEnabled() : getIconTintDisabled(), isChecked());
    }

    public void setLabel(String label) {
        view.setText(label);
    }

}
