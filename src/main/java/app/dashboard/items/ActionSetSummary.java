/*
 * Wraps a ProvisioningEntry as a labeled item that can be sorted. Its properties are read from the
 * entry on each call, except for a fixed priority, and ordering follows the importance of the
 * entry's AlarmActionType.
 */
package app.dashboard.items;

import java.util.Date;

import app.alarm.state.AlarmActionType;
import app.model4.ProvisioningEntry;
import app.ui.card.TitledItem;
import app.util4.DateUtils2;

public class ActionSetSummary implements TitledItem, Comparable<ActionSetSummary> {
    private final ProvisioningEntry actionSet;

    public ActionSetSummary(ProvisioningEntry actionSet) {
        this.actionSet = actionSet;
    }

    @Override
    public String getLabel() {
        return actionSet.getLabel();
    }

    @Override
    public int compareTo(ActionSetSummary other) {
        // Ascending by importance: importances 2 and 5 give -3, so the first item sorts earlier.
        return getSortKey().getImportance() - other.getSortKey().getImportance();
    }

    public AlarmActionType getSortKey() {
        return actionSet.getKind();
    }

    public float getPriority() {
        return 0.8F;
    }

    public Date getCreatedDate() {
        // getName returns the same address string unparsed.
        return DateUtils2.parseGmtXmlDate(actionSet.getAddress());
    }

    public String getName() {
        return actionSet.getAddress();
    }

    public int getActionCount() {
        return actionSet.getLevel();
    }
}
