package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  private NegativeFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView espcfgEtFeedback) {
    this.rootView = rootView;
    this.espcfgEtFeedback = espcfgEtFeedback;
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
    View root = inflater.inflate(R.layout.negative_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NegativeFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.espcfg_et_feedback;
      TextView espcfgEtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (espcfgEtFeedback == null) {
        break missingId;
      }

      return new NegativeFeedbackBinding((FrameLayout) rootView, espcfgEtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
