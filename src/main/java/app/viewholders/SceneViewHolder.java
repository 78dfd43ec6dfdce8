/*
 * Binds an action set entry to a scene tile. The label becomes the tile text and the icon is set
 * and tinted. A click on the tile's clickable layout reports the entry to the listener.
 */
package app.viewholders;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dashboard.items.ActionSetEntry;
import app.resources2.ViewIds;
import app.util4.ColorUtils;

/**
 * View holder for scene tiles.
 */
public class SceneViewHolder extends BindableViewHolder<ActionSetEntry, ItemClickListener<ActionSetEntry>> {
  public TextView sceneName;
  public ImageView sceneIcon;
  public View colorRing;

  public SceneViewHolder(final View itemView) {
    super(itemView);
    sceneName = (TextView) itemView.findViewById(ViewIds.scene_name);
    sceneIcon = (ImageView) itemView.findViewById(ViewIds.scene_icon);
    colorRing = itemView.findViewById(ViewIds.scene_color_ring);
  }

  @Override
  public void bind(final ActionSetEntry item, final ItemClickListener<ActionSetEntry> listener) {
    sceneName.setText(item.getLabel());
    // The image comes from getTitleResource, and the tint color from getIconResource resolved with
    // the tile's context. SRC_IN draws that color only where the drawable is opaque.
    sceneIcon.setImageResource(item.getTitleResource());
    ColorUtils.setImageTint(sceneIcon, item.getIconResource(itemView.getContext()), PorterDuff.Mode.SRC_IN);

    // With a null listener the click handler on the clickable layout is left as it was.
    if (listener != null) {
      itemView.findViewById(ViewIds.tile_clickable_layout).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemClicked(item);
        }
      });
    }
  }
}
