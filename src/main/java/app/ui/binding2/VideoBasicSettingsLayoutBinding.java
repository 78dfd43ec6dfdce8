/*
 * Binds a LinearLayout-rooted settings layout, giving typed access to its title and subtitle text
 * views. inflate builds the tree from R.layout.video_basic_settings_layout, optionally attaches
 * it, and calls bind. bind looks up the subtitle and then the title, throws NullPointerException
 * naming the first missing ID, and otherwise returns an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoBasicSettingsLayoutBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AlarmTextView settingsSubtitle;

   @NonNull
   public final AlarmTextView settingsTitle;

   /**
    * The same object as the root. bind assigns the cast root here without a lookup, so
    * settingsContainer and getRoot() always return one and the same LinearLayout.
    */
   @NonNull
   public final LinearLayout settingsContainer;

   private VideoBasicSettingsLayoutBinding(@NonNull LinearLayout rootView,
       @NonNull AlarmTextView settingsSubtitle, @NonNull AlarmTextView settingsTitle,
       @NonNull LinearLayout settingsContainer) {
      this.rootView = rootView;
      this.settingsSubtitle = settingsSubtitle;
      this.settingsTitle = settingsTitle;
      this.settingsContainer = settingsContainer;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * parent must be non-null when attachToParent is true, since addView is then called on it;
    * otherwise it may be null and only supplies layout parameters.
    */
   @NonNull
   public static VideoBasicSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.video_basic_settings_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static VideoBasicSettingsLayoutBinding bind(@NonNull View rootView) {
      // A missing view breaks out of the block to the error below.
      int id;
      missingId: {
         id = R.id.settings_subtitle;
         AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (settingsSubtitle == null) {
            break missingId;
         }

         id = R.id.settings_title;
         AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
         if (settingsTitle == null) {
            break missingId;
         }

         // No ID check is needed for the container because it is the root view itself. A root that
         // is not a LinearLayout fails here with ClassCastException.
         LinearLayout settingsContainer = (LinearLayout) rootView;

         return new VideoBasicSettingsLayoutBinding((LinearLayout) rootView, settingsSubtitle,
             settingsTitle, settingsContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
