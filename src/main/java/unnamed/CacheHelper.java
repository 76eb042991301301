package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps Serializable objects under a name across screens and restarts: the last page of a feed
 * (shown again when the network fails), the product being bought, the order being paid.
 * Each name is one file in the app's cache directory, with a copy in memory.
 * SharedParams reads and writes the same store, so what one of them puts the other gets.
 */
public class CacheHelper {

	private static final String DIR_NAME = "object_cache";
	private static CacheHelper instance;

	private final File dir;
	private final Map<String, Object> memory = new HashMap<String, Object>();

	private CacheHelper(Context context) {
		dir = new File(context.getCacheDir(), DIR_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * The store of the running application; a new application (with another cache directory)
	 * gets a new store.
	 */
	public static synchronized CacheHelper getInstance(Context context) {
		// Holding the application context keeps the static instance from retaining an Activity.
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		File cacheDir = new File(app.getCacheDir(), DIR_NAME);
		// A different cache directory means a different application, so the old instance is
		// replaced.
		if (instance == null || !instance.dir.equals(cacheDir)) {
			instance = new CacheHelper(app);
		}
		return instance;
	}

	private File fileFor(String key) {
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			name.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' ? c : '_');
		}
		// Unsafe characters become '_' and the key's hash is appended. "a/b" and "a.b" share the
		// name "a_b" but still get separate files.
		return new File(dir, name + "_" + Integer.toHexString(key.hashCode()));
	}

	/**
	 * Stores value under key, replacing what was there; null removes the key.
	 */
	public synchronized void put(String key, Serializable value) {
		if (value == null) {
			remove(key);
			return;
		}
		// Memory is updated before the write. If the write fails, the value lasts only until the
		// process ends.
		memory.put(key, value);
		ObjectOutputStream out = null;
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// FileOutputStream truncates the file, so the previous value is replaced rather than
			// appended to.
			out = new ObjectOutputStream(new FileOutputStream(fileFor(key)));
			out.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void putObject(String key, Serializable value) {
		put(key, value);
	}

	public void saveObject(String key, Serializable value) {
		put(key, value);
	}

	/**
	 * The object stored under key, or null when there is none or it cannot be read back.
	 */
	public synchronized Object get(String key) {
		// The same instance is returned each time. Changing it shows in later gets within this
		// process but not on disk.
		if (memory.containsKey(key)) {
			return memory.get(key);
		}
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			// A class changed since the file was written fails here and gives null. The file is
			// kept and read again on the next get.
			Object value = in.readObject();
			memory.put(key, value);
			return value;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public Object getObject(String key) {
		return get(key);
	}

	public Object readObject(String key) {
		return get(key);
	}

	/**
	 * The stored value as text (String.valueOf), or null when nothing is stored.
	 */
	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : String.valueOf(value);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public synchronized void remove(String key) {
		memory.remove(key);
		File file = fileFor(key);
		// A failed delete is ignored. The memory copy is already gone, so a later get would read
		// the old file.
		if (file.exists()) {
			file.delete();
		}
	}
}
