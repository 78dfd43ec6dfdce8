/*
 * Computes the dashboard's bottom drawer geometry from measured view heights. Callers write the
 * measured heights into the public fields and declare, through the set...Expected methods, which
 * views should have a height. allMeasurementsRecorded compares that expectation vector with the
 * heights that are actually positive. recalculate then derives the peek height, drawer height,
 * scroll view height and center-Y flag, but only once every expected height is present and the
 * screen height is known. computeVerticalPadding, getPeekRange and isPeekAboveHandle read those
 * results, so they reflect the most recent successful recalculate. Changing any expectation clears
 * the layout-set flag that tryLayoutSet reports.
 */
package app.dashboard4;

import java.util.Arrays;
import java.util.HashMap;

import app.request.RequestAndState;
import app.util4.Logger2;

/**
 * A class to handle all the layout logic for the Dashboard.
 */
public class DashboardLayoutParams
{
    /**
     * Slots in mExpectingHeightVector. checkMeasurement maps each slot to its has...Height test,
     * so the six constants must stay distinct and within 0–5.
     */
    private static final int ARMING_HEIGHT_IDX = 0;
    private static final int STATUS_HEIGHT_IDX = 1;
    private static final int LIST_HEIGHT_IDX = 2;
    private static final int VIDEO_HEIGHT_IDX = 3;
    private static final int NON_DEVICE_HEIGHT_IDX = 4;
    private static final int SWA_HEIGHT_IDX = 5;

    /**
     * Every slot starts false. With nothing expected, every tracked height must be non-positive
     * before the measurements count as recorded.
     */
    private final boolean[] mExpectingHeightVector = new boolean[]{false, false, false, false, false, false};
    public int mScreenHeight;
    public int mArmingHeight;
    public int mStatusHeight;
    public int mVideoHeight;
    public int mSWAHeight;
    public int mHandleHeight;
    public int mListHeight;
    public int mRowHeight;
    public int mRecyclerViewPadding;
    /**
     * Maps a row index to that row's height. computeListHeight sums every value in the map, but
     * hasNonDeviceRowHeight only looks up key 4.
     */
    public HashMap<Integer, Integer> mNonDeviceRowHeightMap = new HashMap<>();

    // layout params computed by recalculate()
    public int mPeekHeight;
    /**
     * The drawer is 0 when recalculate takes its default path. That happens when there are no
     * non-device rows or the list height is not positive.
     */
    public int mDrawerHeight;
    public int mScrollViewHeight;
    private boolean mCenterYBehaviorEnabled;

    /**
     * Set only by tryLayoutSet and cleared whenever an expectation changes.
     */
    private boolean mLayoutSet;

    private void setMeasurementExpected(int measurementIdx, boolean isExpected)
    {
        mExpectingHeightVector[measurementIdx] = isExpected;
        // A changed expectation can turn a complete set of measurements into an incomplete one, so
        // any earlier "layout set" result is dropped.
        resetLayoutSet();
    }

    private boolean hasStatusHeight()
    {
        return isPositive(mStatusHeight);
    }

    private boolean hasSwaHeight()
    {
        return isPositive(mSWAHeight);
    }

    private boolean hasVideoHeight()
    {
        return isPositive(mVideoHeight);
    }

    private boolean hasNonDeviceRowHeight()
    {
        // A missing key gives null, which counts as no measurement rather than throwing on
        // unboxing.
        Integer height = mNonDeviceRowHeightMap.get(4);
        return height != null && isPositive(height);
    }

    private int requirePositiveHeight(int value, String valueName)
    {
        // Only exactly zero is logged. The value is returned unchanged either way, so a negative
        // height still adds into the caller's total.
        if (value == 0)
        {
            Logger2.logVerbose(String.format("Expected a %s height, actual is 0", valueName));
        }

        return value;
    }

