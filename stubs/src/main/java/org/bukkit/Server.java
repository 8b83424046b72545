// Stand-in for Bukkit's Server, and the stand-in server itself: it loads a plug-in jar as a Bukkit server does
// (plugin.yml, the main class in its own class loader, onEnable), with TAB, PlaceholderAPI and, unless told
// otherwise, one economy, then takes console lines, one action each (an action ending in " cancelled" comes
// cancelled), and prints what is shown.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPI;
import me.neznamy.tab.api.TabAPI;
import me.neznamy.tab.api.event.player.PlayerLoadEvent;
import me.neznamy.tab.api.scoreboard.Scoreboard;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Path folder;
    private final List<String> output = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Double> balances = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Logger logger = Logger.getAnonymousLogger();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[to console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private JavaPlugin plugin;

    public Server(Path folder, boolean economy) {
        this.folder = folder;
        Bukkit.server = this;
        new TabAPI();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Deposits here return nothing and only print the new balance, while Vault's depositPlayer
        // returns an EconomyResponse.
        if (economy)
            servicesManager.register(Economy.class, (name, amount) ->
                    print("[economy] " + name + " +" + amount + ", balance " + balances.merge(name, amount, Double::sum)));
    }

    public static void main(String[] args) throws Exception {
        final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        final Server server = new Server(Path.of("").toAbsolutePath(), !Arrays.asList(args).contains("--no-economy"));
        server.load(Path.of(args[0]).toUri().toURL()).forEach(out::println);
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
            server.exec(line == null ? "stop" : line).forEach(out::println);
        } while (line != null && !line.equals("stop"));
    }

    /**
     * Loads and enables the plug-in found at root (a jar or a class folder); returns what was printed.
     */
    @SuppressWarnings("unchecked")
    public List<String> load(URL root) throws Exception {
        final URLClassLoader loader = new URLClassLoader(new URL[]{root}, Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // the plug-in's own classes come from root first, so every server loads them anew
                synchronized (getClassLoadingLock(name)) {
                    final Class<?> loaded = findLoadedClass(name);
                    if (loaded != null)
                        return loaded;
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        final Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        final Map<String, PluginCommand> commands = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, keys) ->
                commands.put(name, new PluginCommand(String.valueOf(keys.get("usage")))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(folder.resolve("plugins").resolve((String) description.get("name")), commands);
        pluginManager.enablePlugin(plugin);
        return drain();
    }

    /**
     * Runs one console line; returns what was printed.
     */
    public List<String> exec(String line) {
        final String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "join" -> {
                    final Player player = new Player(words[1], words.length > 2 && words[2].equals("op"));
                    players.put(player.getName(), player);
                    print(player.getName() + " joined the game");
                    TabAPI.getInstance().getEventBus().fire(new PlayerLoadEvent(TabAPI.getInstance().getPlayer(player.getUniqueId())));
                }
                case "tab" -> print("[completions] " + complete(sender(words[1]), line.substring(line.indexOf('/') + 1)));
                case "break" -> call(new BlockBreakEvent(player(words[1])), line);
                case "eat" -> call(new PlayerItemConsumeEvent(player(words[1])), line);
                case "move" -> call(new PlayerMoveEvent(player(words[1])), line);
                case "craft" -> call(new CraftItemEvent(player(words[1])), line);
                case "hit" -> call(new EntityDamageByEntityEvent(
                        entity(words[1]), entity(words[2]), Double.parseDouble(words[3])), line);
                case "shoot" -> call(new EntityDamageByEntityEvent(
                        new Projectile(entity(words[1])), entity(words[2]), Double.parseDouble(words[3])), line);
                // Time moves only on tick lines, any number of ticks at once, not twenty a second
                // as on a running Bukkit server.
                case "tick" -> scheduler.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "papi" -> print(PlaceholderAPI.setPlaceholders(player(words[1]), line.split(" ", 3)[2]));
                case "board" -> board(player(words[1]));
                // Here stop only disables the plug-in, while Bukkit's stop command shuts the whole
                // server down.
                case "stop" -> pluginManager.disablePlugin(plugin);
                default -> {
                    if (words.length > 1 && words[1].startsWith("/"))
                        dispatch(sender(words[0]), line.substring(line.indexOf('/') + 1));
                    else
                        print("Unknown console line: " + line);
                }
            }
        } catch (RuntimeException e) {
            print("Cannot run '" + line + "': " + e);
        }
        return drain();
    }

    private void call(Event event, String line) {
        // as if another plug-in, such as a region guard, had cancelled the action first
        event.setCancelled(line.endsWith(" cancelled"));
        pluginManager.callEvent(event);
    }

    private void dispatch(CommandSender sender, String commandLine) {
        final String[] words = commandLine.split(" ");
        final PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Unhandled exception executing /" + commandLine, e);
        }
    }

    private List<String> complete(CommandSender sender, String partial) {
        final String[] words = partial.split(" ", -1);
        final PluginCommand command = plugin.getCommand(words[0]);
        final List<String> completions = command == null ? null
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        // like Bukkit, no answer from the plug-in completes the names of online players
        return completions != null ? completions
                : players.keySet().stream().filter(name -> name.startsWith(words[words.length - 1])).toList();
    }

    private void board(Player player) {
        final Scoreboard scoreboard = TabAPI.getInstance().getScoreboardManager()
                .getActiveScoreboard(TabAPI.getInstance().getPlayer(player.getUniqueId()));
        if (scoreboard == null) {
            print("[board " + player.getName() + "] none");
            return;
        }
        print("[board " + player.getName() + "] " + PlaceholderAPI.setPlaceholders(player, scoreboard.getTitle()));
        scoreboard.getLines().forEach(line -> print("  " + PlaceholderAPI.setPlaceholders(player, line)));
    }

    private CommandSender sender(String name) {
        return name.equals("console") ? console : player(name);
    }

    private Player player(String name) {
        final Player player = players.get(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private Entity entity(String name) {
        return players.containsKey(name) ? players.get(name) : new Entity(name);
    }

    private List<String> drain() {
        final List<String> lines = new ArrayList<>(output);
        output.clear();
        return lines;
    }

    public void print(String line) {
        output.add(line);
    }

    /**
     * One line stands for the whole server and nothing is returned, while Bukkit's
     * broadcastMessage sends to each permitted player and returns how many received it.
     */
    public void broadcastMessage(String message) {
        print("[broadcast] " + message);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Logger getLogger() {
        return logger;
    }
}
