/*
 * Binds the child views of an inflated settings row to typed, final fields so callers can use them
 * without repeated lookups. inflate builds the view from its layout resource, adds it to parent
 * only when asked, then hands it to bind. bind can also be called directly on a view inflated
 * elsewhere. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that child's resource. After construction the
 * instance only holds references and changes no view state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * A view binding class for the layout {@code basic_refreshable_settings_layout.xml} that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class BasicRefreshableSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that bind received as rootView.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView batteryTroubleWarning;

    @NonNull
    public final BrandedProgressBar loadingIcon;

    /**
     * Refers to the same object as root, because bind passes rootView for both. It is public,
     * while root is reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final FrameLayout refreshLayout;

    @NonNull
    public final AlarmTextView subtitle;

    @NonNull
    public final AlarmTextView title;

    @NonNull
    public final View spacer;

    /**
     * The parameter order differs from the field declaration order, and layout comes last. Any new
     * caller must follow this signature, as bind does.
     */
    private BasicRefreshableSettingsBinding(@NonNull ConstraintLayout root,
                                            @NonNull ImageView batteryTroubleWarning,
                                            @NonNull BrandedProgressBar loadingIcon,
                                            @NonNull ImageView refreshButton,
                                            @NonNull FrameLayout refreshLayout,
                                            @NonNull AlarmTextView subtitle,
                                            @NonNull AlarmTextView title,
                                            @NonNull View spacer,
                                            @NonNull ConstraintLayout layout) {
        this.root = root;
        this.batteryTroubleWarning = batteryTroubleWarning;
        this.loadingIcon = loadingIcon;
        this.refreshButton = refreshButton;
        this.refreshLayout = refreshLayout;
        this.subtitle = subtitle;
        this.title = title;
        this.spacer = spacer;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasicRefreshableSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot lets parent supply layout parameters without adding the
        // view. Because of that, inflate returns the layout's own root rather than parent, and
        // that root is what bind needs.
        View root = inflater.inflate(R.layout.basic_refreshable_settings_layout, parent, false);
        // The view is added only on request, so callers that attach it themselves, such as list
        // adapters, can pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind gives freshly inflated views the same required-child checks as
        // views supplied from elsewhere.
        return bind(root);
    }

    @NonNull
    public static BasicRefreshableSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being attempted, so after a break it names exactly the child
        // that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block. Only the full success path reaches
        // the return inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.settings_battery_trouble_warning;
            // The cast throws ClassCastException if a view with this id exists but has another
            // type. That failure escapes directly and is separate from the null case handled
            // below.
            final ImageView batteryTroubleWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (batteryTroubleWarning == null) {
                break missingId;
            }

            id = R.id.settings_loading_icon;
            final BrandedProgressBar loadingIcon = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            id = R.id.settings_refresh_button;
            final ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.settings_refresh_layout;
            final FrameLayout refreshLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.settings_subtitle;
            final AlarmTextView subtitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.settings_title;
            final AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.spacer;
            final View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // This cast, like the one in the return, throws ClassCastException if rootView is not
            // a ConstraintLayout. It runs only after all seven children have been found.
            final ConstraintLayout layout = (ConstraintLayout) rootView;

            return new BasicRefreshableSettingsBinding((ConstraintLayout) rootView,
                batteryTroubleWarning, loadingIcon, refreshButton, refreshLayout, subtitle, title,
                spacer, layout);
        }
        // Example: if the first five lookups succeed and settings_title is absent, id still equals
        // R.id.settings_title here. The message then carries its full resource name in
        // package:id/entry form. getResourceName throws Resources.NotFoundException for an id that
        // has no name.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
