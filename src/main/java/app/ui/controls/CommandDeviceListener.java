/*
 * Click listener for command buttons; a click asks the presenter to select the command whose id
 * equals the button's talk-back id.
 */
package app.ui.controls;

import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;

import app.events.model.ButtonItem;

public class CommandDeviceListener<P extends CommandDevicePresenter> extends BaseDeviceListener<ButtonItem, P> {
   public CommandDeviceListener(P presenter) {
      super(presenter);
   }

   @Override
   public void onControlClicked(ButtonItem control) {
      ((CommandDevicePresenter)this.presenter).selectCommand(control.getTalkBackId());
   }
}
