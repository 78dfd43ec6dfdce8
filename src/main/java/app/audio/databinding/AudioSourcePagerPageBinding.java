/*
 * Creates or wraps one pager page, a LinearLayout holding a source image and a text container with
 * the source name and content creator. inflate builds the page from audio_source_pager_page and
 * hands the result to bind. bind resolves all four children or throws a NullPointerException
 * naming the first id it could not find. Each public field is therefore non-null once a binding
 * exists.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audio.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioSourcePagerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView contentCreator;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final AlarmTextView sourceName;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Private, so instances come only from bind, after each child has passed its null check.
   */
  private AudioSourcePagerPageBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView contentCreator, @NonNull ImageView sourceImage,
      @NonNull AlarmTextView sourceName, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.contentCreator = contentCreator;
    this.sourceImage = sourceImage;
    this.sourceName = sourceName;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null when attachToParent is false; the page is then inflated without a parent.
   */
  @NonNull
  public static AudioSourcePagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the page root itself rather
    // than the parent, which bind needs. Passing parent still lets it build layout params that
    // suit that parent.
    View root = inflater.inflate(R.layout.audio_source_pager_page, parent, false);
    // Attaching is done by hand after inflation, so the returned view stays the page root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so lookups run on the finished page whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static AudioSourcePagerPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the missing child's id, skipping the constructor.
    missingId: {
      id = R.id.audio_source_content_creator;
      AlarmTextView contentCreator = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentCreator == null) {
        break missingId;
      }

      id = R.id.audio_source_image;
      ImageView sourceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.audio_source_name;
      AlarmTextView sourceName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.audio_text_container;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The page root must be a LinearLayout, or this cast throws ClassCastException.
      return new AudioSourcePagerPageBinding((LinearLayout) rootView, contentCreator, sourceImage,
          sourceName, textContainer);
    }
    // Turns the failed id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
