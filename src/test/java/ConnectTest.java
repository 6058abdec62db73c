/*
 * Checks connecting against a local test server. It covers the login lines and their parameters,
 * the PING answer, and a QUIT followed by a new login after start. It also covers the nick key in
 * a mode other than guest, and retrying when nothing listens. The last case is sites.txt admitting
 * or refusing the page by its folder name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logsInAnswersPingAndLogsInAnewOnStart() throws Exception {
        TestServer server = new TestServer();
        AppletHost host = server.start(folder.getRoot(), "nick", "ann", "password", "pw", "user", "annie", "realname", "Ann A", "quitmessage", "bye");
        server.accept();
        assertEquals("PASS :pw", server.read());
        assertEquals("USER annie localhost * :Ann A", server.read());
        assertEquals("NICK ann", server.read());
        server.send("PING :abc");
        assertEquals("PONG :abc", server.read());
        // A second start ends the live session with the quit message before logging in again.
        host.applet.start();
        assertEquals("QUIT :bye", server.read());
        server.accept();
        assertEquals("PASS :pw", server.read());
        host.dispose();
    }

    @Test
    public void anotherModeSendsTheNickKey() throws Exception {
        TestServer server = new TestServer();
        AppletHost host = server.start(folder.getRoot(), "nick", "ann", "mode", "member", "nickkey", "secret");
        server.accept();
        // The PASS and USER lines are skipped to reach NICK.
        server.read();
        server.read();
        assertEquals("NICK ann secret", server.read());
        host.dispose();
    }

    @Test
    public void retriesThreeTimesThenGivesUp() throws Exception {
        TestServer server = new TestServer();
        // With the listening socket closed, every connection attempt fails.
        server.socket.close();
        esChat chat = (esChat) server.start(folder.getRoot()).applet;
        TestServer.await(() -> chat.retryCount == 4);
        // The pause checks that no fifth retry follows the fourth.
        Thread.sleep(3000);
        assertEquals(4, chat.retryCount);
        assertEquals(4, chat.status.view.textArea.lines.stream().filter(line -> line.toString().startsWith("*** Retrying")).count());
    }

    @Test
    public void siteListAllowsAndBlocksByThePagesAddress() throws Exception {
        // With only "+" lines, just the listed sites connect; a "-" line refuses its site and lets
        // the others through.
        String here = folder.getRoot().getName();
        assertConnects(false, "+elsewhere\n");
        assertConnects(true, "+elsewhere\n+" + here + "\n");
        assertConnects(false, "-" + here + "\n");
        assertConnects(true, "-elsewhere\n");
    }

    private void assertConnects(boolean connects, String sites) throws Exception {
        Files.writeString(new File(folder.getRoot(), "sites.txt").toPath(), sites);
        TestServer server = new TestServer();
        // An accept that times out after 2 seconds counts as no connection.
        server.socket.setSoTimeout(2000);
        AppletHost host = server.start(folder.getRoot());
        try {
            server.accept();
            if (!connects) {
                fail("connected with " + sites);
            }
        } catch (SocketTimeoutException e) {
            if (connects) {
                fail("did not connect with " + sites);
            }
        }
        host.dispose();
    }
}
