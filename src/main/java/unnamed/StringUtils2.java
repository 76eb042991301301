package unnamed;

/**
 * Operations on {@link String} which are
 * <b>null safe</b>.
 */
public final class StringUtils2 {
	/**
	 * Checks if a String is null, empty or only whitespace.
	 *
	 * @param str  the String to check, may be null
	 * @return <code>true</code> if the String is null or blank
	 */
	public static boolean isBlank(String str) {
		// trim drops characters up to U+0020, so a string of only spaces or tabs counts as blank.
		return str == null || str.trim().length() == 0;
	}
}
