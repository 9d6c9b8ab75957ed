// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public class JavaPlugin{
	public String name;

	public void onEnable(){
	}

	public String getName(){
		return name;
	}

	public Bukkit getServer(){
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String command){
		return getServer().getPluginCommand(command);
	}

	public File getDataFolder(){
		return new File("plugins", name);
	}

	/**
	 * Ignores replace, so an existing file is never overwritten, unlike Bukkit with replace true.
	 */
	public void saveResource(String path, boolean replace){
		File file = new File(getDataFolder(), path);
		file.getParentFile().mkdirs();
		try{
			Files.copy(getClass().getResourceAsStream("/"+path), file.toPath());
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
