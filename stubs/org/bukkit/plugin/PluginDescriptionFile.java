// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.Properties;

/**
 * The file is read as Java properties, not YAML, so only flat key: value lines load.
 */
public final class PluginDescriptionFile extends Properties {
	public String getName() { return getProperty("name"); }
}
