/*
 * Binds a pager page: a FrameLayout root with a title, an average section with its text, a chart
 * container and a no-data text. bind checks five IDs in order and throws with the resource name of
 * the first absent one. inflate builds the page with the parent's layout params, attaches it on
 * request and hands it to bind. All six references are set once in the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the wellness_pager_page layout. */
public final class WellnessPagerPageBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * averageLayout and averageText are bound separately by their own IDs. The binding itself does
     * not relate one to the other.
     */
    public final RelativeLayout averageLayout;

    public final FrameLayout chartContainer;

    public final AlarmTextView averageText;

    public final AlarmTextView noDataText;

    public final AlarmTextView pageTitle;

    private WellnessPagerPageBinding(FrameLayout root, RelativeLayout averageLayout,
            FrameLayout chartContainer, AlarmTextView averageText, AlarmTextView noDataText,
            AlarmTextView pageTitle) {
        this.root = root;
        this.averageLayout = averageLayout;
        this.chartContainer = chartContainer;
        this.averageText = averageText;
        this.noDataText = noDataText;
        this.pageTitle = pageTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * For example, with the average layout and chart container present but wellness_average_text
     * absent, the third check fails, id still holds wellness_average_text, and that name ends the
     * exception message.
     */
    public static WellnessPagerPageBinding bind(View view) {
        int id;
        id = ViewIds.average_layout;
        RelativeLayout averageLayout = ViewBindings.findChildViewById(view, id);
        if (averageLayout != null) {
            id = ViewIds.chart_container;
            FrameLayout chartContainer = ViewBindings.findChildViewById(view, id);
            if (chartContainer != null) {
                id = ViewIds.wellness_average_text;
                AlarmTextView averageText = ViewBindings.findChildViewById(view, id);
                if (averageText != null) {
                    id = ViewIds.wellness_no_data_text;
                    AlarmTextView noDataText = ViewBindings.findChildViewById(view, id);
                    if (noDataText != null) {
                        id = ViewIds.wellness_page_title;
                        AlarmTextView pageTitle = ViewBindings.findChildViewById(view, id);
                        if (pageTitle != null) {
                            return new WellnessPagerPageBinding((FrameLayout) view, averageLayout, chartContainer, averageText, noDataText, pageTitle);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an ID that is not a valid
        // resource, so this message depends on id always being a generated view ID.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static WellnessPagerPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater create matching layout params, while false leaves
        // attaching to the explicit addView below.
        View root = inflater.inflate(LayoutIds.wellness_pager_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
