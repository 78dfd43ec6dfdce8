package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of post_alarm_analytics_survey_fragment: the views its screen reads, looked up by id.
 */
public final class PostAlarmAnalyticsSurveyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backGlyph;

  @NonNull
  public final FrameLayout buttonsFrame;

  @NonNull
  public final TextView description;

  @NonNull
  public final View question;

  @NonNull
  public final View textAnswer;

  private PostAlarmAnalyticsSurveyFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView backGlyph, @NonNull FrameLayout buttonsFrame, @NonNull TextView description, @NonNull View question, @NonNull View textAnswer) {
    this.rootView = rootView;
    this.backGlyph = backGlyph;
    this.buttonsFrame = buttonsFrame;
    this.description = description;
    this.question = question;
    this.textAnswer = textAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAlarmAnalyticsSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAlarmAnalyticsSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_alarm_analytics_survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAlarmAnalyticsSurveyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_glyph;
      ImageView backGlyph = ViewBindings.findChildViewById(rootView, id);
      if (backGlyph == null) {
        break missingId;
      }

      id = R.id.buttons_frame;
      FrameLayout buttonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFrame == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.question;
      View question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.text_answer;
      View textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      return new PostAlarmAnalyticsSurveyFragmentBinding((FrameLayout) rootView, backGlyph, buttonsFrame, description, question, textAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
