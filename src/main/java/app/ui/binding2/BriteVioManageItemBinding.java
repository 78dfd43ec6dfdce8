/*
 * Binds a manage-list row laid out in a ConstraintLayout, made of a barrier, camera count and name
 * texts, a reorder handle image, a checkbox and a right chevron. inflate creates the row from the
 * camera_groups_manage_item layout and hands it to bind. bind finds each of the six children by id
 * in declaration order. It throws on the first one missing, naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * ViewBinding for the camera_groups_manage_item layout.
 */
@SuppressWarnings("all")
public final class BriteVioManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references. It is
   * looked up first, so a layout lacking it reports barrier before any other id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AlarmTextView cameraGroupCameraCount;

  @NonNull
  public final AlarmTextView cameraGroupName;

  @NonNull
  public final ImageView cameraGroupReorder;

  /**
   * Found under camera_groups_manage_checkbox, an id that differs from this field's name, so
   * search the layout by that id rather than by the field name.
   */
  @NonNull
  public final BrandedCheckBox manageCheckbox;

  @NonNull
  public final RtlImageView chevronRight;

  private BriteVioManageItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull AlarmTextView cameraGroupCameraCount, @NonNull AlarmTextView cameraGroupName,
      @NonNull ImageView cameraGroupReorder, @NonNull BrandedCheckBox manageCheckbox,
      @NonNull RtlImageView chevronRight) {
    this.root = root;
    this.barrier = barrier;
    this.cameraGroupCameraCount = cameraGroupCameraCount;
    this.cameraGroupName = cameraGroupName;
    this.cameraGroupReorder = cameraGroupReorder;
    this.manageCheckbox = manageCheckbox;
    this.chevronRight = chevronRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Creates and binds one row. parent may be null only when attachToParent is false, because
   * addView is called on it when the flag is true.
   */
  @NonNull
  public static BriteVioManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root, which bind casts to
    // ConstraintLayout. parent still supplies layout params.
    View root = inflater.inflate(R2.LayoutIds.camera_groups_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's class at once, so a view of another class under an id fails
   * with ClassCastException before the later ids are checked.
   */
  @NonNull
  public static BriteVioManageItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_group_camera_count;
      AlarmTextView cameraGroupCameraCount = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraGroupCameraCount == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_group_name;
      AlarmTextView cameraGroupName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraGroupName == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_group_reorder;
      ImageView cameraGroupReorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraGroupReorder == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_groups_manage_checkbox;
      BrandedCheckBox manageCheckbox = (BrandedCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (manageCheckbox == null) {
        break missingId;
      }

      id = R2.ViewIds.chevron_right;
      RtlImageView chevronRight = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found, so a wrong root type
      // surfaces only in an otherwise complete row.
      return new BriteVioManageItemBinding((ConstraintLayout) rootView, barrier,
          cameraGroupCameraCount, cameraGroupName, cameraGroupReorder, manageCheckbox,
          chevronRight);
    }
    // Builds the message from the id left by the failing lookup, which is the first missing view
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
