package layout.chain;

/**
 * Holds one o1.h widget and at most one anchor mode, which apply() passes to that widget.
 */
public class ConstraintBuilder implements ConstraintTarget, l1.f {
    private o1.h widget;
    private Object key;
    final l1.g indexer;

    private int gravity;
    private int startIndex = -1;
    private int endIndex = -1;
    private float percent = 0.f;

    public ConstraintBuilder(l1.g indexer) {
        this.indexer = indexer;
    }

    @Override
    public o1.e getWidget() {
        // Created on first call, so apply() depends on getWidget() or a matching setWidget()
        // having run before it.
        if (widget == null) widget = new o1.h();
        return  widget;
    }

    @Override
    public void apply() {
        widget.H1(gravity);

        int start = startIndex,
            end = endIndex;

        // Only one anchor mode is applied. A start index takes precedence over an end index, and
        // percent is used only when both are -1.
        if (start != -1) widget.E1(start);
        else if (end != -1) widget.F1(end);
        else widget.G1(percent);
    }

    @Override
    public void setWidget(o1.e widget) {
        // Any other widget type clears the field rather than keeping the previous widget.
        if (widget instanceof o1.h) this.widget = (o1.h)widget;
        else this.widget = null;
    }

    @Override
    public ConstraintTarget getParent() {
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

    /**
     * Each of these three setters clears the other two modes, so the last call decides what
     * apply() uses.
     */
    public ConstraintBuilder setStartKey(Object key) {
        startIndex = -1;
        endIndex = indexer.e(key);
        percent = 0.f;
        return this;
    }

    public ConstraintBuilder setEndKey(Object key) {
        startIndex = indexer.e(key);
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
