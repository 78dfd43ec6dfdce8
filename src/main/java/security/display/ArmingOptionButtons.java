/*
 * Resolves, for one Context, the display resources of four arming option buttons (bypass, no entry
 * delay, silent arming, force arm) and stores each in the cache under its ArmingOption code. All
 * four share the branding accent color, the system disabled color, the card text color and the
 * disabled gray text color, and differ only in label and code. Colors and labels are read once
 * here, so a new instance is needed to pick up different resources.
 */
package security.display;

import android.content.Context;

import app.cache2.BoundedCache;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util2.ArmingButtonResource;
import compat.ContextColors;
import security.arming2.ArmingOption;

public class ArmingOptionButtons extends BoundedCache<ArmingButtonResource> {

    public ArmingOptionButtons(final Context context) {
        // 4 is passed to BoundedCache's constructor, matching the four entries put below.
        super(4);

        // The cache key and the code stored inside the resource are the same option code, so a
        // resource looked up by code reports that code; both size arguments are
        // BoundedCache.DEFAULT_SIZE.
        put(ArmingOption.BYPASS.getCode(), new ArmingButtonResource(
                BoundedCache.DEFAULT_SIZE, BoundedCache.DEFAULT_SIZE,
                ContextColors.getColor(context, (ColorResources.branding_accent)),
                ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_dialog_arming_bypass_open_zones),
                ArmingOption.BYPASS.getCode(),
                ContextColors.getColor(context, (ColorRes.card_text_color)),
                ContextColors.getColor(context, (ColorResources.disabled_unselected_gray_text))));
        put(ArmingOption.NO_ENTRY_DELAY.getCode(), new ArmingButtonResource(BoundedCache.DEFAULT_SIZE, BoundedCache.DEFAULT_SIZE,
                ContextColors.getColor(context, (ColorResources.branding_accent)),
                ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_dialog_arming_no_delay_checkbox),
                ArmingOption.NO_ENTRY_DELAY.getCode(),
                ContextColors.getColor(context, (ColorRes.card_text_color)),
                ContextColors.getColor(context, (ColorResources.disabled_unselected_gray_text))));
        put(ArmingOption.SILENT_ARMING.getCode(), new ArmingButtonResource(BoundedCache.DEFAULT_SIZE, BoundedCache.DEFAULT_SIZE,
                ContextColors.getColor(context, (ColorResources.branding_accent)),
                ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_dialog_silent_arming_checkbox),
                ArmingOption.SILENT_ARMING.getCode(),
                ContextColors.getColor(context, (ColorRes.card_text_color)),
                ContextColors.getColor(context, (ColorResources.disabled_unselected_gray_text))));
        put(ArmingOption.FORCE_ARM.getCode(), new ArmingButtonResource(BoundedCache.DEFAULT_SIZE, BoundedCache.DEFAULT_SIZE,
                ContextColors.getColor(context, (ColorResources.branding_accent)),
                ContextColors.getColor(context, ColorResources.system_disabled_color),
                context.getResources().getString(StringResources.arming_dialog_force_arm),
                ArmingOption.FORCE_ARM.getCode(),
                ContextColors.getColor(context, (ColorRes.card_text_color)),
                ContextColors.getColor(context, (ColorResources.disabled_unselected_gray_text))));
    }
}
