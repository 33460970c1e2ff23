/*
 * Starts a server on a temporary plugins folder, loads the compiled plugin from target/classes and
 * checks, line by line, what it prints for commands and placed signs. Each test swaps System.out
 * for a buffer before it runs and restores it after. run and place first empty the buffer, then
 * act, then return only the lines that action printed. Expected texts are read back from the
 * messages.yml and config.yml the plugin wrote, so they follow edits to those files.
 */
package fr.dalmeren.signrainbow;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads target/classes as the server loads the plugin, and reads what the players, the console and
 * the signs are sent: the server stand-in prints all of it.
 */
class SignRainbowTest {

    /**
     * Assertions compare whole printed lines, so the leading space and § codes must match exactly.
     */
    private static final String INFO_HEADER = " §f- §e§lSignRainbow v1.0 by SampleDev §f-";

    /**
     * JUnit gives each test its own empty folder, so each test begins with no SignRainbow files.
     */
    @TempDir
    File plugins;

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Steve holds both permissions the tests use; Alex holds none, so every hasPermission check
     * fails for him.
     */
    private final CraftPlayer creator = new CraftPlayer("Steve", "signrainbow.create", "signrainbow.set");
    private final CraftPlayer guest = new CraftPlayer("Alex");
    private CraftServer server;
    private CommandSender console;

