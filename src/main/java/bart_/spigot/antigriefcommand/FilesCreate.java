/*
 * Loads the plugin's config.yml into the shared static config field, first copying the bundled
 * default into the data folder if no file exists there; it reads Main.instance, so that field must
 * be set before create() runs.
 */
package bart_.spigot.antigriefcommand;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class FilesCreate{
	public static File configf;
	public static YamlConfiguration config;

	public static void create(){
		configf = new File(Main.instance.getDataFolder(), "config.yml");
		if(!configf.exists()){
			Main.instance.saveResource("config.yml", false);
		}
		config = YamlConfiguration.loadConfiguration(configf);
	}
}
