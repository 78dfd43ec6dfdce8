/*
 * Binds the post-alarm survey screen: navigation glyphs, question and description text, a progress
 * bar, a loading view, an icon, a character-limit label and an included text-answer layout.
 * inflate defers to bind, which resolves twelve children in the same order as the fields are
 * declared. For the included answer layout, bind delegates to that layout's own binding before
 * continuing. Several children are typed only as View, so callers get no subclass methods on them
 * without a cast. The result holds no state beyond these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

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
  public final TextView question;

  /**
   * This is a nested binding for the included answer layout, not a view. Its EditText is reached
   * through textAnswer.textInputAnswer, and its root is the view found under text_answer.
   */
  @NonNull
  public final PostAlarmAnalyticsTextAnswerBinding textAnswer;

  @NonNull
  public final ImageView exitGlyph;

  @NonNull
  public final View scrollContainer;

  @NonNull
  public final View loadingSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View textFrame;

  @NonNull
  public final TextView textLimit;

  private PostAlarmAnalyticsSurveyFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView backGlyph, @NonNull FrameLayout buttonsFrame, @NonNull TextView description, @NonNull TextView question, @NonNull PostAlarmAnalyticsTextAnswerBinding textAnswer, @NonNull ImageView exitGlyph, @NonNull View scrollContainer, @NonNull View loadingSpinner, @NonNull ProgressBar progressBar, @NonNull ImageView icon, @NonNull View textFrame, @NonNull TextView textLimit) {
    this.rootView = rootView;
    this.backGlyph = backGlyph;
    this.buttonsFrame = buttonsFrame;
    this.description = description;
    this.question = question;
    this.textAnswer = textAnswer;
    this.exitGlyph = exitGlyph;
    this.scrollContainer = scrollContainer;
    this.loadingSpinner = loadingSpinner;
    this.progressBar = progressBar;
    this.icon = icon;
    this.textFrame = textFrame;
    this.textLimit = textLimit;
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
    // The layout is inflated with attach set to false, so bind always sees the layout's own root.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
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
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.text_answer;
      View textAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. It throws its own NullPointerException
      // naming text_input_answer if that view is missing, so that error surfaces even when later
      // ids such as exit_glyph are also absent.
      PostAlarmAnalyticsTextAnswerBinding textAnswer = PostAlarmAnalyticsTextAnswerBinding.bind(textAnswerView);

      id = R.id.exit_glyph;
      ImageView exitGlyph = ViewBindings.findChildViewById(rootView, id);
      if (exitGlyph == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      View scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_frame;
      View textFrame = ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      id = R.id.text_limit;
      TextView textLimit = ViewBindings.findChildViewById(rootView, id);
      if (textLimit == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The cast throws
      // ClassCastException if the root passed to bind is not a FrameLayout.
      return new PostAlarmAnalyticsSurveyFragmentBinding((FrameLayout) rootView, backGlyph, buttonsFrame, description, question, textAnswer, exitGlyph, scrollContainer, loadingSpinner, progressBar, icon, textFrame, textLimit);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. For example, a
    // layout lacking loading_spinner gets a message naming loading_spinner even if progress_bar is
    // absent too, since lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
