/*
 * Binds a ConstraintLayout root to a ViewStub and a title TextView. Only bind is offered, so the
 * caller supplies an already inflated root; both ids must be present, or bind throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

public final class ImportHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The field keeps the stub itself. ViewStub.inflate removes the stub from its parent and returns
   * the new view, so after inflation the inflated content is reached through that return value,
   * not through this field.
   */
  @NonNull
  public final ViewStub stubImportHeaderImage;

  @NonNull
  public final TextView timelineDailySummaryTitle;

  private ImportHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ViewStub stubImportHeaderImage, @NonNull TextView timelineDailySummaryTitle) {
    this.root = root;
    this.stubImportHeaderImage = stubImportHeaderImage;
    this.timelineDailySummaryTitle = timelineDailySummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stub_import_header_image;
      ViewStub stubImportHeaderImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stubImportHeaderImage == null) {
        break missingId;
      }

      id = R.id.timeline_daily_summary_title;
      TextView timelineDailySummaryTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timelineDailySummaryTitle == null) {
        break missingId;
      }

      return new ImportHeaderBinding((ConstraintLayout) rootView, stubImportHeaderImage,
          timelineDailySummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
