// Stand-in Minecraft server; main is its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	private static Bukkit server;
	public Map<String,Player> players = new HashMap<>();
	private Map<String,PluginCommand> commands = new HashMap<>();
	private Listener listener;
	private ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

	public Bukkit() throws Exception{
		server = this;
		Map<?,?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.name = (String)yml.get("name");
		for(Object name : ((Map<?,?>)yml.get("commands")).keySet()){
			commands.put((String)name, new PluginCommand(plugin));
		}
		plugin.onEnable();
	}

	public static Bukkit getServer(){
		return server;
	}

	public static Player getPlayerExact(String name){
		return server.players.get(name);
	}

	public static Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	public Bukkit getPluginManager(){
		return this;
	}

	public Bukkit getScheduler(){
		return this;
	}

	/**
	 * Keeps only the latest listener, unlike Bukkit's PluginManager, which keeps every registered
	 * listener.
	 */
	public void registerEvents(Listener l, JavaPlugin plugin){
		listener = l;
	}

	/**
	 * Runs the task on a separate thread after ticks × 50 ms, whereas Bukkit runs sync delayed
	 * tasks on the main server thread.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks){
		thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public void chat(Player p, String line) throws Exception{
		AsyncPlayerChatEvent e = line.startsWith("/") ? new PlayerCommandPreprocessEvent(p, line) : new AsyncPlayerChatEvent(p, line);
		for(Method m : listener.getClass().getDeclaredMethods()){
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass()){
				m.setAccessible(true);
				m.invoke(listener, e);
			}
		}
		if(e.isCancelled()){
		}
		else if(line.startsWith("/")){
			p.performCommand(line.substring(1));
		}
		else{
			System.out.println("<"+p.getName()+"> "+line);
		}
	}

	public static void main(String[] args) throws Exception{
		Bukkit s = new Bukkit();
		Player p = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
		s.players.put(args[0], p);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			s.chat(p, in.nextLine());
		}
		s.thread.shutdown();
	}
}
