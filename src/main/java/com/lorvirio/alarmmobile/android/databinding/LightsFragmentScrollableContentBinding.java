/*
 * Holds typed references to the views of the lights_fragment_scrollable_content layout, a
 * ScrollView wrapping one LinearLayout. inflate builds the view tree, adds it to parent only when
 * asked, and passes it to bind. bind looks up the child by id, casts the root, and either returns
 * a binding or throws naming the missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class LightsFragmentScrollableContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lightsScrollableContent;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same ScrollView object
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView lightsScrollableContentRoot;

  private LightsFragmentScrollableContentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lightsScrollableContent,
      @NonNull ScrollView lightsScrollableContentRoot) {
    this.rootView = rootView;
    this.lightsScrollableContent = lightsScrollableContent;
    this.lightsScrollableContentRoot = lightsScrollableContentRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsFragmentScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lights_fragment_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsFragmentScrollableContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.lights_scrollable_content;
      LinearLayout lightsScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (lightsScrollableContent == null) {
        break missingId;
      }

      // The root is cast to ScrollView here and again below. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      ScrollView lightsScrollableContentRoot = (ScrollView) rootView;

      return new LightsFragmentScrollableContentBinding((ScrollView) rootView,
          lightsScrollableContent, lightsScrollableContentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
