// Stand-in of the Minecraft server's API for this project.
package org.bukkit;

public class Location {
}
