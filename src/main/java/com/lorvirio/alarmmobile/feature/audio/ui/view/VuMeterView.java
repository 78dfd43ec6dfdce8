package com.lorvirio.alarmmobile.feature.audio.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.animation3.SteppedValue;

import app.audio.res.StyleableRes;

import java.util.Random;

/**
 * The {@code VuMeterView} is a {@link android.view.View} that draws the VuMeter
 * animation.<br>
 * <p>
 * Attributes documentation :
 * </p>
 * <ul>
 * <li>{@code vumeter_backgroundColor} - {@code color}
 * 	<p>Define the {@code color} of the VuMeter blocks.</p>
 * 	</li>
 * <li>{@code vumeter_blockNumber} - {@code integer}
 * 	<p>Define the {@code number} of blocks displayed.</p>
 * 	</li>
 * <li>{@code vumeter_blockSpacing} - {@code dimension}
 * 	<p>Define the {@code space} between blocks.</p>
 * 	</li>
 * <li>{@code vumeter_speed} - {@code integer}
 * 	<p>Define the {@code speed} given to the {@link SteppedValue} of each block.</p>
 * 	</li>
 * <li>{@code vumeter_stopSize} - {@code dimension}
 * 	<p>Define the {@code size} of the blocks when the animation is stopped.</p>
 * 	</li>
 * <li>{@code vumeter_startOff} - {@code boolean}
 * 	<p>{@code true} if the animation should start off, {@code false} otherwise.</p>
 * 	</li>
 * </ul>
 */
public class VuMeterView extends View {

    /**
     * The {@code Paint} to use it to draw in the {@code View}.
     */
    private final        Paint         paint           = new Paint();
    /**
     * An array containing the {@link SteppedValue}s corresponding to each block.
     */
    private              SteppedValue[] blocks;
    /**
     * The {@code color} of the blocks of the VuMeterView.
     */
    private              int           color;
    /**
     * The {@code int} representing the {@code number} of blocks of the VuMeter.
     */
    private              int           blockNumber;
    /**
     * The {@code space} between the blocks of the VuMeter.
     */
    private              float         blockSpacing;
    /**
     * The {@code width} of the blocks of the VuMeter.
     */
    private              int           blockWidth;
    /**
     * The {@code speed} given to the {@link SteppedValue} of each block.
     */
    private              int           speed;
    /**
     * The {@code size of the blocks} when the animation is stopped.
     */
    private              float         stopSize;
    /**
     * The {@code left} value coordinate of a block.
     */
    private              int           barLeft;
    /**
     * The {@code right} value coordinate of a block.
     */
    private              int           barRight;
    /**
     * The {@code top} value coordinate of a block.
     */
    private              int           barTop;
    /**
     * The bottom {@code padding} of the view.
     */
    private              int           paddingBottom;
    /**
     * The left {@code padding} of the view.
     */
    private              int           paddingLeft;
    /**
     * The right {@code padding} of the view.
     */
    private              int           paddingRight;
    /**
     * The top {@code padding} of the view.
     */
    private              int           paddingTop;

    /**
     * {@code barHeight} holds the height available to the blocks, without the {@code padding}.
     */
    private int barHeight;
    /**
     * {@code blockIndex} holds the index used in the randomFactors.
     */
    private int blockIndex;

    /**
     * The total {@code width} this view takes, without the {@code padding}.
     */
    private int contentWidth;
    /**
     * {@code currentBlock} is the index of the block being drawn.
     */
    private int currentBlock;

    /**
     * {@code randomFactors} holds 10 random factors per block, none below 0.1, used to pick
     * the block heights. The factor in use is selected by {@code blockIndex}.
     */
    private float[][] randomFactors;

    /**
     * The 3 {@code states} of the VuMeter.
     * <ul>
     * <li>{@code 0} The VuMeter is inactive, the blocks stay at the stop size.
     * <li>{@code 1} The VuMeter is stopping, the blocks move toward the stop size.
     * <li>{@code 2} The VuMeter is active, the blocks move up and down to random heights.
     * </ul>
     */
    private int state;

    /**
     * Used only by randomizeFactors; the factors are regenerated only when the blocks are
     * reallocated.
     */
    private final Random random = new Random();

