package unnamed;

/**
 * The text Alipay's PayTask.pay returns, split into its three parts by parse(). The text reads
 * resultStatus={9000};memo={...};result={...}: 9000 paid, 8000 being processed, other codes
 * failed or cancelled. A missing part is "".
 */
public class AlipayResult {

	private final String rawResult;
	private boolean parsed;
	private String resultStatus = "";
	private String result = "";
	private String memo = "";

	public AlipayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * Splits the raw text into resultStatus, memo and result. Parsing again changes nothing.
	 */
	public void parse() {
		if (parsed) {
			return;
		}
		// Set before the empty check, so a null or empty text is looked at once and leaves every
		// part "".
		parsed = true;
		if (rawResult == null || rawResult.length() == 0) {
			return;
		}
		for (String part : rawResult.split(";")) {
			String item = part.trim();
			// resultStatus must be tested before result, since it also starts with "result"; the
			// other way round result would become "" and resultStatus stay empty.
			if (item.startsWith("resultStatus")) {
				resultStatus = valueOf(item, "resultStatus");
			} else if (item.startsWith("result")) {
				result = valueOf(item, "result");
			} else if (item.startsWith("memo")) {
				memo = valueOf(item, "memo");
			}
		}
	}

	public void parseResult() {
		parse();
	}

	/** The text between the braces of key={...}. */
	private static String valueOf(String item, String key) {
		String prefix = key + "={";
		if (!item.startsWith(prefix)) {
			return "";
		}
		int end = item.lastIndexOf('}');
		// No closing brace after the prefix: the rest is taken. Example: "memo={ok" gives "ok".
		if (end < prefix.length()) {
			return item.substring(prefix.length());
		}
		return item.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		parse();
		return resultStatus;
	}

	public String getResult() {
		parse();
		return result;
	}

	public String getMemo() {
		parse();
		return memo;
	}

	@Override
	public String toString() {
		return rawResult == null ? "" : rawResult;
	}
}
