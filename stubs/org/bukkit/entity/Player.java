// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	String name;
	public boolean op;
	public Set<String> permissions = new HashSet<>();

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public boolean hasPermission(String node) { return op || permissions.contains(node); }
	/**
	 * Prints to standard output instead of the client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

}
