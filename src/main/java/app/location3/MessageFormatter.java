package app.location3;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {

	/**
	 * Substitutes each {@code %s} in {@code template} with an argument. These are matched by position - the first {@code %s} gets {@code args[0]}, etc. If
	 * there are more arguments than placeholders, the unmatched arguments will be appended to the end of the formatted message in square braces.
	 */
	public static String format(String template, Object... args) {
		// The caller's args array is overwritten in place with strings, and a null argument
		// becomes "null".
		int i = 0;
		for (i = 0; i < args.length; i++) {
			Object arg = args[i];
			args[i] = arg == null ? "null" : lenientToString(arg);
		}

		// The capacity is a guess of 16 characters per argument. Longer arguments just grow the
		// builder.
		StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
		int templateStart = 0;
		int placeholderStart;
		// Stops at whichever runs out first. Example: format("%s and %s", 1) gives "1 and %s", and
		// format("%s", 1, 2) gives "1 [2]".
		for (i = 0; i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1; i++) {
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i]);
			templateStart = placeholderStart + 2;
		}
		builder.append(template, templateStart, template.length());

		// if we run out of placeholders, append the extra args in square braces
		if (i < args.length) {
			builder.append(" [");
			builder.append(args[i++]);
			while (i < args.length) {
				builder.append(", ");
				builder.append(args[i++]);
			}
			builder.append(']');
		}

		return builder.toString();
	}

	/**
	 * Returns the string representation of {@code o}, or the same thing the default toString() would return without throwing if this method isn't able
	 * to do better.
	 */
	private static String lenientToString(Object o) {
		// Only Exception is caught; an Error from toString still propagates.
		try {
			return o.toString();
		} catch (Exception e) {
			String objectToString = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
			Logger.getLogger("com.google.common.base.Strings").logp(
				Level.WARNING,
				"com.google.common.base.Strings",
				"lenientToString",
				"Exception during lenientFormat for " + objectToString,
				e);
			return "<" + objectToString + " threw " + e.getClass().getName() + ">";
		}
	}
}
