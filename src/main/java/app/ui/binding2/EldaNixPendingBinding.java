/*
 * Binds the welbenor_card_pending_alarm_view layout, a ConstraintLayout that holds a loading
 * spinner, a text view and a refresh button. inflate creates the root unattached, adds it to
 * parent only when attachToParent is true, and passes it to bind. bind resolves the children by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EldaNixPendingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar loadingSpinner;

    /**
     * This is not a separate child: bind fills it with the root itself, so contentLayout and
     * getRoot() are the same object.
     */
    public final ConstraintLayout contentLayout;

    public final AlarmTextView eldaNixText;

    public final ActionButton refreshButton;

    private EldaNixPendingBinding(ConstraintLayout rootView,
        ProgressBar loadingSpinner, ConstraintLayout contentLayout,
        AlarmTextView eldaNixText, ActionButton refreshButton) {
      this.rootView = rootView;
      this.loadingSpinner = loadingSpinner;
      this.contentLayout = contentLayout;
      this.eldaNixText = eldaNixText;
      this.refreshButton = refreshButton;
    }

    @Override
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static EldaNixPendingBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      View root = inflater.inflate(R.layout.welbenor_card_pending_alarm_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static EldaNixPendingBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.loading_spinner;
        ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
        if (loadingSpinner == null) {
          break missingId;
        }

        // The root is cast here, between the spinner and text lookups. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException only if the spinner was found;
        // a missing spinner is reported first.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.welbenor_card_text;
        AlarmTextView eldaNixText = ViewBindings.findChildViewById(rootView, id);
        if (eldaNixText == null) {
          break missingId;
        }

        id = R.id.refresh_button;
        ActionButton refreshButton = ViewBindings.findChildViewById(rootView, id);
        if (refreshButton == null) {
          break missingId;
        }

        return new EldaNixPendingBinding((ConstraintLayout) rootView, loadingSpinner,
            contentLayout, eldaNixText, refreshButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
