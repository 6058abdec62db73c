import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

// Plays the IRC server for the tests, and writes the page that the host stand-in runs.
class TestServer {
    final ServerSocket socket;
    BufferedReader in;
    Writer out;

    TestServer() throws Exception {
        this.socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        this.socket.setSoTimeout(10000);
    }

    void accept() throws Exception {
        Socket client = this.socket.accept();
        client.setSoTimeout(10000);
        this.in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
        this.out = new OutputStreamWriter(client.getOutputStream(), "UTF-8");
    }

    // Accepts the applet's connection and reads its three login lines.
    void login() throws Exception {
        accept();
        for (int i = 0; i < 3; i++) {
            read();
        }
    }

    String read() throws Exception {
        return this.in.readLine();
    }

    void send(String line) throws Exception {
        this.out.write(line + "\r\n");
        this.out.flush();
    }

    // A page in folder that points the applet at this server, with params as name, value pairs.
    AppletHost start(File folder, String... params) throws Exception {
        StringBuilder page = new StringBuilder("<applet code=\"esChat.class\" width=\"500\" height=\"300\">\n");
        page.append("<param name=\"server\" value=\"127.0.0.1\"><param name=\"port\" value=\"" + this.socket.getLocalPort() + "\">\n");
        for (int i = 0; i < params.length; i += 2) {
            page.append("<param name=\"" + params[i] + "\" value=\"" + params[i + 1] + "\">\n");
        }
        File file = new File(folder, "index.html");
        Files.writeString(file.toPath(), page + "</applet>\n");
        return new AppletHost(file.toURI().toURL());
    }

    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }
}
