/*
 * Binds the options dialog layout: a LinearLayout root with ten required children. These are two
 * glyph images, an open-app LinearLayout with a separate open-app text, a cancel text, three play
 * texts, and primary and secondary texts. inflate and inflateInto build the tree from the
 * audio_options_dialog layout and pass it to bind. bind checks every child in field order and
 * constructs the binding only when all are present. A missing child stops the lookups and raises a
 * NullPointerException that names its id.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.res.IdRes;
import app.audio.res.LayoutRes;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AudioOptionsDialogBinding implements ViewBinding {

  @NonNull 
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView audioDialogAppGlyph;

  @NonNull
  public final AlarmTextView audioDialogCancel;

  @NonNull
  public final ImageView audioDialogGlyph;

  /**
   * Typed as LinearLayout, unlike the text fields beside it. Its text lives in the separately
   * looked-up audioDialogOpenAppText.
   */
  @NonNull
  public final LinearLayout audioDialogOpenApp;

  @NonNull
  public final AlarmTextView audioDialogOpenAppText;

  @NonNull
  public final AlarmTextView audioDialogPlayAll;

  @NonNull
  public final AlarmTextView audioDialogPlayMultiple;

  @NonNull
  public final AlarmTextView audioDialogPlayNow;

  @NonNull
  public final AlarmTextView audioDialogPrimaryText;

  @NonNull
  public final AlarmTextView audioDialogSecondaryText;

  /**
   * Private; bind has null-checked every argument before this runs.
   */
  private AudioOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView audioDialogAppGlyph, @NonNull AlarmTextView audioDialogCancel,
      @NonNull ImageView audioDialogGlyph, @NonNull LinearLayout audioDialogOpenApp,
      @NonNull AlarmTextView audioDialogOpenAppText, @NonNull AlarmTextView audioDialogPlayAll,
      @NonNull AlarmTextView audioDialogPlayMultiple, @NonNull AlarmTextView audioDialogPlayNow,
      @NonNull AlarmTextView audioDialogPrimaryText, @NonNull AlarmTextView audioDialogSecondaryText) {
    this.rootView = rootView;
    this.audioDialogAppGlyph = audioDialogAppGlyph;
    this.audioDialogCancel = audioDialogCancel;
    this.audioDialogGlyph = audioDialogGlyph;
    this.audioDialogOpenApp = audioDialogOpenApp;
    this.audioDialogOpenAppText = audioDialogOpenAppText;
    this.audioDialogPlayAll = audioDialogPlayAll;
    this.audioDialogPlayMultiple = audioDialogPlayMultiple;
    this.audioDialogPlayNow = audioDialogPlayNow;
    this.audioDialogPrimaryText = audioDialogPrimaryText;
    this.audioDialogSecondaryText = audioDialogSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: parent is null, so nothing is attached and the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static AudioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AudioOptionsDialogBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so inflate returns the layout root instead of parent. Attachment, if
    // requested, happens by hand below, and bind always receives the root.
    View root = inflater.inflate(LayoutRes.audio_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioOptionsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups assign id before each search, so a break leaves id at the first missing view. For
    // example, a missing play-now text leaves id equal to IdRes.audio_dialog_play_now, and the
    // primary and secondary texts are never searched.
    missingId: {
      id = IdRes.audio_dialog_app_glyph;
      ShapeableImageView audioDialogAppGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogAppGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_cancel;
      AlarmTextView audioDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogCancel == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_glyph;
      ImageView audioDialogGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_open_app;
      LinearLayout audioDialogOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogOpenApp == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_open_app_text;
      AlarmTextView audioDialogOpenAppText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogOpenAppText == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_play_all;
      AlarmTextView audioDialogPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayAll == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_play_multiple;
      AlarmTextView audioDialogPlayMultiple = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayMultiple == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_play_now;
      AlarmTextView audioDialogPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayNow == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_primary_text;
      AlarmTextView audioDialogPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPrimaryText == null) {
        break missingId;
      }

      id = IdRes.audio_dialog_secondary_text;
      AlarmTextView audioDialogSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogSecondaryText == null) {
        break missingId;
      }

      // The LinearLayout cast is attempted only after all ten children are found.
      return new AudioOptionsDialogBinding((LinearLayout) rootView, audioDialogAppGlyph,
          audioDialogCancel, audioDialogGlyph, audioDialogOpenApp, audioDialogOpenAppText,
          audioDialogPlayAll, audioDialogPlayMultiple, audioDialogPlayNow, audioDialogPrimaryText,
          audioDialogSecondaryText);
    }
    // Turns the numeric id into its resource name for the message. An id with no name makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
