/*
 * Holder for a scene list row that keeps the scene image and name views. The superclass finds the
 * container and drag handle through the two hooks below, which run before this constructor's body.
 */
package app.scenes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ViewIds;

public class SceneViewHolder extends ReorderableViewHolder {

    //region --- Instance Fields ---

    public ImageView sceneImage;
    public TextView sceneName;

    //endregion

    //region --- Construction ---

    public SceneViewHolder(View view) {
        super(view);

        sceneImage = (ImageView) view.findViewById(ViewIds.scene_image);
        sceneName = (TextView) view.findViewById(ViewIds.scene_name);
    }

    //endregion

    //region --- ReorderableViewHolder Extension API ---

    @Override
    protected int getInflatedId() {
        return ViewIds.container;
    }

    @Override
    protected int getLayoutResource() {
        return ViewIds.drag_handle;
    }

    //endregion
}