    public VuMeterView(Context context) {
        super(context);

        initAttributes(null, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs, defStyle);
    }

    /**
     * The caller computes the target with the current blockIndex; advancing first moves the shared
     * index on, so the next pick reads the following column.
     */
    private void updateBlock(int blockArrayElementIndex, float random) {
        advanceBlockIndex();
        blocks[blockArrayElementIndex].setTarget(random);
    }

    /**
     * Cycles 0..9 to match the 10 columns of randomFactors. The index is shared, so one block does
     * not step through its own column in order.
     */
    private int advanceBlockIndex() {
        blockIndex++;
        if (blockIndex >= 10) {
            blockIndex = 0;
        }

        return blockIndex;
    }

    /**
     * Initialize the view with the {@link AttributeSet} of the XML file and the default style to
     * use in addition.
     *
     * @param attrs    The {@code AttributeSet} of the XML.
     * @param defStyle The default {@code style} of the VuMeterView.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Retrieve the specified custom attributes
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableRes.vumeter_VuMeterView,
                defStyle, 0);
        // Defaults: black, 3 blocks, spacing 20, speed 10, stop size 30, and active unless
        // startOff is set.
        color = attributes
                .getColor(StyleableRes.vumeter_VuMeterView_vumeter_backgroundColor, Color.BLACK);
        blockNumber =
                attributes.getInt(StyleableRes.vumeter_VuMeterView_vumeter_blockNumber, 3);
        blockSpacing =
                attributes.getDimension(StyleableRes.vumeter_VuMeterView_vumeter_blockSpacing,
                        20);
        speed = attributes.getInt(StyleableRes.vumeter_VuMeterView_vumeter_speed, 10);
        stopSize = attributes.getDimension(StyleableRes.vumeter_VuMeterView_vumeter_stopSize, 30);

        boolean startOff = attributes.getBoolean(
                StyleableRes.vumeter_VuMeterView_vumeter_startOff, false);

        // Recycled only after every attribute has been read.
        attributes.recycle();
        // Must follow the blockNumber read, since the arrays are sized by it; the block entries
        // stay null until onDraw fills them.
        allocateBlocks();

        paint.setColor(color);

        // Init all the other parameter
        if (startOff) {
            state = 0;
        } else {
            state = 2;
        }
        barRight = 0;
        paddingBottom = 0;
        paddingRight = 0;
        barTop = 0;
        barLeft = 0;
        paddingTop = 0;
        paddingLeft = 0;
        contentWidth = 0;
        barHeight = 0;
        currentBlock = 0;
        blockIndex = 0;
    }

    private void allocateBlocks() {
        // A blockNumber of 0 gives empty arrays and nothing is drawn; a negative one throws
        // NegativeArraySizeException.
        randomFactors = new float[blockNumber][10];
        blocks = new SteppedValue[blockNumber];

        // Generate the random factors used for the block heights
        randomizeFactors();
    }

    /**
     * The block starts at initialValue and animates toward a factor from the next column.
     */
    private void startBlock(int barHeight, float initialValue) {
        // Set the new block
        blocks[currentBlock] = new SteppedValue(speed, initialValue);

        advanceBlockIndex();

        // Set the target to start the animation
        blocks[currentBlock].setTarget((barHeight * randomFactors[currentBlock][blockIndex]));
    }

    /**
     * Generate the random factors used for the block heights
     */
    private void randomizeFactors() {
        for (int x = 0; x < blockNumber; x++) {
            for (int y = 0; y < 10; y++) {
                randomFactors[x][y] = random.nextFloat();
                // Block values are measured down from the top, so this floor keeps each top at
                // least a tenth of barHeight below it; with barHeight 200, never above 20.
                if (randomFactors[x][y] < 0.1) {
                    randomFactors[x][y] = 0.1f;
                }
            }
        }
    }