    /**
     * Requires an exact match, slot by slot, between expected and recorded heights. For example,
     * with only arming and status expected, arming 200 and status 150 pass. The same state fails
     * if mVideoHeight is 400, because an unexpected positive height is also a mismatch.
     */
    private boolean allMeasurementsRecorded()
    {
        boolean[] heightMeasurementVector = new boolean[mExpectingHeightVector.length];
        for (int i = 0; i < mExpectingHeightVector.length; i++)
        {
            heightMeasurementVector[i] = checkMeasurement(i);
        }

        Logger2.logInfo("allMeasurementsRecorded: heightMeasurementVector=" + Arrays.toString(heightMeasurementVector));
        Logger2.logInfo("allMeasurementsRecorded: expectingHeightVector  =" + Arrays.toString(mExpectingHeightVector));

        for (int i = 0; i < mExpectingHeightVector.length; i++)
        {
            if (mExpectingHeightVector[i] != heightMeasurementVector[i])
            {
                return false;
            }
        }
        // Even with every slot matching, nothing is ready until the screen height is known.
        return mScreenHeight > 0;
    }

    private boolean hasArmingHeight()
    {
        return isPositive(mArmingHeight);
    }

    private boolean hasListHeight()
    {
        return isPositive(mListHeight);
    }

    /**
     * Translates a vector slot into its presence test. An index outside the six constants logs an
     * error and counts as not recorded.
     */
    private boolean checkMeasurement(int heightParamIdx)
    {
        boolean hasMeasurement;

        switch (heightParamIdx)
        {
            case ARMING_HEIGHT_IDX:
                hasMeasurement = hasArmingHeight();
                break;
            case STATUS_HEIGHT_IDX:
                hasMeasurement = hasStatusHeight();
                break;
            case LIST_HEIGHT_IDX:
                hasMeasurement = hasListHeight();
                break;
            case VIDEO_HEIGHT_IDX:
                hasMeasurement = hasVideoHeight();
                break;
            case NON_DEVICE_HEIGHT_IDX:
                hasMeasurement = hasNonDeviceRowHeight();
                break;
            case SWA_HEIGHT_IDX:
                hasMeasurement = hasSwaHeight();
                break;
            default:
                hasMeasurement = false;
                Logger2.logError("Checking measurement for unknown index");
        }

        return hasMeasurement;
    }

    private int computeListHeight(int numDevices)
    {
        int nonDeviceRowHeights = 0;

        // Adds every non-device row, counting a null height as 0. For example, rowHeight 80, 3
        // devices, map {4:60}, handle 20 and padding 8 give 240 + 60 + 20 + 16 = 336.
        for (Integer rowIndex : mNonDeviceRowHeightMap.keySet())
        {
            Integer rowHeight = mNonDeviceRowHeightMap.get(rowIndex);
            nonDeviceRowHeights += rowHeight == null ? 0 : rowHeight;
        }

        int deviceRowHeight = mRowHeight * numDevices;

        return deviceRowHeight + nonDeviceRowHeights + mHandleHeight + 2 * mRecyclerViewPadding;
    }

    /**
     * Depends on the current mPeekHeight, so it is only meaningful after recalculate has stored a
     * peek.
     */
    private int computeMaxPeekHeight()
    {
        return mScreenHeight - mPeekHeight;
    }

    /**
     * Screen space left after the swa, arming and status views. For example, 2000 − 100 − 200 −
     * 150 = 1550, or 1150 once a 400 video is subtracted.
     */
    private int computeFreeHeight()
    {
        return mScreenHeight - mSWAHeight - mArmingHeight - mStatusHeight;
    }

    private int computeFreeHeightWithVideo()
    {
        return computeFreeHeight() - mVideoHeight;
    }

    private int computeOneRowHeight()
    {
        return computeRowsHeight(1);
    }

    private int computeTwoRowHeight()
    {
        return computeRowsHeight(2);
    }

    /**
     * Padding counts twice, above and below the list. For example, two rows of 80 with handle 20
     * and padding 8 give 160 + 20 + 16 = 196.
     */
    private int computeRowsHeight(int numRows)
    {
        return mRowHeight * numRows + mHandleHeight + 2 * mRecyclerViewPadding;
    }

    private boolean isPositive(int value)
    {
        return value > 0;
    }

    private void resetLayoutSet()
    {
        if (mLayoutSet)
        {
            mLayoutSet = false;
        }
    }

    public void setListExpected(boolean isExpected)
    {
        setMeasurementExpected(LIST_HEIGHT_IDX, isExpected);
    }

    public void setSwaExpected(boolean isExpected)
    {
        setMeasurementExpected(SWA_HEIGHT_IDX, isExpected);
    }

