/*
 * Binds a row layout with a ConstraintLayout root that holds two RtlImageViews, a plain View,
 * three AlarmTextViews and a BrandedSwitch. inflate creates the layout from
 * layout_alarm_row_subtitle and hands the new root to bind, and bind can also be called on a row
 * that already exists. bind checks seven child ids in field order and throws on the first that is
 * missing. rowContainer and the private rootView refer to the same root object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;

public final class AlarmSubtitleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rowContainer;

    @NonNull
    public final RtlImageView arrow;

    @NonNull
    public final View divider;

    @NonNull
    public final RtlImageView glyph;

    @NonNull
    public final AlarmTextView subtitle;

    @NonNull
    public final BrandedSwitch toggle;

    @NonNull
    public final AlarmTextView title;

    @NonNull
    public final AlarmTextView titleInfo;

    private AlarmSubtitleRowBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout rowContainer,
        @NonNull RtlImageView arrow,
        @NonNull View divider,
        @NonNull RtlImageView glyph,
        @NonNull AlarmTextView subtitle,
        @NonNull BrandedSwitch toggle,
        @NonNull AlarmTextView title,
        @NonNull AlarmTextView titleInfo
    ) {
        this.rootView = rootView;
        this.rowContainer = rowContainer;
        this.arrow = arrow;
        this.divider = divider;
        this.glyph = glyph;
        this.subtitle = subtitle;
        this.toggle = toggle;
        this.title = title;
        this.titleInfo = titleInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmSubtitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.layout_alarm_row_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AlarmSubtitleRowBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout rowContainer = (ConstraintLayout) rootView;

        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R2.ViewIds.row_arrow;
            RtlImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R2.ViewIds.row_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R2.ViewIds.row_glyph;
            RtlImageView glyph = ViewBindings.findChildViewById(rootView, id);
            if (glyph == null) {
                break missingId;
            }

            id = R2.ViewIds.row_subtitle;
            AlarmTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R2.ViewIds.row_switch;
            BrandedSwitch toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R2.ViewIds.row_title;
            AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R2.ViewIds.row_title_info;
            AlarmTextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            // The constructor takes three AlarmTextViews and two RtlImageViews, so swapping two
            // arguments of the same type still compiles; keep this call's order matched to the
            // parameter list.
            return new AlarmSubtitleRowBinding((ConstraintLayout) rootView, rowContainer, arrow,
                    divider, glyph, subtitle, toggle, title, titleInfo);
        }
        // id holds the last id tried, which is the first missing one in the order row_arrow,
        // row_divider, row_glyph, row_subtitle, row_switch, row_title, row_title_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
