/*
 * Layout contract for a card: its position, expansion, icon, span, three actions, and a method
 * that creates a dialog fragment.
 */
package app.ui.card;

import androidx.fragment.app.DialogFragment;

import app.util3.DataConsumer;

public interface CardSpanItem extends Measurable2 {
    int getPosition();

    boolean isExpanded();

    int getIconRes();

    int getSpan();

    DialogFragment createDialog(int i, String str);

    DataConsumer getTertiaryAction();

    void setSpan(int i);

    DataConsumer getPrimaryAction();

    DataConsumer getSecondaryAction();
}
