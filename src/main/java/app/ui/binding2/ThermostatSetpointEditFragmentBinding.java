/*
 * Holds typed references to the views of one setpoint-editing layout, so callers can reach them
 * without repeated lookups. inflate creates the tree from
 * R.layout.thermostat_schedules_setpoint_edit_fragment_v1, optionally adds it to a parent, and
 * hands it to bind. bind looks up 48 child views by resource ID in a fixed order and stops at the
 * first one it cannot find, reporting it. Otherwise it passes all 48 views and the root to the
 * private constructor. The resulting object never changes: every view reference is a final field
 * set once, and getRoot returns the LinearLayout at the top of the tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ThermostatSetpointEditFragmentBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot. bind casts whatever view it was given to
    * LinearLayout, so a root of another type fails with ClassCastException before this field is
    * ever set.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * The away views run from this field through awayTitle: five images, the images container, the
    * setpoint text, two layouts and the title. These ten references match the ten away_ IDs that
    * bind looks up. Like every public field here, it is final and non-null once bind returns.
    */
   @NonNull
   public final ImageView awayArrowDownGlyph;

   @NonNull
   public final ImageView awayArrowUpGlyph;

   @NonNull
   public final ImageView awayDisabledImage;

   @NonNull
   public final ImageView awayEnabledCoolImage;

   @NonNull
   public final ImageView awayEnabledHeatImage;

   @NonNull
   public final LinearLayout awayImagesLayout;

   @NonNull
   public final AlarmTextView awaySetpoint;

   @NonNull
   public final LinearLayout awaySetpointGroup;

   @NonNull
   public final LinearLayout awaySetpointLayout;

   @NonNull
   public final AlarmTextView awayTitle;

   /**
    * Looked up as calendar_layout. Fields are declared in the alphabetical order of their IDs,
    * which is also the order in which bind checks them.
    */
   @NonNull
   public final LinearLayout calendarLayout;

   /**
    * The custom group has nine references rather than ten. Unlike away, home and sleep, it has no
    * disabled image, so bind has no custom_disabled_image lookup and a layout without that ID
    * still binds.
    */
   @NonNull
   public final ImageView customArrowDownGlyph;

   @NonNull
   public final ImageView customArrowUpGlyph;

   @NonNull
   public final ImageView customEnabledCoolImage;

   @NonNull
   public final ImageView customEnabledHeatImage;

   @NonNull
   public final LinearLayout customImagesLayout;

   @NonNull
   public final AlarmTextView customSetpoint;

   @NonNull
   public final LinearLayout customSetpointGroup;

   @NonNull
   public final LinearLayout customSetpointLayout;

   @NonNull
   public final AlarmTextView customTitle;

   /**
    * The home views follow the same ten-part pattern as away, each bound from the matching home_
    * ID.
    */
   @NonNull
   public final ImageView homeArrowDownGlyph;

   @NonNull
   public final ImageView homeArrowUpGlyph;

   @NonNull
   public final ImageView homeDisabledImage;

   @NonNull
   public final ImageView homeEnabledCoolImage;

   @NonNull
   public final ImageView homeEnabledHeatImage;

   @NonNull
   public final LinearLayout homeImagesLayout;

   @NonNull
   public final AlarmTextView homeSetpoint;

   @NonNull
   public final LinearLayout homeSetpointGroup;

   @NonNull
   public final LinearLayout homeSetpointLayout;

   @NonNull
   public final AlarmTextView homeTitle;

   @NonNull
   public final AlarmTextView multiSensorsText;

   @NonNull
   public final AlarmTextView primaryDeviceText;

   /**
    * Typed as plain View, so any widget class carrying the schedule_sensors_divider ID is
    * accepted. The other fields demand a specific subclass and fail with a cast error on a
    * mismatch.
    */
   @NonNull
   public final View scheduleSensorsDivider;

   @NonNull
   public final LinearLayout scheduleTempSensorsLayout;

   @NonNull
   public final LinearLayout setpointsLayout;

   /**
    * The sleep views mirror the away and home groups: ten references bound from the sleep_ IDs.
    */
   @NonNull
   public final ImageView sleepArrowDownGlyph;

   @NonNull
   public final ImageView sleepArrowUpGlyph;

   @NonNull
   public final ImageView sleepDisabledImage;

   @NonNull
   public final ImageView sleepEnabledCoolImage;

   @NonNull
   public final ImageView sleepEnabledHeatImage;

   @NonNull
   public final LinearLayout sleepImagesLayout;

   @NonNull
   public final AlarmTextView sleepSetpoint;

   @NonNull
   public final LinearLayout sleepSetpointGroup;

   @NonNull
   public final LinearLayout sleepSetpointLayout;

   @NonNull
   public final AlarmTextView sleepTitle;

   @NonNull
   public final AlarmTextView tempSensorHeader;

   /**
    * The only field typed RtlImageView. bind's lookup for temp_sensors_arrow_glyph casts to that
    * class, so an ordinary ImageView with this ID in the layout would fail with ClassCastException
    * instead of binding.
    */
   @NonNull
   public final RtlImageView tempSensorsArrowGlyph;

   @NonNull
   public final ImageView tempSensorsGlyph;

   /**
    * Private, so instances come only from bind (directly or through inflate), which guarantees
    * that every argument is non-null and was found inside rootView. The parameter order matches
    * both the field order and bind's call. Since most parameters share a type, swapping two of the
    * same type would still compile and silently bind the wrong view, so keep all three lists
    * aligned when adding or removing a view.
    */
   private ThermostatSetpointEditFragmentBinding(@NonNull LinearLayout rootView,
       @NonNull ImageView awayArrowDownGlyph, @NonNull ImageView awayArrowUpGlyph,
       @NonNull ImageView awayDisabledImage, @NonNull ImageView awayEnabledCoolImage,
       @NonNull ImageView awayEnabledHeatImage, @NonNull LinearLayout awayImagesLayout,
       @NonNull AlarmTextView awaySetpoint, @NonNull LinearLayout awaySetpointGroup,
       @NonNull LinearLayout awaySetpointLayout, @NonNull AlarmTextView awayTitle,
       @NonNull LinearLayout calendarLayout, @NonNull ImageView customArrowDownGlyph,
       @NonNull ImageView customArrowUpGlyph, @NonNull ImageView customEnabledCoolImage,
       @NonNull ImageView customEnabledHeatImage, @NonNull LinearLayout customImagesLayout,
       @NonNull AlarmTextView customSetpoint, @NonNull LinearLayout customSetpointGroup,
       @NonNull LinearLayout customSetpointLayout, @NonNull AlarmTextView customTitle,
       @NonNull ImageView homeArrowDownGlyph, @NonNull ImageView homeArrowUpGlyph,
       @NonNull ImageView homeDisabledImage, @NonNull ImageView homeEnabledCoolImage,
       @NonNull ImageView homeEnabledHeatImage, @NonNull LinearLayout homeImagesLayout,
       @NonNull AlarmTextView homeSetpoint, @NonNull LinearLayout homeSetpointGroup,
       @NonNull LinearLayout homeSetpointLayout, @NonNull AlarmTextView homeTitle,
       @NonNull AlarmTextView multiSensorsText, @NonNull AlarmTextView primaryDeviceText,
       @NonNull View scheduleSensorsDivider, @NonNull LinearLayout scheduleTempSensorsLayout,
       @NonNull LinearLayout setpointsLayout, @NonNull ImageView sleepArrowDownGlyph,
       @NonNull ImageView sleepArrowUpGlyph, @NonNull ImageView sleepDisabledImage,
       @NonNull ImageView sleepEnabledCoolImage, @NonNull ImageView sleepEnabledHeatImage,
       @NonNull LinearLayout sleepImagesLayout, @NonNull AlarmTextView sleepSetpoint,
       @NonNull LinearLayout sleepSetpointGroup, @NonNull LinearLayout sleepSetpointLayout,
       @NonNull AlarmTextView sleepTitle, @NonNull AlarmTextView tempSensorHeader,
       @NonNull RtlImageView tempSensorsArrowGlyph, @NonNull ImageView tempSensorsGlyph) {
      // Plain assignments. No view is touched or configured here, so construction has no effect on
      // the view tree.
      this.rootView = rootView;
      this.awayArrowDownGlyph = awayArrowDownGlyph;
      this.awayArrowUpGlyph = awayArrowUpGlyph;
      this.awayDisabledImage = awayDisabledImage;
      this.awayEnabledCoolImage = awayEnabledCoolImage;
      this.awayEnabledHeatImage = awayEnabledHeatImage;
      this.awayImagesLayout = awayImagesLayout;
      this.awaySetpoint = awaySetpoint;
      this.awaySetpointGroup = awaySetpointGroup;
      this.awaySetpointLayout = awaySetpointLayout;
      this.awayTitle = awayTitle;
      this.calendarLayout = calendarLayout;
      this.customArrowDownGlyph = customArrowDownGlyph;
      this.customArrowUpGlyph = customArrowUpGlyph;
      this.customEnabledCoolImage = customEnabledCoolImage;
      this.customEnabledHeatImage = customEnabledHeatImage;
      this.customImagesLayout = customImagesLayout;
      this.customSetpoint = customSetpoint;
      this.customSetpointGroup = customSetpointGroup;
      this.customSetpointLayout = customSetpointLayout;
      this.customTitle = customTitle;
      this.homeArrowDownGlyph = homeArrowDownGlyph;
      this.homeArrowUpGlyph = homeArrowUpGlyph;
      this.homeDisabledImage = homeDisabledImage;
      this.homeEnabledCoolImage = homeEnabledCoolImage;
      this.homeEnabledHeatImage = homeEnabledHeatImage;
      this.homeImagesLayout = homeImagesLayout;
      this.homeSetpoint = homeSetpoint;
      this.homeSetpointGroup = homeSetpointGroup;
      this.homeSetpointLayout = homeSetpointLayout;
      this.homeTitle = homeTitle;
      this.multiSensorsText = multiSensorsText;
      this.primaryDeviceText = primaryDeviceText;
      this.scheduleSensorsDivider = scheduleSensorsDivider;
      this.scheduleTempSensorsLayout = scheduleTempSensorsLayout;
      this.setpointsLayout = setpointsLayout;
      this.sleepArrowDownGlyph = sleepArrowDownGlyph;
      this.sleepArrowUpGlyph = sleepArrowUpGlyph;
      this.sleepDisabledImage = sleepDisabledImage;
      this.sleepEnabledCoolImage = sleepEnabledCoolImage;
      this.sleepEnabledHeatImage = sleepEnabledHeatImage;
      this.sleepImagesLayout = sleepImagesLayout;
      this.sleepSetpoint = sleepSetpoint;
      this.sleepSetpointGroup = sleepSetpointGroup;
      this.sleepSetpointLayout = sleepSetpointLayout;
      this.sleepTitle = sleepTitle;
      this.tempSensorHeader = tempSensorHeader;
      this.tempSensorsArrowGlyph = tempSensorsArrowGlyph;
      this.tempSensorsGlyph = tempSensorsGlyph;
   }

   /**
    * Returns the same LinearLayout that was passed to bind; for inflate, that is the freshly
    * inflated layout root.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Precondition: parent must be non-null when attachToParent is true, because the tree is then
    * added with parent.addView. With attachToParent false, parent may be null.
    */
   @NonNull
   public static ThermostatSetpointEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still lets LayoutInflater use parent to build layout
      // parameters for the root, while leaving attachment to the explicit addView below. The
      // returned view is therefore the layout's own root, not parent.
      View root = inflater.inflate(R.layout.thermostat_schedules_setpoint_edit_fragment_v1, parent, false);
      // The tree is added before bind runs, so if bind then throws, the new tree is already inside
      // parent.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind re-checks the new tree, so a layout resource lacking any of the 48 IDs surfaces here
      // as the same NullPointerException.
      return bind(root);
   }

   /**
    * Works on any view tree, not only one made by inflate, such as a view inflated elsewhere. The
    * lookups run in alphabetical order of their IDs, and the first missing one ends the search, so
    * the error names only that view even when several are absent. For example, with
    * away_arrow_down_glyph present and both away_arrow_up_glyph and home_title missing, the
    * message names away_arrow_up_glyph.
    */
   @NonNull
   public static ThermostatSetpointEditFragmentBinding bind(@NonNull View rootView) {
      // A missing view breaks out of the block to the error below.
      int id;
      missingId: {
         // id is reassigned before each lookup so that, at any break, it still holds the ID that
         // just failed. The code after the block reads it to build the message.
         id = R.id.away_arrow_down_glyph;
         // ViewBindings.findChildViewById searches the views inside rootView and returns null when
         // none has the ID. The result is cast to the declared local type, so a view of a
         // different class throws ClassCastException instead of reaching the null check.
         ImageView awayArrowDownGlyph = ViewBindings.findChildViewById(rootView, id);
         if (awayArrowDownGlyph == null) {
            break missingId;
         }

         id = R.id.away_arrow_up_glyph;
         ImageView awayArrowUpGlyph = ViewBindings.findChildViewById(rootView, id);
         if (awayArrowUpGlyph == null) {
            break missingId;
         }

         id = R.id.away_disabled_image;
         ImageView awayDisabledImage = ViewBindings.findChildViewById(rootView, id);
         if (awayDisabledImage == null) {
            break missingId;
         }

         id = R.id.away_enabled_cool_image;
         ImageView awayEnabledCoolImage = ViewBindings.findChildViewById(rootView, id);
         if (awayEnabledCoolImage == null) {
            break missingId;
         }

         id = R.id.away_enabled_heat_image;
         ImageView awayEnabledHeatImage = ViewBindings.findChildViewById(rootView, id);
         if (awayEnabledHeatImage == null) {
            break missingId;
         }

         id = R.id.away_images_layout;
         LinearLayout awayImagesLayout = ViewBindings.findChildViewById(rootView, id);
         if (awayImagesLayout == null) {
            break missingId;
         }

         id = R.id.away_setpoint;
         AlarmTextView awaySetpoint = ViewBindings.findChildViewById(rootView, id);
         if (awaySetpoint == null) {
            break missingId;
         }

         id = R.id.away_setpoint_group;
         LinearLayout awaySetpointGroup = ViewBindings.findChildViewById(rootView, id);
         if (awaySetpointGroup == null) {
            break missingId;
         }

         id = R.id.away_setpoint_layout;
         LinearLayout awaySetpointLayout = ViewBindings.findChildViewById(rootView, id);
         if (awaySetpointLayout == null) {
            break missingId;
         }

         id = R.id.away_title;
         AlarmTextView awayTitle = ViewBindings.findChildViewById(rootView, id);
         if (awayTitle == null) {
            break missingId;
         }

         // The same check-and-break step as above. Each remaining lookup repeats it for one ID,
         // and no lookup depends on the result of an earlier one.
         id = R.id.calendar_layout;
         LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
         if (calendarLayout == null) {
            break missingId;
         }

         id = R.id.custom_arrow_down_glyph;
         ImageView customArrowDownGlyph = ViewBindings.findChildViewById(rootView, id);
         if (customArrowDownGlyph == null) {
            break missingId;
         }

         id = R.id.custom_arrow_up_glyph;
         ImageView customArrowUpGlyph = ViewBindings.findChildViewById(rootView, id);
         if (customArrowUpGlyph == null) {
            break missingId;
         }

         id = R.id.custom_enabled_cool_image;
         ImageView customEnabledCoolImage = ViewBindings.findChildViewById(rootView, id);
         if (customEnabledCoolImage == null) {
            break missingId;
         }

         id = R.id.custom_enabled_heat_image;
         ImageView customEnabledHeatImage = ViewBindings.findChildViewById(rootView, id);
         if (customEnabledHeatImage == null) {
            break missingId;
         }

         id = R.id.custom_images_layout;
         LinearLayout customImagesLayout = ViewBindings.findChildViewById(rootView, id);
         if (customImagesLayout == null) {
            break missingId;
         }

         id = R.id.custom_setpoint;
         AlarmTextView customSetpoint = ViewBindings.findChildViewById(rootView, id);
         if (customSetpoint == null) {
            break missingId;
         }

         id = R.id.custom_setpoint_group;
         LinearLayout customSetpointGroup = ViewBindings.findChildViewById(rootView, id);
         if (customSetpointGroup == null) {
            break missingId;
         }

         id = R.id.custom_setpoint_layout;
         LinearLayout customSetpointLayout = ViewBindings.findChildViewById(rootView, id);
         if (customSetpointLayout == null) {
            break missingId;
         }

         id = R.id.custom_title;
         AlarmTextView customTitle = ViewBindings.findChildViewById(rootView, id);
         if (customTitle == null) {
            break missingId;
         }

         id = R.id.home_arrow_down_glyph;
         ImageView homeArrowDownGlyph = ViewBindings.findChildViewById(rootView, id);
         if (homeArrowDownGlyph == null) {
            break missingId;
         }

         id = R.id.home_arrow_up_glyph;
         ImageView homeArrowUpGlyph = ViewBindings.findChildViewById(rootView, id);
         if (homeArrowUpGlyph == null) {
            break missingId;
         }

         id = R.id.home_disabled_image;
         ImageView homeDisabledImage = ViewBindings.findChildViewById(rootView, id);
         if (homeDisabledImage == null) {
            break missingId;
         }

         id = R.id.home_enabled_cool_image;
         ImageView homeEnabledCoolImage = ViewBindings.findChildViewById(rootView, id);
         if (homeEnabledCoolImage == null) {
            break missingId;
         }

         id = R.id.home_enabled_heat_image;
         ImageView homeEnabledHeatImage = ViewBindings.findChildViewById(rootView, id);
         if (homeEnabledHeatImage == null) {
            break missingId;
         }

         id = R.id.home_images_layout;
         LinearLayout homeImagesLayout = ViewBindings.findChildViewById(rootView, id);
         if (homeImagesLayout == null) {
            break missingId;
         }

         id = R.id.home_setpoint;
         AlarmTextView homeSetpoint = ViewBindings.findChildViewById(rootView, id);
         if (homeSetpoint == null) {
            break missingId;
         }

         id = R.id.home_setpoint_group;
         LinearLayout homeSetpointGroup = ViewBindings.findChildViewById(rootView, id);
         if (homeSetpointGroup == null) {
            break missingId;
         }

         id = R.id.home_setpoint_layout;
         LinearLayout homeSetpointLayout = ViewBindings.findChildViewById(rootView, id);
         if (homeSetpointLayout == null) {
            break missingId;
         }

         id = R.id.home_title;
         AlarmTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
         if (homeTitle == null) {
            break missingId;
         }

         id = R.id.multi_sensors_text;
         AlarmTextView multiSensorsText = ViewBindings.findChildViewById(rootView, id);
         if (multiSensorsText == null) {
            break missingId;
         }

         id = R.id.primary_device_text;
         AlarmTextView primaryDeviceText = ViewBindings.findChildViewById(rootView, id);
         if (primaryDeviceText == null) {
            break missingId;
         }

         id = R.id.schedule_sensors_divider;
         View scheduleSensorsDivider = ViewBindings.findChildViewById(rootView, id);
         if (scheduleSensorsDivider == null) {
            break missingId;
         }

         id = R.id.schedule_temp_sensors_layout;
         LinearLayout scheduleTempSensorsLayout = ViewBindings.findChildViewById(rootView, id);
         if (scheduleTempSensorsLayout == null) {
            break missingId;
         }

         id = R.id.setpoints_layout;
         LinearLayout setpointsLayout = ViewBindings.findChildViewById(rootView, id);
         if (setpointsLayout == null) {
            break missingId;
         }

         id = R.id.sleep_arrow_down_glyph;
         ImageView sleepArrowDownGlyph = ViewBindings.findChildViewById(rootView, id);
         if (sleepArrowDownGlyph == null) {
            break missingId;
         }

         id = R.id.sleep_arrow_up_glyph;
         ImageView sleepArrowUpGlyph = ViewBindings.findChildViewById(rootView, id);
         if (sleepArrowUpGlyph == null) {
            break missingId;
         }

         id = R.id.sleep_disabled_image;
         ImageView sleepDisabledImage = ViewBindings.findChildViewById(rootView, id);
         if (sleepDisabledImage == null) {
            break missingId;
         }

         id = R.id.sleep_enabled_cool_image;
         ImageView sleepEnabledCoolImage = ViewBindings.findChildViewById(rootView, id);
         if (sleepEnabledCoolImage == null) {
            break missingId;
         }

         id = R.id.sleep_enabled_heat_image;
         ImageView sleepEnabledHeatImage = ViewBindings.findChildViewById(rootView, id);
         if (sleepEnabledHeatImage == null) {
            break missingId;
         }

         id = R.id.sleep_images_layout;
         LinearLayout sleepImagesLayout = ViewBindings.findChildViewById(rootView, id);
         if (sleepImagesLayout == null) {
            break missingId;
         }

         id = R.id.sleep_setpoint;
         AlarmTextView sleepSetpoint = ViewBindings.findChildViewById(rootView, id);
         if (sleepSetpoint == null) {
            break missingId;
         }

         id = R.id.sleep_setpoint_group;
         LinearLayout sleepSetpointGroup = ViewBindings.findChildViewById(rootView, id);
         if (sleepSetpointGroup == null) {
            break missingId;
         }

         id = R.id.sleep_setpoint_layout;
         LinearLayout sleepSetpointLayout = ViewBindings.findChildViewById(rootView, id);
         if (sleepSetpointLayout == null) {
            break missingId;
         }

         id = R.id.sleep_title;
         AlarmTextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
         if (sleepTitle == null) {
            break missingId;
         }

         id = R.id.temp_sensor_header;
         AlarmTextView tempSensorHeader = ViewBindings.findChildViewById(rootView, id);
         if (tempSensorHeader == null) {
            break missingId;
         }

         id = R.id.temp_sensors_arrow_glyph;
         RtlImageView tempSensorsArrowGlyph = ViewBindings.findChildViewById(rootView, id);
         if (tempSensorsArrowGlyph == null) {
            break missingId;
         }

         // The last lookup. Reaching the return below means all 48 views were found.
         id = R.id.temp_sensors_glyph;
         ImageView tempSensorsGlyph = ViewBindings.findChildViewById(rootView, id);
         if (tempSensorsGlyph == null) {
            break missingId;
         }

         // The root is cast here rather than checked earlier, so a root that is not a LinearLayout
         // fails only after every child lookup has passed, and with ClassCastException rather than
         // the missing-view error.
         return new ThermostatSetpointEditFragmentBinding((LinearLayout) rootView,
             awayArrowDownGlyph, awayArrowUpGlyph, awayDisabledImage, awayEnabledCoolImage,
             awayEnabledHeatImage, awayImagesLayout, awaySetpoint, awaySetpointGroup,
             awaySetpointLayout, awayTitle, calendarLayout, customArrowDownGlyph, customArrowUpGlyph,
             customEnabledCoolImage, customEnabledHeatImage, customImagesLayout, customSetpoint,
             customSetpointGroup, customSetpointLayout, customTitle, homeArrowDownGlyph,
             homeArrowUpGlyph, homeDisabledImage, homeEnabledCoolImage, homeEnabledHeatImage,
             homeImagesLayout, homeSetpoint, homeSetpointGroup, homeSetpointLayout, homeTitle,
             multiSensorsText, primaryDeviceText, scheduleSensorsDivider, scheduleTempSensorsLayout,
             setpointsLayout, sleepArrowDownGlyph, sleepArrowUpGlyph, sleepDisabledImage,
             sleepEnabledCoolImage, sleepEnabledHeatImage, sleepImagesLayout, sleepSetpoint,
             sleepSetpointGroup, sleepSetpointLayout, sleepTitle, tempSensorHeader, tempSensorsArrowGlyph,
             tempSensorsGlyph);
      }
      // Only reached through a break. getResourceName turns the numeric ID into its full resource
      // name of the form package:type/entry, which keeps the message readable.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException, so callers that catch NPE also catch a missing-view
      // failure. The message is the fixed prefix followed by the resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
