// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Map;
import org.bukkit.command.Command;

public class PluginDescriptionFile {

	public String name, main, version;
	/**
	 * Bukkit maps command names to attribute maps, not Command objects.
	 */
	public Map<String, Command> commands;

	public String getVersion() { return version; }

}
