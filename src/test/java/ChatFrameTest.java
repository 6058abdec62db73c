/*
 * Checks the frame parameter. The applet then adds nothing to itself and shows the chat in a
 * separate window. Closing that window disposes it whether the browser call to show a document
 * succeeds or throws.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatFrameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theChatWindowClosesThroughShowDocument() throws Exception {
        List<String> shown = new ArrayList<>();
        // showDocument is overridden to record each call instead of opening anything.
        AppletHost host = new AppletHost(framePage()) {
            public void showDocument(URL url, String target) {
                shown.add(url + " " + target);
            }
        };
        ChatFrame frame = chatFrameOf(host);
        // The chat pane went into the frame, so the applet itself holds no component.
        assertEquals(0, host.applet.getComponentCount());
        assertTrue(frame.isShowing());
        // WINDOW_CLOSING goes to the frame's CloseHandler; the checks expect exactly one
        // showDocument call and a disposed frame.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertEquals(1, shown.size());
        assertTrue(!frame.isDisplayable());
        host.dispose();
    }

    @Test
    public void theChatWindowClosesWhenShowDocumentFails() throws Exception {
        AppletHost host = new AppletHost(framePage()) {
            public void showDocument(URL url, String target) {
                // Throwing here checks that a failed call still lets the window close.
                throw new IllegalStateException("no browser window");
            }
        };
        ChatFrame frame = chatFrameOf(host);
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertTrue(!frame.isDisplayable());
        host.dispose();
    }

    private URL framePage() throws Exception {
        File page = folder.newFile();
        // A minimal page holding the applet with frame set to yes.
        Files.writeString(page.toPath(), "<applet code=\"esChat.class\" width=\"400\" height=\"300\"><param name=\"frame\" value=\"yes\"></applet>");
        return page.toURI().toURL();
    }

    private static ChatFrame chatFrameOf(AppletHost host) {
        ChatFrame frame = null;
        // Frame.getFrames lists every frame in the process, so the one whose applet is this host's
        // is picked; null if there is none.
        for (Frame each : Frame.getFrames()) {
            if (each instanceof ChatFrame && ChatFrame.getApplet((ChatFrame) each) == host.applet) {
                frame = (ChatFrame) each;
            }
        }
        return frame;
    }
}
