/*
 * An abstract row or column of control views. Subclasses choose the layout parameters, the
 * orientation and the view to create for each control. This class applies the first two during
 * construction, and addControl creates, binds and adds one view per control. The adapter is only
 * stored here for subclasses.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.controls.ControlsAdapter;
import app.events.model.ControlItemContract;

/**
 * Base class that has the common functionality of control views.
 */
public abstract class BaseControlsView<A extends ControlsAdapter,
        C extends ActionableView,
        K extends ControlItemContract>
        extends BoundedLinearLayout {

    /**
     * Stored by setControlsAdapter; this class never reads it.
     */
    protected A controlsAdapter;

    protected enum Orientation2 {
        Horizontal, Vertical
    }

    public BaseControlsView(Context context) {
        super(context);
        initialize();
    }

    public BaseControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BaseControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Called from every constructor, so getLayoutParameters and getLayoutOrientation run before
     * any subclass field initializer or constructor body.
     */
    protected void initialize() {
        applyLayoutParameters();
    }

    protected void applyLayoutParameters() {
        LinearLayout.LayoutParams params = getLayoutParameters();
        setLayoutParams(params);
        setOrientation(getLayoutOrientation() == Orientation2.Horizontal ? HORIZONTAL : VERTICAL);
    }

    protected abstract LinearLayout.LayoutParams getLayoutParameters();
    protected abstract Orientation2 getLayoutOrientation();
    protected abstract C createControl(Context context);

    public void setControlsAdapter(A controlsAdapter) {
        this.controlsAdapter = controlsAdapter;
    }

    public void addControl(K control) {
        // Each call creates a new view, so passing the same control twice adds two views.
        C commandButton = createControl(getContext());
        control.bindView(commandButton);
        // The cast is needed because C is bounded only by ActionableView, which need not be a
        // View.
        addView((View) commandButton);
    }

    /**
     * @return true if any controls are present
     */
    public boolean hasControls() {
        return getChildCount() > 0;
    }
}
