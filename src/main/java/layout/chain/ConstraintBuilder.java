/*
 * Wraps one Guideline for ConstraintLayout's State. setStartKey, setEndKey and setPercent each
 * choose one positioning mode and reset the other two, and setGravity sets the orientation.
 * apply() later writes both onto the widget that getConstraintWidget() created or
 * setConstraintWidget() supplied. Dimension keys become pixel values through the State given to
 * the constructor.
 */
package layout.chain;

import androidx.constraintlayout.core.state.Reference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

/**
 * Holds one Guideline widget and at most one anchor mode, which apply() passes to that widget.
 */
public class ConstraintBuilder implements Facade, Reference {
    private Guideline widget;
    private Object key;
    final State indexer;

    private int gravity;
    private int startIndex = -1;
    private int endIndex = -1;
    private float percent = 0.f;

    public ConstraintBuilder(State indexer) {
        this.indexer = indexer;
    }

    @Override
    public ConstraintWidget getConstraintWidget() {
        // Created on first call, so apply() depends on getConstraintWidget() or a matching
        // setConstraintWidget() having run before it.
        if (widget == null) widget = new Guideline();
        return  widget;
    }

    @Override
    public void apply() {
        widget.setOrientation(gravity);

        int start = startIndex,
            end = endIndex;

        // The begin offset wins over the end offset, and percent is the fallback: after
        // setPercent(0.25f) both offsets are -1, so the guide is placed at 25%.
        if (start != -1) widget.setGuideBegin(start);
        else if (end != -1) widget.setGuideEnd(end);
        else widget.setGuidePercent(percent);
    }

    @Override
    public void setConstraintWidget(ConstraintWidget widget) {
        // A null or non-Guideline widget clears the field, and the next getConstraintWidget() call
        // creates a new Guideline.
        if (widget instanceof Guideline) this.widget = (Guideline)widget;
        else this.widget = null;
    }

    @Override
    public Facade getFacade() {
        return null;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public void setKey(Object key) {
        this.key = key;
    }

    public ConstraintBuilder setStartKey(Object key) {
        startIndex = -1;
        // After this call apply() takes the setGuideEnd branch, since startIndex is -1 and
        // endIndex holds the converted key.
        endIndex = indexer.convertDimension(key);
        percent = 0.f;
        return this;
    }

    public ConstraintBuilder setEndKey(Object key) {
        startIndex = indexer.convertDimension(key);
        endIndex = -1;
        percent = 0.f;
        return this;
    }

    public ConstraintBuilder setPercent(float percent) {
        startIndex = -1;
        endIndex = -1;
        this.percent = percent;
        return this;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
