// Server stand-in.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.HashMap;
import java.util.Map;

public class CommandHandler {
    public static final Map<String, Command> commands = new HashMap<>();

    public static void addCommand(Command command) {
        for (String key : command.keys)
            commands.put(key, command);
    }

    // Chat that starts with ':' goes to the command of its first word.
    public static boolean handleCommand(GameClient gameClient, String chat) throws Exception {
        String[] params = chat.split(" ");
        Command command = chat.startsWith(":") ? commands.get(params[0].substring(1)) : null;
        // This stub runs the command without any permission check, unlike the server's handler.
        return command != null && command.handle(gameClient, params);
    }
}
