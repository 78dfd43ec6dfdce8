/*
 * Binds a CardView root that wraps one text view, found by timeline_no_activity_text, and exposes
 * both through final fields. Only bind creates instances. It looks up the text view and throws
 * NullPointerException naming the ID if it is absent; otherwise it casts the root to CardView and
 * passes both views to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class TimelineNoActivityBinding2 implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final TextView timelineNoActivityText;

   private TimelineNoActivityBinding2(@NonNull CardView rootView,
       @NonNull TextView timelineNoActivityText) {
      this.rootView = rootView;
      this.timelineNoActivityText = timelineNoActivityText;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   /**
    * There is no inflate method here, so the layout must be inflated elsewhere and its root passed
    * to this method.
    */
   @NonNull
   public static TimelineNoActivityBinding2 bind(@NonNull View rootView) {
      // A missing view breaks out of the block to the error below.
      int id;
      missingId: {
         id = R.id.timeline_no_activity_text;
         TextView timelineNoActivityText = ViewBindings.findChildViewById(rootView, id);
         if (timelineNoActivityText == null) {
            break missingId;
         }

         return new TimelineNoActivityBinding2((CardView) rootView, timelineNoActivityText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
