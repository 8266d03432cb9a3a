/*
 * Plugin entry point: on enable it binds the muteit command, seeds config defaults, saves them and
 * registers the chat listener, both sharing this instance's config.
 */
package de.cyrovan.muteit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MuteIt extends JavaPlugin {

	public void onDisable()
	{
		System.out.println("[MuteIt] Plugin disabled!");
	}
	
	public void onEnable()
	{
		System.out.println("[MuteIt] Loading plugin...");
		
		getCommand("muteit").setExecutor(new MuteItCommand(this));
		
		getConfig().addDefault("muteit.muted", "false");
		getConfig().addDefault("muteit.mute-message", "&aThe chat was muted by %player");
		getConfig().addDefault("muteit.unmute-message", "&aThe chat was unmuted by %player");
		getConfig().addDefault("muteit.muted-message", "&cThe chat is currently muted!");
		// Copies missing defaults into the saved file while keeping values already present, so a
		// restart does not clear a mute.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new ChatListener(this), this);
		
	}
	
}
