/*
 * Turns & colour codes into § codes on every line of a sign a player finishes editing, but only
 * for players holding signrainbow.create.
 */
package fr.dalmeren.signrainbow;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignRainbowListener implements Listener {

    private SignRainbow main;

    public SignRainbowListener(SignRainbow main) {

        this.main = main;

    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {

        // Verificarea permisiilor
        if (event.getPlayer().hasPermission("signrainbow.create")) {

            // Index for setLine, since the for-each gives no position.
            int i = 0;

            for (String line : event.getLines()) {

                event.setLine(i, line.replaceAll("&", "§"));

                i++;

            }

        }

    }

}
