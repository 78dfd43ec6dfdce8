package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.alarmview.AlarmView;
import app.ui.card.CardSpanItem;
import app.util3.DataConsumer;

/**
 * Fills a two-column slot in the card list with a placeholder that sorts at 5 and always reports
 * itself expanded. Primary and secondary actions both go to the same content target, while the
 * tertiary action, dialog and full-screen fragment are null.
 */
public class PlaceholderItem implements AlarmView {

    private final DataConsumer<CardSpanItem> contentTarget;
    private final boolean enabled;
    private final int position;

    @Override
    public int getSortOrder() {
        return 5;
    }

    public PlaceholderItem(final int position, final DataConsumer<CardSpanItem> contentTarget, boolean enabled) {
        this.contentTarget = contentTarget;
        this.enabled = enabled;
        this.position = position;
    }

    @Override
    public int getPosition() {
        // Reports a fixed -1234 whatever position was given; the constructor's position comes back
        // through getIconRes instead.
        return -1234;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public int getIconRes() {
        return position;
    }

    @Override
    public int getSpan() {
        return 2;
    }

    @Override
    public DataConsumer getPrimaryAction() {
        return contentTarget;
    }

    @Override
    public DataConsumer getTertiaryAction() {
        return null;
    }

    @Override
    public DialogFragment createDialog(int i, String s) {
        return null;
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return null;
    }

    @Override
    public DataConsumer getSecondaryAction() {
        return contentTarget;
    }

    /**
     * The span stays 2, so a requested span has no effect.
     */
    @Override
    public void setSpan(int span) {

    }

    public boolean isEnabled() {
        return enabled;
    }
}
