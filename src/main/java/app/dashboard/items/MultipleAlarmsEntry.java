/*
 * Builds its title once from a list of summaries. With exactly one summary the title is that
 * summary's label; otherwise it is the multiple_alarms format filled with the count, so an empty
 * list gives that text with 0.
 */
package app.dashboard.items;

import android.content.Context;

import java.util.ArrayList;

import app.resources2.StringResources;

public class MultipleAlarmsEntry extends AlarmTitleHolder {
    public MultipleAlarmsEntry(ArrayList<ActionSetSummary> actionSetSummaries, Context context) {
        super.title = buildTitle(context, actionSetSummaries);
    }

    private String buildTitle(Context context, ArrayList<ActionSetSummary> summaries) {
        return summaries.size() == 1
                ? summaries.get(0).getLabel()
                : String.format(context.getString(StringResources.multiple_alarms), summaries.size());
    }
}
