/*
 * Adds a staff rename command to the emulator and sets up everything it needs once the emulator
 * has loaded. On load it tries to add a `cmd_rename` column to the permissions table, reloading
 * permissions only if that column was newly created. It then registers the command's key,
 * description, error and message texts, and installs a `RenameCommand` keyed by those texts. When
 * the config is updated, the command is re-added, so a changed key text takes effect.
 */
package beny.plugins.renamecommand;

import beny.plugins.renamecommand.commands.RenameCommand;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main extends HabboPlugin implements EventListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    @Override
    public void onEnable() throws Exception {
        Emulator.getPluginManager().registerEvents(this, this);

        // If the plugin is enabled after the emulator has already loaded, the load event has
        // already fired, so the handler is run directly. Passing null is fine because the handler
        // never reads its event.
        if (Emulator.isReady && !Emulator.isShuttingDown) {
            this.onEmulatorLoaded(null);
        }
    }

    /**
     * Adds the permission as an ENUM column with the given quoted values and default. It returns
     * false on any SQLException, for example when the column already exists on a later start, so
     * the caller can skip an unneeded permissions reload.
     */
    private static boolean registerPermission(String permissionName, String rankAccessTypes, String defaultValue) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + permissionName + "` ENUM(  " + rankAccessTypes + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
                statement.execute();
                return true;
            }
        } catch (SQLException e) {
            return false;
        }
    }

    @EventHandler
    public void onEmulatorLoaded(EmulatorLoadedEvent e) {
        boolean reloadPermissions = false;

        // register permissions
        if (registerPermission("cmd_rename", "'0', '1', '2'", "0")) {
            reloadPermissions = true;
        }

        // The permissions manager only learns of the new column after a reload.
        if (reloadPermissions) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        // Localization: Command strings
        Emulator.getTexts().register("commands.description.cmd_rename", ":rename [user] [new name]");
        Emulator.getTexts().register("commands.keys.cmd_rename", "rename");

        // Localization: Error messages
        Emulator.getTexts().register("cmd_rename.errors.invalid_usage", "Invalid usage. Use :rename [user] [new name]");
        Emulator.getTexts().register("cmd_rename.errors.not_found", "%user% was not found in the room");
        Emulator.getTexts().register("cmd_rename.errors.invalid_length", "%new_name% is an invalid length");
        Emulator.getTexts().register("cmd_rename.errors.name_taken", "%new_name% is already taken by someone else");
        Emulator.getTexts().register("cmd_rename.errors.invalid_chars", "%new_name% contains invalid characters");
        Emulator.getTexts().register("cmd_rename.errors.failed", "Something went wrong. The system failed to change the name!");

        // Localization: Messages
        Emulator.getTexts().register("cmd_rename.message.target", "Your username has been changed from %old_name% to %new_name% by a member of staff");
        Emulator.getTexts().register("cmd_rename.message.user", "%old_name% name has been renamed to %new_name%");

        // Runs after the texts are registered because the command keys are read from
        // `commands.keys.cmd_rename`.
        this.reloadCommands();
    }

    @EventHandler
    public void onEmulatorConfigUpdatedEvent(EmulatorConfigUpdatedEvent e) {
        // Before the emulator is ready, the load handler has not yet registered the texts that the
        // command keys come from.
        if (!Emulator.isReady)
            return;

        this.reloadCommands();
    }

    private void reloadCommands() {
        try {
            // Reload commands
            CommandHandler.addCommand(new RenameCommand("cmd_rename", Emulator.getTexts().getValue("commands.keys.cmd_rename").split(";")));
        } catch (Exception ex) {
            // A failure here is only logged, and the plugin keeps running without the command.
            LOGGER.error(ex.toString());
        }
    }

    @Override
    public void onDisable() throws Exception {

    }

    @Override
    public boolean hasPermission(Habbo habbo, String key) {
        return false;
    }
}
