package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

/**
 * Typed access to a spinner dropdown row with an icon (spinner_item_with_drawable).
 */
public final class SpinnerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TintableImageView icon;

    public final TextView text;

    private SpinnerItemBinding(LinearLayout rootView, TintableImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    public static SpinnerItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SpinnerItemBinding((LinearLayout) rootView,
                (TintableImageView) rootView.findViewById(R.id.icon), (TextView) rootView.findViewById(R.id.text));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
