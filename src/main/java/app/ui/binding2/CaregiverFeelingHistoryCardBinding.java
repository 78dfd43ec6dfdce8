/*
 * Binds a caregiver feeling history card with a CardView root. bind requires three children, found
 * by ID in a fixed order: a report container, a date label and a no-report label. inflate builds
 * the no-report variant of the card layout and passes its root to bind. A missing child ends the
 * search with a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CaregiverFeelingHistoryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout feelingReportCard;

  @NonNull
  public final AlarmTextView feelingStatusDate;

  /**
   * This class never changes the visibility or text of this label or of feelingReportCard; it only
   * holds the references.
   */
  @NonNull
  public final AlarmTextView noReport;

  private CaregiverFeelingHistoryCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout feelingReportCard, @NonNull AlarmTextView feelingStatusDate,
      @NonNull AlarmTextView noReport) {
    this.rootView = rootView;
    this.feelingReportCard = feelingReportCard;
    this.feelingStatusDate = feelingStatusDate;
    this.noReport = noReport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaregiverFeelingHistoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent, since
      // feeling_report_card is checked first.
      id = R.id.feeling_report_card;
      LinearLayout feelingReportCard = ViewBindings.findChildViewById(rootView, id);
      if (feelingReportCard == null) {
        break missingId;
      }

      id = R.id.feeling_status_date;
      AlarmTextView feelingStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (feelingStatusDate == null) {
        break missingId;
      }

      id = R.id.no_report;
      AlarmTextView noReport = ViewBindings.findChildViewById(rootView, id);
      if (noReport == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if the root is not
      // a CardView.
      return new CaregiverFeelingHistoryCardBinding((CardView) rootView, feelingReportCard,
          feelingStatusDate, noReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaregiverFeelingHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root, not parent, comes back for bind; attaching with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.ambient_care_giver_feeling_history_card_with_no_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
