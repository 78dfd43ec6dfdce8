/*
 * Binds the included free-text answer layout to its single EditText; it is used both on its own
 * and from the survey screen's binding. bind requires that child under the root and otherwise
 * throws NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PostAlarmAnalyticsTextAnswerBinding implements ViewBinding {
  /**
   * The root is typed as plain View, unlike the FrameLayout roots of the other bindings, so bind
   * accepts any root and never fails on a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText textInputAnswer;

  private PostAlarmAnalyticsTextAnswerBinding(@NonNull View rootView, @NonNull EditText textInputAnswer) {
    this.rootView = rootView;
    this.textInputAnswer = textInputAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAlarmAnalyticsTextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAlarmAnalyticsTextAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_alarm_analytics_text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAlarmAnalyticsTextAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is looked up among the root's descendants. A root that is not a ViewGroup
      // yields null here and leads to the missing-view exception.
      id = R.id.text_input_answer;
      EditText textInputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textInputAnswer == null) {
        break missingId;
      }

      return new PostAlarmAnalyticsTextAnswerBinding((View) rootView, textInputAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
