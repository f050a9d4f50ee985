/* Stand-in for the Bukkit API (no registry serves it): settings read by dotted paths, numeric keys included. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
	protected Map<?, ?> root = new LinkedHashMap<Object, Object>();

	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;

	/** Walks the path one dot-separated key at a time; a key such as 20 matches the YAML key 20. */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			Object next = null;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key)) {
					next = entry.getValue();
				}
			}
			node = next;
		}
		return node;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
}
