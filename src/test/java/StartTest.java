/*
 * Starts the chat applet from a page that sets bgcolor and fontsize, then checks that the chat
 * pane is the applet's first component, that the active tab is a MessagePanel, and that the status
 * view uses that background and font size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void initShowsTheStatusTabInThePagesColours() throws Exception {
        // TestServer adds the server and port parameters itself, so only the extra name, value
        // pairs go here.
        AppletHost host = new TestServer().start(folder.getRoot(), "bgcolor", "#102030", "fontsize", "17");
        esChat chat = (esChat) host.applet;
        assertSame(chat.chatPane, chat.getComponent(0));
        assertTrue(chat.chatPane.writer.activeTab() instanceof MessagePanel);
        assertEquals(new Color(0x102030), chat.status.view.getBackground());
        assertEquals(17, chat.status.view.textArea.getFont().getSize());
        host.dispose();
    }
}
