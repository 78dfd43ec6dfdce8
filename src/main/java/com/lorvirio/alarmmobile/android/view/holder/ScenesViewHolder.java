/*
 * Template holder for scene-edit device cards. The constructor asks the subclass for a layout and
 * an inflated id, inflates that layout into the card's ViewStub, and collects the button, glyph
 * and text views listed by the subclass's id arrays. Subclass getters run inside this constructor,
 * before subclass fields exist, so they must return constants. Index i in each array refers to the
 * same button.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;

public abstract class ScenesViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mmHeader;
    public TextView mmDeviceName;
    public ViewStub mmContentStub;
    public View mmContentLayout;
    public View[] mmButtons;
    public ImageView[] mmButtonGlyphs;
    public TextView[] mmButtonTexts;

    public ScenesViewHolder(LinearLayout v){
        super(v);
        mmHeader = (LinearLayout) v.findViewById(R.id.scenes_card_header_background_layout);
        mmDeviceName = (TextView) v.findViewById(R.id.scenes_card_text);
        mmContentStub = (ViewStub) v.findViewById(R.id.scenes_content_stub);
        // The layout and inflated id must be set before inflate(). After inflation the stub leaves
        // the hierarchy and is replaced by a view carrying the inflated id, which is how
        // mmContentLayout is found. A ViewStub can be inflated only once.
        mmContentStub.setLayoutResource(getLayoutResource());
        mmContentStub.setInflatedId(getInflateId());
        mmContentStub.inflate();
        mmContentLayout = (View)v.findViewById(getInflateId());

        int[] buttonResources = getButtonResourceIds();
        // An empty id array leaves the matching field null instead of a zero-length array. The
        // glyph and text arrays below follow the same rule.
        if (buttonResources.length > 0){
            mmButtons = new View[buttonResources.length];
            for (int i = 0; i < buttonResources.length; i++){
                mmButtons[i] = (View)v.findViewById(buttonResources[i]);
            }
        }
        int[] resourceIds = getButtonGlyphResourceIds();
        if (resourceIds.length > 0){
            mmButtonGlyphs = new ImageView[resourceIds.length];
            for (int i = 0; i < resourceIds.length; i++){
                mmButtonGlyphs[i] = (ImageView) v.findViewById(resourceIds[i]);
            }
        }

        int[] resourceIds2 = getButtonTextResourceIds();
        if (resourceIds2.length > 0){
            mmButtonTexts = new TextView[resourceIds2.length];
            for (int i = 0; i < resourceIds2.length; i++){
                mmButtonTexts[i] = (TextView) v.findViewById(resourceIds2[i]);
            }
        }
    }

    protected abstract int[] getButtonResourceIds();

    protected abstract int[] getButtonGlyphResourceIds();

    protected abstract int[] getButtonTextResourceIds();

    protected abstract int getInflateId();

    protected abstract int getLayoutResource();
}
