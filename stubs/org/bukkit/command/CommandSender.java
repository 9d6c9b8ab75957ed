// Stand-in.
package org.bukkit.command;

/**
 * Unlike Bukkit's, this stub extends no Permissible and lacks getName, getServer and other
 * methods.
 */
public interface CommandSender{
	boolean hasPermission(String permission);

	void sendMessage(String message);
}
