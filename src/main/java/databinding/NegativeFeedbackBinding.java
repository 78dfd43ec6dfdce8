/*
 * Exposes five views of a negative_feedback tree, a TextView, two CompoundButtons and two plain
 * Views, next to the FrameLayout root. inflate produces the tree and delegates to bind. bind
 * resolves the ids in declaration order and constructs the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of negative_feedback: the views its screen reads, looked up by id.
 */
public final class NegativeFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView espcfgEtFeedback;

  /**
   * Typed as CompoundButton, so checked state and change listeners are reachable from either of
   * these two fields without a cast.
   */
  @NonNull
  public final CompoundButton espcfgShNotHelpful;

  @NonNull
  public final CompoundButton espcfgShInaccurate;

  /**
   * Plain View fields: only View methods such as click listeners are available without a cast.
   */
  @NonNull
  public final View espcfgbCancel;

  @NonNull
  public final View espcfgbSubmit;

  private NegativeFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView espcfgEtFeedback,
      @NonNull CompoundButton espcfgShNotHelpful, @NonNull CompoundButton espcfgShInaccurate,
      @NonNull View espcfgbCancel, @NonNull View espcfgbSubmit) {
    this.rootView = rootView;
    this.espcfgEtFeedback = espcfgEtFeedback;
    this.espcfgShNotHelpful = espcfgShNotHelpful;
    this.espcfgShInaccurate = espcfgShInaccurate;
    this.espcfgbCancel = espcfgbCancel;
    this.espcfgbSubmit = espcfgbSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's own root is what bind receives; when attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.negative_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NegativeFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // For example, with espcfg_sh_inaccurate absent, the first two lookups succeed, the third
    // breaks out here, and the message names espcfg_sh_inaccurate.
    missingId: {
      id = R.id.espcfg_et_feedback;
      TextView espcfgEtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (espcfgEtFeedback == null) {
        break missingId;
      }

      id = R.id.espcfg_sh_not_helpful;
      CompoundButton espcfgShNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (espcfgShNotHelpful == null) {
        break missingId;
      }

      id = R.id.espcfg_sh_inaccurate;
      CompoundButton espcfgShInaccurate = ViewBindings.findChildViewById(rootView, id);
      if (espcfgShInaccurate == null) {
        break missingId;
      }

      id = R.id.espcfgb_cancel;
      View espcfgbCancel = ViewBindings.findChildViewById(rootView, id);
      if (espcfgbCancel == null) {
        break missingId;
      }

      id = R.id.espcfgb_submit;
      View espcfgbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (espcfgbSubmit == null) {
        break missingId;
      }

      return new NegativeFeedbackBinding((FrameLayout) rootView, espcfgEtFeedback, espcfgShNotHelpful,
          espcfgShInaccurate, espcfgbCancel, espcfgbSubmit);
    }
    // Turns the leftover int id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