    public void setStatusExpected(boolean isExpected)
    {
        setMeasurementExpected(STATUS_HEIGHT_IDX, isExpected);
    }

    public void setVideoExpected(boolean isExpected)
    {
        setMeasurementExpected(VIDEO_HEIGHT_IDX, isExpected);
    }

    public void setNonDeviceExpected(boolean isExpected)
    {
        setMeasurementExpected(NON_DEVICE_HEIGHT_IDX, isExpected);
    }

    public int computeVerticalPadding()
    {
        int totalPadding = 0;

        // Returns 0 while the stored layout has no peek, no drawer and a scroll view filling the
        // screen.
        if (mPeekHeight == 0 && mDrawerHeight == 0 && mScrollViewHeight == mScreenHeight)
        {
            return 0;
        }

        if (isSwaExpected())
        {
            totalPadding += requirePositiveHeight(mSWAHeight, "swa");
        }

        if (isArmingExpected())
        {
            totalPadding += requirePositiveHeight(mArmingHeight, "arming");
        }

        if (isStatusExpected())
        {
            totalPadding +=  requirePositiveHeight(mStatusHeight, "status");
        }

        return (computeMaxPeekHeight() - totalPadding) / 2;
    }

    public RequestAndState<Integer, Integer> getPeekRange()
    {
        // The first value is the full screen height. The second is the screen minus the stored
        // peek height.
        return new RequestAndState<>(mScreenHeight, computeMaxPeekHeight());
    }

    public boolean isArmingExpected()
    {
        return mExpectingHeightVector[ARMING_HEIGHT_IDX];
    }

    public boolean isStatusExpected()
    {
        return mExpectingHeightVector[STATUS_HEIGHT_IDX];
    }

    public boolean isListExpected()
    {
        return mExpectingHeightVector[LIST_HEIGHT_IDX];
    }

    public boolean isVideoExpected()
    {
        return mExpectingHeightVector[VIDEO_HEIGHT_IDX];
    }

    public boolean isSwaExpected()
    {
        return mExpectingHeightVector[SWA_HEIGHT_IDX];
    }

    public boolean isCenterYBehaviorEnabled()
    {
        return mCenterYBehaviorEnabled;
    }

    public boolean isPeekAboveHandle()
    {
        // recalculate's default peek equals exactly handle plus one padding, so that case returns
        // false. A row-based peek adds a second padding and at least one row, so it exceeds this
        // value whenever a row or the padding is positive.
        int handleBottom = mHandleHeight + mRecyclerViewPadding;
        return mPeekHeight > handleBottom;
    }

    @Override
    public String toString()
    {
        return "AdtDashboardLayoutParams{" +
                "mExpectingHeightVector=" + Arrays.toString(mExpectingHeightVector) +
                ", mScreenHeight=" + mScreenHeight +
                ", mArmingHeight=" + mArmingHeight +
                ", mStatusHeight=" + mStatusHeight +
                ", mVideoHeight=" + mVideoHeight +
                ", mSWAHeight=" + mSWAHeight +
                ", mHandleHeight=" + mHandleHeight +
                ", mListHeight=" + mListHeight +
                ", mRowHeight=" + mRowHeight +
                ", mRecyclerViewPadding=" + mRecyclerViewPadding +
                ", mNonDeviceRowHeightMap=" + mNonDeviceRowHeightMap +
                ", mPeekHeight=" + mPeekHeight +
                ", mDrawerHeight=" + mDrawerHeight +
                ", mScrollViewHeight=" + mScrollViewHeight +
                ", mCenterYBehaviorEnabled=" + mCenterYBehaviorEnabled +
                ", mLayoutSet=" + mLayoutSet +
                '}';
    }

    public boolean tryLayoutSet()
    {
        // Returns true only when the measurements are complete and the flag was clear. The result
        // is stored, so a call made right after a true result returns false and clears the flag.
        mLayoutSet = allMeasurementsRecorded() && !mLayoutSet;
        return mLayoutSet;
    }

