/*
 * Handles /signrainbow in three ways: with no argument it prints an info header and, for players
 * holding signrainbow.create, a hover-text summary; help prints a clickable command list; set
 * writes a coloured line onto the sign the player is looking at. All user-facing text comes from
 * message(), which reads the plugin's messages config. The JSON texts are built here and delivered
 * through the version-specific sender the plugin chose in onEnable. Every outcome is a chat reply,
 * and every call for this command returns true.
 */
package fr.dalmeren.signrainbow;

import fr.dalmeren.signrainbow.utils.Type;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SignRainbowCommand implements CommandExecutor {

    /**
     * Plugin instance, read for its json sender, prefixes, version string and messages config.
     */
    private SignRainbow main;

    public SignRainbowCommand(SignRainbow main) {

        this.main = main;

    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        // getName is the registered command name rather than the typed label, so any alias passes
        // this check; false is returned only for some other command.
        if (command.getName().equalsIgnoreCase("signrainbow")) {

            // Without arguments everyone sees the header. A player without signrainbow.create gets
            // only the header and blank lines, while a console sender is told to look at the
            // clickable message instead.
            if (args.length == 0) {

                // Afisarea informatiilor
                commandSender.sendMessage("");
                commandSender.sendMessage(" §f- §e§lSignRainbow v" + main.pluginVersion + " by SampleDev §f-");

                if (commandSender instanceof Player) {

                    if (commandSender.hasPermission("signrainbow.create")) {

                        Player player = ((Player) commandSender).getPlayer();

                        // Raw JSON text-component array of three bracketed labels whose hoverEvent
                        // shows the commands, permissions and tutorial. Message texts are spliced
                        // straight into JSON string literals, so they must stay free of double
                        // quotes and backslashes. Each doubled \\n in the Java source reaches the
                        // JSON as a \n newline escape.
                        String clickableMessage =
                                "[\"\",{\"text\":\" \"},{\"text\":\"[" +
                                        message("Commands") + "]\",\"color\":\"yellow\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":" +
                                        "[\"\",{\"text\":\"\\n - \"},{\"text\":\"" + message("Commands") + "\",\"color\":\"yellow\"},{\"text\":\" -\\n\\n * \"},{\"text\":\"/signrainbow\"," +
                                        "\"color\":\"yellow\"},{\"text\":\" (Alias : \"},{\"text\":\"/signrb\",\"color\":\"yellow\"},{\"text\":\", \"},{\"text\":\"/sr\",\"color\":\"yellow\"},{\"text\":\"" +
                                        ") : " + message("CommandDescription") + "\\n * \"},{\"text\":\"/signrainbow help\",\"color\":\"yellow\"},{\"text\":\" : " + message("HelpArgDescription") +
                                        "\\n * \"},{\"text\":\"/signrainbow set <line> <message>\",\"color\":\"yellow\"},{\"text\":\" : "
                                        + message("SetArgDescription") + "\\n \"}]}},{\"text\":\" \"},{\"text\":\"[" +
                                        message("Permissions") + "]\",\"color\":\"yellow\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\"," +
                                        "{\"text\":\"\\n - \"},{\"text\":\"" + message("Permissions") + "\",\"color\":\"yellow\"},{\"text\":\" -\\n\\n * \"},{\"text\":\"signrainbow.create\"," +
                                        "\"color\":\"yellow\"},{\"text\":\" : " + message("CreatePermission") + "\\n * \"}," +
                                        "{\"text\":\"signrainbow.set\",\"color\":\"yellow\"},{\"text\":\" : "
                                        + message("SetPermission") + "\\n \"}]}},{\"text\":\" \"},{\"text\":\"["
                                        + message("Tutorial") + "]\",\"color\":\"yellow\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":[\"\"," +
                                        "{\"text\":\"\\n - \"},{\"text\":\"" + message("Tutorial") + "\",\"color\":\"yellow\"},{\"text\":\" -\\n\\n " +
                                        message("WaysTutorial") + "\\n \"},{\"text\":\"1 *\",\"color\":\"yellow\"},{\"text\":\" " +
                                        message("FirstWayTutorial") + "\\n \"},{\"text\":\"2 *\",\"color\":\"yellow\"},{\"text\":\""
                                        + " " + message("SecondWayTutorial") + "\\n \"}]}}]";

                        commandSender.sendMessage("");

                        // Envoyer le message cliquable au joueur
                        main.json.sendToPlayer(player, clickableMessage);

                    }

                } else {

                    commandSender.sendMessage("");
                    commandSender.sendMessage(" " + message("SeeClickableMessage"));

                }

                commandSender.sendMessage("");

            } else if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("set")) {

                // Aide
                if (args[0].equalsIgnoreCase("help")) {

                    // help is gated by signrainbow.create, the same permission as the info card,
                    // not by signrainbow.set.
                    if (commandSender.hasPermission("signrainbow.create")) {

                        // Afisarea informatiilor
                        commandSender.sendMessage("");
                        commandSender.sendMessage(" §f- §e§lSignRainbow Help §f-");
                        commandSender.sendMessage("");

                        if (commandSender instanceof Player) {

                            Player player = ((Player) commandSender).getPlayer();

                            // Same content as the info card but laid out inline, with clickEvent
                            // suggest_command so that clicking a command puts it into the player's
                            // chat box instead of running it.
                            String clickableMessage = "[\"\",{\"text\":\" \"},{\"text\":\"" +
                                    message("Commands") + " :\",\"bold\":true,\"color\":\"yellow\"},{\"text\":\"\\n * \"},{\"text\":\"/signrainbow\",\"color\":\"yellow\"," +
                                    "\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/signrainbow\"}},{\"text\":\" (Alias : \"},{\"text\":\"/signrb\",\"color\":\"yellow\"},{\"text\":\", " +
                                    "\"},{\"text\":\"/sr\",\"color\":\"yellow\"},{\"text\":\") : " + message("CommandDescription") + "\\n * " +
                                    "\"},{\"text\":\"/signrainbow help\",\"color\":\"yellow\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/signrainbow help\"}},{\"text\":\" : " +
                                    message("HelpArgDescription") + "\\n * \"},{\"text\":\"/signrainbow set <line> <message>\",\"color\":\"yellow\",\"clickEvent\":{\"action\":\"suggest_command\"," +
                                    "\"value\":\"/signrainbow set <line> <message>\"}},{\"text\":\" : " + message("SetArgDescription") + "\\n\\n \"},{\"text\":\"" +
                                    message("Permissions") + " :\",\"bold\":true,\"color\":\"yellow\"},{\"text\":\"\\n * \"},{\"text\":\"signrainbow.create\",\"color\":\"yellow\"},{\"text\":\" : " +
                                    message("CreatePermission") + "\\n * \"},{\"text\":\"signrainbow.set\",\"color\":\"yellow\"},{\"text\":\" : " +
                                    message("SetPermission") + "\\n\\n \"},{\"text\":\"" + message("Tutorial") + " :\",\"bold\":true,\"color\":\"yellow\"},{\"text\":\"" +
                                    "\\n " + message("WaysTutorial") + "\\n \"},{\"text\":\"1 *\",\"color\":\"yellow\"},{\"text\":\" " + message("FirstWayTutorial") + "\\n \"}," +
                                    "{\"text\":\"2 *\",\"color\":\"yellow\"},{\"text\":\" " + message("SecondWayTutorial") + "\"}]";

                            // Envoyer le message cliquable au joueur
                            main.json.sendToPlayer(player, clickableMessage);

                        } else {

                            commandSender.sendMessage(" " + message("SeeClickableMessage"));

                        }

                        commandSender.sendMessage("");

                    } else {

                        commandSender.sendMessage(main.errorPrefix + " " + message("DontHavePermission"));

                    }

                }

                // Définir
                else if (args[0].equalsIgnoreCase("set")) {

                    if (commandSender instanceof Player) {

                        Player player = ((Player) commandSender).getPlayer();

                        if (player.hasPermission("signrainbow.set")) {

                            // A null set of transparent materials means only air is seen through,
                            // and the ray stops after 50 blocks. getState returns a snapshot,
                            // which is why the edit below needs update().
                            if (player.getTargetBlock((Set) null, 50).getState() instanceof Sign) {

                                Sign sign = (Sign) player.getTargetBlock((Set) null, 50).getState();

                                // args[0] is set, so args[1] is the line number and everything
                                // from args[2] on is the text.
                                if (args.length > 1) {

                                    // A non-numeric line and a number outside 1..4 both produce
                                    // the MustBeBetween reply.
                                    if (Type.isInteger(args[1])) {

                                        int line = Integer.parseInt(args[1]);

                                        if (line >= 1 && line <= 4) {

                                            if (args.length > 2) {

                                                String message;

                                                StringBuilder messageBuilder = new StringBuilder();
                                                int argIndex = 0;

                                                // Skip "set" and the line number, join the rest
                                                for (String argsPart : args) {

                                                    // The post-increment compares the old index, so args
                                                    // 0 and 1 are skipped and each later word is
                                                    // appended with one trailing space.
                                                    if (argIndex++ >= 2) {

                                                        messageBuilder.append(argsPart + " ");

                                                    }

                                                }

                                                // Example: set 2 &aHello world builds "&aHello world
                                                // ", the swap gives "§aHello world ", and the cut
                                                // drops the trailing space. The length comes from
                                                // the unswapped builder, which still matches because
                                                // & and § are one char each. At least one word was
                                                // appended, so the builder is never empty here.
                                                message = messageBuilder.toString().replaceAll("&", "§").substring(0, messageBuilder.toString().length() - 1);

                                                sign.setLine(line - 1, message);

                                                // Writes the snapshot back to the block; without it
                                                // the new line would not appear in the world.
                                                sign.update();

                                                // [LINE] shows args[1] exactly as typed, and
                                                // [MESSAGE] is read back from the sign with colour
                                                // codes stripped.
                                                player.sendMessage(main.commandPrefix + " " + message("LineSuccessfullySetTo")
                                                        .replace("[LINE]", args[1])
                                                        .replace("[MESSAGE]", ChatColor.stripColor(sign.getLine(line - 1))));
                                                // The orb pickup sound has a different enum name
                                                // across server versions. Sound.valueOf throws
                                                // IllegalArgumentException for a name the running
                                                // version lacks, so the older name is tried first
                                                // and the newer one is the fallback.
                                                Sound successSound;
                                                try {
                                                    successSound = Sound.valueOf("ORB_PICKUP");
                                                } catch (IllegalArgumentException iae) {
                                                    successSound = Sound.valueOf("ENTITY_EXPERIENCE_ORB_PICKUP");
                                                }
                                                // Volume 1 and pitch 1, played to this player at
                                                // their own location.
                                                player.playSound(player.getLocation(), successSound, 1, 1);

                                            } else {

                                                player.sendMessage(main.errorPrefix + " " + message("MustSpecifyMessage").replace("[LINE]", args[1]));

                                            }

                                        } else {

                                            player.sendMessage(main.errorPrefix + " " + message("MustBeBetween"));

                                        }

                                    } else {

                                        player.sendMessage(main.errorPrefix + " " + message("MustBeBetween"));

                                    }

                                } else {

                                    // Reached when only set was given.
                                    player.sendMessage(main.errorPrefix + " " + message("MustSpecifyLineMessage"));

                                }

                            } else {

                                player.sendMessage(main.errorPrefix + " " + message("MustLookSign"));

                            }

                        } else {

                            player.sendMessage(main.errorPrefix + " " + message("DontHavePermission"));

                        }


                    } else {

                        commandSender.sendMessage(main.errorPrefix + " " + message("MustBePlayer"));

                    }

                }

            } else {

                // Any first argument other than help or set, matched ignoring case.
                commandSender.sendMessage(main.errorPrefix + " " + message("CommandDoesntExist"));

            }

            // Returning true stops Bukkit from printing the command's usage text, even after an
            // error reply.
            return true;

        }

        return false;

    }

    /**
     * Looks up path in the messages config, which falls back to the jar's messages.yml, and turns
     * & colour codes into § codes. & has no special regex meaning, so replaceAll treats it
     * literally.
     */
    public String message(String path) {

        return main.getMessagesConfig().getString(path).replaceAll("&", "§");

    }

}
