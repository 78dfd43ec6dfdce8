/*
 * A command button control that pushes its label, icon, drawable and colours onto a
 * BaseSingleCommandButtonView, and reports clicks to a Provider2 typed on ButtonItem. It relies on
 * ControlItem for binding, listener wiring and progress, and overrides the two steps that touch
 * the button view directly.
 */
package app.events.model;

import com.lorvirio.alarmmobile.android.view.BaseSingleCommandButtonView;

import app.listener.Provider2;
public class ButtonItem extends ControlItem<BaseSingleCommandButtonView, Provider2<ButtonItem>> {

    public ButtonItem(String label, int iconTintEnabled, int iconTintDisabled, int textColorEnabled, int textColorDisabled, int iconRes, int drawableRes, int talkBackDescriptionId, float progress) {
        super(label, iconTintEnabled, iconTintDisabled, textColorEnabled, textColorDisabled, iconRes, drawableRes, talkBackDescriptionId, progress);
    }

    /**
     * The arming type of the button: CommandButtonsAdapter builds each button with its resource's
     * type in the drawable slot, the only value the constructor takes for it.
     */
    public int getCommandType() {
        return getDrawableRes();
    }

    /**
     * The superclass runs first: it re-applies the enabled state through setEnabled and the
     * progress layout, and only then are text, image and drawable set. Like the superclass, this
     * needs a bound view.
     */
    @Override
    public void refresh() {
        super.refresh();
        mView.setButtonText(getLabel());
        mView.setButtonImage(getIconRes());
        mView.setButtonDrawable(getDrawableRes(), getIconTintEnabled(), getIconTintDisabled());
    }

    /**
     * Each colour is chosen by the flag; for example, false gives the disabled text colour and the
     * disabled icon tint, while the view and its inner button are both disabled.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        mView.setEnabled(isEnabled);
        mView.setButtonEnabled(isEnabled);
        mView.setButtonTextColor(isEnabled ? getTextColorEnabled() : getTextColorDisabled());
        mView.setButtonImageColor(isEnabled ? getIconTintEnabled() : getIconTintDisabled());

    }
}
