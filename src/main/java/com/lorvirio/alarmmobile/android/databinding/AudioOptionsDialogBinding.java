/*
 * Gives callers typed access to the views of the audio options dialog layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up ten child ids in a fixed order and builds the binding only if every one is found. All fields
 * are final and set once in the private constructor, so a binding keeps referring to the view tree
 * it was bound from.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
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

  private AudioOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView audioDialogAppGlyph, @NonNull AlarmTextView audioDialogCancel,
      @NonNull ImageView audioDialogGlyph, @NonNull LinearLayout audioDialogOpenApp,
      @NonNull AlarmTextView audioDialogOpenAppText, @NonNull AlarmTextView audioDialogPlayAll,
      @NonNull AlarmTextView audioDialogPlayMultiple, @NonNull AlarmTextView audioDialogPlayNow,
      @NonNull AlarmTextView audioDialogPrimaryText,
      @NonNull AlarmTextView audioDialogSecondaryText) {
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
   * Inflates without a parent, so the new root comes back unattached and the caller decides where
   * to place it.
   */
  @NonNull
  public static AudioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static AudioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind needs. A given parent still supplies layout parameters, and
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.audio_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order, and the first miss stops the search. If several
   * views are absent, only the first one's id appears in the error.
   */
  @NonNull
  public static AudioOptionsDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call. The
    // code after the block runs only on failure, with id holding the view that was not found.
    missingId: {
      id = R.id.audio_dialog_app_glyph;
      ShapeableImageView audioDialogAppGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogAppGlyph == null) {
        break missingId;
      }

      // For example, if the app glyph is found but audio_dialog_cancel is not, id equals
      // R.id.audio_dialog_cancel when the block is left, and the exception message gives that
      // resource name.
      id = R.id.audio_dialog_cancel;
      AlarmTextView audioDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogCancel == null) {
        break missingId;
      }

      id = R.id.audio_dialog_glyph;
      ImageView audioDialogGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogGlyph == null) {
        break missingId;
      }

      id = R.id.audio_dialog_open_app;
      // The open-app entry is fetched as a LinearLayout container. Its text child is looked up
      // separately next, so both must exist.
      LinearLayout audioDialogOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogOpenApp == null) {
        break missingId;
      }

      id = R.id.audio_dialog_open_app_text;
      AlarmTextView audioDialogOpenAppText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogOpenAppText == null) {
        break missingId;
      }

      id = R.id.audio_dialog_play_all;
      AlarmTextView audioDialogPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayAll == null) {
        break missingId;
      }

      id = R.id.audio_dialog_play_multiple;
      AlarmTextView audioDialogPlayMultiple = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayMultiple == null) {
        break missingId;
      }

      id = R.id.audio_dialog_play_now;
      AlarmTextView audioDialogPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPlayNow == null) {
        break missingId;
      }

      id = R.id.audio_dialog_primary_text;
      AlarmTextView audioDialogPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogPrimaryText == null) {
        break missingId;
      }

      id = R.id.audio_dialog_secondary_text;
      AlarmTextView audioDialogSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogSecondaryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new AudioOptionsDialogBinding((LinearLayout) rootView, audioDialogAppGlyph,
          audioDialogCancel, audioDialogGlyph, audioDialogOpenApp, audioDialogOpenAppText,
          audioDialogPlayAll, audioDialogPlayMultiple, audioDialogPlayNow, audioDialogPrimaryText,
          audioDialogSecondaryText);
    }
    // getResourceName converts the id left over from the failed lookup into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
