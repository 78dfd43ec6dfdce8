/*
 * Draws a vertical schedule bar with either two thumbs (mode 0) or four thumbs (mode 1). Thumb
 * positions are kept as normalized values from 0 to 1, and temperatureToY maps them to y; each
 * span between thumbs gets a fill and a temperature label chosen by its thumb mode. Dragging a
 * thumb moves it through the clamping setters and reports a time of day to the hour-change and
 * end-time listeners. Tapping a knob opens an animated menu of alternative modes, and a second tap
 * picks one; tapping a segment reports its mode and temperature instead. onDraw also records the
 * knob and option positions that the touch hit tests read, so hit testing relies on an earlier
 * draw.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;
import compat.ContextColors;
import app.thermostat3.ThermostatViewHelper;
import app.ui.DisplayUnits;

/**
 * super.onDraw draws whatever image the base view holds, and the bar, labels, knobs and title are
 * painted over it.
 */
public class ThermostatScheduleTempBar extends AppCompatImageView
{
    private OnModeCloseListener modeCloseListener;
    private float tempWidth;
    /**
     * Both are recomputed from the width on every draw and segment lookup, and only their
     * difference is used. That difference is 0.7 x tempBarSpacing whatever the view width, so a
     * 100 px knob gives 215 x 0.7 = 150.5 px of bar.
     */
    float tempLeft;
    float tempRight;
    private float tempHeight;
    private Typeface typeface;
    /**
     * Set on ACTION_DOWN in preset mode when the tap lands on a thumb's own knob. ACTION_UP then
     * skips onModeOpen and clears the flag, so tapping the shown knob again closes the options
     * instead of reopening them.
     */
    private boolean presetModeTouchedFlag;
    /**
     * Passed with each label temperature to ThermostatViewHelper.formatTemperatureWithUnit; it is
     * 0 until setSetpointStep is called.
     */
    private double setpointStep;
    /**
     * Down coordinates of the active pointer, which ACTION_MOVE compares against for the slop test
     * and the horizontal test.
     */
    private float touchY;
    private float touchX;
    /**
     * Platform touch slop in pixels, read once in initDefaults.
     */
    private int touchSlop;
    /**
     * Per-thumb modes. drawThumbAt draws away knobs for 1, home for 2, sleep for 3 and custom for
     * any other value, and getFillPaint picks the segment fill by the same numbers.
     */
    private int minThumbMode;
    /**
     * True from the first trackTouchEvent until ACTION_UP or ACTION_CANCEL; it decides whether
     * ACTION_UP reports a drag or handles a tap.
     */
    private boolean dragging;
    private int twoThumbMode;
    private boolean supportsCustomSetpoint;
    private int threeThumbMode;
    private int maxThumbMode;
    /**
     * Reset by restartAnimation; drawThumbAt measures the option fan-out progress from it.
     */
    long animStartTime;
    /**
     * Mode of the region from normalized 0 up to the MIN thumb.
     */
    private int nextThumbMode;
    /**
     * Caller-supplied index, passed unchanged to the listener callbacks.
     */
    private int position;
    /**
     * Pressed flag for the region before MIN, so that region can keep full alpha while presetMode
     * dims the rest; set by setPresetModeActive.
     */
    private boolean pendingPresetFlag;
    private boolean twoDay;
    private OnBarTempClickedListener barTempClickListener;
    private OnHourChangeListener hourChangeListener;
    private OnPresetModeListener presetModeListener;
    private OnContinuousBarListener continuousBarListener;
    private OnModeChangeListener modeChangeListener;
    private OnEndTimeChangeListener endTimeListener;
    private OnModeOpenListener modeOpenListener;

