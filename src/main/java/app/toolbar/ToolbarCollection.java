/*
 * Bundles a list of toolbar buttons with an optional post action and primary and secondary click
 * listeners, as the result of interpreting a toolbar setup. The has flags are computed once in the
 * constructor from the values passed in, and toString lists every button.
 */
package app.toolbar;

import android.view.View;

import java.util.ArrayList;

import app.util3.CollectionKt;

/**
 * This class is used to package up a collection of toolbar buttons, along with the appropriate
 * results of interpreting that collection.
 */
public class ToolbarCollection {
    private final ArrayList<ToolbarButton> buttons;

    /**
     * These references are not final, but nothing in this class reassigns them after the
     * constructor, so the has flags stay in step with them.
     */
    private Runnable postAction;

    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;

    private boolean hasPostAction = false;
    private boolean hasPrimaryListener = false;
    private boolean hasSecondaryListener = false;
    private boolean hasButtons = false;

    public ToolbarCollection() {
        // The no-argument form gives an empty collection with every has flag false.
        this(null, null, null, null);
    }

    public ToolbarCollection(ArrayList<ToolbarButton> buttons,
                             Runnable postAction,
                             View.OnClickListener primaryListener,
                             View.OnClickListener secondaryListener) {
        this.buttons = buttons;
        this.postAction = postAction;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;

        hasPostAction = postAction != null;
        hasPrimaryListener = primaryListener != null;
        hasSecondaryListener = secondaryListener != null;
        // Only a non-null list with at least one entry counts. The list is stored as given, so
        // entries added to or removed from it later do not change hasButtons.
        hasButtons = buttons != null && buttons.size() > 0;
    }

    public View.OnClickListener getSecondaryListener() {
        return secondaryListener;
    }

    public Runnable getPostAction() {
        return postAction;
    }

    public View.OnClickListener getPrimaryListener() {
        return primaryListener;
    }

    public ArrayList<ToolbarButton> getButtons() {
        return buttons;
    }

    public boolean hasSecondaryListener() {
        return hasSecondaryListener;
    }

    public boolean hasPostAction() {
        return hasPostAction;
    }

    public boolean hasPrimaryListener() {
        return hasPrimaryListener;
    }

    public boolean hasButtons() {
        return hasButtons;
    }

    @Override
    public String toString() {
       // A null or empty list prints as a fixed message instead of an empty string.
       if (CollectionKt.isNullOrEmpty(buttons)) {
           return "ToolbarCollection empty";
       }

       StringBuilder toReturn = new StringBuilder();

       for (ToolbarButton button : buttons) {
           // Each button's text is followed by a semicolon, so two buttons print as "A;B;", with a
           // trailing separator.
           toReturn.append(button.toString()).append(";");
       }

       return toReturn.toString();
    }
}
