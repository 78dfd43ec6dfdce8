/*
 * Presents five arming command buttons, at indexes 0 to 4, with a different resource set from its
 * base class and its own enable rules. enableButtonsForCommand checks the flags that the base
 * class's applyArmingState sets, in this order: armingLocked, then disableAll. Only if neither is
 * set does it map the command to an ArmingState to choose which indexes stay on. In every branch
 * except the locked 832 case, a button can be enabled only while busy2 is true.
 */
package app.security.commands;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import app.util2.ResourceCollections;

import arming.ArmingState;

import app.listener.Provider2;
public class ArmingButtonsPresenter extends BaseArmingButtonsPresenter {

    public ArmingButtonsPresenter(Context context, CommandButtonsView parent, Provider2<ButtonItem> provider) {
        super(context, parent, provider);
    }

    @Override
    protected BoundedCache<ArmingButtonResource> createHelper(final Context context) {
        return ResourceCollections.adtArmingButtonResources(context);
    }


    @SuppressWarnings("PMD.AvoidBranchingStatementAsLastInLoop")
    @Override
    protected void enableButtonsForCommand(final int commandId, final boolean busy2) {
        // With arming locked, command 832 turns every button off. Any other command leaves on only
        // the buttons whose talkBack id is 3, and only while busy2 is set, and it gives every
        // button the clear-all-alarms description.
        if (commandId == 832 && armingLocked) {
            getControls().forEach(item -> item.setEnabled(false));
            return;
        } else if (armingLocked) {
            getControls().forEach(item -> {
                item.setEnabled(item.getTalkBackId() == 3 && busy2);
                item.setTalkBackDescription(StringResources.arming_clear_all_alarms);
            });
            return;
        } else if (disableAll) {
            getControls().forEach(item -> {
                item.setEnabled(busy2);
            });
            return;
        }

        final ArmingState state = ArmingState.fromCommandId(commandId);

        switch (state) {
            case DISARM:
                //set disarm to off
                for (int i = 0; i < getControls().size(); i++) {
                    // allowBypass picks between two layouts for a disarmed state: only index 4 is
                    // on, or only indexes 1 and 2 are on.
                    if (allowBypass) {
                        getControls().get(i).setEnabled(i == 4 && busy2);
                    } else {
                        getControls().get(i).setEnabled((i == 1 || i == 2) && busy2);
                    }
                }
                break;
            //deal with arming buttons
            case ARM_STAY:
            case ARM_AWAY:
            case ARM_NIGHT:
                for (int i = 0; i < getControls().size(); i++) {
                    // For any arm state only the button at index 0 can be on.
                    getControls().get(i).setEnabled(i == 0 && busy2);
                }
                break;
            default:
                // every button but the one at index 3
                for (int i = 0; i < getControls().size(); i++) {
                    getControls().get(i).setEnabled(i != 3 && busy2);
                }

        }
    }

    @Override
    protected int[] getControlIds() {
        // The five ids are plain indexes, matching the index checks in enableButtonsForCommand.
        return new int[]{
                0,
                1,
                2,
                3,
                4
        };
    }

}
