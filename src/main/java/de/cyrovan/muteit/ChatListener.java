/*
 * Cancels ordinary chat while the config flag set by the mute command reads true, sparing
 * operators and holders of the bypass permission and telling the blocked sender why.
 */
package de.cyrovan.muteit;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

	private MuteIt plugin;

	public ChatListener(MuteIt muteIt) {
		this.plugin = muteIt;
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e)
	{
		if(!e.getMessage().toLowerCase().startsWith("/") && !e.getMessage().toLowerCase().equals("/"))
		{
			if(!e.getPlayer().isOp()
					&& !e.getPlayer().hasPermission("muteit.chat"))
			{
				// Only the exact value true, in any case, cancels; any other string lets the
				// message through.
				if(!plugin.getConfig().getString("muteit.muted").equalsIgnoreCase("false"))
				{
					if(plugin.getConfig().getString("muteit.muted").equalsIgnoreCase("true"))
					{
						e.setCancelled(true);
						e.getPlayer().sendMessage("§6[MuteIt] " + plugin.getConfig().getString("muteit.muted-message").replace("&", "§"));
					}
				}
			}
		}
	}
	
}
