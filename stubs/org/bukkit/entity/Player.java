// Stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public class Player implements CommandSender{
	private String name;
	private List<String> permissions;

	public Player(String name, String... permissions){
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName(){
		return name;
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean isOp(){
		return permissions.contains("op");
	}

	public boolean hasPermission(String permission){
		return isOp() || permissions.contains(permission);
	}

	public void sendMessage(String message){
		System.out.println("["+name+"] "+message);
	}

	/**
	 * Ignores the timings and prints the title as a chat line, unlike Bukkit, which shows it on
	 * screen.
	 */
	public void sendTitle(String title, String subtitle, int in, int stay, int out){
		sendMessage(title+" "+subtitle);
	}

	public boolean performCommand(String command){
		System.out.println(name+" issued server command: /"+command);
		String[] a = command.split(" ");
		PluginCommand c = Bukkit.getServer().getPluginCommand(a[0]);
		return c != null && c.executor.onCommand(this, c, a[0], Arrays.copyOfRange(a, 1, a.length));
	}
}
