/*
 * Checks private messages end to end. A PRIVMSG to the user opens a tab for the sender, marks its
 * button red and the tab unread, and puts the line in the pop-up. With notify and reply on, it
 * also sends two NOTICE lines back. A click in the tab clears the marks. A second test checks that
 * the pop-up shortens long lines, holds five and drops the oldest over time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrivateChatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPrivateMessageOpensAMarkedTabAndIsAnswered() throws Exception {
        TestServer server = new TestServer();
        AppletHost host = server.start(folder.getRoot(), "nick", "ann", "notify", "yes", "notifytext", "seen", "reply", "yes", "replytext", "away");
        esChat chat = (esChat) host.applet;
        server.login();
        server.send(":bob!u@h PRIVMSG ann :hi there");
        // The notify text goes out before the reply text, both as NOTICE to the sender.
        assertEquals("NOTICE bob :seen", server.read());
        assertEquals("NOTICE bob :away", server.read());
        ChatTab tab = (ChatTab) chat.chatPane.writer.tab("bob");
        assertEquals("<bob> hi there", tab.view.textArea.lines.lastElement());
        assertEquals(Color.red, chat.chatPane.writer.lookup("bob").getForeground());
        assertTrue(tab.unread);
        // bob's tab was not in front, so the line reached the pop-up too.
        assertEquals("<bob> hi there", chat.scroller.messages.lastElement());

        // A single click is enough for the tab's mouse listener.
        tab.view.textArea.dispatchEvent(new MouseEvent(tab.view.textArea, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertEquals(Color.black, chat.chatPane.writer.lookup("bob").getForeground());
        assertTrue(!tab.unread);
        host.dispose();
    }

    @Test
    public void thePopUpCutsKeepsFiveAndLetsTheOldestGo() throws Exception {
        esChat chat = (esChat) new TestServer().start(folder.getRoot()).applet;
        MessageScroller scroller = chat.scroller;
        // Forty characters come back shortened, still starting with the first thirty.
        scroller.setMessage("0123456789012345678901234567890123456789");
        assertTrue(((String) scroller.messages.elementAt(0)).startsWith("012345678901234567890123456789"));
        assertTrue(((String) scroller.messages.elementAt(0)).length() < 40);
        for (int i = 1; i <= 5; i++) {
            scroller.setMessage("m" + i);
        }
        // The sixth line pushed out the shortened one, leaving m1 to m5.
        assertEquals(5, scroller.messages.size());
        assertEquals("m1", scroller.messages.elementAt(0));
        // The scroller's own thread lets the oldest line go, so the test waits for it; m2 is then
        // first.
        TestServer.await(() -> scroller.messages.size() < 5);
        assertEquals("m2", scroller.messages.elementAt(0));
    }
}
