/*
 * Base holder for a scene card row. The constructor finds the card header and title, inflates a
 * subclass-chosen layout into the content stub, then collects button, glyph and text views by the
 * ids that a SceneActionButtonResources supplies. Subclasses only pick the layout and the id its
 * inflated root gets.
 */
package app.scenes.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

public abstract class SceneRowViewHolder extends RecyclerView.ViewHolder {

    //region --- Instance Fields ---

    public View contentView;
    public LinearLayout headerLayout;
    public TextView titleView;
    public ViewStub contentStub;
    public View[] buttonViews;
    public ImageView[] iconViews;
    public TextView[] labelViews;

    //endregion

    //region --- Construction ---

    public SceneRowViewHolder(LinearLayout contentView, SceneActionButtonResources buttonState) {
        super(contentView);

        headerLayout = (LinearLayout) contentView.findViewById(ViewIds.scenes_card_header_background_layout);
        titleView = (TextView) contentView.findViewById(ViewIds.scenes_card_text);

        contentStub = (ViewStub) contentView.findViewById(ViewIds.scenes_content_stub);
        // Both values must be set before inflate(), which replaces the stub with the chosen layout
        // and gives its root the inflated id; both hooks run before the subclass constructor body.
        contentStub.setLayoutResource(getLayoutResource());
        contentStub.setInflatedId(getInflatedId());
        contentStub.inflate();
        // Overwrites the contentView field with the inflated root, found by the id just assigned;
        // the constructor parameter of the same name still refers to the whole row.
        this.contentView = contentView.findViewById(getInflatedId());

        int[] buttonIds = buttonState.getButtonResourceIds();
        // An empty id array leaves buttonViews null rather than empty, so readers must null-check
        // it; the icon and label arrays follow the same rule. Ids are searched across the whole
        // row, including the inflated content.
        if (buttonIds.length > 0) {
            buttonViews = new View[buttonIds.length];
            for (int i = 0; i < buttonIds.length; ++i) {

                buttonViews[i] = contentView.findViewById(buttonIds[i]);
            }
        }

        int[] iconIds = buttonState.getButtonGlyphResourcesIds();
        if (iconIds.length > 0) {
            iconViews = new ImageView[iconIds.length];
            for (int i = 0; i < iconIds.length; ++i) {

                iconViews[i] = (ImageView)contentView.findViewById(iconIds[i]);
            }
        }

        int[] labelIds = buttonState.getButtonTextResourcesIds();
        if (labelIds.length > 0) {
            labelViews = new TextView[labelIds.length];
            for (int i = 0; i < labelIds.length; ++i) {

                labelViews[i] = (TextView)contentView.findViewById(labelIds[i]);
            }
        }
    }

    //endregion

    //region --- Extension API ---

    protected abstract int getInflatedId();

    protected abstract int getLayoutResource();

    //endregion
}
