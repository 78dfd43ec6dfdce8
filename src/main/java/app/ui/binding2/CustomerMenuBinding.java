/*
 * Holds typed references to the required views of the menu_fragment layout so callers can reach
 * them without repeated lookups. inflate builds the layout under a parent and hands the new root
 * to bind. bind finds each child by id, stops at the first one that is missing and throws, and
 * otherwise wraps all of them in one immutable instance. getRoot returns the FrameLayout that bind
 * was given. Every field is set once in the private constructor, so an instance only exists when
 * all nine children were found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

public final class CustomerMenuBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
     * object passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ToolbarTextView customerMenuAccountName;

    @NonNull
    public final LinearLayout customerMenuButton;

    @NonNull
    public final ImageView customerMenuIcon;

    @NonNull
    public final LinearLayout customerMenuRecyclerContainer;

    @NonNull
    public final LinearLayout featureMenuRecyclerContainer;

    @NonNull
    public final RecyclerView featureMenuRecyclerView;

    @NonNull
    public final View menuDisabledView;

    @NonNull
    public final View menuShadowOverlay;

    @NonNull
    public final View viewOverlay;

    /**
     * Private so that instances come only from bind, which passes a non-null value for every
     * argument.
     */
    private CustomerMenuBinding(@NonNull FrameLayout root,
            @NonNull ToolbarTextView customerMenuAccountName, @NonNull LinearLayout customerMenuButton,
            @NonNull ImageView customerMenuIcon, @NonNull LinearLayout customerMenuRecyclerContainer,
            @NonNull LinearLayout featureMenuRecyclerContainer, @NonNull RecyclerView featureMenuRecyclerView,
            @NonNull View menuDisabledView, @NonNull View menuShadowOverlay, @NonNull View viewOverlay) {
        this.root = root;
        this.customerMenuAccountName = customerMenuAccountName;
        this.customerMenuButton = customerMenuButton;
        this.customerMenuIcon = customerMenuIcon;
        this.customerMenuRecyclerContainer = customerMenuRecyclerContainer;
        this.featureMenuRecyclerContainer = featureMenuRecyclerContainer;
        this.featureMenuRecyclerView = featureMenuRecyclerView;
        this.menuDisabledView = menuDisabledView;
        this.menuShadowOverlay = menuShadowOverlay;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomerMenuBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. Each branch overwrites it just before its
        // lookup, so after any failed check it names exactly the view that was absent, which the
        // error message below relies on.
        int id;
        id = app.resources2.R2.ViewIds.customer_menu_account_name;
        // ViewBindings.findChildViewById searches the children of view rather than view itself and
        // returns null when nothing matches, so each result is checked before the next lookup.
        ToolbarTextView customerMenuAccountName = ViewBindings.findChildViewById(view, id);
        if (customerMenuAccountName != null) {
            id = app.resources2.R2.ViewIds.customer_menu_button;
            LinearLayout customerMenuButton = ViewBindings.findChildViewById(view, id);
            if (customerMenuButton != null) {
                id = app.resources2.R2.ViewIds.customer_menu_icon;
                ImageView customerMenuIcon = ViewBindings.findChildViewById(view, id);
                if (customerMenuIcon != null) {
                    id = app.resources2.R2.ViewIds.customer_menu_recycler_container;
                    LinearLayout customerMenuRecyclerContainer = ViewBindings.findChildViewById(view, id);
                    if (customerMenuRecyclerContainer != null) {
                        id = app.resources2.R2.ViewIds.feature_menu_recycler_container;
                        LinearLayout featureMenuRecyclerContainer = ViewBindings.findChildViewById(view, id);
                        if (featureMenuRecyclerContainer != null) {
                            id = app.resources2.R2.ViewIds.feature_menu_recycler_view;
                            RecyclerView featureMenuRecyclerView = ViewBindings.findChildViewById(view, id);
                            if (featureMenuRecyclerView != null) {
                                id = app.resources2.R2.ViewIds.menu_disabled_view;
                                View menuDisabledView = ViewBindings.findChildViewById(view, id);
                                if (menuDisabledView != null) {
                                    id = app.resources2.R2.ViewIds.menu_shadow_overlay;
                                    View menuShadowOverlay = ViewBindings.findChildViewById(view, id);
                                    if (menuShadowOverlay != null) {
                                        id = app.resources2.R2.ViewIds.view_overlay;
                                        View viewOverlay = ViewBindings.findChildViewById(view, id);
                                        if (viewOverlay != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // cast assumes bind was given the layout's root
                                            // FrameLayout and throws ClassCastException otherwise,
                                            // after the lookups have run.
                                            return new CustomerMenuBinding((FrameLayout) view, customerMenuAccountName,
                                                    customerMenuButton, customerMenuIcon, customerMenuRecyclerContainer,
                                                    featureMenuRecyclerContainer, featureMenuRecyclerView,
                                                    menuDisabledView, menuShadowOverlay, viewOverlay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null result falls through to here. For example, if customer_menu_button is found but
        // customer_menu_icon is not, id still holds customer_menu_icon, and getResourceName turns
        // it into the full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here, rather than returning null, makes a layout that lacks a required id fail
        // at bind time instead of later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomerMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new layout root. With true it would return
        // parent, which bind could not use as this layout's root.
        View root = inflater.inflate(app.resources2.R2.LayoutIds.menu_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand afterwards gives the same tree as attaching during inflation,
            // while root keeps pointing at the inflated view.
            parent.addView(root);
        }
        return bind(root);
    }

}
