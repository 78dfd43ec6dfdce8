/*
 * Binds a sensor dashboard item to a tile, coloring the name, glyph and status texts from the
 * item's icon resource. The check box mirrors the item's open flag. When a listener is given,
 * tapping the tile toggles the box, and each toggle writes the new state back to the item and
 * reports it to the listener. The CheckableView callback sets the box directly, which goes through
 * the same path.
 */
package app.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.dashboard.items.SensorDashboardItem;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util2.CheckableView;
import app.util4.ColorUtils;

import compat.ContextColors;

/**
 * View holder for sensor tiles.
 */
public class SensorViewHolder extends BindableViewHolder<SensorDashboardItem,ItemClickListener<SensorDashboardItem>> implements CheckableView {

  private final AlarmTextView nameText;
  private final AlarmTextView statusPrimary;
  private final AlarmTextView statusSecondary;
  private final ImageView glyph;
  private final CheckBox checkBox;

  public SensorViewHolder(final View itemView) {
    super(itemView);

    nameText = (AlarmTextView) itemView.findViewById(ViewIds.sensor_name);
    statusPrimary = (AlarmTextView) itemView.findViewById(ViewIds.sensor_status_primary);
    statusSecondary = (AlarmTextView) itemView.findViewById(ViewIds.sensor_status_secondary);
    glyph = (ImageView) itemView.findViewById(ViewIds.sensor_glyph);
    checkBox = (CheckBox) itemView.findViewById(ViewIds.sensor_check_box);
  }

  private void showBypassing() {
    statusSecondary.setVisibility(View.VISIBLE);
    statusSecondary.setText(StringResources.bypassing_text);
  }

  private void hideSecondaryStatus() {
    statusSecondary.setVisibility(View.GONE);
  }

  public void setSecondaryStatus(boolean show, String status) {
    if (show) {
      statusSecondary.setVisibility(View.VISIBLE);
      statusSecondary.setText(status);
    }
    else {
      statusSecondary.setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(final SensorDashboardItem item, final ItemClickListener<SensorDashboardItem> focusListener) {
    itemView.setContentDescription(item.getFullDescription());
    nameText.setText(item.getLabel());
    nameText.setTextColor(ContextColors.resolveColor(itemView.getContext(), item.getIconRes()));

    glyph.setImageResource(item.getStatusColor());
    ColorUtils.setDrawableTint(glyph, ContextColors.resolveColor(itemView.getContext(), item.getIconRes()));

    statusPrimary.setText(item.getStatusDetail());
    statusPrimary.setTextColor(ContextColors.resolveColor(itemView.getContext(), item.getIconRes()));
    // Sensor type 3 gets enabled, bold primary text; any other type gets normal weight and
    // disabled text.
    if (item.getSensorType() == 3) {
      statusPrimary.setEnabled(true);
      statusPrimary.setTypeface(statusPrimary.getTypeface(), Typeface.BOLD);
    } else {
      statusPrimary.setTypeface(Typeface.create(statusPrimary.getTypeface(), Typeface.NORMAL));
      statusPrimary.setEnabled(false);
    }

    // The previous listener is removed first, so setting the box from the new item cannot fire a
    // listener bound to an earlier item.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(item.isOpen());

    if (focusListener != null) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tile click only flips the box; the change listener below updates and reports the
          // item.
          checkBox.setChecked(!checkBox.isChecked());
        }
      });

      checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // The open flag is updated before the listener is called, so the listener sees the new
          // state.
          item.setOpen(checkBox.isChecked());
          focusListener.onItemClicked(item);
        }
      });
    }

    statusSecondary.setTextColor(ContextColors.resolveColor(itemView.getContext(), item.getIconRes()));

    // The bypassed state wins and shows the bypassing text. An active sensor hides the secondary
    // text. Otherwise the subtitle shows only during a fault condition.
    if (item.isBypassed()) {
      showBypassing();
    } else if (item.isActiveSensor()) {
      hideSecondaryStatus();
    } else {
      setSecondaryStatus(item.isFaultCondition(), item.getSubtitle());
    }
  }

  /**
   * When a change listener is bound and the state actually changes, this updates the item and
   * reports it like a tap does.
   */
  @Override
  public void onAllOnChanged(boolean checked) {
    checkBox.setChecked(checked);
  }

  /**
   * The check box is always hidden and the primary status follows the flag. Binding is left to the
   * caller.
   */
  public SensorViewHolder(final View itemView, final boolean primaryStatusVisible) {
    this(itemView);
    checkBox.setVisibility(View.GONE);
    statusPrimary.setVisibility(primaryStatusVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets both visibilities and then binds at once, so no separate bind call is needed.
   */
  public SensorViewHolder(final View view, final SensorDashboardItem sensorItem, final boolean isCheckBoxVisible,
                          final boolean isPrimaryStatusVisible, final ItemClickListener<SensorDashboardItem> focusListener) {
    this(view);
    checkBox.setVisibility(isCheckBoxVisible ? View.VISIBLE : View.GONE);
    statusPrimary.setVisibility(isPrimaryStatusVisible ? View.VISIBLE : View.GONE);
    bind(sensorItem, focusListener);
  }
}
