/*
 * ArrayAdapter for irrigation controller items whose rows are inflated from a binding, with their
 * views cached in a ViewHolder on the row's tag. The closed view shows only the capitalized label,
 * optionally in a fixed text color. Drop-down rows also show a watering icon, dimmed for untimed
 * items. They show a check mark on the row at the index that the context reports for
 * IrrigationControllerItem when the context is a TypeIndexProvider.
 */
package app.ui.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding2.IrrigationControllerItemBinding;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;

import app.presentation.callbacks.TypeIndexProvider;

import app.util4.StringUtils;

import java.util.List;

public class IrrigationControllerAdapter extends ArrayAdapter<IrrigationControllerItem> {
   private final Context context;
   private final int textColor;
   private final boolean useTextColor;

   /**
    * This constructor stores the color but leaves useTextColor false, so getView never applies it.
    */
   public IrrigationControllerAdapter(Context context, int resource, List<IrrigationControllerItem> items, int textColor) {
      super(context, resource, items);
      this.context = context;
      this.textColor = textColor;
      this.useTextColor = false;
   }

   public IrrigationControllerAdapter(Context context, int resource, List<IrrigationControllerItem> options, boolean shouldUseTextColor, int newColor) {
      super(context, resource, options);
      this.context = context;
      this.useTextColor = shouldUseTextColor;
      this.textColor = newColor;
   }

   /**
    * Returns null when there is no context. Otherwise the ViewHolder is stored as the root view's
    * tag so recycled rows skip the view lookups.
    */
   private View inflateRow(ViewGroup parent) {
      if(this.context != null) {
         // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
         LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
         IrrigationControllerItemBinding binding = IrrigationControllerItemBinding.inflate(inflater, parent, false);
         IrrigationControllerAdapter.ViewHolder viewHolder = new IrrigationControllerAdapter.ViewHolder();
         viewHolder.iconView = binding.wateringIcon;
         viewHolder.labelView = binding.nameText;
         viewHolder.checkIcon = binding.doneIcon;
         binding.getRoot().setTag(viewHolder);
         return binding.getRoot();
      } else {
         return null;
      }
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if(convertView == null) {
         convertView = this.inflateRow(parent);
      }

      // inflateRow yields null only when the context is null, and the drop-down row is then
      // returned as null.
      if(convertView == null) {
         return null;
      }
      IrrigationControllerAdapter.ViewHolder viewHolder = (IrrigationControllerAdapter.ViewHolder)convertView.getTag();

      IrrigationControllerItem item = (IrrigationControllerItem) getItem(position);
      viewHolder.labelView.setText(StringUtils.capitalize(item.getLabel()));
      // Timed items show the icon at full opacity, others at 0.3.
      if(item.isTimed()) {
         viewHolder.iconView.setAlpha(1.0F);
      } else {
         viewHolder.iconView.setAlpha(0.3F);
      }

      // The check icon is set on every bind, either visible or gone, because a recycled row may
      // carry the previous row's state.
      if(this.context instanceof TypeIndexProvider && position == ((TypeIndexProvider)this.context)
              .getTypeIndex(IrrigationControllerItem.class)) {
         viewHolder.checkIcon.setVisibility(View.VISIBLE);
      } else {
         viewHolder.checkIcon.setVisibility(View.GONE);
      }

      return convertView;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if(convertView == null) {
         convertView = this.inflateRow(parent);
      }
      IrrigationControllerAdapter.ViewHolder viewHolder = (IrrigationControllerAdapter.ViewHolder)convertView.getTag();

      IrrigationControllerItem item = (IrrigationControllerItem) getItem(position);
      // Both icons are hidden in the closed view. The text color is only set when useTextColor is
      // true, so otherwise the layout's color remains.
      viewHolder.checkIcon.setVisibility(View.GONE);
      viewHolder.labelView.setText(StringUtils.capitalize(item.getLabel()));
      if(this.useTextColor) {
         viewHolder.labelView.setTextColor(this.textColor);
      }

      viewHolder.iconView.setVisibility(View.GONE);
      return convertView;
   }

   private static class ViewHolder {
      ImageView iconView;
      TextView labelView;
      ImageView checkIcon;
   }
}
