/*
 * Holds typed references to the views of one payment layout so callers need no repeated id
 * lookups. inflate() builds the view tree from the layout resource, attaches it to the parent only
 * when asked, and hands the root to bind(). bind() finds each required child by id, wraps the
 * nested payment-methods view in its own PaymentTypeBinding, and throws a NullPointerException
 * naming the first id that is missing. getRoot() returns the outer LinearLayout that the whole
 * object was built around.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class AddEditPayMethodBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final app.ui.binding2.PaymentTypeBinding paymentMethods;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView paymentTypeText;

    private AddEditPayMethodBinding(
        android.widget.LinearLayout rootView,
        app.ui.binding2.PaymentTypeBinding paymentMethods,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView paymentTypeText) {
        this.rootView = rootView;
        this.paymentMethods = paymentMethods;
        this.paymentTypeText = paymentTypeText;
    }

    public static AddEditPayMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed at false returns the inflated root itself rather than the
        // parent, while the parent still supplies layout parameters; the addView on the next line
        // does the attach, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.add_edit_pay_method_with_set_auto_pay_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AddEditPayMethodBinding bind(View rootView) {
        int id;
        id = ViewIds.payment_methods_layout;
        View paymentMethodsView = ViewBindings.findChildViewById(rootView, id);
        // The nested binding is built only after its host view is confirmed present, so
        // PaymentTypeBinding.bind is never handed null from here.
        if (paymentMethodsView == null) throw new NullPointerException(getMissingId(rootView, id));
        app.ui.binding2.PaymentTypeBinding paymentMethods = PaymentTypeBinding.bind(paymentMethodsView);
        id = ViewIds.payment_type_text;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView paymentTypeText =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (paymentTypeText == null) throw new NullPointerException(getMissingId(rootView, id));
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new AddEditPayMethodBinding((android.widget.LinearLayout) rootView, paymentMethods, paymentTypeText);
    }

    /**
     * getResourceName turns the numeric id into its full resource name, so the message identifies
     * which layout child was absent.
     */
    private static String getMissingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
