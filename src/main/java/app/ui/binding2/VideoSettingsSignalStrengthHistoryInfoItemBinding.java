/*
 * Wraps a layout from R.layout.video_settings_signal_strength_history_info_item whose only bound
 * view is its LinearLayout root. inflate inflates it without attaching, adds it to parent when
 * attachToParent is true, and passes it to bind, which rejects null and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.R;

public final class VideoSettingsSignalStrengthHistoryInfoItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private VideoSettingsSignalStrengthHistoryInfoItemBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * parent must be non-null whenever attachToParent is true, because addView is called on it.
    */
   @NonNull
   public static VideoSettingsSignalStrengthHistoryInfoItemBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.video_settings_signal_strength_history_info_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static VideoSettingsSignalStrengthHistoryInfoItemBinding bind(@NonNull View rootView) {
      // Needed because casting null to LinearLayout does not throw. Without this check, a null
      // root would be wrapped and later returned from getRoot.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new VideoSettingsSignalStrengthHistoryInfoItemBinding((LinearLayout) rootView);
   }
}
