/*
 * Specialises the command button adapter: it reports two control ids and supplies a
 * GarageCommandSet as its button resource helper.
 */
package app.ui.commands;

import android.content.Context;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.garage.GarageCommandSet;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.listener.Provider2;
public class CommandButtonsPresenter extends CommandButtonsAdapter
{
  public CommandButtonsPresenter(Context context, CommandButtonsView commandButtons, Provider2<ButtonItem> buttonProvider, boolean isTouchEnabled)
  {
    super(context, commandButtons, buttonProvider, isTouchEnabled);
  }

  @Override
  protected int[] getControlIds()
  {
    // A new array is returned on each call, holding ids 0 and 1.
    return new int[] {0, 1};
  }

  @Override
  protected BoundedCache<ArmingButtonResource> createHelper(Context context)
  {
    // GarageCommandSet fits here because the return type requires a BoundedCache of
    // ArmingButtonResource.
    return new GarageCommandSet(context);
  }
}
