/*
 * Gives typed access to a camera cell layout whose root is a ConstraintLayout holding an
 * AlarmTextView and a ShapeableImageView preview. inflate builds R.layout.mvtu_reorder_camera_cell
 * and passes its root to bind. bind finds the two children by ID and either returns a filled
 * binding or throws, naming the first ID it did not find.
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
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CameraDescriptionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView cameraDesc;

    @NonNull
    public final ShapeableImageView videoPreview;

    private CameraDescriptionBinding(@NonNull ConstraintLayout root,
            @NonNull AlarmTextView cameraDesc, @NonNull ShapeableImageView videoPreview) {
        this.root = root;
        this.cameraDesc = cameraDesc;
        this.videoPreview = videoPreview;
    }

    public static CameraDescriptionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw below names the view that was missing;
        // if txt_camera_desc is found but video_preview is not, id holds R.id.video_preview when
        // the throw runs.
        int id = R.id.txt_camera_desc;

        AlarmTextView cameraDesc = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
        
        if (cameraDesc != null) {
            id = R.id.video_preview;

            ShapeableImageView videoPreview = (ShapeableImageView) ViewBindings.findChildViewById(rootView,id);
            
            if (videoPreview != null) {
                return new CameraDescriptionBinding((ConstraintLayout) rootView, cameraDesc,
                        videoPreview);
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    public static CameraDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, which is what
        // bind must receive; parent is still passed so the root gets layout params from it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.mvtu_reorder_camera_cell, parent, false);
        
        if (attachToParent) {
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
