/*
 * Holds a sleep goal's mode, title, label, average and target hours, and a semicolon-separated
 * values string. setValues keeps the raw string and parses it into valueList at once. The two stay
 * in step unless setValueList later replaces the list directly.
 */
package sleep;

import java.util.ArrayList;

/**
 * Class for holding all necessary info concerning a sleep goal.
 */
public class SleepGoal {

	private BedtimeMode type;
	private String title;
	private String label;
	private double averageHours;
	private double targetHours;
	private String values;
	private ArrayList<Integer> valueList; /* Integer values parsed from the semicolon-separated values string. */

	public double getTargetHours() {
		return targetHours;
	}

	public String getTitle() {
		return title;
	}

	public String getLabel() {
		return label;
	}

	public double getAverageHours() {
		return averageHours;
	}

	public BedtimeMode getType() {
		return type;
	}

	public String getValues() {
		return values;
	}

	public ArrayList<Integer> getValueList() {
		return valueList;
	}

	public void setTargetHours(double targetHours) {
		this.targetHours = targetHours;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setAverageHours(double averageHours) {
		this.averageHours = averageHours;
	}

	public void setType(BedtimeMode mode) {
		this.type = mode;
	}

	public void setValues(String values) {
		this.values = values;
		parseValues();
	}

	public void setValueList(ArrayList<Integer> valueList) {
		this.valueList = valueList;
	}

	/**
	 * Splits on ';' and parses each piece with Integer.parseInt, so "7;8;6" gives [7, 8, 6]. split
	 * drops trailing empty pieces, so "7;8;" gives [7, 8]. A piece that is not an integer throws
	 * NumberFormatException, and null values throws NullPointerException.
	 */
	private void parseValues() {
		String[] intVals = getValues().split(";");
		ArrayList<Integer> allValues = new ArrayList<Integer>();
		for (String v : intVals) {
			allValues.add(Integer.parseInt(v));
		}
		setValueList(allValues);
	}

}
