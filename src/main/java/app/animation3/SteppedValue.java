/*
 * Moves a float value toward a target by a fixed whole amount on each step() call, clamping at the
 * target and setting reached on arrival; setTarget clears reached, and snapTo jumps straight to a
 * value and sets it.
 */
package app.animation3;

public class SteppedValue
{
    private float target;

    private float value;

    private int step;
    private boolean reached;

    public SteppedValue(int step,float initialValue)
    {
        this.step = step;
        value = initialValue;
        reached = false;
    }

    public float getValue()
    {
        return value;
    }

    public boolean isReached()
    {
        return reached;
    }

    public void setReached(boolean value)
    {
        reached = value;
    }

    public void snapTo(float value)
    {
        this.value = value;
        reached = true;
    }

    public void setTarget(float value)
    {
        target = value;
        reached = false;
    }

    /**
     * Example: step 5, value 0, target 12 gives 5, 10, then 15 clamped to 12. Before any setTarget
     * call, target is 0.
     */
    public void step()
    {
        if (!reached)
        {
            if (target > value) {
                value += step;
                if (value >= target)
                {
                    value = target;
                    reached = true;
                }
            } else {
                value -= step;
                if (value <= target)
                {
                    value = target;
                    reached = true;
                }

            }
        }
    }
}
