/*
 * Binds an inflated system unit row whose root is a ConstraintLayout. It exposes that root as
 * systemUnitLayout, plus a divider, an icon, a name text and a constraint Group. bind casts the
 * root first, then checks the four child ids in field order. It throws a NullPointerException
 * naming the first id not found, so every field of a built binding is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemUnitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout systemUnitLayout;

  /**
   * Typed as plain View and never cast, so the divider can be any view class in the layout.
   */
  public final View systemUnitDivider;

  public final ImageView systemUnitIcon;

  public final TextView systemUnitName;

  /**
   * A constraint Group is itself found as a child view by its id, just like the visible views.
   */
  public final Group unitElementsGroup;

  private SystemUnitBinding(ConstraintLayout rootView,
      ConstraintLayout systemUnitLayout, View systemUnitDivider,
      ImageView systemUnitIcon, TextView systemUnitName,
      Group unitElementsGroup) {
    this.rootView = rootView;
    this.systemUnitLayout = systemUnitLayout;
    this.systemUnitDivider = systemUnitDivider;
    this.systemUnitIcon = systemUnitIcon;
    this.systemUnitName = systemUnitName;
    this.unitElementsGroup = unitElementsGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If systemUnitIcon and systemUnitName are both missing, the divider lookup passes and id holds
   * system_unit_icon's id at the break, so only that id is reported.
   */
  public static SystemUnitBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout systemUnitLayout = (ConstraintLayout) rootView;

      id = R.id.system_unit_divider;
      View systemUnitDivider = ViewBindings.findChildViewById(rootView, id);
      if (systemUnitDivider == null) {
        break missingId;
      }

      id = R.id.system_unit_icon;
      ImageView systemUnitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemUnitIcon == null) {
        break missingId;
      }

      id = R.id.system_unit_name;
      TextView systemUnitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemUnitName == null) {
        break missingId;
      }

      id = R.id.unit_elements_group;
      Group unitElementsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (unitElementsGroup == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and systemUnitLayout, so getRoot and
      // systemUnitLayout return one view.
      return new SystemUnitBinding((ConstraintLayout) rootView, systemUnitLayout,
          systemUnitDivider, systemUnitIcon, systemUnitName, unitElementsGroup);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
