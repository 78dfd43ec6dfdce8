/*
 * Fixed set of arming card notices, each bundling title, description, icon and tint resources plus
 * a dismissible flag. Only FeatureInfo passes true; the others keep the false default.
 * NoRulesFound and FeatureInfo share the dashboard title and icon and differ in description and
 * tint.
 */
package arming2

import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

sealed class ArmingNotice(val titleResId: Int, val descriptionResId: Int, val imageIconResId: Int, val iconTintResId: Int, val isDismissible: Boolean = false) {
    data object NoRulesFound : ArmingNotice(
            StringResources.camera_arming_dashboard_card_title,
            StringResources.camera_arming_no_rules_description,
            DrawableResources.rvm_no_rules_info_icn,
            ColorResources.branding_accent
    )

    data object ClipLimitReached : ArmingNotice(
            StringResources.camera_arming_clip_limit_title,
            StringResources.camera_arming_clip_limit_reached_message,
            DrawableResources.rvm_clip_limit_icn,
            ColorRes.adc_accent_red
    )

    data object FeatureInfo : ArmingNotice(
            StringResources.camera_arming_dashboard_card_title,
            StringResources.camera_arming_feature_info_description,
            DrawableResources.rvm_no_rules_info_icn,
            ColorRes.adc_accent_green,
            true
    )
}
