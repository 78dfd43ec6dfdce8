/*
 * Adapts a row of command buttons, building each ButtonItem from the ArmingButtonResource that the
 * cache returns for a control id. A command position is mapped to a command type. Every button of
 * that type is disabled and the others are enabled. applyCommand may then run the inherited
 * updateVisibility, which hides disabled buttons and shares the space among the rest.
 */
package app.ui.controls;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import java.util.Iterator;

import app.listener.Provider2;

import app.cache2.BoundedCache;

import app.events.model.ButtonItem;

import app.util2.ArmingButtonResource;

public abstract class CommandButtonsAdapter extends ControlsAdapter<CommandButtonsView, ButtonItem, Provider2<ButtonItem>, ArmingButtonResource, BoundedCache<ArmingButtonResource>> {
   protected boolean selectable = false;

   public CommandButtonsAdapter(Context context, CommandButtonsView commandButtonsView, Provider2<ButtonItem> presenter) {
      super(context, commandButtonsView, presenter);
   }

   public CommandButtonsAdapter(Context context, CommandButtonsView commandButtonsView, Provider2<ButtonItem> presenter, boolean enabled) {
      super(context, commandButtonsView, presenter);
      this.selectable = enabled;
   }

   @Override
   protected ButtonItem createControl(ArmingButtonResource helper, int id, float progress) {
      return new ButtonItem(helper.getLabel(), helper.getDrawableRes(), helper.getColorDisabled(), helper.getTextColor(), helper.getTextColorDisabled(), helper.getIconRes(), helper.getType(), id, progress);
   }

   /**
    * Positions 0, 13, 39 and 1000001 map to type 4, position 2 to type 2, position 3 to type 0,
    * and all other positions to -1.
    */
   protected int getCommandType(int position) {
      byte commandType = 4;
      if(position != 0 && position != 13 && position != 39 && position != 1000001) {
         commandType = -1;
         switch(position) {
         case 2:
            commandType = 2;
            break;
         case 3:
            commandType = 0;
         }
      }

      return commandType;
   }

   public void updateCommand(int position, boolean commandsEnabled) {
      this.applyCommand(position, this.selectable, commandsEnabled);
   }

   public final void applyCommand(int position, boolean commandsEnabled, boolean updateVisibility) {
      this.enableButtonsForCommand(position, commandsEnabled);
      if(updateVisibility) {
         this.updateVisibility();
      }

   }

   protected void enableButtonsForCommand(int command, boolean commandsEnabled) {
      int commandType = this.getCommandType(command);
      Iterator buttonIterator = this.getControls().iterator();

      while(buttonIterator.hasNext()) {
         ButtonItem button = (ButtonItem)buttonIterator.next();
         boolean enabled = false;
         // A button stays enabled only if commands are on, the type is known, and the type differs
         // from the button's own. For position 2 (type 2), type-2 buttons are disabled and the
         // rest enabled, while any unmapped position disables every button.
         if(commandsEnabled && commandType != -1 && button.getCommandType() != commandType) {
            enabled = true;
         }

         button.setEnabled(enabled);
      }

   }

   public void setSelectable(boolean enabled) {
      this.selectable = enabled;
   }
}
