/*
 * Binds the close and touch images and three text views of the floating tutorial layout, whose
 * root must be a ConstraintLayout. inflate builds the layout from its resource and hands the root
 * to bind. bind resolves each child by id in declaration order and either returns a holder with
 * all five references or throws, naming the first id it could not find. The fields are final, so
 * an instance keeps pointing at the views found at bind time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class FloatingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tutorialClose;

  @NonNull
  public final AlarmTextView tutorialContent;

  @NonNull
  public final AlarmTextView tutorialSingleContent;

  @NonNull
  public final AlarmTextView tutorialTitle;

  @NonNull
  public final ImageView tutorialTouch;

  private FloatingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tutorialClose, @NonNull AlarmTextView tutorialContent,
      @NonNull AlarmTextView tutorialSingleContent, @NonNull AlarmTextView tutorialTitle,
      @NonNull ImageView tutorialTouch) {
    this.rootView = rootView;
    this.tutorialClose = tutorialClose;
    this.tutorialContent = tutorialContent;
    this.tutorialSingleContent = tutorialSingleContent;
    this.tutorialTitle = tutorialTitle;
    this.tutorialTouch = tutorialTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so inflate returns the
    // layout's own root rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.mvtu_floating_tutorial_view, parent, false);
    // When attachToParent is true, parent is dereferenced, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the absent child's id
    // and the message names it; if only the title is absent, the first three lookups pass and the
    // message reports the title id.
    missingId: {
      id = ViewIds.mvtu_tutorial_close;
      ImageView tutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (tutorialClose == null) {
        break missingId;
      }

      id = ViewIds.mvtu_tutorial_content;
      AlarmTextView tutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContent == null) {
        break missingId;
      }

      id = ViewIds.mvtu_tutorial_single_content;
      AlarmTextView tutorialSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSingleContent == null) {
        break missingId;
      }

      id = ViewIds.mvtu_tutorial_title;
      AlarmTextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      id = ViewIds.mvtu_tutorial_touch;
      ImageView tutorialTouch = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTouch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new FloatingTutorialBinding((ConstraintLayout) rootView, tutorialClose,
          tutorialContent, tutorialSingleContent, tutorialTitle, tutorialTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