    /**
     * Puts the VuMeter in the active state. Unless {@code hideImmediately} is set or the
     * VuMeter was inactive, every block jumps to a new random height.
     */
    public void stopAnimation(boolean hideImmediately) {
        // From the inactive state only the state changes; the blocks keep their stop-size values
        // and onDraw gives them new targets once they report reached.
        if (state == 0) {
            state = 2;
        } else {
            state = 2;
            boolean spikeAllBlocks = !hideImmediately;
            if (spikeAllBlocks) {
                // Each pass advances the shared blockIndex, so block x reads the column after
                // block x-1. The target equals the snapped value because the argument is evaluated
                // before updateBlock advances the index.
                for (int x = 0; x < blockNumber; x++) {
                    if (blocks[x] != null) {
                        blocks[x].snapTo((barHeight * randomFactors[x][blockIndex]));
                        updateBlock(x, barHeight * randomFactors[x][blockIndex]);
                    }
                }
            }
        }
    }

    /**
     * Puts the VuMeter in the stopping state and moves every block toward the stop size,
     * either animated or at once.
     */
    public void startAnimation(boolean animated) {
        if (blocks == null) {
            allocateBlocks();
        }
        state = 1;
        // With no padding, barHeight 200 and stopSize 30 give 170, a block 30 tall. Before the
        // first draw barHeight is 0, but the entries are still null then and are skipped.
        int stopHeight = (int) (barHeight - stopSize);
        if (blocks.length > 0) {
            for (int x = 0; x < blockNumber; x++) {
                if (blocks[x] != null) {
                    if (animated) {
                        blocks[x].setTarget(stopHeight);
                    } else {
                        blocks[x].snapTo(stopHeight);
                    }
                }
            }
        }
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public float getBlockSpacing() {
        return blockSpacing;
    }

    public int getColor() {
        return color;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Draws the blocks of the VuMeter and schedules the next frame.
     *
     * @param canvas The {@code Canvas} of the View.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get params from the layout
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // Padding and size are read again on every frame.
        contentWidth = getWidth() - paddingLeft - paddingRight;

        barHeight = getHeight() - paddingTop - paddingBottom;

        // Compute the widths of the blocks only when not already done
        if (blockWidth == 0) {
            blockWidth = (int) ((contentWidth - (blockNumber - 1) * blockSpacing) / blockNumber);

            // A view that starts inactive gets its blocks at the stop height, marked reached, so
            // they do not move.
            if(state == 0) {
                int stopHeight = (int) (barHeight - stopSize);
                for(int x = 0; x < blockNumber; x++) {
                    blocks[x] = new SteppedValue(speed, stopHeight);
                    blocks[x].setReached(true);
                }
            }
        }

        currentBlock = 0;
        for (; currentBlock < blockNumber; ++currentBlock) {
            final float blockHeight;

            // Set the coordinates of the blocks
            barLeft = (int) (paddingLeft + currentBlock * blockWidth + currentBlock * blockSpacing);
            barRight = barLeft + blockWidth;

            // If the bar has no value, then generate one
            if (blocks[currentBlock] == null) {
                startBlock(barHeight, barHeight * randomFactors[currentBlock][blockIndex]);
            }

            // Active blocks get a new target once they reach the old one; stopping blocks step
            // toward the stop height; inactive blocks stay still.
            if (blocks[currentBlock].isReached() && state == 2) {
                updateBlock(currentBlock, (barHeight * randomFactors[currentBlock][blockIndex]));
            } else if (state != 0) {
                blocks[currentBlock].step();
            }
            blockHeight = (float) blocks[currentBlock].getValue();

            barTop = paddingTop + (int) blockHeight;

            // Draw the block to the corresponding coordinates
            canvas.drawRect(barLeft, barTop, barRight, paddingTop + barHeight, paint);
        }

        // Draw the next frame after 16 ms
        postInvalidateDelayed(16);
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
        // Drops all blocks and regenerates every factor; widths are recomputed on the next draw.
        allocateBlocks();
        currentBlock = 0;
        blockWidth = 0;
    }

    public void setBlockSpacing(float blockSpacing) {
        this.blockSpacing = blockSpacing;
        blockWidth = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Widths are recomputed on the next draw.
        blockWidth = 0;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setSpeed(int speed) {
        // Speed is only read when a SteppedValue is built, so existing blocks keep their old speed
        // until they are recreated.
        this.speed = speed;
    }
}