    @BeforeEach
    void captureOutput() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(stdout);
    }

    /**
     * Can be called again within one test: each call replaces the static server that
     * Bukkit.getPluginManager(), and so placeSign, relies on.
     */
    private void start(CraftServer server) throws Exception {
        this.server = server;
        console = server.getConsoleSender();
        Bukkit.setServer(server);
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
    }

    // What was printed since the last call.
    private List<String> printed() {
        // \R splits on any line break and split drops trailing empty strings, so "a\nb\n" gives
        // [a, b]; with nothing printed the list holds one empty string.
        List<String> lines = asList(new String(out.toByteArray(), UTF_8).split("\\R"));
        out.reset();
        return lines;
    }

    // What the command printed.
    private List<String> run(CommandSender sender, String commandLine) {
        printed();
        server.dispatchCommand(sender, commandLine);
        return printed();
    }

    private List<String> place(CraftPlayer player, String line) {
        printed();
        // The sign change passes through the plugin's listeners, and the sign then prints its
        // final lines as "sign: a|b|c|d".
        player.placeSign(line);
        return printed();
    }

    private String read(String file, String key) throws Exception {
        YamlConfiguration configuration = new YamlConfiguration();
        configuration.load(new File(plugins, "SignRainbow/" + file));
        // A key absent from the file makes getString return null and this line throw; turning &
        // into § lets file texts match coloured output.
        return configuration.getString(key).replace('&', '§');
    }

    private String message(String key) throws Exception {
        return read("messages.yml", key);
    }

    private String error(String key) throws Exception {
        return read("config.yml", "ErrorPrefix") + " " + message(key);
    }

    @Test
    void enableWritesTheFilesAndKeepsTheirEdits() throws Exception {
        start(new CraftServer(plugins));
        assertTrue(new File(plugins, "SignRainbow/config.yml").isFile());
        String bundled = " " + message("SeeClickableMessage");
        Path messages = new File(plugins, "SignRainbow/messages.yml").toPath();
        String edited = new String(Files.readAllBytes(messages), UTF_8).replaceAll("SeeClickableMessage: .*", "SeeClickableMessage: Edited");
        Files.write(messages, edited.getBytes(UTF_8));

        // Same folder again: the edited file must be kept rather than rewritten, and its text
        // used.
        start(new CraftServer(plugins));
        assertTrue(run(console, "signrainbow").contains(" Edited"));

        // An unclosed flow sequence is invalid YAML; the plugin must then fall back to the text
        // captured in bundled.
        Files.write(messages, "SeeClickableMessage: [".getBytes(UTF_8));
        start(new CraftServer(plugins));
        assertTrue(run(console, "signrainbow").contains(bundled));
    }

    @Test
    void unknownServerVersionDisablesThePlugin() throws Exception {
        // This server differs from the usual one only by its package name.
        start(new org.bukkit.craftbukkit.v1_7_R4.CraftServer(plugins));
        assertTrue(printed().contains("[SignRainbow] The plugin isn't compatible with your server version (v1_7_R4)."));
        // The disabled plugin's command answers with the disabled notice, so the header never
        // appears.
        assertFalse(run(creator, "signrainbow").contains("[Steve] " + INFO_HEADER));
        assertEquals(singletonList("sign: &aHi|||"), place(creator, "&aHi"));
    }

    @Test
    void infoShowsTheMenuToCreatorsAndTheHeaderToOthers() throws Exception {
        start(new CraftServer(plugins));
        List<String> menu = run(creator, "signrainbow");
        assertTrue(menu.contains("[Steve] " + INFO_HEADER));
        // The menu arrives as one chat packet, printed after "json: "; get() fails the test if
        // none was sent.
        String json = menu.stream().filter(line -> line.startsWith("[Steve] json: ")).findFirst().get();
        for (String key : asList("Commands", "Permissions", "Tutorial")) {
            assertTrue(json.contains("[" + message(key) + "]"), key);
        }

        List<String> header = run(guest, "sr");
        assertTrue(header.contains("[Alex] " + INFO_HEADER));
        assertFalse(header.stream().anyMatch(line -> line.contains("json:")));
    }

    @Test
    void helpNeedsTheCreatePermission() throws Exception {
        start(new CraftServer(plugins));
        // Steve, who holds signrainbow.create, gets clickable JSON help; the console gets a plain
        // header and a hint, and Alex an error.
        assertTrue(run(creator, "signrainbow help").stream()
                .anyMatch(line -> line.startsWith("[Steve] json: ") && line.contains("/signrainbow set <line> <message>")));
        List<String> note = run(console, "signrainbow help");
        assertTrue(note.contains(" §f- §e§lSignRainbow Help §f-"));
        assertTrue(note.contains(" " + message("SeeClickableMessage")));
        assertEquals(singletonList("[Alex] " + error("DontHavePermission")), run(guest, "signrainbow help"));
    }

    @Test
    void setWritesALineOfTheSignLookedAt() throws Exception {
        start(new CraftServer(plugins));
        creator.placeSign("&aHello", "plain");
        // [MESSAGE] is filled with "Red text", without the &c the command line carried, while the
        // sign gets §cRed text.
        String reply = message("LineSuccessfullySetTo").replace("[LINE]", "2").replace("[MESSAGE]", "Red text");
        assertEquals(asList("sign: §aHello|§cRed text||", "[Steve] " + read("config.yml", "CommandPrefix") + " " + reply,
                "[Steve] sound: ENTITY_EXPERIENCE_ORB_PICKUP"), run(creator, "signrainbow set 2 &cRed text"));
    }

    @Test
    void setErrorsTellWhatIsMissing() throws Exception {
        start(new CraftServer(plugins));
        // The checks run in this order: player, permission, sign looked at, then the arguments;
        // each call fails exactly one of them.
        assertEquals(singletonList(error("MustBePlayer")), run(console, "signrainbow set 1 text"));
        assertEquals(singletonList("[Alex] " + error("DontHavePermission")), run(guest, "signrainbow set 1 text"));
        assertEquals(singletonList("[Steve] " + error("MustLookSign")), run(creator, "signrainbow set 1 text"));
        creator.placeSign("sign");
        assertEquals(singletonList("[Steve] " + error("MustSpecifyLineMessage")), run(creator, "signrainbow set"));
        // A non-number and 5 both fall outside the 1 to 4 range of sign lines.
        assertEquals(singletonList("[Steve] " + error("MustBeBetween")), run(creator, "signrainbow set x text"));
        assertEquals(singletonList("[Steve] " + error("MustBeBetween")), run(creator, "signrainbow set 5 text"));
        assertEquals(singletonList("[Steve] " + error("MustSpecifyMessage").replace("[LINE]", "3")), run(creator, "signrainbow set 3"));
    }

    @Test
    void unknownArgumentIsAnswered() throws Exception {
        start(new CraftServer(plugins));
        assertEquals(singletonList(error("CommandDoesntExist")), run(console, "signrainbow foo"));
    }

    @Test
    void signsTakeColoursForCreatorsOnly() throws Exception {
        start(new CraftServer(plugins));
        assertEquals(singletonList("sign: §aHi|||"), place(creator, "&aHi"));
        assertEquals(singletonList("sign: &aHi|||"), place(guest, "&aHi"));
    }
}