    /**
     * Recalculates the dashboard layout parameters.
     * Does nothing until all expected measurements are recorded.
     * @param numDevices number of devices.
     */
    public void recalculate(int numDevices, int numNonDeviceRows)
    {
        // Leaves the previously stored peek, drawer and scroll values untouched.
        if (!allMeasurementsRecorded())
        {
            return;
        }

        Logger2.logInfo("recalculate - allMeasurementsRecorded: " + this.toString());

        // Defaults are a peek showing just the handle, no drawer, a full-screen scroll view and
        // center-Y off. They survive unless the branch below runs. numNonDeviceRows only gates
        // this branch; the list sizing itself reads the map.
        int peekHeight = mHandleHeight + mRecyclerViewPadding;
        int drawerHeight = 0;
        int scrollViewHeight = mScreenHeight;
        boolean centerYBehaviorEnabled = false;

        if (numNonDeviceRows > 0 && mListHeight > 0)
        {
            int freeHeight = computeFreeHeight();
            int freeHeightWithVideo = computeFreeHeightWithVideo();
            int maxListHeight = computeListHeight(numDevices);
            if (numDevices > 0)
            {
                // Caps the space the peek may take at what the device rows need. For example, with
                // free-with-video 1150 and three rows needing 276, available is 276.
                int availableHeight = Math.min(freeHeightWithVideo, computeRowsHeight(numDevices));

                // Prefers a two-row peek, then one row. If neither fits, the handle-only default
                // stays. Continuing the example, 196 ≤ 276 picks two rows. With one device,
                // available is 116, so the one-row height of 116 is used.
                if ((availableHeight - computeTwoRowHeight() >= 0))
                {
                    peekHeight = computeTwoRowHeight();
                }
                else if (availableHeight - computeOneRowHeight() >= 0)
                {
                    peekHeight = computeOneRowHeight();
                }

                // Never taller than the free space or the full list. In the example, min(1550,
                // 336) = 336.
                drawerHeight = Math.min(freeHeight, maxListHeight);
            }
            else
            {
                drawerHeight = Math.min(freeHeight, maxListHeight);
                // With no device rows the peek starts as the whole list, which the check below
                // then clamps to the drawer.
                peekHeight = maxListHeight;
            }

            // the peek height never exceeds the drawer height
            boolean armingAndSystemStatusOverlap = peekHeight >= drawerHeight;
            if (armingAndSystemStatusOverlap)
            {
                peekHeight = drawerHeight;
            }

            // The space above the drawer, which the static views must fit into: 2000 − 336 = 1664.
            int coordinateDifference = mScreenHeight - drawerHeight;
            int staticViewHeights = mArmingHeight + mStatusHeight + mVideoHeight + mSWAHeight;
            // The subtractions leave only mVideoHeight, so this is true when the video height
            // halves to a positive number, that is, when it is at least 2.
            boolean staticViewHeightsPasses = (staticViewHeights - mArmingHeight - mStatusHeight - mSWAHeight) / 2 > 0;

            // True when the drawer is no taller than the full list height.
            boolean peekVariesInSize = drawerHeight <= maxListHeight;
            // disabled when the static views don't fit above the drawer, or when there is video and the peek is clamped or the drawer fits the list
            centerYBehaviorEnabled = !(staticViewHeights > coordinateDifference || staticViewHeightsPasses && (armingAndSystemStatusOverlap || peekVariesInSize));
            // The scroll view ends where the peek begins: 2000 − 196 = 1804.
            scrollViewHeight = mScreenHeight - peekHeight;
        }

        // Results are written together, only after every branch, so readers never see a
        // half-updated layout.
        mPeekHeight = peekHeight;
        mDrawerHeight = drawerHeight;
        mScrollViewHeight = scrollViewHeight;
        mCenterYBehaviorEnabled = centerYBehaviorEnabled;

        Logger2.logInfo(String.format("recalculate - done:\n"
                        + "mPeekHeight=%d\n"
                        + "mDrawerHeight=%d\n"
                        + "mScrollViewHeight=%d\n"
                        + "mCenterYBehaviorEnabled=%s",
                mPeekHeight,
                mDrawerHeight,
                mScrollViewHeight,
                Boolean.toString(mCenterYBehaviorEnabled)
                ));
    }

    public void setArmingExpected(boolean isExpected)
    {
        setMeasurementExpected(ARMING_HEIGHT_IDX, isExpected);
    }

}
