/*
 * Binds a ConstraintLayout root with a single AlarmTextView found by id. It returns the binding,
 * or throws NullPointerException naming the id if the text view is absent.
 */
package app.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.res.IdRes;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioFavoritesBinding implements ViewBinding {

  @NonNull 
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView audioFavoritesText;

  private AudioFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView audioFavoritesText) {
    this.rootView = rootView;
    this.audioFavoritesText = audioFavoritesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFavoritesBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the null check throws directly.
    int id = IdRes.audio_favorites_text;
    AlarmTextView audioFavoritesText = ViewBindings.findChildViewById(rootView, id);
    if (audioFavoritesText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root of the wrong type fails with ClassCastException
    // only when the text view exists.
    return new AudioFavoritesBinding((ConstraintLayout) rootView, audioFavoritesText);
  }
}
