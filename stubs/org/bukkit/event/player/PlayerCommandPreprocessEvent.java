// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Extends the chat event here; in Bukkit, both events extend PlayerEvent instead.
 */
public class PlayerCommandPreprocessEvent extends AsyncPlayerChatEvent{
	public PlayerCommandPreprocessEvent(Player p, String line){
		super(p, line);
	}
}
