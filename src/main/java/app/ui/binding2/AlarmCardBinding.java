/*
 * bind wraps a card root that the caller already has, as this binding offers no inflate method,
 * and stores the card's icon, title, text and dismiss view as fields found by id. The fields are
 * set once in the private constructor and never change.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the camera arming screen's notice card (section_item_rvm_info): its icon,
 * title, text and dismiss button.
 */
public final class AlarmCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final View dismiss;

    private AlarmCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageIcon,
            @NonNull TextView title, @NonNull TextView description, @NonNull View dismiss) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.title = title;
        this.description = description;
        this.dismiss = dismiss;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmCardBinding bind(@NonNull View rootView) {
        // The root must be a MaterialCardView or the cast throws ClassCastException; each field is
        // what findViewById on that root returns for its id.
        return new AlarmCardBinding((MaterialCardView) rootView,
                rootView.findViewById(R.id.image_icon), rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.description), rootView.findViewById(R.id.dismiss));
    }
}
