// Stand-in for uz.shift.colorpicker.OnColorChangedListener (Shift LineColorPicker, which no
// registry serves).
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
