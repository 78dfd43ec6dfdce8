/*
 * Inflates or binds a layout whose LinearLayout root holds one text view for an empty search
 * result message. inflate creates the view tree and then calls bind, which looks up the single
 * child and throws a NullPointerException naming its id if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class VideoBraleRioEmptyAiSearchResultsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AlarmTextView vaiSearchSectionEmptyMessage;

  private VideoBraleRioEmptyAiSearchResultsBinding(LinearLayout rootView,
      AlarmTextView vaiSearchSectionEmptyMessage) {
    this.rootView = rootView;
    this.vaiSearchSectionEmptyMessage = vaiSearchSectionEmptyMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoBraleRioEmptyAiSearchResultsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters here; the view is added to parent by hand below.
    View root = inflater.inflate(R2.LayoutIds.video_saved_clip_empty_ai_search_results, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported after the view was already added
    // to parent.
    return bind(root);
  }

  public static VideoBraleRioEmptyAiSearchResultsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.vai_search_section_empty_message;
      AlarmTextView vaiSearchSectionEmptyMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (vaiSearchSectionEmptyMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeded.
      return new VideoBraleRioEmptyAiSearchResultsBinding((LinearLayout) rootView,
          vaiSearchSectionEmptyMessage);
    }
    // Reached only when the single lookup failed, so id always names
    // vai_search_section_empty_message here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
