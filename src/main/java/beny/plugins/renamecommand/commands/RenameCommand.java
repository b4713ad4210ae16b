/*
 * Handles the rename command for a staff member standing in a room. It checks the arguments in
 * order (usage, target in the same room, length, availability, characters), whispering an error
 * and stopping at the first one that fails. It then runs the emulator's own confirm-name handler
 * on the target's behalf by handing it a built packet that holds the new name. Because that
 * handler returns nothing, success is judged by whether the target's username changed.
 */
package beny.plugins.renamecommand.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboManager;
import com.eu.habbo.messages.ClientMessage;
import com.eu.habbo.messages.ServerMessage;
import com.eu.habbo.messages.incoming.users.ChangeNameCheckUsernameEvent;
import com.eu.habbo.messages.incoming.users.ConfirmChangeNameEvent;

import io.netty.buffer.ByteBuf;

public class RenameCommand extends Command {
    public RenameCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    /**
     * params[0] is the command key, [1] the target's name and [2] the new name. Returns false
     * only when the caller has no room.
     */
    public boolean handle(GameClient gameClient, String[] params) throws Exception {
        Habbo habbo = gameClient.getHabbo();

        // Check if the habbo is valid
        if (habbo == null) {
            return false;
        }

        // Check if the habbos current room is valid
        if (habbo.getRoomUnit() == null) {
            return false;
        }

        Room room = habbo.getRoomUnit().getRoom();

        if (room == null) {
            return false;
        }

        // Check length of the params
        if (params.length < 3) {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.invalid_usage"));
            return true;
        }

        // The target is looked up only among users in the caller's current room, not across the
        // whole hotel.
        Habbo foundHabbo = room.getHabbo(params[1]);

        // Check if the other user is valid
        if (foundHabbo == null) {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.not_found").replace("%user%", params[1]));
            return true;
        }

        String newName = params[2];

        // Check the new name length
        if (newName.length() < 1 || newName.length() > 32) {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.invalid_length").replace("%user%", foundHabbo.getHabboInfo().getUsername()).replace("%new_name%", newName));
            return true;
        }

        // Check if the name is available
        if (HabboManager.getOfflineHabboInfo(newName) != null) {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.name_taken").replace("%user%", foundHabbo.getHabboInfo().getUsername()).replace("%new_name%", newName));
            return true;
        }

        String tempName = newName;

        // Check for invalid characters
        for (char c : ChangeNameCheckUsernameEvent.VALID_CHARACTERS.toCharArray()) {
            tempName = tempName.replace(c + "", "");
        }

        if (!tempName.isEmpty()) {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.invalid_chars").replace("%user%", foundHabbo.getHabboInfo().getUsername()).replace("%new_name%", newName));
            return true;
        }

        ConfirmChangeNameEvent confirmChangeName = new ConfirmChangeNameEvent();
        ServerMessage serverMessage = new ServerMessage(0);
        serverMessage.appendString(newName);

        // Reading an int and a short moves the buffer past the fields written ahead of the string,
        // so the readable bytes begin at the new name, as the incoming handler expects.
        ByteBuf buffer = serverMessage.get();
        buffer.readInt();
        buffer.readShort();

        confirmChangeName.client = foundHabbo.getClient();
        confirmChangeName.packet = new ClientMessage(0, buffer);
        String oldName = foundHabbo.getHabboInfo().getUsername();
        // Both stats fields are set just before `handle()` runs, with `changeNameChecked` holding
        // the same name that is carried in the packet.
        foundHabbo.getHabboStats().allowNameChange = true;
        foundHabbo.getHabboStats().changeNameChecked = newName;
        confirmChangeName.handle();

        String changedName = foundHabbo.getHabboInfo().getUsername();

        // An unchanged username is treated as failure; on success the target gets an alert and the
        // caller gets a whisper.
        if (!changedName.equals(oldName)) {
            foundHabbo.alert(Emulator.getTexts().getValue("cmd_rename.message.target").replace("%old_name%", oldName).replace("%new_name%", changedName));
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.message.user").replace("%old_name%", oldName).replace("%new_name%", changedName));
        } else {
            habbo.whisper(Emulator.getTexts().getValue("cmd_rename.errors.failed").replace("%user%", foundHabbo.getHabboInfo().getUsername()).replace("%new_name%", newName));
        }

        return true;
    }
}
