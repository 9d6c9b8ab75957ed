/*
 * Holds chosen commands back until the player types a shared password in chat. A command is
 * stopped if it starts with an entry of Main.commandi or belongs to a plugin named in
 * Main.commandifromplugin. The player then gets a title prompt and is marked as waiting. The next
 * chat message from that player is hidden and stored as the answer. A sync task checks for the
 * answer every 20 ticks until Settings.time runs out, and azzera clears the per-player state on
 * every exit.
 */
package bart_.spigot.antigriefcommand;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Eventi implements Listener{
	/**
	 * Players whose next chat message counts as a password. The sets are concurrent because async
	 * chat threads write them and the main-thread task reads them.
	 */
	private static final Set<UUID> inattesa = ConcurrentHashMap.newKeySet();
	private static final Map<UUID,String> passwords = new ConcurrentHashMap<UUID,String>();
	/**
	 * Number of 20-tick checks made so far with no answer.
	 */
	private static final Map<UUID,Integer> contatori = new ConcurrentHashMap<UUID,Integer>();
	/**
	 * Players who gave the right password once, checked only while
	 * Settings.passwordrequestafter1time is false.
	 */
	public static HashMap<UUID,Boolean> playerspassword = new HashMap<UUID,Boolean>();
	
	@EventHandler
	private void onCommand(PlayerCommandPreprocessEvent e){
		// the bypass permission only skips the check for players who are neither op nor hold "*"
		if(e.getPlayer().hasPermission("agc.bypass") == false || e.getPlayer().isOp() || e.getPlayer().hasPermission("*")){
			// containsKey runs first so get never unboxes a null.
			if(playerspassword.containsKey(e.getPlayer().getUniqueId()) && playerspassword.get(e.getPlayer().getUniqueId()) && FilesCreate.config.getBoolean("Settings.passwordrequestafter1time") == false){
				return;
			}
			for(String comando : Main.commandi){
				// The match ignores case and tests the prefix, so an entry "/gm" catches "/GM 1"
				// and also "/gmx".
				if(e.getMessage().toLowerCase().startsWith(comando.toLowerCase()) || e.getMessage().equalsIgnoreCase(comando)){
					TitleSystems.TitSub(ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrequesttitle")), ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrequestsubtitle")), e.getPlayer());
					e.setCancelled(true);
					// The leading slash is dropped because performCommand takes the command
					// without it.
					ExecuteTask(e.getPlayer(), e.getMessage().replaceFirst("/", ""));
					inattesa.add(e.getPlayer().getUniqueId());
					return;
				}
			}
			String[] cmd = e.getMessage().split(" ");
			// This removes every slash in the first word, so "/warp" becomes "warp".
			cmd[0]= cmd[0].replaceAll("/", "");
			// This is null for commands no plugin registered, so those skip the plugin check.
			PluginCommand command=Bukkit.getServer().getPluginCommand(cmd[0]);
			if(command != null){
				for(String plugincmd : Main.commandifromplugin){
					if(command.getPlugin().getName().equals(plugincmd)){
						TitleSystems.TitSub(ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrequesttitle")), ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrequestsubtitle")), e.getPlayer());
						e.setCancelled(true);
						ExecuteTask(e.getPlayer(), e.getMessage().replaceFirst("/", ""));
						inattesa.add(e.getPlayer().getUniqueId());
						return;
					}
				}
			}
			}
	}
	
	@EventHandler
	private void onMessage(AsyncPlayerChatEvent e){
		UUID id = e.getPlayer().getUniqueId();
		// remove is true only while the player is waiting, so only one message is taken.
		if(inattesa.remove(id)){
			passwords.put(id, e.getMessage());
			e.setCancelled(true);
		}
	}
	
	/**
	 * Each run either finishes or schedules itself again one second later.
	 */
	private void ExecuteTask(Player p,String command){
		Main.instance.getServer().getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable(){
				@Override
				public void run() {
					UUID id = p.getUniqueId();
					if(Bukkit.getPlayerExact(p.getName()) == null){
						Bukkit.getLogger().info("Player "+p.getName()+ " left the server, the password check has been stopped.");
						azzera(id);
						return;
					}
					Integer valore = contatori.get(id);
					int contatore = valore == null ? 0 : valore;
					String password = passwords.get(id);
					// With time 10, checks at counters 0 to 10 keep waiting and the twelfth check
					// times out, 240 ticks after the command.
					if(contatore > FilesCreate.config.getInt("Settings.time")){
						TitleSystems.TitSub(ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.exceededtimetitle")), ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.exceededtimesubtitle")), p);
						azzera(id);
					}
					else{
						if(FilesCreate.config.getString("Settings.password").equals(password) && password != null){
							TitleSystems.TitSub(ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrighttitle")), ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordrightsubtitle")), p);
							azzera(id);
							if(FilesCreate.config.getBoolean("Settings.passwordrequestafter1time") == false && playerspassword.get(p.getUniqueId()) == null){
								playerspassword.put(p.getUniqueId(), true);
							}
							// The command runs under the player's own permissions.
							p.performCommand(command);
							return;
						}
						else if(FilesCreate.config.getString("Settings.password").equals(password) == false && password != null){
							TitleSystems.TitSub(ChatColor.translateAlternateColorCodes('&',FilesCreate.config.getString("Settings.passwordwrongtitle")), ChatColor.translateAlternateColorCodes('&', FilesCreate.config.getString("Settings.passwordwrongsubtitle")), p);
							azzera(id);
						}
						else{
							contatori.put(id, contatore + 1);
							ExecuteTask(p, command);
						}
					}
				}
		}, 20L);
	}
	
	/**
	 * This leaves playerspassword untouched, so a verified player stays verified.
	 */
	private static void azzera(UUID id){
		inattesa.remove(id);
		passwords.remove(id);
		contatori.remove(id);
	}
}
