/*
 * Adapts a set of command checkbox cards built from cached ArmingButtonResource entries, and lets
 * callers set every card's checked state at once.
 */
package app.ui.controls;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.lorvirio.alarmmobile.android.view.CommandCheckBoxesView;
import com.lorvirio.alarmmobile.android.view.SingleCommandCheckBoxCard;

import app.cache2.BoundedCache;

import app.util2.ArmingButtonResource;

public abstract class CommandCheckBoxesAdapter extends ControlsAdapter<CommandCheckBoxesView, SingleCommandCheckBoxCard, CommandCheckBoxListener, ArmingButtonResource, BoundedCache<ArmingButtonResource>> {
   public CommandCheckBoxesAdapter(Context context, CommandCheckBoxesView commandCheckBoxesView, CommandCheckBoxListener presenter) {
      super(context, commandCheckBoxesView, presenter);
   }

   /**
    * Index i of the array sets the i-th card. An index missing from the sparse array reads as
    * false, so an empty array unchecks all cards.
    */
   public void setCheckedStates(SparseBooleanArray checkStateArray) {
      for(int i = 0; i < this.getControls().size(); ++i) {
         ((SingleCommandCheckBoxCard)this.getControls().get(i)).setCheckedState(checkStateArray.get(i));
      }

   }
}
