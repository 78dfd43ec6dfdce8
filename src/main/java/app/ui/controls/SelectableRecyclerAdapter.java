/*
 * Base RecyclerView adapter for a reorderable list backed by an OrderedList, which is built from
 * the items and an optional list of selected indices. When selectable is on, each row shows a drag
 * handle, and a drag may only start from a touch inside it. Moves update the OrderedList and
 * notify the view. Drag start and drag end rebind all rows so their backgrounds follow the drag
 * state flags.
 */
package app.ui.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableResources;

import app.scenes.ui.ReorderableViewHolder;

import app.ui.TextBlinkUtils;

import app.events.model.OrderedList;
import app.events.model.SortableList;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

public abstract class SelectableRecyclerAdapter<T extends ReorderableViewHolder, V> extends RecyclerView.Adapter<T>
   implements DraggableItemAdapter<T> {
   protected OrderedList<V> dataSet;
   protected boolean selectable;

   public SelectableRecyclerAdapter(List<V> items) {
      this(items, (SelectableRecyclerAdapter.SelectionCallback)null);
   }

   public SelectableRecyclerAdapter(List<V> items, SelectableRecyclerAdapter.SelectionCallback callback) {
      this(items, (List<Integer>)null, callback);
   }

   public SelectableRecyclerAdapter(List<V> items, List<Integer> selected, SelectableRecyclerAdapter.SelectionCallback callback) {
      this.dataSet = new OrderedList<>(items, selected);
      // Stable ids are enabled, so getItemId must keep the same id for an item while it moves; it
      // uses the entry's sort key rather than the position.
      this.setHasStableIds(true);
   }

   public abstract T createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

   public ArrayList<V> getItems() {
      return this.dataSet.toList();
   }

   @Override
   public T onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createViewHolder(parent, viewType, LayoutInflater.from(parent.getContext()));
   }

   public void bindItem(T holder, int position) {
      this.dataSet.getEntry(position);
      // The handle is shown only in selectable mode. The flag is read at bind time, so a change to
      // it takes effect only after a rebind.
      holder.dragHandle.setVisibility(this.selectable ? View.VISIBLE : View.GONE);
      holder.dragHandle.setClickable(true);
      this.applyItemBackground(holder);
   }

   private void applyItemBackground(T holder) {
      int dragState = holder.getDragStateFlags();
      // The background changes only when bit 31 of the flags is set, and flag value 2 takes
      // priority over value 1. So flags 0x80000003 pick the active dragging background and reset
      // the foreground drawable to an empty state set.
      if((dragState & 1 << 31) != 0) {
         int bg = DrawableResources.bg_item_normal_state;
         if((dragState & 2) != 0) {
            bg = DrawableResources.bg_item_dragging_active_state;
            if(holder.containerView.getForeground() != null) {
               holder.containerView.getForeground().setState(new int[0]);
            }
         } else if((dragState & 1) != 0) {
            bg = DrawableResources.bg_item_dragging_state;
         }

         holder.containerView.setBackgroundResource(bg);
      }

   }

   @Override
   public long getItemId(int position) {
      return this.dataSet.getEntry(position).getSortKey();
   }

   /**
    * Replacing the data sends no change notification, so the caller must notify the adapter
    * afterwards.
    */
   public void setItems(List<V> items) {
      this.setItemsWithSelection(items, (List)null);
   }

   public void setItemsWithSelection(List<V> items, List<Integer> selection) {
      this.dataSet = new OrderedList<>(items, selection);
   }

   public void setSelectable(boolean selectable) {
      this.selectable = selectable;
   }

   @Override
   public void onItemDragStarted(int position) {
      // A full rebind lets applyItemBackground repaint every row with its new drag state flags.
      this.notifyDataSetChanged();
   }

   @Override
   public void onItemDragFinished(int position, int count, boolean fromUser) {
      this.notifyDataSetChanged();
   }

   @Override
   public void onMoveItem(int fromPosition, int toPosition) {
      // Equal positions return early. Otherwise the data is moved before notifyItemMoved so the
      // view reads the new order.
      if(fromPosition == toPosition) {
         return;
      }
      this.dataSet.move(fromPosition, toPosition);
      this.notifyItemMoved(fromPosition, toPosition);
   }

   @Override
   public boolean onCheckCanDrop(int fromPosition, int toPosition) {
      return true;
   }

   @Override
   public boolean onCheckCanStartDrag(T viewHolder, int targetPosition, int orientationX, int orientationY) {
      // A drag starts only when the touch point lies inside the drag handle.
      return TextBlinkUtils.isPointInside(viewHolder.dragHandle, orientationX, orientationY);
   }

   @Override
   public int getItemCount() {
      return this.dataSet.size();
   }

   @Override
   public ItemDraggableRange onGetItemDraggableRange(T viewHolder, int position) {
      return null;
   }

   public interface SelectionCallback<I extends SortableList.SortableItem> {
   }
}
