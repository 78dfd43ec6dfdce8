/*
 * Picks a summary destination from two ids, preferring the individual summary over the group
 * summary, and pops the current fragment when neither id is set.
 */
package app.navigation.routes;

import app.ambient.data.MenuType;
import app.bridge.action.EmberNativeViewTransition;
import app.presentation.callbacks.ErrorHandler;

public class SummaryNavigationAction implements NavigationAction {

    private final int summaryId;
    private final int groupSummaryId;

    public SummaryNavigationAction(int summaryId, int groupSummaryId){
        this.summaryId = summaryId;
        this.groupSummaryId = groupSummaryId;
    }

    @Override
    public void apply(ErrorHandler callback) {
        // An id equal to EmberNativeViewTransition.defaultId counts as unset; if both ids are set,
        // only summaryId is used and groupSummaryId is ignored.
        if(summaryId != EmberNativeViewTransition.defaultId){
            callback.openNativeBridge(summaryId, MenuType.NATIVE_BRIDGE_SUMMARY);
        } else if(groupSummaryId != EmberNativeViewTransition.defaultId){
            callback.openNativeBridge(groupSummaryId, MenuType.NATIVE_BRIDGE_GROUP_SUMMARY);
        } else {
            callback.popFragment(true);
        }
    }
}
