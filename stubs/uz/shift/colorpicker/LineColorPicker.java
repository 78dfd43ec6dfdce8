// Stand-in for uz.shift.colorpicker.LineColorPicker (Shift LineColorPicker, which no registry
// serves): a row of colour cells, the palette taken from the layout's app:colors array; a tap
// selects the cell under the finger and tells the listener.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selectedColor;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int colorsRes = attrs != null ? attrs.getAttributeResourceValue(APP_NAMESPACE, "colors", 0) : 0;
        if (colorsRes != 0) {
            colors = context.getResources().getIntArray(colorsRes);
        }
        if (colors.length > 0) {
            selectedColor = colors[0];
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float cell = (float) getWidth() / colors.length;
        float height = getHeight();
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // The selected cell keeps its full height; the others leave a band below them.
            float bottom = colors[i] == selectedColor ? height : height * 0.75f;
            canvas.drawRect(i * cell, 0, (i + 1) * cell, bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() * colors.length / getWidth());
            int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
            if (color != selectedColor) {
                setSelectedColor(color);
                if (listener != null) {
                    listener.onColorChanged(color);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
