/*
 * Tests the rename plug-in that plugin.json names against the server stubs and a MariaDB
 * permissions table. Before and after each test, a fresh room with a staff user and bob is set up,
 * the cmd_rename column is dropped, readiness is cleared, the commands and the cached permission
 * list are emptied, and standard output is captured. Each test enables or loads the plug-in, may
 * fire a server event, then chats as staff. It checks both the handler's boolean and the printed
 * whispers and alerts.
 */
package beny.plugins.renamecommand;

import static org.junit.jupiter.api.Assertions.*;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
    /**
     * Whisper and alert only print to standard output, so this buffer is where the tests read what
     * users were told.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Room room = new Room();
    private final Habbo staff = new Habbo("staff", this.room);
    /**
     * This is the same list that the stub's PermissionsManager fills with the permissions table's
     * column names, so its contents show whether a reload happened.
     */
    private final List<String> permissions = Emulator.getGameEnvironment().getPermissionsManager().permissions;

    /**
     * Running after each test as well leaves the database without cmd_rename for whatever runs
     * next. Each run also adds another bob to this room.
     */
    @BeforeEach
    @AfterEach
    void setUp() throws Exception {
        new Habbo("bob", this.room);
        this.sql("ALTER TABLE permissions DROP COLUMN IF EXISTS cmd_rename");
        Emulator.isReady = false;
        CommandHandler.commands.clear();
        this.permissions.clear();
        System.setOut(new PrintStream(this.out));
    }

    private ResultSet sql(String sql) throws Exception {
        return Emulator.getDatabase().getDataSource().getConnection().createStatement().executeQuery(sql);
    }

    private boolean chat(String chat) throws Exception {
        // False means no registered command matched the first word. Otherwise the result is
        // whatever the command's handle returned.
        return CommandHandler.handleCommand(this.staff.getClient(), chat);
    }

    @Test
    void loadWhenReadyAddsColumnOnFirstRunOnly() throws Exception {
        // Readiness is set before enabling, so onEnable takes the path that adds the column and
        // fills the permission list with cmd_rename.
        Emulator.isReady = true;
        Emulator.createPlugin().onEnable();
        ResultSet column = this.sql("SHOW COLUMNS FROM permissions LIKE 'cmd_rename'");
        // In SHOW COLUMNS, field 2 is the type and field 5 the default.
        assertTrue(column.next() && column.getString(2).equals("enum('0','1','2')") && column.getString(5).equals("0"));
        assertTrue(this.permissions.remove("cmd_rename"));
        // With the key removed by hand, a second enable finds the column already present and does
        // not refill the list.
        Emulator.load();
        assertFalse(this.permissions.contains("cmd_rename"));
        // The command is still registered, and a bare :rename with no names still counts as
        // handled.
        assertTrue(this.chat(":rename"));
    }

    @Test
    void configUpdateReregistersCommandOnceReady() throws Exception {
        Emulator.createPlugin().onEnable();
        // The rn alias comes only from this text, so a true result proves that the plug-in read it
        // during the update.
        Emulator.getTexts().register("commands.keys.cmd_rename", "rename;rn");
        // The not-ready pass must run first: a registration persists, so after the ready pass :rn
        // would stay handled.
        for (boolean ready : new boolean[] {false, true}) {
            Emulator.isReady = ready;
            Emulator.getPluginManager().fireEvent(new EmulatorConfigUpdatedEvent());
            assertEquals(ready, this.chat(":rn"));
        }
    }

    @Test
    void renameRenamesUserInRoom() throws Exception {
        Emulator.load();
        assertTrue(this.chat(":rename bob alice"));
        // The alert is addressed to alice, so the rename happens before the alert is sent. Exactly
        // these two lines means nothing else was printed.
        assertEquals("alert to alice: Your username has been changed from bob to alice by a member of staff\nwhisper to staff: bob name has been renamed to alice\n", this.out.toString());
    }

    @Test
    void renameMistakesWhisperTheirOwnTextAndRenameNobody() throws Exception {
        Emulator.load();
        new Habbo("carol", this.room);
        // Each entry is the arguments, a semicolon, then a fragment the output must contain. The
        // last uses a 33-letter name, which must be rejected for its length, and b@d must be
        // rejected for its characters.
        for (String mistake : new String[] {"bob;Invalid usage", "x y;x was not", "bob carol;carol is already", "bob b@d;b@d contains", "bob " + "a".repeat(33) + "; is an invalid length"}) {
            assertTrue(this.chat(":rename " + mistake.split(";")[0]));
            assertTrue(this.out.toString().contains(mistake.split(";")[1]), mistake);
        }
        // bob is still found under his name, so none of the mistakes renamed him.
        assertNotNull(this.room.getHabbo("bob"));
        // A user with no room gets false, the same result as an unknown command.
        assertFalse(CommandHandler.handleCommand(new Habbo("nomad", null).getClient(), ":rename bob x"));
    }
}
