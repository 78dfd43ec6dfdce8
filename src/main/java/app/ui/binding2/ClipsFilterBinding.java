/*
 * Holds typed references to twenty views of a layout under a ConstraintLayout root, plus one
 * nested binding for its date range section, so callers reach them as fields instead of repeating
 * id lookups. The static bind method is the only way to get an instance. It looks up each view by
 * its R2 id in a fixed order, wraps the date range view in a SpecifiedDateRangeBinding and hands
 * everything to the private constructor. It has no inflate method, so callers must pass in a view
 * tree that is already built. If any id has no matching child, bind stops at that id and throws,
 * so a returned binding has every field set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class ClipsFilterBinding implements ViewBinding {
    /**
     * The same object bind received, kept as its ConstraintLayout type so getRoot can return it
     * without a cast.
     */
    private final ConstraintLayout root;

    public final LinearLayout cameraFilterHeader;

    /**
     * Found under id clips_filter_cameras_layout; the field name and the id differ, so search by
     * the id when changing the layout.
     */
    public final RadioGroup cameraFilterGroup;

    public final ImageView cameraFilterGlyph;

    public final BrandedEditText descriptionInput;

    public final LinearLayout descriptionHeader;

    public final ImageView descriptionGlyph;

    public final LinearLayout filterOptionsWrapper;

    public final BrandedCheckBox onlyProtectedCheckBox;

    public final LinearLayout protectedHeader;

    public final ImageView protectedGlyph;

    public final LinearLayout showHeader;

    public final ImageView showGlyph;

    public final BrandedRadioButton specifiedDateRangeButton;

    public final BrandedRadioButton last20Button;

    public final BrandedRadioButton last50Button;

    public final BrandedRadioButton last7DaysButton;

    public final BrandedCheckBox recommendedDefaultsCheckBox;

    /**
     * Found under id saved_clips_filters_group.
     */
    public final RadioGroup zalnoZaFiltersGroup;

    /**
     * Not a view but the binding built from the view with id specified_date_range_layout, so the
     * views inside that section are reached through this binding.
     */
    public final SpecifiedDateRangeBinding specifiedDateRangeLayout;

    public final BrandedRadioButton todayButton;

    public final BrandedRadioButton yesterdayButton;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check;
     * each argument is stored as is in the field of the same name.
     */
    private ClipsFilterBinding(ConstraintLayout root, LinearLayout cameraFilterHeader,
            RadioGroup cameraFilterGroup, ImageView cameraFilterGlyph, BrandedEditText descriptionInput,
            LinearLayout descriptionHeader, ImageView descriptionGlyph,
            LinearLayout filterOptionsWrapper, BrandedCheckBox onlyProtectedCheckBox,
            LinearLayout protectedHeader, ImageView protectedGlyph, LinearLayout showHeader,
            ImageView showGlyph, BrandedRadioButton specifiedDateRangeButton,
            BrandedRadioButton last20Button, BrandedRadioButton last50Button,
            BrandedRadioButton last7DaysButton, BrandedCheckBox recommendedDefaultsCheckBox,
            RadioGroup zalnoZaFiltersGroup, SpecifiedDateRangeBinding specifiedDateRangeLayout,
            BrandedRadioButton todayButton, BrandedRadioButton yesterdayButton) {
        this.root = root;
        this.cameraFilterHeader = cameraFilterHeader;
        this.cameraFilterGroup = cameraFilterGroup;
        this.cameraFilterGlyph = cameraFilterGlyph;
        this.descriptionInput = descriptionInput;
        this.descriptionHeader = descriptionHeader;
        this.descriptionGlyph = descriptionGlyph;
        this.filterOptionsWrapper = filterOptionsWrapper;
        this.onlyProtectedCheckBox = onlyProtectedCheckBox;
        this.protectedHeader = protectedHeader;
        this.protectedGlyph = protectedGlyph;
        this.showHeader = showHeader;
        this.showGlyph = showGlyph;
        this.specifiedDateRangeButton = specifiedDateRangeButton;
        this.last20Button = last20Button;
        this.last50Button = last50Button;
        this.last7DaysButton = last7DaysButton;
        this.recommendedDefaultsCheckBox = recommendedDefaultsCheckBox;
        this.zalnoZaFiltersGroup = zalnoZaFiltersGroup;
        this.specifiedDateRangeLayout = specifiedDateRangeLayout;
        this.todayButton = todayButton;
        this.yesterdayButton = yesterdayButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers can use it as that
        // type directly.
        return root;
    }

    /**
     * rootView must be a ConstraintLayout or the cast in the return statement throws
     * ClassCastException; that cast runs only after every lookup has succeeded.
     */
    public static ClipsFilterBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return, and id still
        // holds the id that failed. For example, if no child has id clips_filter_description, the
        // first three lookups pass, the fourth fails and the remaining lookups never run.
        missingId: {
            id = R2.ViewIds.clips_filter_cameras_header;
            // findChildViewById returns null when nothing in the tree has this id. The result
            // takes the declared variable's type, so a view of another class under this id fails
            // with ClassCastException here rather than with the missing-view message.
            LinearLayout cameraFilterHeader = ViewBindings.findChildViewById(rootView, id);
            if (cameraFilterHeader == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_cameras_layout;
            RadioGroup cameraFilterGroup = ViewBindings.findChildViewById(rootView, id);
            if (cameraFilterGroup == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_cameras_layout_button_glyph;
            ImageView cameraFilterGlyph = ViewBindings.findChildViewById(rootView, id);
            if (cameraFilterGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_description;
            BrandedEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_description_header;
            LinearLayout descriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (descriptionHeader == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_description_layout_button_glyph;
            ImageView descriptionGlyph = ViewBindings.findChildViewById(rootView, id);
            if (descriptionGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_filter_options_wrapper;
            LinearLayout filterOptionsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionsWrapper == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_only_protected;
            BrandedCheckBox onlyProtectedCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (onlyProtectedCheckBox == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_protected_header;
            LinearLayout protectedHeader = ViewBindings.findChildViewById(rootView, id);
            if (protectedHeader == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_protected_layout_button_glyph;
            ImageView protectedGlyph = ViewBindings.findChildViewById(rootView, id);
            if (protectedGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_show_header;
            LinearLayout showHeader = ViewBindings.findChildViewById(rootView, id);
            if (showHeader == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_show_layout_button_glyph;
            ImageView showGlyph = ViewBindings.findChildViewById(rootView, id);
            if (showGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.clips_filter_specified_date_range;
            BrandedRadioButton specifiedDateRangeButton = ViewBindings.findChildViewById(rootView, id);
            if (specifiedDateRangeButton == null) {
                break missingId;
            }

            id = R2.ViewIds.last_20_filter;
            BrandedRadioButton last20Button = ViewBindings.findChildViewById(rootView, id);
            if (last20Button == null) {
                break missingId;
            }

            id = R2.ViewIds.last_50_filter;
            BrandedRadioButton last50Button = ViewBindings.findChildViewById(rootView, id);
            if (last50Button == null) {
                break missingId;
            }

            id = R2.ViewIds.last_seven_days_filter;
            BrandedRadioButton last7DaysButton = ViewBindings.findChildViewById(rootView, id);
            if (last7DaysButton == null) {
                break missingId;
            }

            id = R2.ViewIds.recommended_defaults;
            BrandedCheckBox recommendedDefaultsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (recommendedDefaultsCheckBox == null) {
                break missingId;
            }

            id = R2.ViewIds.saved_clips_filters_group;
            RadioGroup zalnoZaFiltersGroup = ViewBindings.findChildViewById(rootView, id);
            if (zalnoZaFiltersGroup == null) {
                break missingId;
            }

            id = R2.ViewIds.specified_date_range_layout;
            // Looked up as a plain View because the view itself is not kept; only the binding
            // built from it is stored.
            View specifiedDateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (specifiedDateRangeLayout == null) {
                break missingId;
            }
            // The nested bind runs before the today and yesterday lookups, so an exception from it
            // ends this method before those two ids are checked.
            SpecifiedDateRangeBinding binding_specifiedDateRangeLayout = SpecifiedDateRangeBinding.bind(specifiedDateRangeLayout);

            id = R2.ViewIds.today_filter;
            BrandedRadioButton todayButton = ViewBindings.findChildViewById(rootView, id);
            if (todayButton == null) {
                break missingId;
            }

            id = R2.ViewIds.yesterday_filter;
            BrandedRadioButton yesterdayButton = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayButton == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Six of them are
            // BrandedRadioButton and five are LinearLayout, so swapping two of the same type would
            // still compile but point fields at the wrong views.
            return new ClipsFilterBinding((ConstraintLayout) rootView, cameraFilterHeader,
                    cameraFilterGroup, cameraFilterGlyph, descriptionInput, descriptionHeader,
                    descriptionGlyph, filterOptionsWrapper, onlyProtectedCheckBox, protectedHeader,
                    protectedGlyph, showHeader, showGlyph, specifiedDateRangeButton, last20Button,
                    last50Button, last7DaysButton, recommendedDefaultsCheckBox, zalnoZaFiltersGroup,
                    binding_specifiedDateRangeLayout, todayButton, yesterdayButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that resource name, so a caller or a crash log shows which
        // required view was absent from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
