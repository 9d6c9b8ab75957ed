/*
 * Drives the plugin through the stub server. Each test prepares the config, sends one player's
 * lines as chat, and checks the captured console output.
 */
package bart_.spigot.antigriefcommand;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class AntiGriefCommandTest{
	/**
	 * If passwordrequestafter1time is false, writes the bundled config with every "true" turned to
	 * "false". Otherwise the config stays deleted, so the plugin copies its default.
	 */
	private String run(boolean passwordrequestafter1time, String permission, String... lines){
		try{
			File config = new File("plugins/AntiGriefCommand/config.yml");
			config.delete();
			if(!passwordrequestafter1time){
				config.getParentFile().mkdirs();
				Files.write(config.toPath(), new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))).replace("true", "false").getBytes());
			}
			Player steve = new Player("Steve", permission);
			new Bukkit().players.put("Steve", steve);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			System.setOut(new PrintStream(out));
			for(String line : lines){
				Bukkit.getServer().chat(steve, line);
				// Gives any delayed task 1.5 s to run before the next line is sent.
				Thread.sleep(1500);
			}
			return out.toString();
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	@Test
	public void rightPassword(){
		// The pattern allows no "<" before "Right" or "/OP", so the password must never be echoed
		// as public chat.
		assertTrue(run(true, "", "/OP Steve", "changeme").matches("(?s)[^<]*Right[^<]*/OP.*"));
	}

	@Test
	public void pluginCommand(){
		assertFalse(run(true, "", "/agc reload", "nope").contains("issued"));
	}

	@Test
	public void askedOnce(){
		assertTrue(run(false, "", "/op Steve", "changeme", "/stop").contains("command: /stop"));
	}

	@Test
	public void bypass(){
		assertTrue(run(true, "agc.bypass", "/op Steve").contains("issued"));
	}

	@Test
	public void reload(){
		String out = run(false, "agc.main", "/agc", "changeme", "/agc x", "/agc reload", "/stop", "nope");
		// Expects the usage, argument and reload messages in that order, and /stop is never
		// issued.
		assertTrue(out.matches("(?s).*Usage.*Argument.*reloaded.*") && !out.contains("/stop"));
	}
}
