/*
 * Holds references to a day label and five image rows, indexed 0 to 4, in a LinearLayout-rooted
 * layout. inflate creates the layout from day_layout, attaches it if asked, and then calls bind.
 * bind looks up the label and then the rows from 0 to 4, and the first absent one stops the search
 * and is named in a NullPointerException. The rows are separate fields, not an array, so code that
 * walks them has to name each field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AlarmTextView dayLabel;

    /**
     * Rows are indexed from 0: dayRow0 is bound to day_row_0 and dayRow4 to day_row_4, which gives
     * five rows.
     */
    @NonNull
    public final ImageView dayRow0;

    @NonNull
    public final ImageView dayRow1;

    @NonNull
    public final ImageView dayRow2;

    @NonNull
    public final ImageView dayRow3;

    @NonNull
    public final ImageView dayRow4;

    private DayLayoutBinding(@NonNull LinearLayout root, @NonNull AlarmTextView dayLabel, @NonNull ImageView dayRow0,
                             @NonNull ImageView dayRow1, @NonNull ImageView dayRow2, @NonNull ImageView dayRow3,
                             @NonNull ImageView dayRow4) {
        this.root = root;
        this.dayLabel = dayLabel;
        this.dayRow0 = dayRow0;
        this.dayRow1 = dayRow1;
        this.dayRow2 = dayRow2;
        this.dayRow3 = dayRow3;
        this.dayRow4 = dayRow4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated detached, so the return value is the day layout itself and the parent only
        // provides layout params.
        View root = inflater.inflate(Layouts.day_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The label comes first, then the rows in ascending order. For example, if day_row_2
            // and day_row_3 are both missing, the search stops at day_row_2 and only that id is
            // named.
            id = ViewIds.day_label;
            AlarmTextView dayLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (dayLabel != null) {
                id = ViewIds.day_row_0;
                ImageView dayRow0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (dayRow0 != null) {
                    id = ViewIds.day_row_1;
                    ImageView dayRow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (dayRow1 != null) {
                        id = ViewIds.day_row_2;
                        ImageView dayRow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (dayRow2 != null) {
                            id = ViewIds.day_row_3;
                            ImageView dayRow3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (dayRow3 != null) {
                                id = ViewIds.day_row_4;
                                ImageView dayRow4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (dayRow4 != null) {
                                    // The root is cast to LinearLayout only here, after all six
                                    // lookups have succeeded.
                                    return new DayLayoutBinding((LinearLayout) rootView, dayLabel, dayRow0, dayRow1,
                                            dayRow2, dayRow3, dayRow4);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // id still holds the failing lookup's value, which is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
