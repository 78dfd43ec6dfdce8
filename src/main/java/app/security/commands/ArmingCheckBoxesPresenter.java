/*
 * Builds one check box card for each arming option. It uses the command ids of six ArmingOption
 * values as control ids and takes the cards' looks from the arming-state resource set. Each card
 * is made from a resource's label, colors, icon and type, plus the card id and animation speed
 * that the caller passes in. setCheckBoxLabel later changes the label of a single card, found by
 * its option's command id.
 */
package app.security.commands;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandCheckBoxesView;
import com.lorvirio.alarmmobile.android.view.SingleCommandCheckBoxCard;

import app.cache2.BoundedCache;
import app.ui.controls.CommandCheckBoxesAdapter;
import app.ui.controls.CommandCheckBoxListener;
import app.util2.ArmingButtonResource;
import app.util2.ResourceCollections;

import security.arming2.ArmingOption;

/**
 * Presents the arming option check boxes.
 */

public class ArmingCheckBoxesPresenter extends CommandCheckBoxesAdapter {

    public ArmingCheckBoxesPresenter(Context context, CommandCheckBoxesView parent, CommandCheckBoxListener listener) {
        super(context, parent, listener);
    }

    @Override
    protected BoundedCache<ArmingButtonResource> createHelper(final Context context) {
        return ResourceCollections.armingStateResources(context);
    }

    @Override
    protected int[] getControlIds() {
        return new int[]{
                ArmingOption.BYPASS.getCommandId(),
                ArmingOption.NO_ENTRY_DELAY.getCommandId(),
                ArmingOption.SILENT_ARMING.getCommandId(),
                ArmingOption.NIGHT_ARMING.getCommandId(),
                ArmingOption.SELECTIVELY_BYPASS_SENSORS.getCommandId(),
                ArmingOption.FORCE_ARM.getCommandId()
        };
    }

    @Override
    protected SingleCommandCheckBoxCard createControl(final ArmingButtonResource resource, final int commandCheckboxCardId, final float animationSpeedMultiplier) {
        // The enabled and disabled colors and text colors are copied into the card in the
        // constructor's order. The card id and speed come from the caller, not from the resource.
        return new SingleCommandCheckBoxCard(resource.getLabel(),
                resource.getColor(),
                resource.getColorDisabled(),
                resource.getTextColor(),
                resource.getTextColorDisabled(),
                resource.getIcon(),
                resource.getType(),
                commandCheckboxCardId,
                animationSpeedMultiplier
        );
    }

    public void setCheckBoxLabel(final ArmingOption id, final String label) {
        SingleCommandCheckBoxCard card = findControlById(id.getCommandId());
        // If no card has that option's id, the call does nothing.
        if (card == null) {
            return;
        }

        card.setLabel(label);
    }
}
