/*
 * Handles the muteit command: info prints a credits screen, reload rereads the config from disk,
 * and no argument toggles the muted flag the chat listener reads, broadcasting who did it and
 * saving at once. Other input, or an unknown argument from a sender with mute rights, returns
 * false.
 */
package de.cyrovan.muteit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MuteItCommand implements CommandExecutor {

	private MuteIt plugin;

	public MuteItCommand(MuteIt muteIt) {
		this.plugin = muteIt;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("info"))
			{
				cs.sendMessage("§b[]================ §6MuteIt §b================[]");
				cs.sendMessage("§aPlugin by Sam Sample (SamplePlays) - v" + plugin.getDescription().getVersion());
				cs.sendMessage("§aWebsite: www.plugin-author.example");
				cs.sendMessage("§b=========================================");
				return true;
			}
			if(args[0].equalsIgnoreCase("reload"))
			{
				if(!cs.hasPermission("muteit.reload"))
				{
					cs.sendMessage("§6[MuteIt] §cYou don't have permission to reload the config!");
					return true;
				}
				// Reloading replaces the in-memory config with the file, so a muted value edited
				// by hand takes effect immediately.
				plugin.reloadConfig();
				cs.sendMessage("§6[MuteIt] §aConfig reloaded!");
				return true;
			}
			else
			{
				// Unknown argument without mute permission shows the info screen
				if(!cs.hasPermission("muteit.mute"))
				{
					cs.sendMessage("§b[]================ §6MuteIt §b================[]");
					cs.sendMessage("§aPlugin by Sam Sample (SamplePlays) - v" + plugin.getDescription().getVersion());
					cs.sendMessage("§aWebsite: www.plugin-author.example");
					cs.sendMessage("§b=========================================");
					return true;
				}
			}
		}
		// A single unknown argument from a sender with mute rights reaches here too and, failing
		// this check, ends at the final false.
		if(args.length == 0)
		{
			if(!cs.hasPermission("muteit.mute"))
			{
				cs.sendMessage("§6[MuteIt] §cYou don't have permission to mute/unmute the chat!");
				return true;
			}
			if(cs.hasPermission("muteit.mute"))
			{
				// Toggle: with muted at false, the sender's name replaces %player in the mute
				// message, the flag becomes true and is saved; the next call runs the true branch
				// and reverses it.
				if(plugin.getConfig().getString("muteit.muted").equalsIgnoreCase("false"))
				{
					plugin.getServer().broadcastMessage("§6[MuteIt] " + plugin.getConfig().getString("muteit.mute-message").replace("&", "§").replace("%player", cs.getName()));
					plugin.getConfig().set("muteit.muted", "true");
					plugin.saveConfig();
					return true;
				}
				if(plugin.getConfig().getString("muteit.muted").equalsIgnoreCase("true"))
				{
					plugin.getServer().broadcastMessage("§6[MuteIt] " + plugin.getConfig().getString("muteit.unmute-message").replace("&", "§").replace("%player", cs.getName()));
					plugin.getConfig().set("muteit.muted", "false");
					plugin.saveConfig();
					return true;
				}
			}
		}
		
		// Returning false lets Bukkit print the command's usage text.
		return false;
	}

}
