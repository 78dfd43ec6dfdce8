/*
 * Binds R.layout.peekin_fragment, a ConstraintLayout holding a header, a camera item and a request
 * signal, each wrapped in its own binding, plus a DynamicAspectRatioFrameLayout kept as a raw
 * view. inflate builds the view tree and hands its root to bind. bind looks up the four IDs in
 * order, binding the nested ones as it goes, and throws naming the first missing ID.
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

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;

public final class PeekInBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TorriDexHeaderBinding header;

    @NonNull
    public final PeekInCameraItemBinding peekInCameraItem;

    /**
     * The only child held as a raw view; bind casts the view under peek_in_camera_view to
     * DynamicAspectRatioFrameLayout.
     */
    @NonNull
    public final DynamicAspectRatioFrameLayout peekInCameraView;

    @NonNull
    public final VideoSignalBinding peekInRequestSignal;

    /**
     * Private, so instances come only from bind or inflate, with all four children non-null.
     */
    private PeekInBinding(@NonNull ConstraintLayout root,
            @NonNull TorriDexHeaderBinding header,
            @NonNull PeekInCameraItemBinding peekInCameraItem,
            @NonNull DynamicAspectRatioFrameLayout peekInCameraView,
            @NonNull VideoSignalBinding peekInRequestSignal) {
        this.root = root;
        this.header = header;
        this.peekInCameraItem = peekInCameraItem;
        this.peekInCameraView = peekInCameraView;
        this.peekInRequestSignal = peekInRequestSignal;
    }

    public static PeekInBinding bind(@NonNull View rootView) {
        // Trace: if header and peek_in_camera_item exist but peek_in_camera_view does not, the
        // first two nested bindings are built, id holds R.id.peek_in_camera_view, and the throw
        // below names that ID.
        int id = R.id.header;

        View header = ViewBindings.findChildViewById(rootView,id);
        
        if (header != null) {
            TorriDexHeaderBinding headerBinding = TorriDexHeaderBinding.bind(header);
            id = R.id.peek_in_camera_item;

            View peekInCameraItem = ViewBindings.findChildViewById(rootView,id);
            
            if (peekInCameraItem != null) {
                PeekInCameraItemBinding peekInCameraItemBinding = PeekInCameraItemBinding.bind(peekInCameraItem);
                id = R.id.peek_in_camera_view;

                DynamicAspectRatioFrameLayout peekInCameraView = (DynamicAspectRatioFrameLayout) ViewBindings.findChildViewById(rootView,id);
                
                if (peekInCameraView != null) {
                    id = R.id.peek_in_request_signal;

                    View peekInRequestSignal = ViewBindings.findChildViewById(rootView,id);
                    
                    if (peekInRequestSignal != null) {
                        // The view under peek_in_request_signal is wrapped by VideoSignalBinding,
                        // and that binding is stored in the peekInRequestSignal field.
                        VideoSignalBinding videoSignalBinding = VideoSignalBinding.bind(peekInRequestSignal);
                        return new PeekInBinding((ConstraintLayout) rootView, headerBinding, peekInCameraItemBinding, peekInCameraView, videoSignalBinding);
                    }
                }
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    public static PeekInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs, while parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.peekin_fragment, parent, false);
        
        if (attachToParent) {
            // When attachToParent is true, parent is dereferenced here, so it has to be non-null
            // in that case.
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
