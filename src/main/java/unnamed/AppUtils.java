package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: image addresses and display options, the app's stored preferences, the login
 * redirect taken when the server says the session is gone, JSON building and JSON POSTs, text and
 * date formatting, and the payment parameter strings.
 * Several screens call one helper under different names; those names all lead to one
 * implementation here.
 */
public class AppUtils {

	/**
	 * The host the server's image paths ("/Uploads/...") are relative to.
	 */
	public static final String IMAGE_HOST = "http://service.example";

	/** Shared preferences file that holds the user id, the session token and the device UUID. */
	public static final String PREFS_NAME = "tastefashion";

	/**
	 * Used as both the connect and the read timeout, in milliseconds. A POST can wait up to 15 s
	 * to connect and then up to 15 s for each read.
	 */
	private static final int HTTP_TIMEOUT = 15000;

	/**
	 * Group 1 is the millisecond value and may be negative. The optional "+0800"-style offset in
	 * group 2 is matched but never used.
	 */
	private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

	/**
	 * Tried in this order, longest first. DateFormat.parse(String) accepts a match at the start of
	 * the text, so "yyyy-MM-dd" placed first would read "2014-05-06 12:30:00" as midnight.
	 */
	private static final String[] DATE_PATTERNS = {
			"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "yyyy/M/d H:mm:ss", "yyyy/M/d H:mm", "yyyy-MM-dd", "yyyy/M/d" };

	// ================= image addresses =================

	/**
	 * Turns an image path as the server stores it into a full URL. Full URLs (http, https, file,
	 * content, drawable) are returned as they are; null, blank and "null" give "".
	 */
	public static String getImageUrl(String path) {
		if (isBlank(path)) {
			return "";
		}
		String p = path.trim();
		// Locale.US keeps the scheme check independent of the device language's case rules.
		String lower = p.toLowerCase(Locale.US);
		if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
				|| lower.startsWith("content://") || lower.startsWith("drawable://")) {
			return p;
		}
		// A protocol-relative address such as "//cdn/a.jpg" always gets http.
		if (p.startsWith("//")) {
			return "http:" + p;
		}
		if (!p.startsWith("/")) {
			p = "/" + p;
		}
		return IMAGE_HOST + p;
	}

	public static String getFullImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String buildImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String resolveUrl(String path) {
		return getImageUrl(path);
	}

	public static String resolveImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String formatImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String parseImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String toFullUrl(String path) {
		return getImageUrl(path);
	}

	public static String toImageUrl(String path) {
		return getImageUrl(path);
	}

	/**
	 * The reverse of getImageUrl: an URL on the image host becomes the path the server stores
	 * ("/Uploads/a.jpg"). Other URLs and paths are returned unchanged, null gives "".
	 */
	public static String stripImageUrl(String url) {
		if (isBlank(url)) {
			return "";
		}
		String u = url.trim();
		if (u.startsWith(IMAGE_HOST + "/")) {
			return u.substring(IMAGE_HOST.length());
		}
		String https = "https" + IMAGE_HOST.substring(4);
		if (u.startsWith(https + "/")) {
			return u.substring(https.length());
		}
		return u;
	}

	public static String stripImageHost(String url) {
		return stripImageUrl(url);
	}

	/**
	 * The image sent along with a like, share or comment is sent as the server's own path.
	 */
	public static String convertImageUrl(String url) {
		return stripImageUrl(url);
	}

	// ================= display options =================

