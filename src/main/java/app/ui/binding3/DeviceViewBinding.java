/*
 * Gives typed access to the device row's image, its text holder with title and subtitle, and both
 * state displays: the lone state icon and the label holder with its text and icon. inflate builds
 * the layout detached, attaches it only when asked, and hands it to bind. bind looks up the eight
 * children in turn and returns only when all are present. Both state displays are bound, whichever
 * one the layout shows.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the device row that commonui.view.SimpleDeviceView inflates: its image, title and subtitle
 * (in the text layout), and the state shown either as an icon or as a label with an icon.
 */
public final class DeviceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout stateLabelLayout;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final ImageView stateLabelIcon;

  private DeviceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImage,
      @NonNull LinearLayout textLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView stateIcon,
      @NonNull LinearLayout stateLabelLayout, @NonNull TextView stateLabel,
      @NonNull ImageView stateLabelIcon) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stateIcon = stateIcon;
    this.stateLabelLayout = stateLabelLayout;
    this.stateLabel = stateLabel;
    this.stateLabelIcon = stateLabelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, so the view is added at most once. A given
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.simple_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, and a missing child breaks out with id still set to that
    // id. For example, a missing state label reports its own resource name, not the name of the
    // last id in the list.
    int id;
    missingId: {
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the title and subtitle are found even though
      // they sit inside the text layout.
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_label_layout;
      LinearLayout stateLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLabelLayout == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_label_icon;
      ImageView stateLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateLabelIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. It comes after all the lookups, so a missing
      // child is reported before a wrong root type.
      return new DeviceViewBinding((LinearLayout) rootView, deviceImage, textLayout, titleText, subtitleText,
          stateIcon, stateLabelLayout, stateLabel, stateLabelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
