/*
 * Binds a thermostat status view to a trouble tile. Its label fills the description, the arrow
 * shows only for active items, and a tile click reports the item to the listener.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dashboard.items.ThermostatStatusView;
import app.resources2.ViewIds;

/**
 * View holder for trouble item tiles.
 */
public class TroubleViewHolder extends BindableViewHolder<ThermostatStatusView,ItemClickListener<ThermostatStatusView>> {
  public TextView descriptionText;
  public ImageView arrowIcon;

  public TroubleViewHolder(final View itemView) {
    super(itemView);
    descriptionText = (TextView) itemView.findViewById(ViewIds.trouble_description);
    arrowIcon = (ImageView) itemView.findViewById(ViewIds.trouble_arrow);
  }

  @Override
  public void bind(final ThermostatStatusView item, final ItemClickListener<ThermostatStatusView> focusItemListener) {
    descriptionText.setText(item.getLabel());
    // INVISIBLE rather than GONE keeps the arrow's space in the layout when the item is not
    // active.
    arrowIcon.setVisibility(item.isActive() ? View.VISIBLE : View.INVISIBLE);

    // With a null listener no click handler is set on the tile.
    if (focusItemListener != null) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          focusItemListener.onItemClicked(item);
        }
      });
    }
  }
}
