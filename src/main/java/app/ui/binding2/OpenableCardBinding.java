/*
 * Wraps a MaterialCardView-rooted view and its four required children, three text views and an
 * icon, in typed, final fields. The caller supplies the view to bind, because no inflate method is
 * offered. bind resolves the children in a fixed order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class OpenableCardBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot as its MaterialCardView type.
     */
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final AlarmTextView description;

    @NonNull
    public final RtlImageView openIcon;

    @NonNull
    public final AlarmTextView subtitle;

    @NonNull
    public final AlarmTextView title;

    private OpenableCardBinding(@NonNull MaterialCardView root, @NonNull AlarmTextView description,
                                @NonNull RtlImageView openIcon, @NonNull AlarmTextView subtitle,
                                @NonNull AlarmTextView title) {
        this.root = root;
        this.description = description;
        this.openIcon = openIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The root is cast only in the return, after every child lookup has succeeded.
     */
    @NonNull
    public static OpenableCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // description is checked first, so if it is absent the message names it even when
            // other children are also absent.
            id = R.id.description;
            final AlarmTextView description = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The id open is bound to the field openIcon, so the id and the field name differ
            // here.
            id = R.id.open;
            final RtlImageView openIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (openIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            final AlarmTextView subtitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            final AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All four references are non-null at this point, because each null lookup broke out
            // of the block earlier.
            return new OpenableCardBinding((MaterialCardView) rootView, description, openIcon,
                subtitle, title);
        }
        // If only title is absent, id equals R.id.title, the last id assigned, and its resource
        // name is appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