    /**
     * Every segment of the same mode shares one of these paints. updatePaints sets their colours
     * and shaders, and applyPaintAlpha changes the alpha right before each use.
     */
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint homeShadedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint homeShadedOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sleepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sleepShadedOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sleepShadedOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint awayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint customPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint customShadedOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint customShadedOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Decoded once per instance during field initialization, which runs after the super
     * constructor returns.
     */
    private final Bitmap homeHeatKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.home_heat_knob);
    private final Bitmap awayHeatKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.away_heat_knob);
    private final Bitmap sleepHeatKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.sleep_heat_knob);
    private final Bitmap homeCoolKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.home_cool_knob);
    private final Bitmap awayCoolKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.away_cool_knob);
    private final Bitmap sleepCoolKnob =  BitmapFactory.decodeResource(getResources(), DrawableResources.sleep_cool_knob);
    private final Bitmap customHeatKnob = BitmapFactory.decodeResource(getResources(), DrawableResources.custom_heat_knob);
    private final Bitmap customCoolKnob = BitmapFactory.decodeResource(getResources(), DrawableResources.custom_cool_knob);
    /**
     * Last bitmap chosen by drawThumbAt. Every hit rectangle takes its width from it and its
     * height from homeHeatKnob.
     */
    private Bitmap currentKnob = homeHeatKnob;

    /**
     * All knob geometry follows the home heat knob's size.
     */
    private final float knobWidth = this.homeHeatKnob.getWidth();
    private final float knobHeight = this.homeHeatKnob.getHeight();
    private final float halfKnobWidth = this.knobWidth * 0.5F;
    private final float halfKnobHeight = this.knobHeight * 0.5F;
    /**
     * Sets the bar width: onDraw and findSegmentAt make the bar 0.7 of this, about 1.5 knob widths
     * (2.15 x 0.7 = 1.505).
     */
    private final float tempBarSpacing = this.halfKnobWidth * 4.3F;
    /**
     * Zero until onMeasure gets a bounded height, then 30 dp. temperatureToY starts normalized 0
     * here, and drawTitle puts the title's baseline 6 dp above it.
     */
    private float topPadding = 0.0f;

    /**
     * Gap in normalized units kept on each side of a thumb when segment bounds are set. With a
     * 931.2 px span that is about 1.86 px per side, so neighbouring segments show a small gap.
     */
    private final double normalizeStep = 0.002;
    /**
     * Thumb positions from 0 to 1 along the bar, with 0 at the top padding. The setters keep MIN
     * before MAX, or MIN < TWO < THREE < MAX in mode 1, with at least 0.04 between neighbours.
     */
    private double normalizedMinValue=0;
    private double normalizedTwoValue=1;
    private double normalizedThreeValue=1;
    private double normalizedMaxValue=1;
    /**
     * touchedThumb also counts a touch near a thumb's y and drives dragging. selectedThumb needs a
     * hit on the drawn knob and drives the tap that opens preset mode. presetSelectedThumb is the
     * thumb whose options are shown.
     */
    private Thumb touchedThumb=null;
    private Thumb selectedThumb=null;
    private Thumb presetSelectedThumb=null;
    private Segment touchedSegment=null;
    private final boolean supportsLegacyModeFlag = false;
    /**
     * 12-hour format used by formatSlotTime unless the device is set to 24-hour time.
     */
    private final SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a",getResources().getConfiguration().locale);
    /**
     * presetMode is on while a thumb's mode options are shown. presetModeClosed marks that the
     * current gesture's ACTION_DOWN closed them, so its ACTION_UP does not reopen them.
     */
    private boolean presetMode=false;
    private boolean presetModeClosed=false;
    /**
     * touchDownTime is set on ACTION_DOWN for the 300 ms hold test in ACTION_MOVE and cleared on
     * ACTION_UP.
     */
    private long touchDownTime=0;
    private long lastMoveTime=0;

    /**
     * Top-left knob origins for hit testing. The Y values are set in onDraw before each
     * drawThumbAt and the X values inside drawThumbAt. Shadow, Badge and Alt are the first, second
     * and third option knobs drawn in preset mode.
     */
    float minKnobX=0;
    float minKnobY=0;
    float minShadowX=0;
    float minShadowY=0;
    float minBadgeX=0;
    float minBadgeY=0;
    float minAltX=0;
    float minAltY=0;
    float maxKnobX=0;
    float maxKnobY=0;
    float maxShadowX=0;
    float maxShadowY=0;
    float maxBadgeX=0;
    float maxBadgeY=0;
    float maxAltX=0;
    float maxAltY=0;

    /**
     * Drawn above the bar and passed to the preset-mode listener.
     */
    private String title="";
    /**
     * 0 shows only MIN and MAX; 1 adds the TWO and THREE thumbs and their segments.
     */
    int mode=0;

    float twoKnobX=0;
    float twoKnobY=0;
    float twoShadowX=0;
    float twoShadowY=0;
    float twoBadgeX=0;
    float twoBadgeY=0;
    float twoAltX=0;
    float twoAltY=0;
    float threeKnobX=0;
    float threeKnobY=0;
    float threeShadowX=0;
    float threeShadowY=0;
    float threeBadgeX=0;
    float threeBadgeY=0;
    float threeAltX=0;
    float threeAltY=0;

    /**
     * Distance from the down point to each thumb's y. It is added to later pointer y values so a
     * dragged thumb keeps the point where it was grabbed instead of jumping its top edge to the
     * finger.
     */
    float minTouchOffset=0;
    float twoTouchOffset=0;
    float threeTouchOffset=0;
    float maxTouchOffset=0;

    /**
     * Label temperatures, overwritten by drawTempLabel on every draw and reported by segment taps;
     * the initial values only matter before the first draw.
     */
    private double minTemp=70;
    private double maxTemp=80;
    private double twoTemp=73;
    private double threeTemp=76;
    private double nextTemp=80;
    /**
     * Custom setpoints, used for the labels of custom-mode segments and passed along with mode
     * changes.
     */
    private double customNextTemp=70;
    private double custom1Temp=71;
    private double custom2Temp=72;
    private double custom3Temp=73;
    private double custom4Temp=74;

    /**
     * Selects the cool bitmaps and colours instead of the heat ones.
     */
    boolean cold = false;
    /**
     * Replaced on ACTION_DOWN; ACTION_MOVE and the notify methods read the pointer with this id.
     */
    private int activePointerId = 255;
    /**
     * Marker for a temperature that gets no label text.
     */
    private final double noValue=999;

    /**
     * Options fan out over animDuration ms, with redraws about every 1000 / frameRate = 16 ms.
     */
    int frameRate=60;
    long animDuration=250;
    float knobAnimX=1;
    float knobAnimY=1;
    float knobAnimScale=1;
    float knobAnimAltX=1;
    float knobAnimAltScale=1;
    private final Context context;

    /**
     * Focus is enabled in touch mode too. initDefaults runs while mode is still 0 and cold is
     * false, so here it always takes its mode 0 defaults.
     */
    public ThermostatScheduleTempBar(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        initDefaults();
    }

    /**
     * Fills the rounded rectangle, then strokes the same outline over it when an outline paint is
     * given; only thumb mode 1 has one.
     */
    protected void drawRoundRectPair(Canvas canvas, RectF bounds, float rx, float ry, Paint fillPaint, Paint shadowPaint) {
        canvas.drawRoundRect(bounds, rx, ry, fillPaint);
        if (shadowPaint != null) {
            canvas.drawRoundRect(bounds, rx, ry, shadowPaint);
        }
    }

    /**
     * Draws a segment's temperature centred across the view and stores that temperature in the
     * segment's field, which segment taps later report. Modes 1 to 3 read the schedule manager's
     * standard setpoint and format 0 until a schedule is loaded. Other modes read the segment's
     * custom temperature.
     */
    private void drawTempLabel(
            float position,
            float size,
            int thumbMode,
            Canvas canvas,
            boolean pendingEdit,
            Segment labelTempType
    ){
        this.labelPaint.setTypeface(this.typeface);
        this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setColor( Color.WHITE );
        // Mode 1 segments have a mostly white striped fill, so their label is gray instead of
        // white.
        if (thumbMode==1){
            this.labelPaint.setColor( ContextColors.getColor(this.context,ColorResources.soft_gray) );
        }
        this.labelPaint.setTextSize(DisplayUnits.spToPixels(22));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setAntiAlias(true);
        double temp;
        if (1!=thumbMode && 2 !=thumbMode && 3 !=thumbMode){
            // custom setpoints are kept per segment
            if (labelTempType.equals(Segment.FIRST)){
                temp=custom1Temp;
            } else if (labelTempType.equals(Segment.SECOND)){
                temp=custom2Temp;
            } else if (labelTempType.equals(Segment.THIRD)){
                temp=custom3Temp;
            } else if (labelTempType.equals(Segment.FOURTH)){
                temp=custom4Temp;
            } else {
                temp=customNextTemp;
            }
        } else {
            ThermostatScheduleManager s=ThermostatScheduleManager.getInstance();
            if (!s.isScheduleLoaded()) {
                temp=0;
            } else {
                temp=s.getStandardSetpoint(thumbMode);
            }
        }
        // Stored for ACTION_UP, which reports minTemp, twoTemp, threeTemp or maxTemp when the
        // matching segment is tapped.
        if (labelTempType.equals(Segment.FIRST)){
            minTemp=temp;
        } else if (labelTempType.equals(Segment.SECOND)){
            twoTemp=temp;
        } else if (labelTempType.equals(Segment.THIRD)){
            threeTemp=temp;
        } else if (labelTempType.equals(Segment.FOURTH)){
            maxTemp=temp;
        } else {
            // The CONTINUED region keeps its temperature but gets no text.
            nextTemp=temp;
            temp=noValue;
        }

        String tempValue = "";
        if (temp!=noValue) {
            tempValue = ThermostatViewHelper.formatTemperatureWithUnit(temp,setpointStep,true,getResources());
        }
        // Dims the label along with its segment while preset mode is on.
        applyPaintAlpha(labelPaint,pendingEdit);
        Rect rect = new Rect();
        // Only the first character is measured. The baseline is raised by half its height, so a 40
        // px high digit puts the baseline 20 px above the segment centre.
        labelPaint.getTextBounds(tempValue, 0, 1, rect);
        position=(float)(position-rect.height()/2.0);
        // only draw the text when the segment is tall enough for it
        if (size>rect.height()) {
            canvas.drawText(tempValue, getWidth()/2, position, this.labelPaint);
        }
    }

    /**
     * Draws one thumb's knob. When presetMode is on and this is the preset-selected thumb, it also
     * animates three alternative-mode knobs and records where they were drawn. The alternatives
     * are the modes other than the thumb's own, in the order home, away, sleep, custom.
     * onTouchEvent's option tables pick exactly those modes.
     */
    private void drawThumbAt(float position, boolean thumbPressed, Canvas canvas, double value, boolean presetSelected, Thumb thumb, int thumbMode){
        boolean thumbCrowded=isThumbCrowded(thumb);
        Bitmap thumbBitmap;
        Bitmap firstOption;
        Bitmap secondOption;
        Bitmap thirdOption;
        // Each mode picks its heat bitmaps, and cold swaps all four for the cool ones.
        if (thumbMode==2){
            thumbBitmap=this.homeHeatKnob;
            currentKnob=thumbBitmap;
            firstOption=this.awayHeatKnob;
            secondOption=this.sleepHeatKnob;
            thirdOption=this.customHeatKnob;
            if (cold){
                thumbBitmap=this.homeCoolKnob;
                currentKnob=thumbBitmap;
                firstOption=this.awayCoolKnob;
                secondOption=this.sleepCoolKnob;
                thirdOption=this.customCoolKnob;
            }
        } else if (thumbMode==1){
            thumbBitmap=this.awayHeatKnob;
            currentKnob=thumbBitmap;
            firstOption=this.homeHeatKnob;
            secondOption=this.sleepHeatKnob;
            thirdOption=this.customHeatKnob;
            if (cold){
                thumbBitmap=this.awayCoolKnob;
                currentKnob=thumbBitmap;
                firstOption=this.homeCoolKnob;
                secondOption=this.sleepCoolKnob;
                thirdOption=this.customCoolKnob;
            }
        } else if (thumbMode==3){
            thumbBitmap=this.sleepHeatKnob;
            currentKnob=thumbBitmap;
            firstOption=this.homeHeatKnob;
            secondOption=this.awayHeatKnob;
            thirdOption=this.customHeatKnob;
            if (cold){
                thumbBitmap=this.sleepCoolKnob;
                currentKnob=thumbBitmap;
                firstOption=this.homeCoolKnob;
                secondOption=this.awayCoolKnob;
                thirdOption=this.customCoolKnob;
            }
        } else {
            thumbBitmap=this.customHeatKnob;
            currentKnob=thumbBitmap;
            firstOption=this.homeHeatKnob;
            secondOption=this.awayHeatKnob;
            thirdOption=this.sleepHeatKnob;
            if (cold){
                thumbBitmap=this.customCoolKnob;
                currentKnob=thumbBitmap;
                firstOption=this.homeCoolKnob;
                secondOption=this.awayCoolKnob;
                thirdOption=this.sleepCoolKnob;
            }
        }
        // Half the bar width. With a 150.5 px bar in a 400 px wide view, the knob's left edge
        // lands at 200 plus or minus 75.25, minus half the knob height.
        float rightSideOf = (tempRight - tempLeft)/2;
        float midHole=getWidth()/2;
        // crowded thumbs sit on the left side of the bar, others on the right
        float x= midHole - rightSideOf - this.halfKnobHeight;
        if (!thumbCrowded){
            x= midHole + rightSideOf - this.halfKnobHeight;
        }
        // Only X is stored here; onDraw stored Y before the call.
        if (thumb.equals(Thumb.MIN)) {
            minKnobX=x;
        } else if (thumb.equals(Thumb.MAX)) {
            maxKnobX=x;
        } else if (thumb.equals(Thumb.TWO)) {
            twoKnobX=x;
        } else if (thumb.equals(Thumb.THREE)) {
            threeKnobX=x;
        }

        // Outside preset mode every knob is drawn. Inside it only the selected thumb's knob is
        // drawn, so the others vanish while options are open.
        if (!presetMode){
            if (!thumbCrowded){
                canvas.drawBitmap(thumbPressed?currentKnob:thumbBitmap, x, position, this.titlePaint);
            } else {
                canvas.drawBitmap(thumbPressed?currentKnob:thumbBitmap, x, position, this.titlePaint);
            }
        }
        if (presetMode&&presetSelected){
            if (!thumbCrowded){
                canvas.drawBitmap(thumbPressed?currentKnob:thumbBitmap, x, position, this.titlePaint);
            } else {
                canvas.drawBitmap(thumbPressed?currentKnob:thumbBitmap, x, position, this.titlePaint);
            }
        }
        // All option rectangles are parked at -999 first and then this thumb's are set below, so
        // only one thumb's options can be hit. A tap inside the view misses a parked rectangle
        // unless a knob is larger than 999 px.
        if (presetMode&&presetSelected){
            minShadowY=-999;
            minShadowX=-999;
            minBadgeY=-999;
            minBadgeX=-999;
            minAltY=-999;
            minAltX=-999;
            maxShadowY=-999;
            maxShadowX=-999;
            maxBadgeY=-999;
            maxBadgeX=-999;
            maxAltY=-999;
            maxAltX=-999;
            twoShadowY=-999;
            twoShadowX=-999;
            twoBadgeY=-999;
            twoBadgeX=-999;
            twoAltY=-999;
            twoAltX=-999;
            threeShadowY=-999;
            threeShadowX=-999;
            threeBadgeY=-999;
            threeBadgeX=-999;
            threeAltY=-999;
            threeAltX=-999;

            // Progress is capped at animDuration. After 250 ms the first option has moved 250 dp x
            // 0.25 = 62.5 dp sideways, and the second 62.5 dp, or 31.25 dp without custom
            // setpoints. The third stays at x. The scale reaches 250 x 0.008 = 2, which moves the
            // second and third options one full knob height down or up.
            long elapsed=System.currentTimeMillis()-animStartTime;
            long animTime=Math.min(elapsed,animDuration);
            if(isSupportsCustomSetpoint()) {
                float knobScaleA=DisplayUnits.dpToPixels(250);
                float progress=animTime/1000.0f;
                knobAnimX=knobScaleA*progress;
                knobAnimY=DisplayUnits.dpToPixels(250)*progress;
                knobAnimAltX=DisplayUnits.dpToPixels(0)*progress;
            } else {
                float knobScaleA=DisplayUnits.dpToPixels(250);
                float progress=animTime/1000.0f;
                knobAnimX=knobScaleA*progress;
                knobAnimY=DisplayUnits.dpToPixels(125)*progress;
                knobAnimAltX=DisplayUnits.dpToPixels(0)*progress;
            }
            // options fan out downwards near the top of the bar, upwards near the bottom
            if (value<.8) {
                knobAnimAltScale=knobAnimScale = animTime*0.008f;
            } else {
                knobAnimAltScale=knobAnimScale = animTime*-0.008f;
            }
            // Crowded thumbs sit left of the bar, so their options move right instead of left.
            if (thumbCrowded) {
                knobAnimX*=-1;
                knobAnimY*=-1;
                knobAnimAltX*=-1;
            }
            // Keeps redrawing until the animation time has passed; later draws use the capped
            // time, so the options stay still.
            if (elapsed < animDuration) {
                postInvalidateDelayed(1000/frameRate);
            }
            if (thumb.equals(Thumb.MIN)){
                minShadowX=x - knobAnimX;
                minShadowY=position;
            } else if (thumb.equals(Thumb.MAX)){
                maxShadowX=x - knobAnimX;
                maxShadowY=position;
            } else if (thumb.equals(Thumb.TWO)){
                twoShadowX=x - knobAnimX;
                twoShadowY=position;
            } else if (thumb.equals(Thumb.THREE)){
                threeShadowX=x - knobAnimX;
                threeShadowY=position;
            }
            // Custom-mode options are drawn only when custom setpoints are supported, and
            // ACTION_DOWN also checks support before acting on the Alt area.
            if (isSupportsCustomSetpoint()|| !isSupportsCustomSetpoint() && firstOption!=customHeatKnob && firstOption!=customCoolKnob) {
                canvas.drawBitmap(firstOption, x - knobAnimX, position, this.titlePaint);
            }

            if (thumb.equals(Thumb.MIN)){
                minBadgeX=x - knobAnimY;
                minBadgeY=halfKnobHeight*knobAnimScale + position;
            } else if (thumb.equals(Thumb.MAX)){
                maxBadgeX=x - knobAnimY;
                maxBadgeY=halfKnobHeight*knobAnimScale + position;
            } else if (thumb.equals(Thumb.TWO)){
                twoBadgeX=x - knobAnimY;
                twoBadgeY=halfKnobHeight*knobAnimScale + position;
            } else if (thumb.equals(Thumb.THREE)){
                threeBadgeX=x - knobAnimY;
                threeBadgeY=halfKnobHeight*knobAnimScale + position;
            }
            if (isSupportsCustomSetpoint()|| !isSupportsCustomSetpoint() && secondOption!=customHeatKnob && secondOption!=customCoolKnob) {
                canvas.drawBitmap(secondOption, x - knobAnimY, halfKnobHeight*knobAnimScale + position, this.titlePaint);
            }

            if (thumb.equals(Thumb.MIN)){
                minAltX=x - knobAnimAltX;
                minAltY=halfKnobHeight*knobAnimAltScale + position;
            } else if (thumb.equals(Thumb.MAX)){
                maxAltX=x - knobAnimAltX;
                maxAltY=halfKnobHeight*knobAnimAltScale + position;
            } else if (thumb.equals(Thumb.TWO)){
                twoAltX=x - knobAnimAltX;
                twoAltY=halfKnobHeight*knobAnimAltScale + position;
            } else if (thumb.equals(Thumb.THREE)){
                threeAltX=x - knobAnimAltX;
                threeAltY=halfKnobHeight*knobAnimAltScale + position;
            }
            if (isSupportsCustomSetpoint()|| !isSupportsCustomSetpoint() && thirdOption!=customHeatKnob && thirdOption!=customCoolKnob) {
                canvas.drawBitmap(thirdOption, x - knobAnimAltX, position + halfKnobHeight*knobAnimAltScale, this.titlePaint);
            }
        }
    }

    /**
     * Sets every text attribute on each call because titlePaint is also the paint drawThumbAt
     * draws bitmaps with.
     */
    private void drawTitle(Canvas canvas){
        this.titlePaint.setTypeface(this.typeface);
        this.titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.titlePaint.setColor( ContextColors.getColor(this.context,ColorResources.soft_gray) );
        this.titlePaint.setTextSize(DisplayUnits.spToPixels(22));
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setAntiAlias(true);
        canvas.drawText(title,getWidth()/2.0f, topPadding-DisplayUnits.dpToPixels(6),titlePaint);
    }

    /**
     * Moves the dragged thumb to the pointer like notifyHourChange, then reports its end time
     * snapped to a half hour and expressed in ten-minute units. Value 0.51 gives (int)(32.98) =
     * 32, times 3 = 96, where toTenMinuteSlot would give 97.
     */
    private void notifyEndTimeChange(MotionEvent event){
        float y = event.getY(event.findPointerIndex(activePointerId));
        int segment = 0;
        double value;
        // MIN wins if either thumb reference names it, then MAX, then, in mode 1 only, TWO and
        // THREE. With no thumb the value stays 0 and nothing moves, but the listener still gets
        // slot 8 x 3 = 24 with segment 0.
        if (!Thumb.MIN.equals(selectedThumb) && !Thumb.MIN.equals(touchedThumb)) {
            if (!Thumb.MAX.equals(selectedThumb) && !Thumb.MAX.equals(touchedThumb)) {
                if (mode==1) {
                    if (Thumb.TWO.equals(selectedThumb) || Thumb.TWO.equals(touchedThumb)) {
                        value = setNormalizedTwoValue(yToNormalized(y + twoTouchOffset));
                        segment = 1;
                    } else if (Thumb.THREE.equals(selectedThumb) || Thumb.THREE.equals(touchedThumb)) {
                        value = setNormalizedThreeValue(yToNormalized(y + threeTouchOffset));
                        segment = 2;
                    } else {
                        value = 0.0;
                    }
                } else {
                    value = 0.0;
                }
            } else {
                float maxY = y + maxTouchOffset;
                // Segment numbers here are 0 for MIN, 1 for TWO, 2 for THREE and 3 for MAX, or 1
                // for MAX with two thumbs.
                segment = mode==1 ? 3 : 1;
                value = setNormalizedMaxValue(yToNormalized(maxY));
            }
        } else {
            value = setNormalizedMinValue(yToNormalized(y + minTouchOffset));
        }
        if (endTimeListener != null) {
            int slot = toHalfHourSlot(value) * 3;
            endTimeListener.onEndTimeChange(position, slot, segment);
        }
    }

    /**
     * Maps a touch to the bar region under it. It returns null when a knob was hit, when the touch
     * is outside the bar's horizontal band, or when it lies exactly on a boundary.
     */
    private Segment findSegmentAt(float pointerY,float pointerX) {
        // Same band as onDraw computes, so taps match the drawn bar.
        tempLeft = (getWidth() -tempBarSpacing) * 0.35f;
        tempRight = (getWidth() +tempBarSpacing) * 0.35f;
        float w = (tempRight - tempLeft)/2;
        float center = getWidth() / 2;
        if(selectedThumb==null) {
            boolean inBar = pointerX > center - w && pointerX < center + w;
            // Tests run in order. A y before MIN's y is CONTINUED and a y beyond MAX's is FOURTH.
            // In mode 0 everything else in the band is FIRST; mode 1 splits the rest by the thumb
            // pairs below.
            boolean continuedTouch = pointerY < temperatureToY(normalizedMinValue) && inBar;
            boolean maxTouch = pointerY > temperatureToY(normalizedMaxValue) && inBar;
            if (continuedTouch) {
                return Segment.CONTINUED;
            }
            if (maxTouch) {
                return Segment.FOURTH;
            }
            if (mode==0&&inBar){
                return Segment.FIRST;
            }
            if ( pointerY > temperatureToY(normalizedMinValue) && pointerY < temperatureToY(normalizedTwoValue) && inBar){
                return Segment.FIRST;
            }
            if ( pointerY > temperatureToY(normalizedTwoValue) && pointerY < temperatureToY(normalizedThreeValue) && inBar){
                return Segment.SECOND;
            }
            if ( pointerY > temperatureToY(normalizedThreeValue) && pointerY < temperatureToY(normalizedMaxValue) && inBar){
                return Segment.THIRD;
            }
        }
        return null;
    }

    /**
     * Picks the thumb to drag. Being within half a knob height of a thumb's y counts first. Direct
     * hits on the drawn knobs then override it in the order MIN, MAX, TWO, THREE, with later hits
     * winning and THREE returning at once.
     */
    private Thumb isTouchOnThumb(MotionEvent ev) {
        float pointerY = ev.getY();
        boolean minNear = isNearValue(pointerY,normalizedMinValue);
        boolean maxNear = isNearValue(pointerY,normalizedMaxValue);
        Thumb si=null;
        if (mode==1 ){
            boolean twoNear=isNearValue(pointerY, normalizedTwoValue);
            boolean threeNear=isNearValue(pointerY, normalizedThreeValue);
            if(twoNear ){
                si=Thumb.TWO;
            } else if (threeNear){
                si=Thumb.THREE;
            }
        }
        // When MIN and MAX are both within reach, a touch in the lower half of the view (y /
        // height > 0.5) takes MIN and any other takes MAX, so y 600 in a 1000 px view takes MIN.
        if (minNear && maxNear){
            si=pointerY / getHeight() > .5f?Thumb.MIN: Thumb.MAX;
        } else if (minNear) {
            si=Thumb.MIN;
        } else if (maxNear){
            si=Thumb.MAX;
        }
        if (isTouchOnMinHandle(ev.getX(),ev.getY())){
            si=Thumb.MIN;
        }
        if (isTouchOnMaxHandle(ev.getX(),ev.getY())){
            si=Thumb.MAX;
        }
        if (isTouchOnTwoHandle(ev.getX(),ev.getY())){
            si=Thumb.TWO;
        }
        if (isTouchOnThreeHandle(ev.getX(),ev.getY())){
            return Thumb.THREE;
        }
        return si;
    }

    /**
     * Only direct knob hits count here, with the same precedence. ACTION_DOWN stores the result as
     * selectedThumb, which decides whether ACTION_UP opens the options.
     */
    private Thumb isTouchOnThumbAtEvent(MotionEvent ev) {
        Thumb si=isTouchOnMinHandle(ev.getX(),ev.getY())?Thumb.MIN:null;
        if (isTouchOnMaxHandle(ev.getX(),ev.getY())){
            si=Thumb.MAX;
        }
        if (isTouchOnTwoHandle(ev.getX(),ev.getY())){
            si=Thumb.TWO;
        }
        if (isTouchOnThreeHandle(ev.getX(),ev.getY())){
            return Thumb.THREE;
        }
        return si;
    }

    /**
     * Only thumb mode 1 gets an outline, the away stroke paint; every other mode gets none.
     */
    protected Paint getBorderPaint(int thumbMode){
        switch (thumbMode) {
            case 1: return awayPaint;
            case 2: return null;
            case 3: return null;
        }
        return null;
    }

    /**
     * Mode 1 fills with the striped gradient, 2 and 3 with their solid paints, and any other value
     * with the custom paint.
     */
    protected Paint getFillPaint(int thumbMode) {
        switch (thumbMode) {
            case 1: return gradientPaint;
            case 2: return homePaint;
            case 3: return sleepPaint;
            default:
                return customPaint;
        }
    }

    /**
     * Reads the slop and sets default modes. With two thumbs, the MIN segment gets mode 1 while
     * MAX and the region before MIN get mode 2. Otherwise they get 2 and 3, and the thumbs reset
     * to 0, 1, 1, 1.
     */
    private void initDefaults() {
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        if (mode==0){
            minThumbMode=1;
            maxThumbMode=2;
            nextThumbMode=2;
        } else{
            minThumbMode=2;
            maxThumbMode=3;
            nextThumbMode=3;
            normalizedMinValue=0;
            normalizedTwoValue=1;
            normalizedThreeValue=1;
            normalizedMaxValue=1;
        }
        // TWO and THREE segment defaults apply in either mode.
        twoThumbMode=1;
        threeThumbMode=2;
        if (cold){
            minTemp=63;
            maxTemp=76;
            twoTemp=66;
            threeTemp=68;
        }
    }

    /**
     * True when the pointer's y is within half a knob height of the value's y; x is ignored.
     */
    private boolean isNearValue(float pointerY, double value){
        return Math.abs(pointerY - temperatureToY(value)) <= halfKnobHeight;
    }

    /**
     * Flags a thumb whose neighbouring gap is under 0.15 so drawThumbAt draws it left of the bar
     * instead of on top of its neighbour. Only MIN and THREE can be flagged. With min 0.30 and max
     * 0.40 in mode 0, the 0.10 gap is crowded.
     */
    private boolean isThumbCrowded(Thumb t){
        if (mode==0){
            if (t.equals(Thumb.MIN) ) {
                return normalizedMaxValue - normalizedMinValue < 0.15;
            }
        } else {
            if (t.equals(Thumb.MIN) && normalizedTwoValue - normalizedMinValue < 0.15){
                return true;
            }
            if (t.equals(Thumb.THREE) && normalizedThreeValue - normalizedTwoValue < 0.15){
                return true;
            }
            if (t.equals(Thumb.THREE) && normalizedMaxValue - normalizedThreeValue < 0.15){
                return true;
            }
        }
        return false;
    }

    /**
     * The pointer index is packed into the action bits. If the lifted pointer is the active one,
     * tracking moves to index 0, or to 1 when index 0 was lifted; the grab offsets stay as
     * ACTION_DOWN recorded them.
     */
    private void onSecondaryPointerUp(MotionEvent event) {
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (event.getPointerId(pointerIndex) == activePointerId) {
            // the active pointer went up, continue with another one
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * 1 dp outline in the away colour; the shader is cleared so the stroke is a solid line.
     */
    protected void applyAwayPaint(Paint paint){
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUnits.dpToPixels(1));
        if(cold) {
            paint.setColor(ContextColors.getColor(context,ColorResources.cool_away));
            return;
        }
        paint.setColor(ContextColors.getColor(context,ColorResources.heat_away));
    }

    /**
     * Diagonal stripes: the gradient axis runs 8 dp right and 8 dp down from MIN's y and repeats,
     * and the first 10% of each period is the line colour and the rest white. The anchor y is read
     * when updatePaints runs, in onMeasure or setCold, not on each draw.
     */
    protected void applyAwayGradient(Paint paint){
        int lineColor;
        if(cold)
            lineColor=ContextColors.getColor(context,ColorResources.cool_away);
        else
            lineColor=ContextColors.getColor(context,ColorResources.heat_away);
        paint.setShader(new LinearGradient(0, temperatureToY(normalizedMinValue), DisplayUnits.dpToPixels(8), temperatureToY(normalizedMinValue)+DisplayUnits.dpToPixels(8),
                new int[]{lineColor, lineColor, Color.WHITE},
                new float[]{0f, .1f, 0.1001f},
                Shader.TileMode.REPEAT));
    }

    /**
     * Vertical extent from just past MAX to normalized 1, the far end of the mapped range. Left
     * and right stay as onDraw set them.
     */
    protected void setTopSegmentBounds(RectF bounds) {
        bounds.top = temperatureToY(normalizedMaxValue + normalizeStep);
        bounds.bottom = temperatureToY(1);
    }

    /**
     * Vertical extent from normalized 0 to just before MIN.
     */
    protected void setBottomSegmentBounds(RectF bounds) {
        bounds.top = temperatureToY(0);
        bounds.bottom = temperatureToY(normalizedMinValue - normalizeStep);
    }

    /**
     * Solid custom colour; no shader is set here.
     */
    private void applyCustomPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (cold) {
            paint.setColor(ContextColors.getColor(context,ColorResources.cool_custom));
            return;
        }
        paint.setColor(ContextColors.getColor(context,ColorResources.heat_custom));
    }

    /**
     * Once the shader is set, the colour set first only contributes alpha. The on variant gets the
     * gradient at the top of the view and the off variant the one near normalized 1.
     */
    private void applyCustomShadedPaint(Paint paint,boolean shouldTopGradient) {
        applySleepPaint(paint);
        if (shouldTopGradient) {
            applyTopGradient(paint,0);
            return;
        }
        applyIndexedGradient(paint,0);
    }

    /**
     * Solid home colour, heat or cool by the cold flag.
     */
    private void applyHomePaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (cold) {
            paint.setColor(ContextColors.getColor(context,ColorResources.cool_home));
            return;
        }
        paint.setColor(ContextColors.getColor(context,ColorResources.heat_home));
    }

    /**
     * Home colour, then a home gradient at the top for the on variant or near normalized 1 for the
     * off variant.
     */
    private void applyHomeShadedPaint(Paint paint,boolean shouldTopGradient) {
        applyHomePaint(paint);
        if (shouldTopGradient) {
            applyTopGradient(paint,2);
            return;
        }
        applyIndexedGradient(paint,2);
    }

    /**
     * Rebuilds colours and shaders for every paint from cold and the current geometry. The
     * gradients read getWidth and temperatureToY now, so they reflect the size at the time of the
     * last call.
     */
    private void updatePaints() {
        titlePaint.setAntiAlias(true);
        applyHomePaint(homePaint);
        applyHomeShadedPaint(homeShadedPaint, true);
        applyHomeShadedPaint(homeShadedOffPaint, false);
        applyAwayGradient(gradientPaint);
        applyAwayPaint(awayPaint);
        applySleepPaint(sleepPaint);
        applySleepShadedPaint(sleepShadedOnPaint,true);
        applySleepShadedPaint(sleepShadedOffPaint,false);
        applyCustomPaint(customPaint);
        applyCustomShadedPaint(customShadedOnPaint,true);
        applyCustomShadedPaint(customShadedOffPaint,false);
    }

    /**
     * Solid sleep colour, heat or cool by the cold flag.
     */
    private void applySleepPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (cold) {
            paint.setColor(ContextColors.getColor(context,ColorResources.cool_sleep));
            return;
        }
        paint.setColor(ContextColors.getColor(context,ColorResources.heat_sleep));
    }

    /**
     * Sleep colour, then a sleep gradient at the top for the on variant or near normalized 1 for
     * the off variant.
     */
    private void applySleepShadedPaint(Paint paint,boolean shouldTopGradient) {
        applySleepPaint(paint);
        if (shouldTopGradient) {
            applyTopGradient(paint,3);
            return;
        }
        applyIndexedGradient(paint,3);
    }

    /**
     * Keeps a scrolling parent from taking over the gesture once a drag starts; the framework
     * clears this request when the gesture ends.
     */
    private void requestParentNoIntercept(){
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Span from THREE to MAX, used in mode 1.
     */
    protected void setCoolSegmentBounds(RectF bounds) {
        bounds.top = temperatureToY(normalizedThreeValue+normalizeStep);
        bounds.bottom = temperatureToY(normalizedMaxValue -normalizeStep);
    }

    /**
     * Hit test for the MAX thumb's first option knob. Like every isTouchOn method, it invalidates
     * on a hit.
     */
    private boolean isTouchOnMaxShadow(float touchX,float touchY){
        RectF touchRect=new RectF(maxShadowX,maxShadowY,currentKnob.getWidth()+maxShadowX, maxShadowY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Spans MIN to MAX with two thumbs and MIN to TWO with four, keeping each end 0.002 away from
     * its thumb.
     */
    protected void setLowerSegmentBounds(RectF bounds) {
        bounds.top = temperatureToY(normalizedMinValue+normalizeStep);
        bounds.bottom = temperatureToY(normalizedMaxValue -normalizeStep);
        if(mode==1){
            bounds.top = temperatureToY(normalizedMinValue+normalizeStep);
            bounds.bottom = temperatureToY(normalizedTwoValue -normalizeStep);
        }
    }

    /**
     * Hit test for the MAX thumb's second option knob.
     */
    private boolean isTouchOnMaxBadge(float touchX,float touchY){
        RectF touchRect=new RectF(maxBadgeX,maxBadgeY,currentKnob.getWidth()+maxBadgeX, maxBadgeY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Span from TWO to THREE, used in mode 1.
     */
    protected void setMidSegmentBounds(RectF bounds) {
        bounds.top = temperatureToY(normalizedTwoValue+normalizeStep);
        bounds.bottom = temperatureToY(normalizedThreeValue -normalizeStep);
    }

    /**
     * Hit test for the MAX thumb's third option knob.
     */
    private boolean isTouchOnMaxAlt(float touchX,float touchY){
        RectF touchRect=new RectF(maxAltX,maxAltY,currentKnob.getWidth()+maxAltX, maxAltY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Converts a y coordinate into a normalized value between 0 and 1.
     */
    private double yToNormalized(float y) {
        float height = getHeight();
        float top = topPadding;
        if (height <= top * 2.0F) {
            return 0.0;
        }
        // This divides by the span temperatureToY maps 0..1 onto, so y = 495.6 gives 0.5 with a
        // height of 1000 and a padding of 30. The result is clamped to 0..1, and a view no taller
        // than twice its padding yields 0.
        return Math.min(1.0, Math.max(0.0, (y - top) / pixelSpan(0, 1)));
    }

    /**
     * Hit test for the MAX knob itself.
     */
    private boolean isTouchOnMaxHandle(float touchX,float touchY){
        RectF touchRect=new RectF(maxKnobX,maxKnobY,currentKnob.getWidth()+maxKnobX, maxKnobY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Alpha 80 is about 31% of 255. In preset mode the pressed segment goes to 255 and the others
     * drop from 255 to 80; outside it, 80 returns to 255, and other alpha values pass through
     * unchanged. Because paints are shared, the call must come right before the draw that uses it.
     */
    protected Paint applyPaintAlpha(Paint p, boolean pressed) {
        if (presetMode) {
            if (!pressed && p.getAlpha()==255) {
                p.setAlpha(80);
                return p;
            }
            if (pressed) {
                p.setAlpha(255);
                return p;
            }
        } else if (p.getAlpha()==80) {
            p.setAlpha(255);
        }
        return p;
    }

    /**
     * Hit test for the MIN thumb's first option knob.
     */
    private boolean isTouchOnMinShadow(float touchX,float touchY){
        RectF touchRect=new RectF(minShadowX,minShadowY,currentKnob.getWidth()+minShadowX, minShadowY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Vertical gradient from the gradient colour at normalized 1's y to the mode colour at 94% of
     * that y, clamped beyond both ends. With y(1) = 961.2 the blend covers 903.5 to 961.2. Mode 1
     * and unknown modes get no shader here.
     */
    protected Paint applyIndexedGradient(Paint paint, int thumbMode) {
        if (thumbMode==2){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                        ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_home),Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                    ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_home),Shader.TileMode.CLAMP ));
            return paint;
        }
        if (thumbMode==3){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                        ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_sleep),Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                    ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_sleep),Shader.TileMode.CLAMP ));
            return paint;
        }
        if (thumbMode==0){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                        ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_custom),Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), temperatureToY(1), getWidth(), temperatureToY(1)*0.94f,
                    ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_custom),Shader.TileMode.CLAMP ));
        }
        return paint;
    }

    /**
     * Hit test for the MIN thumb's second option knob.
     */
    private boolean isTouchOnMinBadge(float touchX,float touchY){
        RectF touchRect=new RectF(minBadgeX,minBadgeY,currentKnob.getWidth()+minBadgeX, minBadgeY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the MIN thumb's third option knob.
     */
    private boolean isTouchOnMinAlt(float touchX,float touchY){
        RectF touchRect=new RectF(minAltX,minAltY,currentKnob.getWidth()+minAltX, minAltY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the MIN knob itself.
     */
    private boolean isTouchOnMinHandle(float touchX,float touchY){
        RectF touchRect=new RectF(minKnobX,minKnobY,currentKnob.getWidth()+minKnobX, minKnobY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the THREE thumb's first option knob.
     */
    private boolean isTouchOnThreeShadow(float touchX,float touchY){
        RectF touchRect=new RectF(threeShadowX,threeShadowY,currentKnob.getWidth()+threeShadowX, threeShadowY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the THREE thumb's second option knob.
     */
    private boolean isTouchOnThreeBadge(float touchX,float touchY){
        RectF touchRect=new RectF(threeBadgeX,threeBadgeY,currentKnob.getWidth()+threeBadgeX, threeBadgeY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Gradient from y 0 to 60 dp, going from the gradient colour at the top to the mode colour,
     * clamped below. Mode 1 and unknown modes leave the paint unchanged.
     */
    private Paint applyTopGradient(Paint paint, int thumbMode) {
        if (thumbMode==2){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_home), Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_home), Shader.TileMode.CLAMP ));
            return paint;
        }
        if (thumbMode==3){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_sleep), Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_sleep), Shader.TileMode.CLAMP ));
            return paint;
        }
        if (thumbMode==0){
            if (cold) {
                paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.cool_gradient),ContextColors.getColor(context,ColorResources.cool_custom), Shader.TileMode.CLAMP ));
                return paint;
            }
            paint.setShader( new LinearGradient(getWidth(), 0,getWidth(), DisplayUnits.dpToPixels(60), ContextColors.getColor(context,ColorResources.heat_gradient),ContextColors.getColor(context,ColorResources.heat_custom), Shader.TileMode.CLAMP ));
        }
        return paint;
    }

    /**
     * Hit test for the THREE thumb's third option knob.
     */
    private boolean isTouchOnThreeAlt(float touchX,float touchY){
        RectF touchRect=new RectF(threeAltX,threeAltY,currentKnob.getWidth()+threeAltX, threeAltY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the THREE knob itself.
     */
    private boolean isTouchOnThreeHandle(float touchX,float touchY){
        RectF touchRect=new RectF(threeKnobX,threeKnobY,currentKnob.getWidth()+threeKnobX, threeKnobY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Moves the dragged thumb to the pointer y plus its grab offset through the clamping setter.
     * It then reports the thumb's y, the time of its rounded half-hour slot, its ten-minute slot
     * and the segment number. In the 1000 px example, value 0.5 gives y 495.6, slot 32 shown as
     * 16:00, and ten-minute slot 96.
     */
    private void notifyHourChange(MotionEvent event){
        float y = event.getY(event.findPointerIndex(activePointerId));
        int segment = 0;
        double value;
        if (!Thumb.MIN.equals(selectedThumb) && !Thumb.MIN.equals(touchedThumb)) {
            if (!Thumb.MAX.equals(selectedThumb) && !Thumb.MAX.equals(touchedThumb)) {
                if (mode==1) {
                    if (Thumb.TWO.equals(selectedThumb) || Thumb.TWO.equals(touchedThumb)) {
                        value = setNormalizedTwoValue(yToNormalized(y + twoTouchOffset));
                        segment = 1;
                    } else if (Thumb.THREE.equals(selectedThumb) || Thumb.THREE.equals(touchedThumb)) {
                        value = setNormalizedThreeValue(yToNormalized(y + threeTouchOffset));
                        segment = 2;
                    } else {
                        value = 0.0;
                    }
                } else {
                    value = 0.0;
                }
            } else {
                float maxY = y + maxTouchOffset;
                segment = mode==1 ? 3 : 1;
                value = setNormalizedMaxValue(yToNormalized(maxY));
            }
        } else {
            value = setNormalizedMinValue(yToNormalized(y + minTouchOffset));
        }
        if (hourChangeListener != null) {
            int halfHourSlot = toHalfHourSlot(value);
            int tenMinuteSlot = toTenMinuteSlot(value);
            hourChangeListener.onHourChange(temperatureToY(value), formatSlotTime(halfHourSlot), position, tenMinuteSlot, segment);
        }
    }

    /**
     * Hit test for the TWO thumb's first option knob.
     */
    private boolean isTouchOnTwoShadow(float touchX,float touchY){
        RectF touchRect=new RectF(twoShadowX,twoShadowY,currentKnob.getWidth()+twoShadowX, twoShadowY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the TWO thumb's second option knob.
     */
    private boolean isTouchOnTwoBadge(float touchX,float touchY){
        RectF touchRect=new RectF(twoBadgeX,twoBadgeY,currentKnob.getWidth()+twoBadgeX, twoBadgeY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the TWO thumb's third option knob.
     */
    private boolean isTouchOnTwoAlt(float touchX,float touchY){
        RectF touchRect=new RectF(twoAltX,twoAltY,currentKnob.getWidth()+twoAltX, twoAltY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Hit test for the TWO knob itself.
     */
    private boolean isTouchOnTwoHandle(float touchX,float touchY){
        RectF touchRect=new RectF(twoKnobX,twoKnobY,currentKnob.getWidth()+twoKnobX, twoKnobY+homeHeatKnob.getHeight());
        if (touchRect.contains(touchX,touchY)) {
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Converts a normalized value into a count of ten-minute steps, starting four hours into the day.
     */
    private int toTenMinuteSlot(double value) {
        // Truncates, so 0.51 gives (int)(97.44) = 97 and 0 gives 24.
        return (int) (value * 144.0 + 24.0);
    }

    /**
     * Formats a half-hour slot index as a time of day.
     */
    private String formatSlotTime(int slot) {
        // Only the time fields are set, so the date stays today's; slot 33 becomes hour 16, minute
        // 30.
        Calendar calendar = (GregorianCalendar) Calendar.getInstance();
        if (slot % 2 == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, slot / 2);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, slot / 2);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
        }
        // Follows the device's 24-hour setting, giving 16:30 or 04:30 PM for slot 33.
        if (DateFormat.is24HourFormat(getContext())) {
            return new SimpleDateFormat("H:mm", getResources().getConfiguration().locale).format(calendar.getTime());
        }
        return timeFormat.format(calendar.getTime());
    }

    /**
     * Each move during a drag marks dragging, moves the thumb, reports the new time and asks the
     * parent again not to intercept.
     */
    private void trackTouchEvent(MotionEvent event) {
        beginDrag();
        notifyHourChange(event);
        requestParentNoIntercept();
    }

    /**
     * Alpha is applied to the fill only; the outline keeps its own.
     */
    protected void drawSegmentBar(Canvas canvas, RectF bounds, float rx, float ry, int thumbMode, boolean pressed) {
        Paint p = getFillPaint(thumbMode);
        p = applyPaintAlpha(p,pressed);
        Paint border = getBorderPaint(thumbMode);
        drawRoundRectPair(canvas, bounds,
                rx,
                ry, p, border);
    }

    /**
     * Pixels between two normalized values: 0.2 to 0.6 is 0.4 x 931.2 = 372.48 px in the 1000 px
     * example.
     */
    public float pixelSpan(double normalizedFrom, double normalizedTo){
        return temperatureToY(normalizedTo)-temperatureToY(normalizedFrom);
    }

    /**
     * Maps a normalized value between 0 and 1 to a y coordinate below the top padding.
     */
    public float temperatureToY(double normalizedTemp){
        // Uses the measured height, so it works between onMeasure and layout. 0 maps to topPadding
        // and 1 to topPadding + 0.96 x (height - topPadding), because the +top-top terms cancel.
        // For height 1000 that is 30 and 961.2.
        float h=getMeasuredHeight();
        float top=topPadding;
        return (float)(top + normalizedTemp*((h-top)/25.0f*24.0f+top-top));
    }

    void beginDrag(){
        dragging=true;
    }

    void endDrag(){
        dragging=false;
    }

    /**
     * Restarts the fan-out from time 0; postInvalidate requests the redraw and may be called from
     * any thread.
     */
    void restartAnimation(){
        knobAnimX=1;
        knobAnimScale=1;
        knobAnimY=1;
        knobAnimAltScale=1;
        knobAnimAltX=1;
        animStartTime=System.currentTimeMillis();
        postInvalidate();
    }

    public double getCustom1Temp() {
        return custom1Temp;
    }

    public double getCustom2Temp() {
        return custom2Temp;
    }

    public double getCustom3Temp() {
        return custom3Temp;
    }

    public double getCustom4Temp() {
        return custom4Temp;
    }

    public double getCustomNextTemp(){
        return customNextTemp;
    }

    public double getMaxTemp(){
        return maxTemp;
    }

    public int getMaxThumbMode() {
        return maxThumbMode;
    }

    public double getMinTemp(){
        return minTemp;
    }

    public int getMinThumbMode() {
        return minThumbMode;
    }

    public int getMode() {
        return mode;
    }

    public int getNextThumbMode() {
        return nextThumbMode;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public double getNormalizedThreeValue() {
        return normalizedThreeValue;
    }

    public double getNormalizedTwoValue() {
        return normalizedTwoValue;
    }

    public double getThreeTemp(){
        return threeTemp;
    }

    public int getThreeThumbMode() {
        return threeThumbMode;
    }

    public String getTitle() {
        return title;
    }

    public double getTwoTemp(){
        return twoTemp;
    }

    public int getTwoThumbMode() {
        return twoThumbMode;
    }

    /**
     * Keeps MAX at least 0.04 past MIN (past THREE in mode 1) and no larger than 0.96. With MIN
     * 0.3, 0.2 becomes 0.34 and 1.0 becomes 0.96. The returned value is what drags report.
     */
    public double setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0.0, Math.min(0.96, Math.max(value, normalizedMinValue + 0.04)));
        if (mode == 1) {
            normalizedMaxValue = Math.max(0.0, Math.min(0.96, Math.max(value, normalizedThreeValue + 0.04)));
        }
        invalidate();
        return normalizedMaxValue;
    }

    /**
     * Keeps MIN at least 0.04 before MAX (before TWO in mode 1) and inside 0 to 1. With MAX 0.6,
     * 0.7 becomes 0.56 and -0.1 becomes 0.
     */
    public double setNormalizedMinValue(double value) {
        normalizedMinValue = Math.max(0.0, Math.min(1.0, Math.min(value, normalizedMaxValue - 0.04)));
        if (mode == 1) {
            normalizedMinValue = Math.max(0.0, Math.min(1.0, Math.min(value, normalizedTwoValue - 0.04)));
        }
        invalidate();
        return normalizedMinValue;
    }

    /**
     * Limits THREE to between TWO + 0.04 and MAX - 0.04; if those bounds cross, the lower limit
     * wins.
     */
    public double setNormalizedThreeValue(double value) {
        normalizedThreeValue = Math.max(normalizedTwoValue + 0.04, Math.min(1.0, Math.min(value, normalizedMaxValue - 0.04)));
        invalidate();
        return normalizedThreeValue;
    }

    /**
     * With MIN 0.2 and THREE 0.5, 0.6 becomes 0.46 and 0.1 becomes 0.24.
     */
    public double setNormalizedTwoValue(double value) {
        normalizedTwoValue = Math.max(normalizedMinValue + 0.04, Math.min(1.0, Math.min(value, normalizedThreeValue - 0.04)));
        invalidate();
        return normalizedTwoValue;
    }

    public boolean isSupportsCustomSetpoint() {
        return supportsCustomSetpoint;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected synchronized void onDraw(Canvas canvas) {
        // Draws the regions past MAX and before MIN, their labels and the middle segments, then
        // the knobs and title on top. Each drawTempLabel also refreshes a temperature field, and
        // each drawThumbAt refreshes the knob positions that touch handling reads.
        super.onDraw(canvas);
        tempLeft = (getWidth() -tempBarSpacing)*0.35f;
        tempRight = (getWidth() +tempBarSpacing)*0.35f;
        float temperatureBarHalfWidth = (tempRight - tempLeft)/2;
        float center = getWidth()/2;
        // One RectF is reused; each set*Bounds call changes only its top and bottom.
        RectF rect = new RectF(center-temperatureBarHalfWidth,0,center+temperatureBarHalfWidth,getHeight());
        float cornerX = DisplayUnits.dpToPixels(6);
        float cornerY = DisplayUnits.dpToPixels(6);

        // upper segment
        boolean maxPresetMode=Thumb.MAX.equals(presetSelectedThumb);
        setTopSegmentBounds(rect);
        drawSegmentBar(canvas, rect, cornerX, cornerY, maxThumbMode, maxPresetMode);
        if (twoDay){
            setBottomSegmentBounds(rect);
            drawSegmentBar(canvas, rect, cornerX, cornerY, nextThumbMode, maxPresetMode);
        }
        setBottomSegmentBounds(rect);
        drawSegmentBar(canvas, rect, cornerX, cornerY, nextThumbMode, pendingPresetFlag);

        // Label centred in the region past MAX, shown only if the region is taller than the text.
        drawTempLabel(
                temperatureToY((normalizedMaxValue+1)/2.0),
                pixelSpan(normalizedMaxValue,1),
                maxThumbMode,canvas,
                maxPresetMode,
                Segment.FOURTH);

        // lower segment
        setLowerSegmentBounds(rect);
        boolean minPresetMode=Thumb.MIN.equals(presetSelectedThumb);
        drawSegmentBar(canvas, rect, cornerX, cornerY, minThumbMode, minPresetMode);
        if(mode==1){
            drawTempLabel(
                    temperatureToY((normalizedMinValue+normalizedTwoValue)/2.0),
                    pixelSpan(normalizedMinValue,normalizedTwoValue),
                    minThumbMode,canvas,
                    minPresetMode,
                    Segment.FIRST);
        } else {
            // The centre passed here is the segment midpoint. With padding 30, span 931.2, min 0.2
            // and max 0.6, this gives 402.48.
            drawTempLabel(
                    temperatureToY((normalizedMinValue+normalizedMaxValue)/2.0),
                    pixelSpan(normalizedMinValue,normalizedMaxValue),
                    minThumbMode,canvas,
                    minPresetMode,
                    Segment.FIRST);
        }
        if (mode==1){
            setMidSegmentBounds(rect);
            boolean twoPresetMode=Thumb.TWO.equals(presetSelectedThumb);
            drawSegmentBar(canvas, rect, cornerX, cornerY, twoThumbMode, twoPresetMode);
            drawTempLabel(
                    temperatureToY((normalizedTwoValue+normalizedThreeValue)/2.0),
                    pixelSpan(normalizedTwoValue,normalizedThreeValue),
                    twoThumbMode,canvas,
                    twoPresetMode,
                    Segment.SECOND);

            setCoolSegmentBounds(rect);
            boolean threePresetMode=Thumb.THREE.equals(presetSelectedThumb);
            drawSegmentBar(canvas, rect, cornerX, cornerY, threeThumbMode, threePresetMode);
            drawTempLabel(
                    temperatureToY((normalizedThreeValue+normalizedMaxValue)/2.0),
                    pixelSpan(normalizedThreeValue,normalizedMaxValue),
                    threeThumbMode,canvas,
                    threePresetMode,
                    Segment.THIRD);
        }

        // Y positions are stored before each knob is drawn; drawThumbAt stores X.
        minKnobY = temperatureToY(normalizedMinValue);
        drawThumbAt(temperatureToY(normalizedMinValue), Thumb.MIN.equals(selectedThumb), canvas, normalizedMinValue, Thumb.MIN.equals(presetSelectedThumb), Thumb.MIN, minThumbMode);
        if(mode==1){
            twoKnobY=temperatureToY(normalizedTwoValue);
            twoKnobX=getWidth()*0.35f + halfKnobWidth;
            drawThumbAt(temperatureToY(normalizedTwoValue), Thumb.TWO.equals(selectedThumb), canvas, normalizedTwoValue, Thumb.TWO.equals(presetSelectedThumb), Thumb.TWO, twoThumbMode);
            threeKnobY=temperatureToY(normalizedThreeValue);
            drawThumbAt(temperatureToY(normalizedThreeValue), Thumb.THREE.equals(selectedThumb), canvas, normalizedThreeValue, Thumb.THREE.equals(presetSelectedThumb), Thumb.THREE, threeThumbMode);
        }
        maxKnobY=temperatureToY(normalizedMaxValue);
        maxKnobX=getWidth()*0.35f + halfKnobWidth;
        drawThumbAt(temperatureToY(normalizedMaxValue), Thumb.MAX.equals(selectedThumb), canvas, normalizedMaxValue, Thumb.MAX.equals(presetSelectedThumb), Thumb.MAX, maxThumbMode);
        drawTitle(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is tempWidth when larger than 150 dp, otherwise 150 dp. Height is the spec size,
        // or 1800 px when unspecified, and in that case topPadding is left as it was. Paints are
        // rebuilt after setMeasuredDimension so the gradients use the new measured height.
        int height;
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            topPadding = (int) DisplayUnits.dpToPixels(30);
        } else {
            height = 1800;
        }
        int minWidth = (int) DisplayUnits.dpToPixels(150);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            minWidth = (int) DisplayUnits.dpToPixels(150);
        }
        float width = tempWidth;
        setMeasuredDimension(width > minWidth ? (int) width : minWidth, height);
        updatePaints();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState. TWO and THREE are read only if mode is
        // already 1, so setMode must run before the restore. The values are written directly,
        // bypassing the setters' clamping.
        Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
        if (mode == 1) {
            normalizedTwoValue = bundle.getDouble("TWO");
            normalizedThreeValue = bundle.getDouble("THREE");
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only thumb positions are saved; modes, temperatures and listeners are not.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        if (mode == 1) {
            bundle.putDouble("TWO", normalizedTwoValue);
            bundle.putDouble("THREE", normalizedThreeValue);
        }
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled views take no touches, and enabled ones return true for every event so the
        // whole gesture arrives here.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // The last pointer becomes active, and grab offsets are recorded for all four
                // thumbs, even those not shown in mode 0.
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                int pointerIndex = event.findPointerIndex(activePointerId);
                touchY = event.getY(pointerIndex);
                touchX = event.getX(pointerIndex);
                minTouchOffset = temperatureToY(normalizedMinValue) - touchY;
                twoTouchOffset = temperatureToY(normalizedTwoValue) - touchY;
                threeTouchOffset = temperatureToY(normalizedThreeValue) - touchY;
                maxTouchOffset = temperatureToY(normalizedMaxValue) - touchY;
                selectedThumb = isTouchOnThumbAtEvent(event);
                touchedThumb = isTouchOnThumb(event);
                touchDownTime = new Date().getTime();
                presetModeClosed = false;
                // Any down in preset mode ends it after the checks below, whether or not an option
                // was hit.
                if (presetMode) {
                    // a tap while the mode options are shown picks an option and closes them
                    if (isTouchOnMinHandle(event.getX(), event.getY())) {
                        presetModeTouchedFlag = true;
                    }
                    // Shadow is the first option. It becomes away (1) for a home (2) thumb and
                    // home (2) for any other, matching the knob drawn there; MIN reports as
                    // segment 1.
                    if (isTouchOnMinShadow(event.getX(), event.getY())) {
                        if (minThumbMode == 2) {
                            minThumbMode = 1;
                        } else if (minThumbMode == 1) {
                            minThumbMode = 2;
                        } else {
                            minThumbMode = 2;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 1, minThumbMode, custom1Temp);
                        }
                    }
                    // Badge is the second option. It becomes sleep (3) for a home or away thumb
                    // and away (1) otherwise.
                    if (isTouchOnMinBadge(event.getX(), event.getY())) {
                        if (minThumbMode == 2) {
                            minThumbMode = 3;
                        } else if (minThumbMode == 1) {
                            minThumbMode = 3;
                        } else {
                            minThumbMode = 1;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 1, minThumbMode, custom1Temp);
                        }
                    }
                    // Alt is the third option and acts only with custom setpoints. It becomes
                    // custom (0) for a home, away or sleep thumb and sleep (3) for a custom one.
                    if (isTouchOnMinAlt(event.getX(), event.getY()) && isSupportsCustomSetpoint()) {
                        if (minThumbMode == 2) {
                            minThumbMode = 0;
                        } else if (minThumbMode == 1) {
                            minThumbMode = 0;
                        } else if (minThumbMode == 3) {
                            minThumbMode = 0;
                        } else {
                            minThumbMode = 3;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 1, minThumbMode, custom1Temp);
                        }
                    }
                    // MAX options follow the same tables, also tell the continuous-bar listener
                    // with customNextTemp, and report as segment 4 with four thumbs or 2 with two.
                    if (isTouchOnMaxHandle(event.getX(), event.getY())) {
                        presetModeTouchedFlag = true;
                    }
                    if (isTouchOnMaxShadow(event.getX(), event.getY())) {
                        if (maxThumbMode == 2) {
                            maxThumbMode = 1;
                        } else if (maxThumbMode == 1) {
                            maxThumbMode = 2;
                        } else {
                            maxThumbMode = 2;
                        }
                        if (continuousBarListener != null) {
                            continuousBarListener.onContinuousBarChanged(maxThumbMode, position, customNextTemp);
                        }
                        if (mode == 1) {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 4, maxThumbMode, custom4Temp);
                            }
                        } else {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 2, maxThumbMode, custom4Temp);
                            }
                        }
                    }
                    if (isTouchOnMaxBadge(event.getX(), event.getY())) {
                        if (maxThumbMode == 2) {
                            maxThumbMode = 3;
                        } else if (maxThumbMode == 1) {
                            maxThumbMode = 3;
                        } else {
                            maxThumbMode = 1;
                        }
                        if (continuousBarListener != null) {
                            continuousBarListener.onContinuousBarChanged(maxThumbMode, position, customNextTemp);
                        }
                        if (mode == 1) {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 4, maxThumbMode, custom4Temp);
                            }
                        } else {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 2, maxThumbMode, custom4Temp);
                            }
                        }
                    }
                    if (isTouchOnMaxAlt(event.getX(), event.getY()) && isSupportsCustomSetpoint()) {
                        if (maxThumbMode == 2) {
                            maxThumbMode = 0;
                        } else if (maxThumbMode == 1) {
                            maxThumbMode = 0;
                        } else if (maxThumbMode == 3) {
                            maxThumbMode = 0;
                        } else {
                            maxThumbMode = 3;
                        }
                        if (continuousBarListener != null) {
                            continuousBarListener.onContinuousBarChanged(maxThumbMode, position, customNextTemp);
                        }
                        if (mode == 1) {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 4, maxThumbMode, custom4Temp);
                            }
                        } else {
                            if (modeChangeListener != null) {
                                modeChangeListener.onModeChange(position, 2, maxThumbMode, custom4Temp);
                            }
                        }
                    }
                    if (isTouchOnTwoHandle(event.getX(), event.getY())) {
                        presetModeTouchedFlag = true;
                    }
                    // TWO options report as segment 2 and THREE options as segment 3.
                    if (isTouchOnTwoShadow(event.getX(), event.getY())) {
                        if (twoThumbMode == 2) {
                            twoThumbMode = 1;
                        } else if (twoThumbMode == 1) {
                            twoThumbMode = 2;
                        } else {
                            twoThumbMode = 2;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 2, twoThumbMode, custom2Temp);
                        }
                    }
                    if (isTouchOnTwoBadge(event.getX(), event.getY())) {
                        if (twoThumbMode == 2) {
                            twoThumbMode = 3;
                        } else if (twoThumbMode == 1) {
                            twoThumbMode = 3;
                        } else {
                            twoThumbMode = 1;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 2, twoThumbMode, custom2Temp);
                        }
                    }
                    if (isTouchOnTwoAlt(event.getX(), event.getY()) && isSupportsCustomSetpoint()) {
                        if (twoThumbMode == 2) {
                            twoThumbMode = 0;
                        } else if (twoThumbMode == 1) {
                            twoThumbMode = 0;
                        } else if (twoThumbMode == 3) {
                            twoThumbMode = 0;
                        } else {
                            twoThumbMode = 3;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 2, twoThumbMode, custom2Temp);
                        }
                    }
                    if (isTouchOnThreeHandle(event.getX(), event.getY())) {
                        presetModeTouchedFlag = true;
                    }
                    if (isTouchOnThreeShadow(event.getX(), event.getY())) {
                        if (threeThumbMode == 2) {
                            threeThumbMode = 1;
                        } else if (threeThumbMode == 1) {
                            threeThumbMode = 2;
                        } else {
                            threeThumbMode = 2;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 3, threeThumbMode, custom3Temp);
                        }
                    }
                    if (isTouchOnThreeBadge(event.getX(), event.getY())) {
                        if (threeThumbMode == 2) {
                            threeThumbMode = 3;
                        } else if (threeThumbMode == 1) {
                            threeThumbMode = 3;
                        } else {
                            threeThumbMode = 1;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 3, threeThumbMode, custom3Temp);
                        }
                    }
                    if (isTouchOnThreeAlt(event.getX(), event.getY()) && isSupportsCustomSetpoint()) {
                        if (threeThumbMode == 2) {
                            threeThumbMode = 0;
                        } else if (threeThumbMode == 1) {
                            threeThumbMode = 0;
                        } else if (threeThumbMode == 3) {
                            threeThumbMode = 0;
                        } else {
                            threeThumbMode = 3;
                        }
                        if (modeChangeListener != null) {
                            modeChangeListener.onModeChange(position, 3, threeThumbMode, custom3Temp);
                        }
                    }
                    // The checks above are separate ifs, so overlapping areas each apply in turn.
                    // Returning here skips the segment lookup and the pressed state, and
                    // presetModeClosed stops ACTION_UP from reopening the options.
                    modeCloseListener.onModeClosed();
                    presetMode = false;
                    if (presetModeListener != null) {
                        presetModeListener.onPresetModeChanged(false, title);
                    }
                    presetModeClosed = true;
                    invalidate();
                    return true;
                }
                // Outside preset mode, a down records the segment it hit for the tap check on
                // ACTION_UP.
                touchedSegment = findSegmentAt(touchY, touchX);
                presetMode = false;
                if (presetModeListener != null) {
                    presetModeListener.onPresetModeChanged(false, title);
                }
                setPressed(true);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A drag ends by applying the final pointer position once more, which gives the
                // same clamped value, and sending both time reports.
                if (dragging) {
                    notifyHourChange(event);
                    notifyEndTimeChange(event);
                    endDrag();
                    setPressed(false);
                } else {
                    // A tap on a knob restarts the option animation and opens the options unless
                    // this gesture's down closed them. onModeOpen is skipped when the tap hit a
                    // knob while options were open.
                    Thumb thumb = selectedThumb;
                    if (thumb != null) {
                        if (!presetModeTouchedFlag) {
                            modeOpenListener.onModeOpen(position, thumb.compareTo(Thumb.MAX) == 0);
                        }
                        presetModeTouchedFlag = false;
                        restartAnimation();
                        if (!presetModeClosed) {
                            presetMode = true;
                            if (presetModeListener != null) {
                                presetModeListener.onPresetModeChanged(true, title);
                            }
                        }
                        presetSelectedThumb = selectedThumb;
                    } else {
                        // A tap on a segment reports its mode and temperature, its segment number,
                        // and the bounding thumb's knob x with its y minus half a knob height.
                        Segment segment = touchedSegment;
                        if (segment != null) {
                            if (segment.compareTo(Segment.FIRST) == 0) {
                                if (barTempClickListener != null) {
                                    barTempClickListener.onBarTempClicked(minThumbMode, minTemp, 1, minKnobX, minKnobY - halfKnobHeight, position);
                                }
                            } else if (touchedSegment.compareTo(Segment.FOURTH) == 0) {
                                if (barTempClickListener != null) {
                                    if (mode == 1) {
                                        barTempClickListener.onBarTempClicked(maxThumbMode, maxTemp, 4, maxKnobX, maxKnobY - halfKnobHeight, position);
                                    } else {
                                        barTempClickListener.onBarTempClicked(maxThumbMode, maxTemp, 2, maxKnobX, maxKnobY - halfKnobHeight, position);
                                    }
                                }
                            } else if (touchedSegment.compareTo(Segment.SECOND) == 0) {
                                if (barTempClickListener != null) {
                                    barTempClickListener.onBarTempClicked(twoThumbMode, twoTemp, 2, twoKnobX, twoKnobY - halfKnobHeight, position);
                                }
                            } else if (touchedSegment.compareTo(Segment.THIRD) == 0) {
                                if (barTempClickListener != null) {
                                    barTempClickListener.onBarTempClicked(threeThumbMode, threeTemp, 3, threeKnobX, threeKnobY - halfKnobHeight, position);
                                }
                            }
                        }
                    }
                }
                // Every up clears the gesture state and sends a fixed onHourChange call with y
                // -999, time 00:00 and position -1.
                selectedThumb = null;
                touchedSegment = null;
                setPressed(false);
                touchDownTime = 0L;
                invalidate();
                if (hourChangeListener != null) {
                    hourChangeListener.onHourChange(-999.0F, "00:00", -1, 0, 0);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(activePointerId);
                float y = event.getY(pointerIndex);
                float x = event.getX(pointerIndex);
                // Nothing happens until the pointer passes the slop on either axis, unless a drag
                // is already running.
                if (!(Math.abs(x - touchX) < touchSlop) || !(Math.abs(y - touchY) < touchSlop) || dragging) {
                    boolean horizontal = Math.abs(x - touchX) > Math.abs(y - touchY);
                    lastMoveTime = new Date().getTime();
                    // Only a thumb found on ACTION_DOWN can be dragged. A vertical move starts the
                    // drag at once, and a horizontal one only after the finger has been down for
                    // 300 ms.
                    if (touchedThumb != null) {
                        if (dragging) {
                            if (new Date().getTime() - lastMoveTime > 1000L) {
                                notifyHourChange(event);
                            }
                            trackTouchEvent(event);
                        } else {
                            if (new Date().getTime() - touchDownTime > 300L) {
                                // After the hold, moving more than slop + 250 px vertically shows
                                // the pressed state.
                                if (Math.abs(y - touchY) > touchSlop + 250) {
                                    setPressed(true);
                                    invalidate();
                                }
                                trackTouchEvent(event);
                            }
                            if (!horizontal) {
                                trackTouchEvent(event);
                            }
                        }
                    }
                }
                break;
            }
            // Cancel ends a drag without sending final reports.
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    endDrag();
                    setPressed(false);
                }
                invalidate();
                break;
            }
            // The new pointer takes over tracking, while the grab offsets from ACTION_DOWN stay as
            // they were.
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerIndex = event.getPointerCount() - 1;
                touchY = event.getY(pointerIndex);
                activePointerId = event.getPointerId(pointerIndex);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onSecondaryPointerUp(event);
                invalidate();
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Closes the options and clears the pending flag without telling any listener.
     */
    public void clearPresetMode(){
        presetMode=false;
        pendingPresetFlag=false;
        this.invalidate();
    }

    /**
     * Rebuilds the paints at once; the knob bitmaps switch at the next draw, which this call does
     * not request.
     */
    public void setCold(boolean cold) {
        this.cold = cold;
        updatePaints();
    }

    /**
     * Read by the next draw for custom-mode labels and sent with mode changes.
     */
    public void setCustom1Temp(double temp) {
        custom1Temp = temp;
    }

    public void setCustom2Temp(double temp) {
        custom2Temp = temp;
    }

    public void setCustom3Temp(double temp) {
        custom3Temp = temp;
    }

    public void setCustom4Temp(double temp) {
        custom4Temp = temp;
    }

    public void setCustomNextTemp(double temp) {
        customNextTemp = temp;
    }

    public void setMaxTemp(double temp) {
        maxTemp = temp;
    }

    public void setMaxThumbMode(int maxThumbMode) {
        this.maxThumbMode = maxThumbMode;
    }

    public void setMinTemp(double temp) {
        minTemp = temp;
    }

    public void setMinThumbMode(int minThumbMode) {
        this.minThumbMode = minThumbMode;
    }

    /**
     * Should be set before a state restore and before the first draw; it does not reset thumb
     * positions or modes.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The only mode setter that also requests a redraw.
     */
    public void setNextThumbMode(int nextThumbMode) {
        this.nextThumbMode = nextThumbMode;
        invalidate();
    }

    public void setOnBarTempClicked(OnBarTempClickedListener listener) {
        this.barTempClickListener = listener;
    }

    public void setOnContinuousBarListener(OnContinuousBarListener listener) {
        this.continuousBarListener = listener;
    }

    public void setOnEndTimeChangeListener(OnEndTimeChangeListener listener) {
        this.endTimeListener = listener;
    }

    public void setOnHourChange(OnHourChangeListener listener) {
        this.hourChangeListener = listener;
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        this.modeChangeListener = listener;
    }

    public void setOnModeCloseListener(OnModeCloseListener listener){
        modeCloseListener=listener;
    }

    public void setOnModeOpenListener(OnModeOpenListener listener) {
        this.modeOpenListener = listener;
    }

    public void setOnPresetModeListener(OnPresetModeListener listener) {
        this.presetModeListener = listener;
    }

    public void setOnRangeTempBarChangeListener(OnRangeTempBarChangeListener listener) {}

    /**
     * Echoed as the position argument of the listener callbacks.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets preset mode with no thumb selected. While it is on, no knob or options are drawn and
     * segments dim, except that pendingPresetFlag can keep the region before MIN bright.
     */
    public void setPresetModeEnabled(boolean pm){
        presetMode=pm;
        presetSelectedThumb=null;
        invalidate();
    }

    public void setSetpointStep(double step) {
        setpointStep = step;
    }

    public void setSupportsCustomSetpoint(boolean supportsCustomSetpoint) {
        this.supportsCustomSetpoint = supportsCustomSetpoint;
    }

    public void setTempHeight(float height) {
        tempHeight = height;
    }

    /**
     * Read by onMeasure, so it applies at the next measure pass.
     */
    public void setTempWidth(float width) {
        tempWidth = width;
    }

    public void setThreeTemp(double temp) {
        threeTemp = temp;
    }

    public void setThreeThumbMode(int threeThumbMode) {
        this.threeThumbMode = threeThumbMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoDay(boolean twoDay) {
        this.twoDay = twoDay;
    }

    public void setTwoTemp(double temp) {
        twoTemp = temp;
    }

    public void setTwoThumbMode(int twoThumbMode) {
        this.twoThumbMode = twoThumbMode;
    }

    /**
     * Converts a normalized value into a rounded half-hour slot, starting four hours into the day.
     */
    public int toHalfHourSlot(double value) {
        // Adds 0.5 before truncating to round. 0.5 gives 32.5, which truncates to 32 (16:00), and
        // 0.51 also gives 32. Normalized 0 is slot 8 and 0.96, the largest MAX, is slot 54.
        return (int) (value * 48.0 + 8.0 + 0.5);
    }

    /**
     * Always turns preset mode on with no thumb selected; the argument only decides whether the
     * region before MIN keeps full alpha.
     */
    public void setPresetModeActive(boolean active){
        presetMode=true;
        presetSelectedThumb=null;
        pendingPresetFlag=active;
        invalidate();
    }

    /**
     * compareTo on these is used only to test equality.
     */
    private enum Thumb {MIN,TWO,THREE,MAX}

    /**
     * CONTINUED is the region before MIN, FIRST to THIRD lie between successive thumbs, and FOURTH
     * lies past MAX.
     */
    private enum Segment { CONTINUED, FIRST, SECOND, THIRD, FOURTH }

    public interface OnRangeTempBarChangeListener {}

    /**
     * segment is 1 for FIRST, 2 for SECOND or a two-thumb FOURTH, 3 for THIRD and 4 for a
     * four-thumb FOURTH.
     */
    public interface OnBarTempClickedListener {
        void onBarTempClicked(int thumbMode, double temperature, int segment, float x, float y, int position);
    }

    /**
     * During drags, y is the thumb's y and slot counts ten-minute steps; the end-of-gesture call
     * sends -999, 00:00, -1, 0, 0.
     */
    public interface OnHourChangeListener {
        void onHourChange(float y, String time, int position, int slot, int segment);
    }

    /**
     * slot is a half-hour slot times 3.
     */
    public interface OnEndTimeChangeListener {
        void onEndTimeChange(int position, int slot, int segment);
    }

    /**
     * Called with false on every down, including those that close options, and with true when a
     * knob tap opens them.
     */
    public interface OnPresetModeListener {
        void onPresetModeChanged(boolean enabled, String title);
    }

    /**
     * Called when a MAX option is picked, with the new mode and customNextTemp.
     */
    public interface OnContinuousBarListener {
        void onContinuousBarChanged(int thumbMode, int position, double temperature);
    }

    /**
     * Segment numbers match OnBarTempClickedListener's, and temperature is that segment's custom
     * setpoint.
     */
    public interface OnModeChangeListener {
        void onModeChange(int position, int segment, int thumbMode, double temperature);
    }

    /**
     * isMax is true when the tapped knob was MAX's.
     */
    public interface OnModeOpenListener {
        void onModeOpen(int position, boolean isMax);
    }

    /**
     * Called on every down that arrives while preset mode is on.
     */
    public interface OnModeCloseListener {
        void onModeClosed();
    }
}
