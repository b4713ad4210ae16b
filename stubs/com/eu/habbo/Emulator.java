// Server stand-in.
package com.eu.habbo;

import com.eu.habbo.database.Database;
import com.eu.habbo.habbohotel.GameEnvironment;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.PluginManager;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.util.HashMap;
import java.util.Scanner;

public class Emulator {
    public static boolean isReady, isShuttingDown;
    private static final PluginManager pluginManager = new PluginManager();
    private static final Database database = new Database();
    private static final GameEnvironment gameEnvironment = new GameEnvironment();
    private static final Texts texts = new Texts();

    public static class Texts extends HashMap<String, String> {
        public void register(String key, String value) {
            this.put(key, value);
        }

        public String getValue(String key) {
            return this.get(key);
        }
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Database getDatabase() {
        return database;
    }

    public static GameEnvironment getGameEnvironment() {
        return gameEnvironment;
    }

    public static Texts getTexts() {
        return texts;
    }

    // Creates the class that plugin.json names.
    public static HabboPlugin createPlugin() throws Exception {
        // Reads plugin.json from the classpath and picks out the main class by plain text
        // splitting, so one plugin is loaded; the server instead scans a plugins folder for jars
        // and loads each one through its own class loader.
        String json = new String(Emulator.class.getResourceAsStream("/plugin.json").readAllBytes());
        return (HabboPlugin) Class.forName(json.split("\"main\": \"")[1].split("\"")[0]).getConstructor().newInstance();
    }

    // The server's load: the plug-in is enabled, then the server is ready.
    public static void load() throws Exception {
        createPlugin().onEnable();
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());
    }

    // The start: the named users are in one room.
    public static void main(String[] args) throws Exception {
        load();
        Room room = new Room();
        for (String username : args)
            new Habbo(username, room);

        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().split(" ", 2);
            Habbo habbo = room.getHabbo(words[0]);
            if (words[0].equals("update_config")) {
                pluginManager.fireEvent(new EmulatorConfigUpdatedEvent());
            } else if (words[0].equals("text")) {
                words = words[1].split(" ", 2);
                texts.put(words[0], words[1]);
            } else if (habbo != null) {
                CommandHandler.handleCommand(habbo.getClient(), words[1]);
            }
        }
    }
}
