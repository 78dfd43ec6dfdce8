/*
 * Base for control listeners that stores the given presenter so subclasses can forward control
 * clicks to it.
 */
package app.ui.controls;

import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter;

import app.listener.Provider2;

import app.events.model.ControlItemContract;

public abstract class BaseDeviceListener<C extends ControlItemContract, P extends BaseDevicePresenter> implements Provider2<C> {
   P presenter;

   public BaseDeviceListener(P presenter) {
      this.presenter = presenter;
   }
}
