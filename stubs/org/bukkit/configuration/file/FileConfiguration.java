// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	/**
	 * A value that is not a number throws here, unlike Bukkit's getInt, which gives 0.
	 */
	public int getInt(String path) { return (int) Double.parseDouble(getProperty(path, "0")); }
}
