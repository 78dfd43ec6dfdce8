/*
 * Binds a ConstraintLayout whose two children are themselves wrapped in nested bindings,
 * WifiCredentialsBinding and MatterLoadingBinding. bind finds each child by ID, binds it, and
 * throws naming the first ID it did not find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class InputWifiCredentialsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Built from the view under input_wifi_credentials_layout; the field name drops the _layout
     * suffix.
     */
    @NonNull
    public final WifiCredentialsBinding inputWifiCredentials;

    @NonNull
    public final MatterLoadingBinding loadingFragment;

    private InputWifiCredentialsBinding(@NonNull ConstraintLayout root,
            @NonNull WifiCredentialsBinding inputWifiCredentials,
            @NonNull MatterLoadingBinding loadingFragment) {
        this.root = root;
        this.inputWifiCredentials = inputWifiCredentials;
        this.loadingFragment = loadingFragment;
    }

    public static InputWifiCredentialsBinding bind(@NonNull View rootView) {
        int id = R.id.input_wifi_credentials_layout;

        View inputWifiCredentials = ViewBindings.findChildViewById(rootView,id);
        
        if (inputWifiCredentials != null) {
            // WifiCredentialsBinding.bind runs before loading_fragment is looked up, so an
            // exception from it ends bind before the second lookup.
            WifiCredentialsBinding inputWifiCredentialsBinding = WifiCredentialsBinding.bind(inputWifiCredentials);
            id = R.id.loading_fragment;

            View loadingFragment = ViewBindings.findChildViewById(rootView, id);
            
            if (loadingFragment != null) {
                MatterLoadingBinding loadingFragmentBinding = MatterLoadingBinding.bind(loadingFragment);
                // rootView is cast to ConstraintLayout only after both nested bindings have been
                // built.
                return new InputWifiCredentialsBinding((ConstraintLayout) rootView, inputWifiCredentialsBinding, loadingFragmentBinding);
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
