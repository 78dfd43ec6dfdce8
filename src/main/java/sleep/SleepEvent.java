/*
 * Holds one sleep event's minutes, intensity and timestamp. Setting the timestamp also parses it
 * into a Date, and getMinuteOfDay hands that Date to DateTimeUtils.minutesOfDay.
 */
package sleep;

import java.util.Date;

import app.util2.DateTimeUtils;
import app.util4.DateUtils2;

/**
 * Class for holding all necessary info concerning a sleep event.
 */
public class SleepEvent {

	private String timestamp;
	private int minutes;
	private IntensityLevel intensity;
	private Date date;

	public int getMinutes() {
		return minutes;
	}

	/**
	 * Depends on setTimestamp having set date, which stays null until then.
	 */
	public int getMinuteOfDay() {
		return DateTimeUtils.minutesOfDay(date);
	}
	public IntensityLevel getIntensity() {
		return intensity;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		date = DateUtils2.parseGmtXmlDate(timestamp);
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public void setIntensity(IntensityLevel intensity) {
		this.intensity = intensity;
	}

}
