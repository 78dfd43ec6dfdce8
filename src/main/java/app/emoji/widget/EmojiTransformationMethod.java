/*
 * Wraps another TransformationMethod so the text it produces is also run through EmojiCompat, but
 * only after emoji metadata has loaded; before that, the wrapped result passes through unchanged.
 * Focus changes go to the wrapped method, and a null wrapped method means both steps skip it.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TransformationMethod and processes the transformed text for emoji
 * once EmojiCompat has loaded.
 */
class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod transformation;

    /**
     * @param transformation the TransformationMethod whose function is being wrapped/replaced
     */
    EmojiTransformationMethod(TransformationMethod transformation) {
        super();
        this.transformation = transformation;
    }

    public TransformationMethod getWrapped() {
        return transformation;
    }

    @SuppressWarnings("PMD.AvoidReassigningParameters")
    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text comes back as given, with neither the wrapped method nor
        // EmojiCompat applied.
        if (view.isInEditMode()) {
            return charSequence;
        }
        if (transformation != null) {
            charSequence = transformation.getTransformation(charSequence, view);
        }
        // A null result from the wrapped method is returned as null rather than processed.
        if (charSequence != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            charSequence = EmojiCompat.get().process(charSequence);
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean bln, int i, Rect rect) {
        if (transformation != null) {
            transformation.onFocusChanged(view, charSequence, bln, i, rect);
        }
    }
}
