// Stand-in for the Bukkit server.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public PluginDescriptionFile description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
	public Path dataFolder;
	JavaPlugin plugin;
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public Server(Path plugins) throws Exception {
		dataFolder = plugins.resolve(description.name);
		plugin = (JavaPlugin) Class.forName(description.main).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		var s = new Server(Path.of("plugins"));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) s.console(in.nextLine());
		s.plugin.onDisable();
	}

	public void console(String line) throws Exception {
		String[] w = line.split(" ", 3), t = line.split(": ", 2);
		if(w[0].equals("op")) player(w[1]).op = true;
		else if(w[0].equals("perm")) player(w[1]).permissions.add(w[2]);
		else if(t[1].startsWith("/"))
		{
			CommandSender s = t[0].equals("CONSOLE") ? System.out::println : player(t[0]);
			String[] a = t[1].substring(1).split(" ");
			var c = plugin.getCommand(a[0]);
			if(!c.executor.onCommand(s, c, a[0], Arrays.copyOfRange(a, 1, a.length))) s.sendMessage(c.usage);
		}
		else
		{
			var e = new PlayerChatEvent(player(t[0]), t[1]);
			// Invokes every @EventHandler method with this event regardless of parameter type;
			// Bukkit calls only handlers whose parameter matches.
			for(var l : listeners) for(var m : l.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class)) m.invoke(l, e);
			if(!e.isCancelled()) broadcastMessage("<" + t[0] + "> " + t[1]);
		}
	}

	Player player(String name) { return players.computeIfAbsent(name, Player::new); }
	public PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }
	/**
	 * Returns nothing, unlike Bukkit, which returns the recipient count.
	 */
	public void broadcastMessage(String message) { players.values().forEach(p -> p.sendMessage(message)); }

}
