/*
 * Shows one player a title and subtitle, with 10, 70 and 20 tick fade-in, stay and fade-out times.
 */
package bart_.spigot.antigriefcommand;

import org.bukkit.entity.Player;

public class TitleSystems{
	public static void TitSub(String title, String subtitle, Player p){
		p.sendTitle(title, subtitle, 10, 70, 20);
	}
}
