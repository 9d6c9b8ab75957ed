/*
 * Enables the plugin: it stores itself for static access, loads the config, copies the Commands
 * and CommandsFromPlugin lists into static fields, and registers the listener and the agc command
 * executor.
 */
package bart_.spigot.antigriefcommand;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static Main instance;
	public static List<String> commandi;
	public static List<String> commandifromplugin;

	@Override
	public void onEnable(){
		// Must come before FilesCreate.create(), which reads Main.instance.
		instance = this;
		FilesCreate.create();
		commandi = FilesCreate.config.getStringList("Commands");
		commandifromplugin = FilesCreate.config.getStringList("CommandsFromPlugin");
		getServer().getPluginManager().registerEvents(new Eventi(), this);
		getCommand("agc").setExecutor(new Commands());
	}
}
