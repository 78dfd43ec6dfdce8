/*
 * Gives typed access to the submit_donations_clips_dialog layout: a BrandedEditText for comments,
 * title, description and short-terms texts, and image and FrameLayout pairs for thumbs up and
 * thumbs down, all under a LinearLayout root. The one-argument inflate builds the layout with no
 * parent, while the three-argument form may attach it to one; both end in bind. bind looks up
 * eight ids in order and either returns a binding with every field set or throws naming the first
 * id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import app.resources2.R;

public final class SubmitDonationClipsDialogBinding implements ViewBinding {
  @NonNull
  public final BrandedEditText comments;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView shortTerms;

  @NonNull
  public final ImageView thumbsDown;

  /**
   * thumbsDown and thumbsDownButton come from two separate ids, so both views must exist in the
   * layout.
   */
  @NonNull
  public final FrameLayout thumbsDownButton;

  @NonNull
  public final ImageView thumbsUp;

  @NonNull
  public final FrameLayout thumbsUpButton;

  @NonNull
  public final TextView title;

  @NonNull
  private final LinearLayout rootView;

  private SubmitDonationClipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText comments, @NonNull TextView desc, @NonNull TextView shortTerms,
      @NonNull ImageView thumbsDown, @NonNull FrameLayout thumbsDownButton,
      @NonNull ImageView thumbsUp, @NonNull FrameLayout thumbsUpButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.comments = comments;
    this.desc = desc;
    this.shortTerms = shortTerms;
    this.thumbsDown = thumbsDown;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsUp = thumbsUp;
    this.thumbsUpButton = thumbsUpButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitDonationClipsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup. For example, if everything up to
    // submit_donation_clips_dialog_thumbs_up is found but
    // submit_donation_clips_dialog_thumbs_up_button is not, id ends as that button's id and the
    // title is never checked.
    missingId: {
      id = R.id.submit_donation_clips_dialog_comments;
      BrandedEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_short_terms;
      TextView shortTerms = ViewBindings.findChildViewById(rootView, id);
      if (shortTerms == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_down;
      ImageView thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_down_button;
      FrameLayout thumbsDownButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownButton == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_up;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_up_button;
      FrameLayout thumbsUpButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpButton == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new SubmitDonationClipsDialogBinding((LinearLayout) rootView, comments, desc,
          shortTerms, thumbsDown, thumbsDownButton, thumbsUp, thumbsUpButton, title);
    }
    // getResourceName turns the numeric id saved before the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubmitDonationClipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitDonationClipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent, the inflater is told not to attach; attachToParent drives the explicit
    // addView instead, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.submit_donations_clips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
