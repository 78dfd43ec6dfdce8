/*
 * Inflates and binds a list item layout rooted at a LinearLayout with a divider, an icon and a
 * text. The inflate overloads build the view tree from LayoutIds.card_alarm_item and pass its root
 * to bind, which checks the three children in turn and throws naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardAlarmItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View cardDivider;
    public final ImageView cardIcon;
    public final AlarmTextView cardText;

    private CardAlarmItemBinding(LinearLayout rootView, View cardDivider, ImageView cardIcon, AlarmTextView cardText) {
        this.rootView = rootView;
        this.cardDivider = cardDivider;
        this.cardIcon = cardIcon;
        this.cardText = cardText;
    }

    public static CardAlarmItemBinding bind(View view) {
        int id = ViewIds.card_divider;
        View cardDivider = ViewBindings.findChildViewById(view, id);
        if (cardDivider != null) {
            id = ViewIds.card_icon;
            ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cardIcon != null) {
                id = ViewIds.card_text;
                AlarmTextView cardText = (AlarmTextView) ViewBindings.findChildViewById(view, id);
                if (cardText != null) {
                    return new CardAlarmItemBinding((LinearLayout) view, cardDivider, cardIcon, cardText);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static CardAlarmItemBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root belongs to no container and the
        // caller must add getRoot() somewhere itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static CardAlarmItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes inflate return the item's own root instead of
        // the parent, which is what bind needs. When attach is true the root is added by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.card_alarm_item, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