	private static DisplayImageOptions buildOptions(int placeholder) {
		// One placeholder serves for loading, an empty URI and a failure. RGB_565 uses half the
		// memory of ARGB_8888 and has no alpha. IN_SAMPLE_INT scales down by whole-number factors.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}

	/** Options for pictures (products, recipes, shows): the loading picture stands in until loaded. */
	public static DisplayImageOptions getImageOptions() {
		return buildOptions(R.drawable.image_loading_with_bg);
	}

	public static DisplayImageOptions getDisplayImageOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions getDisplayOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions getDefaultImageOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions createImageOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions createDisplayOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions getThumbOptions() {
		return getImageOptions();
	}

	public static DisplayImageOptions getSecondaryImageOptions() {
		return getImageOptions();
	}

	/** Options for user heads: the default avatar stands in until loaded or when there is none. */
	public static DisplayImageOptions getHeadImageOptions() {
		return buildOptions(R.drawable.ic_default_avatar);
	}

	public static DisplayImageOptions getAvatarOptions() {
		return getHeadImageOptions();
	}

	public static DisplayImageOptions createHeadImageOptions() {
		return getHeadImageOptions();
	}

	public static DisplayImageOptions createAvatarOptions() {
		return getHeadImageOptions();
	}

	// ================= preferences =================

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** The stored text under key, or "" when nothing is stored. */
	public static String getPreference(Context context, String key) {
		// Reading through getAll() rather than getString means a value stored under another type,
		// such as an int, is returned as text instead of throwing ClassCastException.
		Object value = prefs(context).getAll().get(key);
		return value == null ? "" : String.valueOf(value);
	}

	public static String getPrefString(Context context, String key) {
		return getPreference(context, key);
	}

	public static void savePreference(Context context, String key, String value) {
		// commit() writes synchronously on the calling thread, so the value is on disk when this
		// returns.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void putPreference(Context context, String key, String value) {
		savePreference(context, key, value);
	}

	public static void saveString(Context context, String key, String value) {
		savePreference(context, key, value);
	}

	/**
	 * The stored number under key (stored as a number or as its text), or -1 when nothing usable
	 * is stored; -1 is how callers tell that no user is logged in.
	 */
	public static int getInt(Context context, String key) {
		Object value = prefs(context).getAll().get(key);
		if (value instanceof Number) {
			// A stored long outside the int range is narrowed by intValue().
			return ((Number) value).intValue();
		}
		if (value != null) {
			try {
				// " 12 " gives 12 and "abc" gives -1. A stored -1 cannot be told apart from an
				// absent key.
				return Integer.parseInt(String.valueOf(value).trim());
			} catch (NumberFormatException e) {
				return -1;
			}
		}
		return -1;
	}

	public static int getIntValue(Context context, String key) {
		return getInt(context, key);
	}

	public static int getPrefInt(Context context, String key) {
		return getInt(context, key);
	}

	public static void removeValue(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}

	public static void removeStoredValue(Context context, String key) {
		removeValue(context, key);
	}

	// ================= login redirect =================

	/**
	 * The server said the session expired (-2) or nobody is logged in (-3): the stored session is
	 * dropped and the login screen opens.
	 */
	public static void toLogin(Context context) {
		// With no context nothing is cleared and the session stays.
		if (context == null) {
			return;
		}
		AppConfig.currentUser = null;
		AppConfig.deviceToken = "";
		// Only the user id and the token are removed. The device UUID in the same file is kept.
		removeValue(context, "userID");
		removeValue(context, "token");
		ToastUtils.showToast(context, "登录已失效，请重新登录");
		Intent intent = new Intent(context, LoginActivity.class);
		// From an Activity it starts normally with the slide animation. Any other context needs
		// FLAG_ACTIVITY_NEW_TASK to start an activity.
		if (context instanceof Activity) {
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void goToLogin(Context context) {
		toLogin(context);
	}

	public static void handleSessionExpired(Context context) {
		toLogin(context);
	}

	public static void handleInvalidSession(Context context) {
		toLogin(context);
	}

	public static void handleNotLoggedIn(Context context) {
		toLogin(context);
	}

	public static void relogin(Context context) {
		toLogin(context);
	}

	public static void requireLogin(Context context) {
		toLogin(context);
	}

	// ================= JSON =================

	/**
	 * Writes obj as a JSON object, one member per instance field, named like the field. Nested
	 * objects, lists, arrays and maps are written the same way. Fields a superclass declares are
	 * written only when that superclass is in classes.
	 */
	public static String toJson(Object obj, List<Class> classes) throws IllegalArgumentException,
			IllegalAccessException {
		StringBuilder sb = new StringBuilder();
		writeJson(sb, obj, classes, 0);
		return sb.toString();
	}

	public static String toJsonString(Object obj, List<Class> classes) throws IllegalArgumentException,
			IllegalAccessException {
		return toJson(obj, classes);
	}

	private static void writeJson(StringBuilder sb, Object value, List<Class> classes, int depth)
			throws IllegalAccessException {
		// This bounds recursion on a cyclic graph. Any chain nested deeper than 32 also throws,
		// and nothing is returned.
		if (depth > 32) {
			throw new IllegalArgumentException("object graph too deep (cycle?)");
		}
		if (value == null) {
			sb.append("null");
		} else if (value instanceof CharSequence || value instanceof Character) {
			// JSONObject.quote adds the quotes and escapes quotes, backslashes and control
			// characters.
			sb.append(JSONObject.quote(value.toString()));
		} else if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			// JSON has no NaN or Infinity, so they are written as null.
			sb.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : value.toString());
		} else if (value instanceof Boolean) {
			sb.append(value.toString());
		} else if (value instanceof Enum) {
			sb.append(JSONObject.quote(((Enum<?>) value).name()));
		} else if (value instanceof Date) {
			// Dates are written as epoch milliseconds (a number), not as text.
			sb.append(((Date) value).getTime());
		} else if (value instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Object e : ((Map<?, ?>) value).entrySet()) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
				if (!first) {
					sb.append(',');
				}
				first = false;
				// Keys go through String.valueOf, so a null key becomes "null".
				sb.append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':');
				writeJson(sb, entry.getValue(), classes, depth + 1);
			}
			sb.append('}');
		} else if (value instanceof Collection) {
			sb.append('[');
			Iterator<?> it = ((Collection<?>) value).iterator();
			while (it.hasNext()) {
				writeJson(sb, it.next(), classes, depth + 1);
				if (it.hasNext()) {
					sb.append(',');
				}
			}
			sb.append(']');
		} else if (value.getClass().isArray()) {
			sb.append('[');
			int n = Array.getLength(value);
			for (int i = 0; i < n; i++) {
				if (i > 0) {
					sb.append(',');
				}
				writeJson(sb, Array.get(value, i), classes, depth + 1);
			}
			sb.append(']');
		} else {
			sb.append('{');
			boolean first = true;
			Class<?> type = value.getClass();
			while (type != null && type != Object.class) {
				// The climb stops at the first superclass not in classes. A listed class above an
				// unlisted one is skipped as well.
				if (type != value.getClass() && (classes == null || !classes.contains(type))) {
					break;
				}
				for (Field field : type.getDeclaredFields()) {
					int mod = field.getModifiers();
					// Synthetic fields, such as an inner class's reference to its outer instance,
					// are skipped. Otherwise the outer object would be written too.
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
						continue;
					}
					// This lets private fields be read.
					field.setAccessible(true);
					if (!first) {
						sb.append(',');
					}
					first = false;
					sb.append(JSONObject.quote(field.getName())).append(':');
					writeJson(sb, field.get(value), classes, depth + 1);
				}
				type = type.getSuperclass();
			}
			sb.append('}');
		}
	}

	// ================= HTTP =================

	/**
	 * POSTs json to url (Content-Type application/json, UTF-8) and returns the response body, or
	 * null when the request fails or the server answers with an error status.
	 */
	public static String postJson(String url, String json) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(HTTP_TIMEOUT);
			conn.setReadTimeout(HTTP_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			conn.setRequestProperty("Accept", "application/json");
			// A null json is sent as an empty body.
			byte[] body = (json == null ? "" : json).getBytes("UTF-8");
			// Sends a Content-Length header and streams the body without buffering it again.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
				out.flush();
			} finally {
				out.close();
			}
			int code = conn.getResponseCode();
			// An error status returns null, just like a network failure, so callers cannot tell
			// the two apart.
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return readAll(in, charsetOf(conn.getContentType()));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The connection is released on every path, including the early return on an error
			// status.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static String postjson(String url, String json) {
		return postJson(url, json);
	}

	public static String post(String url, String json) {
		return postJson(url, json);
	}

	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String p = part.trim();
				if (p.toLowerCase(Locale.US).startsWith("charset=")) {
					// 'application/json; charset="gbk"' gives "gbk".
					return p.substring(8).replace("\"", "").trim();
				}
			}
		}
		return "UTF-8";
	}

	private static String readAll(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1) {
			buffer.write(chunk, 0, n);
		}
		try {
			return buffer.toString(charset);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name falls back to UTF-8 instead of failing the request.
			return buffer.toString("UTF-8");
		}
	}

	/**
	 * The device's first non-loopback IPv4 address, or "127.0.0.1" when it has none. Sent as the
	 * client IP of a WeChat prepay request.
	 */
	public static String getLocalIp() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					// The first match in enumeration order wins, whichever interface it is on.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	public static String getWechatPayParam() {
		return getLocalIp();
	}

	/**
	 * The device id the app read at start (WelcomeActivity keeps the IMEI in AppConfig.cityName),
	 * else the device GUID the server gave, else the local IP.
	 */
	public static String getDeviceId() {
		// Order: the value in AppConfig.cityName, then the server GUID, then the IP.
		if (!isBlank(AppConfig.cityName)) {
			return AppConfig.cityName;
		}
		if (!isBlank(AppConfig.guid)) {
			return AppConfig.guid;
		}
		return getLocalIp();
	}

	// ================= payment =================

	private static final String[] ALIPAY_KEYS = { "partner", "seller_id", "out_trade_no", "subject", "body",
			"total_fee", "notify_url", "service", "payment_type", "_input_charset", "it_b_pay", "return_url" };

	/**
	 * Builds the order string Alipay's PayTask.pay takes from the server's CreateAppPay answer.
	 * A ready string under "orderInfo" (or "payInfo") is used as it is. Otherwise the answer holds
	 * the order's parameters (partner, seller_id, out_trade_no, subject, body, total_fee,
	 * notify_url, ... and sign, sign_type); they are written as key="value" joined by '&', with
	 * service, payment_type and _input_charset defaulted, and the URL-encoded sign appended last.
	 */
	public static String parsePayInfo(JSONObject json, Context context) {
		// "orderInfo" wins over "payInfo". A value of "null" counts as absent.
		String ready = json.optString("orderInfo", json.optString("payInfo", ""));
		if (!isBlank(ready)) {
			return ready;
		}
		StringBuilder sb = new StringBuilder();
		// Output follows the order of ALIPAY_KEYS, not the order in the JSON. Empty keys are left
		// out unless they are one of the three defaulted ones.
		for (String key : ALIPAY_KEYS) {
			String value = json.optString(key, "");
			if (value.length() == 0) {
				if (key.equals("service")) {
					value = "mobile.securitypay.pay";
				} else if (key.equals("payment_type")) {
					value = "1";
				} else if (key.equals("_input_charset")) {
					value = "utf-8";
				} else {
					continue;
				}
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(key).append("=\"").append(value).append('"');
		}
		String sign = json.optString("sign", "");
		// Without a sign, neither sign nor sign_type is appended.
		if (sign.length() > 0) {
			try {
				// Only the sign is URL-encoded, so a '+' becomes "%2B". If encoding fails, the raw
				// sign is used.
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			sb.append("&sign=\"").append(sign).append('"');
			sb.append("&sign_type=\"").append(json.optString("sign_type", "RSA")).append('"');
		}
		return sb.toString();
	}

	public static String getAlipayOrderInfo(JSONObject json, Context context) {
		return parsePayInfo(json, context);
	}

	public static String parseData(JSONObject json, Context context) {
		return parsePayInfo(json, context);
	}

	/**
	 * Encodes a bitmap for upload as Base64 JPEG text (no line breaks); compress lowers the JPEG
	 * quality to 80 instead of 100. Null gives "".
	 */
	public static String bitmapToBase64(Bitmap bitmap, boolean compress) {
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out);
		// NO_WRAP matters because Android's DEFAULT flag inserts a line break every 76 characters.
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	// ================= text =================

	static boolean isBlank(String s) {
		// The text "null" counts as blank, with or without padding. The check is case-sensitive,
		// so "NULL" is not blank.
		return s == null || s.trim().length() == 0 || s.trim().equals("null");
	}

	/**
	 * Cleans text the user typed before it is sent: trims it and drops control characters (line
	 * breaks and tabs stay) and characters outside the Basic Multilingual Plane, such as emoji,
	 * which the server cannot store. Null gives "".
	 */
	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Both halves of a surrogate pair are dropped, so an emoji goes entirely. A lone
			// surrogate is dropped too.
			if (Character.isSurrogate(c)) {
				continue;
			}
			// '\r' is a control character and is dropped, so "\r\n" becomes "\n".
			if (Character.isISOControl(c) && c != '\n' && c != '\t') {
				continue;
			}
			sb.append(c);
		}
		return sb.toString().trim();
	}

	public static String convertText(String text) {
		return formatText(text);
	}

	public static String encodeText(String text) {
		return formatText(text);
	}

	public static String normalizeText(String text) {
		return formatText(text);
	}

	/**
	 * formatText for one-line fields (name, phone, address): line breaks and tabs become spaces.
	 */
	public static String formatInput(String text) {
		// "a\n\tb" gives "a b".
		return formatText(text).replaceAll("[\\r\\n\\t]+", " ").trim();
	}

	/**
	 * A search keyword: one line, inner runs of white space collapsed to a single space.
	 */
	public static String formatKeyword(String text) {
		// \s also matches line breaks, so a keyword always ends up on one line.
		return formatText(text).replaceAll("\\s+", " ");
	}

	/**
	 * text cut to at most max characters, the cut ending in "..."; null gives "".
	 */
	public static String limitLength(int max, String text) {
		if (text == null) {
			return "";
		}
		// A max of 0 or less means no limit.
		if (max <= 0 || text.length() <= max) {
			return text;
		}
		// The result can reach max + 3 characters: limitLength(5, "abcdefgh") gives "abcde...".
		return text.substring(0, max) + "...";
	}

	/**
	 * For "name 回复 name" the two names are drawn in the colour colorRes (a colour resource id)
	 * and the word between keeps the view's colour; text without "回复" is coloured whole.
	 */
	public static CharSequence getColoredText(Context context, String text, int colorRes) {
		if (text == null) {
			return "";
		}
		int color = context.getResources().getColor(colorRes);
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		int mark = text.indexOf("回复");
		if (mark < 0) {
			builder.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return builder;
		}
		// Spaces around the word stay uncoloured. For "ab 回复 cd" the spans are [0,2) and [6,8).
		int firstEnd = mark;
		while (firstEnd > 0 && text.charAt(firstEnd - 1) == ' ') {
			firstEnd--;
		}
		// Text that starts with "回复" gets no first span.
		if (firstEnd > 0) {
			builder.setSpan(new ForegroundColorSpan(color), 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// 2 is the length of "回复".
		int secondStart = mark + 2;
		while (secondStart < text.length() && text.charAt(secondStart) == ' ') {
			secondStart++;
		}
		if (secondStart < text.length()) {
			builder.setSpan(new ForegroundColorSpan(color), secondStart, text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	public static CharSequence formatColoredText(Context context, String text, int colorRes) {
		return getColoredText(context, text, colorRes);
	}

	public static CharSequence createColoredText(Context context, String text, int colorRes) {
		return getColoredText(context, text, colorRes);
	}

	/**
	 * dp converted to whole pixels with the screen density WelcomeActivity recorded (the system
	 * density until then).
	 */
	public static int dpToPx(float dp) {
		float density = AppConfig.screenDensity > 0 ? AppConfig.screenDensity
				: Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel for positive dp: 3 dp at density 1.5 is 4.5 +
		// 0.5, giving 5 px.
		return (int) (dp * density + 0.5f);
	}

	// ================= dates =================

	/**
	 * Reads a server date: .NET "/Date(ms)/", epoch seconds or milliseconds, or one of the usual
	 * "yyyy-MM-dd HH:mm:ss" / "yyyy/M/d H:mm:ss" forms. Null when none fits.
	 */
	static Date parseDate(String text) {
		if (isBlank(text)) {
			return null;
		}
		String s = text.trim();
		Matcher m = NET_DATE.matcher(s);
		if (m.find()) {
			return new Date(Long.parseLong(m.group(1)));
		}
		// Up to 10 digits are read as seconds and 11 to 13 digits as milliseconds, so "1400000000"
		// gives 1400000000000 ms.
		if (s.matches("\\d{9,13}")) {
			long n = Long.parseLong(s);
			return new Date(s.length() <= 10 ? n * 1000L : n);
		}
		for (String pattern : DATE_PATTERNS) {
			// A new format is made each call because SimpleDateFormat is not thread-safe. Parsing
			// uses the device's time zone.
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
			// Non-lenient parsing rejects month 13 instead of rolling it into the next year.
			format.setLenient(false);
			try {
				return format.parse(s);
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	/**
	 * A server date as "yyyy-MM-dd HH:mm"; text that is no date is returned as it is, null as "".
	 */
	public static String formatDate(String text) {
		Date date = parseDate(text);
		if (date == null) {
			return text == null ? "" : text;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
	}

	/**
	 * A server date relative to now: "刚刚", "n分钟前", "n小时前", "昨天 HH:mm", "MM-dd HH:mm" this
	 * year, else "yyyy-MM-dd". Text that is no date is returned as it is, null as "".
	 */
	public static String formatTime(String text) {
		Date date = parseDate(text);
		if (date == null) {
			return text == null ? "" : text;
		}
		long diff = System.currentTimeMillis() - date.getTime();
		// A future date skips the relative forms and gets the absolute format.
		if (diff >= 0) {
			if (diff < 60 * 1000L) {
				return "刚刚";
			}
			if (diff < 60 * 60 * 1000L) {
				// Integer division: 90 s ago gives "1分钟前".
				return diff / (60 * 1000L) + "分钟前";
			}
			// The hours form applies only on the same calendar day. 23:00 seen at 01:00 shows "昨天
			// 23:00", not "2小时前".
			if (diff < 24 * 60 * 60 * 1000L && isSameDay(date, new Date())) {
				return diff / (60 * 60 * 1000L) + "小时前";
			}
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DAY_OF_YEAR, -1);
			if (isSameDay(date, yesterday.getTime())) {
				return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
			}
		}
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static String formatPubDate(String text) {
		return formatTime(text);
	}

	private static boolean isSameDay(Date a, Date b) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(a);
		Calendar cb = Calendar.getInstance();
		cb.setTime(b);
		// Compared in the device's default time zone.
		return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
				&& ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
	}
}
