/*
 * Binds a settings row with a title, a value and plus and minus items. The bind method finds five
 * children of a LinearLayout root in a fixed order, stops at the first null lookup with that id
 * still held, and throws an exception naming it. Only when all five are present does the private
 * constructor receive them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AlarmTextView minusItem;

  @NonNull
  public final AlarmTextView plusItem;

  @NonNull
  public final View plusMinusDivider;

  @NonNull
  public final AlarmTextView settingsTitle;

  @NonNull
  public final AlarmTextView valueItem;

  private SettingsItemBinding(@NonNull final LinearLayout root,
      @NonNull final AlarmTextView minusItem, @NonNull final AlarmTextView plusItem,
      @NonNull final View plusMinusDivider, @NonNull final AlarmTextView settingsTitle,
      @NonNull final AlarmTextView valueItem) {
    this.root = root;
    this.minusItem = minusItem;
    this.plusItem = plusItem;
    this.plusMinusDivider = plusMinusDivider;
    this.settingsTitle = settingsTitle;
    this.valueItem = valueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Lookup order decides the reported id: if minus_item and value_item were both absent,
      // minus_item is named. A view of the wrong class throws ClassCastException on assignment
      // instead.
      id = ViewIds.minus_item;
      final AlarmTextView minusItem = ViewBindings.findChildViewById(rootView, id);
      if (minusItem == null) {
        break missingId;
      }

      id = ViewIds.plus_item;
      final AlarmTextView plusItem = ViewBindings.findChildViewById(rootView, id);
      if (plusItem == null) {
        break missingId;
      }

      id = ViewIds.plus_minus_divider;
      final View plusMinusDivider = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusDivider == null) {
        break missingId;
      }

      id = ViewIds.settings_title;
      final AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = ViewIds.value_item;
      final AlarmTextView valueItem = ViewBindings.findChildViewById(rootView, id);
      if (valueItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a wrong root type
      // surfaces last.
      return new SettingsItemBinding((LinearLayout) rootView, minusItem, plusItem,
          plusMinusDivider, settingsTitle, valueItem);
    }
    // Runs only after a break from the block above. id then holds the failed lookup's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
