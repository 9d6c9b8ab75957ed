// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this stub is no PlayerEvent or Cancellable and lacks format, recipients and
 * setMessage, and its constructor takes no async flag.
 */
public class AsyncPlayerChatEvent{
	Player player;
	String message;
	boolean cancelled;

	public AsyncPlayerChatEvent(Player p, String line){
		player = p;
		message = line;
	}

	public Player getPlayer(){
		return player;
	}

	public String getMessage(){
		return message;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
