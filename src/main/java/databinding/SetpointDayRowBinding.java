/*
 * Binds one setpoint day row: a day label and five icons held in fields numbered 0 to 4. inflate
 * creates one row and bind extracts the six children by id, throwing NullPointerException for the
 * first missing one. Each inflate call yields a separate row with its own views, so several rows
 * need one binding each.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of setpoint_day_row: the views its screen reads, looked up by id.
 */
public final class SetpointDayRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five icon fields are separate rather than an array. Code that walks them by index must map
   * 0 to 4 onto box0Icon through box4Icon itself.
   */
  @NonNull
  public final ImageView box0Icon;

  @NonNull
  public final ImageView box1Icon;

  @NonNull
  public final ImageView box2Icon;

  @NonNull
  public final ImageView box3Icon;

  @NonNull
  public final ImageView box4Icon;

  @NonNull
  public final TextView dayLabel;

  private SetpointDayRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView box0Icon, @NonNull ImageView box1Icon, @NonNull ImageView box2Icon, @NonNull ImageView box3Icon, @NonNull ImageView box4Icon, @NonNull TextView dayLabel) {
    this.rootView = rootView;
    this.box0Icon = box0Icon;
    this.box1Icon = box1Icon;
    this.box2Icon = box2Icon;
    this.box3Icon = box3Icon;
    this.box4Icon = box4Icon;
    this.dayLabel = dayLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetpointDayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetpointDayRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the row comes back detached, and adding it is up to the caller.
    // With true it is added at once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setpoint_day_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetpointDayRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icons are checked in order from box0 to box4 and the label last. So a row missing both
      // box2_icon and day_label reports box2_icon.
      id = R.id.box0_icon;
      ImageView box0Icon = ViewBindings.findChildViewById(rootView, id);
      if (box0Icon == null) {
        break missingId;
      }

      id = R.id.box1_icon;
      ImageView box1Icon = ViewBindings.findChildViewById(rootView, id);
      if (box1Icon == null) {
        break missingId;
      }

      id = R.id.box2_icon;
      ImageView box2Icon = ViewBindings.findChildViewById(rootView, id);
      if (box2Icon == null) {
        break missingId;
      }

      id = R.id.box3_icon;
      ImageView box3Icon = ViewBindings.findChildViewById(rootView, id);
      if (box3Icon == null) {
        break missingId;
      }

      id = R.id.box4_icon;
      ImageView box4Icon = ViewBindings.findChildViewById(rootView, id);
      if (box4Icon == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      return new SetpointDayRowBinding((FrameLayout) rootView, box0Icon, box1Icon, box2Icon, box3Icon, box4Icon, dayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
