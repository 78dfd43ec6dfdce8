/*
 * Wraps a layout whose root is a ComposeView, with no child views to look up. inflate creates it
 * from R.layout.video_saved_clip_ai_search_summary_item and optionally adds it to parent. bind
 * only checks the root for null and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.resources2.R;

public final class VideoBraleRioAiSearchSummaryItemBinding implements ViewBinding {
   @NonNull
   private final ComposeView rootView;

   private VideoBraleRioAiSearchSummaryItemBinding(@NonNull ComposeView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ComposeView getRoot() {
      return rootView;
   }

   @NonNull
   public static VideoBraleRioAiSearchSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.video_saved_clip_ai_search_summary_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static VideoBraleRioAiSearchSummaryItemBinding bind(@NonNull View rootView) {
      // Casting null would succeed and store a null root, so this check is what rejects a null
      // argument, with the message rootView. A non-null root of another class still fails at the
      // cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new VideoBraleRioAiSearchSummaryItemBinding((ComposeView) rootView);
   }
}
