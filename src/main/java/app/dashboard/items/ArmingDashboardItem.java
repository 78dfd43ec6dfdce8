/*
 * Shows one partition's arming state as a dashboard card backed by the ArmingStateItem held in the
 * inherited data field. The title and armable flag are fixed at construction, while the model,
 * status and option lookups read data on every call. A ShadeRepository supplies the badge payload
 * and the ids to poll, and createDialog opens the arming dialog for this card's id.
 */
package app.dashboard.items;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.ui.fragment.ArmingDialogFragment;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache2.BoundedCache;
import app.resources2.StringResources;
import app.shades.ShadeRepository;
import app.ui.card.ContentCardItem;
import app.util3.CollectionKt;
import app.util4.StringUtils;
import arming.ArmingState;
import security.arming2.ArmingOption;

public class ArmingDashboardItem extends ContentCardItem<ArmingStateItem, BoundedCache> {

    /**
     * Source of the badge payload (getShadeFirmware) and of the polling ids (getStaleIds).
     */
    private final ShadeRepository armingSource;
    private final int partitionCount;
    private final String summary;
    private final boolean armable;
    /**
     * The only mutable field: set by the constructor and cleared to null by clearSelection;
     * hasSelection treats null and empty alike.
     */
    private String selectedOption;

    public ArmingDashboardItem(int partitionId, boolean clickable, ShadeRepository armingSource, ArmingStateItem armingState, String selectedId, BoundedCache cache, int partitionCount, Context context) {
        // Passes null for the three behaviour hooks and false for the last flag; the superclass
        // stores armingState as data, which the title lookup reads a few lines below.
        super(partitionId, clickable, null, null, null, armingState, cache, false);
        this.armingSource = armingSource;
        this.partitionCount = partitionCount;
        // Resolved once here, so getTitle keeps returning this value even if the item's label
        // changes later.
        summary = resolveTitle(context);
        this.selectedOption = selectedId;
        armable = armingState.isEnabled2();
    }

    /**
     * More than one partition shows the item's own label; one or fewer falls back to the shared
     * system string. Both branches are overridable, and an override runs during construction,
     * before a subclass's own fields are set.
     */
    private String resolveTitle(Context context) {
        return (partitionCount > 1)
                ? getAllPartitionsTitle(context)
                : getSystemTitle(context);
    }

    @Override
    public int getSortOrder() {
        return 1;
    }

    @Override
    public String getTitle() {
        return summary;
    }

    @Override
    public Integer getModel() {
        if (isBadged()) {
            return createPayload();
        }
        if (isBusy2()) {
            return 1000001;
        }
        return data.getIndex();
    }

    public void clearSelection() {
        selectedOption = null;
    }

    public String getArmingStatus() {
        return data.getDescription();
    }

    public ArmingStateWithInvalidArmingOptions findInvalidState(ArmingState state) {
        return data.findInvalidOption(state);
    }

    public List<ArmingStateWithInvalidArmingOptions> getInvalidStates() {
        return data.getInvalidOptions();
    }

    public List<ArmingStateWithValidArmingOptions> getValidStates() {
        return data.getValidOptions();
    }

    @Override
    protected Integer createPayload() {
        return armingSource.getShadeFirmware(getId());
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    protected String getAllPartitionsTitle(Context context) {
        return data.getLabel();
    }

    protected String getSystemTitle(Context context) {
        return context.getString(StringResources.system);
    }

    /**
     * Maps each option to its selected flag across every valid state except the one whose value
     * equals excluded, skipping states with null getOptions. An option listed in several states
     * keeps the flag of the last one iterated; e.g. with excluded 2, states 1 and 3 both
     * contribute and state 3's flag wins if it comes later.
     */
    public HashMap<ArmingOption, Boolean> collectOptionStates(int excluded) {
        HashMap<ArmingOption, Boolean> options = new HashMap<>();
        for (ArmingStateWithValidArmingOptions state : getValidStates()) {
            if ((state.getArmingState().getValue() != excluded) && (state.getOptions() != null)) {
                for (ArmingOptionWithState option : state.getOptionsWithState()) {
                    options.put(option.getArmingOption(), option.isSelected());
                }
            }
        }
        return options;
    }

    /**
     * Same filter as collectOptionStates but gathers the options themselves; the set drops options
     * shared by several states.
     */
    public Set<ArmingOption> collectOtherOptions(int excluded) {
        Set<ArmingOption> options = new HashSet<>();
        for (ArmingStateWithValidArmingOptions state : getValidStates()) {
            if ((state.getArmingState().getValue() != excluded) && (state.getOptions() != null)) {
                options.addAll(state.getOptions());
            }
        }
        return options;
    }

    public boolean hasArmingOptions() {
        return !CollectionKt.isNullOrEmpty(data.getOptions());
    }

    public boolean isTriggered() {
        return data.isBypassAllowed();
    }

    public boolean isBusy2() {
        return data.isReady();
    }

    /**
     * The partition's status code (the ADT arming screen refreshes only when it is non-zero): no
     * file says which of the partition's values it is; taken as the code of its status, the arming
     * state ("as"), which is 0 only while the partition has no status.
     */
    public int getStatusCode() {
        return data.getStatus() == null ? 0 : data.getStatus().getValue();
    }

    public boolean isArmable() {
        return armable;
    }

    public boolean hasSelection() {
        return !StringUtils.isNullOrEmpty(selectedOption);
    }

    /**
     * What the arming control announces it does; none by default.
     */
    public CharSequence getActionDescription() {
        return "";
    }

    @Override
    public CharSequence getContentDescription() {
        return getTitle() + "\n" + getDescription();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return armingSource.getStaleIds();
    }

    @Override
    public DialogFragment createDialog(int index, String title) {
        // Hands the arming dialog this card's id plus the dashboard fragment's canonical class
        // name, the index and the title.
        return ArmingDialogFragment.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), index, title);
    }

}
