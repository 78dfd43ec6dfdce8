/*
 * Data holder for one sleep report: date and timezone strings, a score, sleep and wake minute
 * totals, and separate sleep and wake event lists. Nothing is derived from these fields.
 */
package sleep;

import java.util.ArrayList;

/**
 * Class for holding all necessary info concerning a sleep report.
 */
public class SleepReport {

	private String date;
	private String timezone;
	/**
	 * score has a setter but no getter, so this class never exposes it once it is set.
	 */
	private int score;
	private int sleepMinutes;
	private int wakeMinutes;

	/**
	 * The getters return this same list object, so a caller that modifies it changes the report.
	 */
	private ArrayList<SleepEvent> sleepEvents;
	private ArrayList<SleepEvent> wakeEvents;

	public ArrayList<SleepEvent> getWakeEvents() {
		return wakeEvents;
	}

	public ArrayList<SleepEvent> getSleepEvents() {
		return sleepEvents;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getDate() {
		return date;
	}

	public int getWakeMinutes() {
		return wakeMinutes;
	}

	public int getSleepMinutes() {
		return sleepMinutes;
	}

	public void setWakeEvents(ArrayList<SleepEvent> wakeEvents) {
		this.wakeEvents = wakeEvents;
	}

	public void setSleepEvents(ArrayList<SleepEvent> sleepEvents) {
		this.sleepEvents = sleepEvents;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setWakeMinutes(int wakeMinutes) {
		this.wakeMinutes = wakeMinutes;
	}

	public void setSleepMinutes(int sleepMinutes) {
		this.sleepMinutes = sleepMinutes;
	}

}
