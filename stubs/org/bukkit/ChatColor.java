// Stand-in.
package org.bukkit;

public class ChatColor{
	/**
	 * Has bungee's type here, unlike Bukkit's ChatColor enum constant.
	 */
	public static final net.md_5.bungee.api.ChatColor GREEN = net.md_5.bungee.api.ChatColor.GREEN;

	public static String translateAlternateColorCodes(char c, String text){
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(c, text);
	}
}
