/*
 * Base adapter that turns an array of control ids into control items and keeps them in step with a
 * controls view. Subclasses supply the ids, a style cache and a factory, and the list is built
 * lazily from those on first use. Callers then switch items on or off by index with
 * SparseBooleanArray masks. updateVisibility hides disabled items and splits the layout share
 * among the visible ones.
 */
package app.ui.controls;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.lorvirio.alarmmobile.android.view.BaseControlsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.Provider2;

import app.cache2.ActionStyle;
import app.cache2.BoundedCache;

import app.events.model.ControlItemContract;

public abstract class ControlsAdapter<V extends BaseControlsView, C extends ControlItemContract, L extends Provider2, T extends ActionStyle, R extends BoundedCache<T>> {
   private final V controlsView;
   private final R controlHelper;
   private List<C> controls;
   protected L presenter;

   /**
    * The helper is created first because initControls builds the controls from it. Both steps run
    * inside this constructor, so subclass overrides of createHelper, getControlIds and
    * createControl execute before the subclass's own fields are initialized.
    */
   public ControlsAdapter(Context context, V controlsView, L presenter) {
      this.controlHelper = this.createHelper(context);
      this.controlsView = controlsView;
      controlsView.setControlsAdapter(this);
      this.presenter = presenter;
      this.initControls();
   }

   private void initControls() {
      List<C> controls = this.getControls();
      // Controls are added to the view and wired to the listener only when the view holds none, so
      // a view that already has controls is left as it is.
      if(!this.controlsView.hasControls()) {
         Iterator controller = controls.iterator();

         while(controller.hasNext()) {
            ControlItemContract control = (ControlItemContract)controller.next();
            this.controlsView.addControl(control);
            control.setActionListener(this.presenter);
         }
      }

   }

   private List<C> createControls() {
      ArrayList controls = new ArrayList();
      int[] controlIds = this.getControlIds();

      for(int controlId : controlIds) {
         // Each control starts with an equal share of the layout, so four ids give each control a
         // progress of 0.25.
         ControlItemContract control = this.createControl(this.controlHelper.get(controlId), controlId, 1.0F / (float)controlIds.length);
         controls.add(control);
      }

      return controls;
   }

   private SparseBooleanArray createSelectionArray(boolean selected) {
      SparseBooleanArray selectionArray = new SparseBooleanArray();

      for(int i = 0; i < this.getControlIds().length; ++i) {
         selectionArray.put(i, selected);
      }

      return selectionArray;
   }

   protected abstract C createControl(T style, int controlId, float progress);

   protected abstract int[] getControlIds();

   protected abstract R createHelper(Context context);

   protected void deselectAll() {
      // An empty array reads false at every index, so all controls become disabled.
      this.setEnabledStates(new SparseBooleanArray(), false);
   }

   protected void selectAll() {
      this.setEnabledStates(this.createSelectionArray(true), false);
   }

   public void setEnabledStates(SparseBooleanArray selected, boolean defaultState) {
      for(int i = 0; i < this.getControls().size(); ++i) {
         ControlItemContract control = (ControlItemContract)this.getControls().get(i);
         control.setEnabled(selected.get(i));
      }

      // Visibility is refreshed only when the flag is true; otherwise only the enabled states
      // change.
      if(defaultState) {
         this.updateVisibility();
      }

   }

   public C findControlById(int id) {
      Iterator<C> control = this.getControls().iterator();

      C control1;
      do {
         if(!control.hasNext()) {
            return null;
         }

         control1 = control.next();
      } while(control1.getTalkBackId() != id);

      return control1;
   }

   public List<C> getControls() {
      if(this.controls == null) {
         this.controls = this.createControls();
      }

      return this.controls;
   }

   public V getControlsView() {
      return this.controlsView;
   }

   protected void updateVisibility() {
      ArrayList enabledList = new ArrayList();
      Iterator controlIterator = this.getControls().iterator();

      while(controlIterator.hasNext()) {
         ControlItemContract control = (ControlItemContract)controlIterator.next();
         if(control.isEnabled()) {
            enabledList.add(control);
            control.setVisibility(View.VISIBLE);
         } else {
            control.setVisibility(View.GONE);
         }
      }

      // A single visible control gets a share of 0.5 rather than the whole. With three, each gets
      // 1/3, and with none, progress values are left unchanged.
      if(enabledList.size() == 1) {
         ((ControlItemContract)enabledList.get(0)).setProgress(0.5F);
      } else if(enabledList.size() > 1) {
         Iterator enabledIterator = enabledList.iterator();

         while(enabledIterator.hasNext()) {
            ControlItemContract control = (ControlItemContract)enabledIterator.next();
            control.setProgress(1.0F / (float)enabledList.size());
         }
      }

   }

   public void setVisibilityStates(
           SparseBooleanArray selected) {
      for(int i = 0; i < this.getControlIds().length; ++i) {
         ControlItemContract control = (ControlItemContract)this.getControls().get(i);
         // 0 and 8 are View.VISIBLE and View.GONE. The loop relies on the controls list having one
         // entry per control id, as createControls builds it.
         control.setVisibility(selected.get(i)?0:8);
      }

   }
}
