// Stand-in.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command{
	private JavaPlugin plugin;
	public CommandExecutor executor;

	/**
	 * Takes no name, unlike Bukkit's PluginCommand(String, Plugin) constructor.
	 */
	public PluginCommand(JavaPlugin owner){
		plugin = owner;
	}

	public JavaPlugin getPlugin(){
		return plugin;
	}

	public void setExecutor(CommandExecutor e){
		executor = e;
	}
}
