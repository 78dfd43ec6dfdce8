/*
 * Supplies the hooks the shared command buttons adapter reads: the control ids 0 and 1, a
 * ZoneViewFactory as the button resource cache, and one command type for all states.
 */
package app.viewholders;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;

import helpers.ZoneViewFactory;
import app.listener.Provider2;
// Command buttons with two controls that always use command type 4.
public class CommandButtonsController extends CommandButtonsAdapter {
  public CommandButtonsController(Context context,
                                  CommandButtonsView commandButtonsView,
                                  Provider2<ButtonItem> provider,
                                  boolean hasExpandedLayout) {
    super(context, commandButtonsView, provider, hasExpandedLayout);
  }

  @Override
  protected int[] getControlIds() {
    return new int[]{0, 1};
  }

  /**
   * Each call builds a new ZoneViewFactory from the context passed in.
   */
  @Override
  protected BoundedCache<ArmingButtonResource> createHelper(Context context) {
    return new ZoneViewFactory(context);
  }

  /**
   * The state type is ignored, so every state maps to the same command.
   */
  @Override
  protected int getCommandType(int stateType) {
    return 4;
  }
}
