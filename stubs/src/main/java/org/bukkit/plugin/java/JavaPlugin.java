// Stand-in for Bukkit's JavaPlugin: the plug-in's name, folder (plugins/<name>), config.yml and commands,
// handed in by the server that loads it.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
    private Path dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;
    private boolean enabled;

    protected JavaPlugin() {
        PLUGINS.put(getClass(), this);
    }

    /**
     * Gives null when no instance of that exact class was built; Bukkit's throws instead.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(PLUGINS.get(type));
    }

    public void init(Path dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    public void saveDefaultConfig() {
        final Path file = dataFolder.resolve("config.yml");
        if (Files.exists(file))
            return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.createDirectories(dataFolder);
            Files.copy(in, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, the bundled config.yml is not applied as defaults for the loaded file.
        try (Reader reader = Files.newBufferedReader(dataFolder.resolve("config.yml"))) {
            config = new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            Bukkit.getLogger().warning("Cannot load config.yml: " + e);
            config = new FileConfiguration(null);
        }
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
