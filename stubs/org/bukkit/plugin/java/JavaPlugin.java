// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	public Server server;
	FileConfiguration config;

	public abstract void onEnable();
	public abstract void onDisable();
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return server.description; }
	public Command getCommand(String name) { return server.description.commands.get(name); }

	public FileConfiguration getConfig() { if(config == null) reloadConfig(); return config; }
	/**
	 * Unlike Bukkit, this loads no defaults from a bundled config.yml.
	 */
	public void reloadConfig() { config = new FileConfiguration(server.dataFolder.resolve("config.yml")); }
	public void saveConfig() { getConfig().save(); }

}
