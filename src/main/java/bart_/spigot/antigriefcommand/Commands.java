/*
 * Reloads the plugin's settings when a sender with agc.main runs /agc reload. It rereads the YAML
 * from FilesCreate.configf, swaps in fresh lists for Main.commandi and Main.commandifromplugin,
 * and empties Eventi.playerspassword, so every player must enter the password again.
 */
package bart_.spigot.antigriefcommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("agc") && sender.hasPermission("agc.main")){
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("reload")){
					FilesCreate.config = YamlConfiguration.loadConfiguration(FilesCreate.configf);		
					Main.commandi.clear();
					Main.commandi= FilesCreate.config.getStringList("Commands");
					Main.commandifromplugin.clear();
					Main.commandifromplugin = FilesCreate.config.getStringList("CommandsFromPlugin");
					// Without this, players verified under the old config would keep skipping the
					// prompt.
					Eventi.playerspassword.clear();
					sender.sendMessage(ChatColor.GREEN+"AntiGriefCommand reloaded with success!");
					return true;
				}
				else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lArgument &7&o"+args[0]+" &4&lnot found"));
					return true;
				}
			}
			else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lUsage: &7&o/agc reload"));
				return true;
			}
		}
		// Returning false for another label or a sender without agc.main makes Bukkit show the
		// command's usage text.
		return false;
	}

}
