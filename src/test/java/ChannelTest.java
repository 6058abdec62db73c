/*
 * Runs the whole chat against a local test server. It covers login, joining the page's channel and
 * building the user list from server lines. It also sends from the channel's input field and opens
 * a private tab by double click. A second test works a QueuedChatPanel directly, with no
 * connection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void joinsTheChannelKeepsItsUserListAndTalks() throws Exception {
        TestServer server = new TestServer();
        // The strings after the folder are page parameter names and values, in pairs.
        AppletHost host = server.start(folder.getRoot(), "nick", "ann", "channel", "#room");
        esChat chat = (esChat) host.applet;
        server.login();
        server.send(":srv 001 ann :Welcome");
        assertEquals("JOIN #room", server.read());
        server.send(":ann!u@h JOIN :#room");
        server.send(":srv 353 ann = #room :@ann bob carl");
        server.send(":dave!u@h JOIN #room");
        server.send(":ann!u@h MODE #room +v bob");
        server.send(":carl!u@h NICK :carla");
        server.send(":dave!u@h PART #room");
        server.send(":bob!u@h PRIVMSG #room :hi all");
        // Server lines are handled on the reader thread, so the test waits for the tab and then
        // for the list to settle.
        TestServer.await(() -> chat.chatPane.writer.tab("#room") != null);
        WrapperPanel tab = (WrapperPanel) chat.chatPane.writer.tab("#room");
        // ann is op from the 353 list, bob gained voice by MODE, carl became carla by NICK, and
        // dave joined and then parted.
        List shown = Arrays.asList("@ann", "+bob", "carla");
        TestServer.await(() -> tab.list.view.textArea.lines.equals(shown));
        assertEquals(shown, tab.list.view.textArea.lines);
        assertEquals("<bob> hi all", tab.view.textArea.lines.lastElement());
        assertTrue(chat.chatPane.writer.activeTab() == tab);

        type(tab.input, "hello");
        // dispatchEvent runs the handler on this thread, so the echo is already in the view when
        // the server reads the line.
        assertEquals("PRIVMSG #room :hello", server.read());
        assertEquals("<ann> hello", tab.view.textArea.lines.lastElement());
        type(tab.input, "/nick annie");
        // A slash line goes out raw, in lower case; chat.nick changes only when the server's NICK
        // comes back.
        assertEquals("nick annie", server.read());
        server.send(":ann!u@h NICK :annie");
        TestServer.await(() -> "annie".equals(chat.nick));
        assertEquals(Arrays.asList("@annie", "+bob", "carla"), tab.list.view.textArea.lines);

        // a double click on a nick opens its private tab
        TextDisplay names = tab.list.view.textArea;
        // One and a half line heights down lies in the second line, "+bob". The press selects it,
        // and the double click strips the mark and opens bob's tab.
        int y = names.getFontMetrics(names.getFont()).getHeight() * 3 / 2;
        names.dispatchEvent(new MouseEvent(names, MouseEvent.MOUSE_PRESSED, 0, 0, 5, y, 1, false));
        names.dispatchEvent(new MouseEvent(names, MouseEvent.MOUSE_CLICKED, 0, 0, 5, y, 2, false));
        assertTrue(chat.chatPane.writer.activeTab() == chat.chatPane.writer.tab("bob"));
        host.dispose();
    }

    // Types line into the input field and presses Enter.
    static void type(InputField input, String line) {
        input.field.setText(line);
        input.field.dispatchEvent(new ActionEvent(input.field, ActionEvent.ACTION_PERFORMED, line));
    }

    @Test
    public void userListRulesOffThatPath() throws Exception {
        // init never runs here, so the font size the panel reads is set by hand.
        esChat chat = new esChat();
        chat.fontSize = 12;
        QueuedChatPanel list = new QueuedChatPanel(chat);
        list.addUser("@op", false);
        list.addUser("%half", false);
        list.addUser("+voice", false);
        // Entries added with false keep arrival order, while isOp finds the @ mark by the bare
        // nick.
        assertEquals(Arrays.asList("@op", "%half", "+voice"), list.view.textArea.lines);
        assertTrue(list.isOp("op"));
        assertTrue(!list.isOp("half"));
        // setValue and findValue keep a string per nick; an unknown nick gives an empty string.
        list.setValue("voice", "v");
        assertEquals("v", list.findValue("voice"));
        assertEquals("", list.findValue("nobody"));
        // from 4 entries on, lines go in sorted and are not laid out again
        list.addUser("zed", true);
        list.addUser("amy", true);
        list.removeEntry("half");
        assertEquals(Arrays.asList("@op", "+voice", "amy", "zed"), list.view.textArea.lines);
    }
}
