/*
 * Binds the views of R.layout.car_issue_item, a ConstraintLayout row with an icon, a description,
 * details text, an arrow image and a Barrier. inflate creates that layout and calls bind. bind
 * looks up the five children by id in order and builds the binding only if all exist; otherwise it
 * throws a NullPointerException naming the first missing id. container is the root itself.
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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ElraTroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RtlImageView arrow;

  /**
   * A ConstraintLayout helper rather than a content view, but still required: removing
   * R.id.barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AlarmTextView issueDescription;

  @NonNull
  public final AlarmTextView issueDetails;

  @NonNull
  public final ImageView issueIcon;

  @NonNull
  public final ConstraintLayout container;

  private ElraTroItemBinding(@NonNull ConstraintLayout root, @NonNull RtlImageView arrow,
      @NonNull Barrier barrier, @NonNull AlarmTextView issueDescription,
      @NonNull AlarmTextView issueDetails, @NonNull ImageView issueIcon,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.arrow = arrow;
    this.barrier = barrier;
    this.issueDescription = issueDescription;
    this.issueDetails = issueDetails;
    this.issueIcon = issueIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElraTroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this binding is tied to
    // R.layout.car_issue_item.
    View root = inflater.inflate(R.layout.car_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElraTroItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at the id that returned null; the arrow is searched by
    // R.id.arrow_error_code_details.
    missingId: {
      id = R.id.arrow_error_code_details;
      RtlImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.car_issue_description;
      AlarmTextView issueDescription = ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.car_issue_details;
      AlarmTextView issueDetails = ViewBindings.findChildViewById(rootView, id);
      if (issueDetails == null) {
        break missingId;
      }

      id = R.id.car_issue_icon;
      ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueIcon == null) {
        break missingId;
      }

      // container and root both come from this same root view, cast here and again in the
      // constructor call. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ElraTroItemBinding((ConstraintLayout) rootView, arrow, barrier, issueDescription,
          issueDetails, issueIcon, container);
    }
    // For example, a layout lacking car_issue_details passes the first three lookups and reports
    // car_issue_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
