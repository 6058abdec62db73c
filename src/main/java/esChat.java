/*
 * The applet that the other classes share. init reads page parameters into public fields that the
 * rest reads, builds the tab strip with the status tab first, and places it in the page or in a
 * window of its own. start calls reconnect, which leaves connecting to a ConnectThread; after
 * that, send writes lines out and display puts incoming text into the status tab. privateTab
 * creates private tabs on demand, keyed by their nick label.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Vector;

public class esChat extends Applet {
    private static final String[] MESSAGES = { "", "", "", "", "", "", "", "*** Connecting to the server", "*** Please wait", "", "*** Retrying", "***" };
    public Color background;
    public String fontName;
    public int fontStyle;
    public int fontSize;
    public Dimension size;
    public boolean resized;
    public boolean dirty;
    public ChatPane chatPane;
    public MessagePanel status;
    public MessageScroller scroller;
    public Image panelImage;
    public Image iconImage;
    public String host;
    public String port;
    public String encoding;
    public String password;
    public String userName;
    public String userHost;
    public String realName;
    public String mode;
    public String nick;
    public String nickKey;
    public String channel;
    public String customMessage;
    public String defaultMessage;
    public String notifyMode;
    public String notifyText;
    public String replyMode;
    public String replyText;
    public String prefix;
    public Socket socket;
    public boolean closing;
    public BufferedReader reader;
    public BufferedWriter writer;
    public int counter;
    public int retryCount;
    public String[] siteList;
    public boolean blockList;

    public void init() {
        // Color.decode and Integer.parseInt throw on values they can't read, and init stops there.
        this.background = Color.decode(param("bgcolor", "#ffffff"));
        this.fontName = param("font", "Dialog");
        this.fontStyle = Integer.parseInt(param("fontstyle", "0"));
        this.fontSize = Integer.parseInt(param("fontsize", "12"));
        this.host = param("server", null);
        this.port = param("port", "6667");
        this.encoding = param("encoding", "UTF-8");
        this.password = param("password", "");
        this.nick = param("nick", "guest");
        this.nickKey = param("nickkey", "");
        this.mode = param("mode", "guest");
        // userName carries the command word, so user "annie" becomes "USER annie".
        this.userName = "USER " + param("user", this.nick);
        this.userHost = param("userhost", "localhost");
        this.realName = param("realname", this.nick);
        this.channel = param("channel", null);
        this.customMessage = param("quitmessage", null);
        this.defaultMessage = "Leaving";
        this.notifyMode = param("notify", "no");
        this.notifyText = param("notifytext", "");
        this.replyMode = param("reply", "no");
        this.replyText = param("replytext", "");
        this.prefix = "NOTICE";
        setLayout(new BorderLayout());
        setBackground(this.background);
        this.chatPane = new ChatPane();
        // The status tab has a null target, so its plain lines go to the server raw.
        this.status = new MessagePanel(this, null);
        this.chatPane.writer.addTab("Status", this.status);
        this.panelImage = getImage(getCodeBase(), "panel.png");
        this.iconImage = getImage(getCodeBase(), "icon.png");
        if ("yes".equalsIgnoreCase(param("frame", "no"))) {
            new ChatFrame(this);
        } else {
            add(this.chatPane, "Center");
        }
        // The scroller is made last; text views check it for null, because a frame may already
        // paint before this line runs.
        this.scroller = new MessageScroller(this);
        this.scroller.start();
    }

    // A page parameter, or the default when the page leaves it out or empty.
    private String param(String name, String defaultValue) {
        String value = getParameter(name);
        // An empty value counts as missing, so a parameter can't be set to the empty string.
        return value == null || value.length() == 0 ? defaultValue : value;
    }

    public void start() {
        reconnect();
    }

    public void reconnect() {
        new ConnectThread(this).start();
    }

    /**
     * Synchronized so lines from the input fields and the reader thread don't interleave. Write
     * errors, including a writer not yet set, are dropped, so such a line is lost.
     */
    public synchronized void send(String line, int unused) {
        try {
            this.writer.write(line + "\r\n");
            this.writer.flush();
        } catch (Exception e) {
        }
    }

    public void display(String line) {
        this.status.view.append(line);
    }

    public String text(int n, String first, String second, String third) {
        // n indexes MESSAGES and must be in range; the three strings fill {0} to {2}.
        return MessageFormat.format(MESSAGES[n], first, second, third);
    }

    // Closing the socket closes its streams too.
    public void closeSocket(Socket socket, Object unused) {
        try {
            socket.close();
        } catch (Exception e) {
        }
        // The field is cleared whichever socket was passed in.
        this.socket = null;
    }

    // The lines of the code base's file that start with prefix, then a null.
    public String[] readList(String name, String prefix) {
        Vector lines = new Vector();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new URL(getCodeBase(), name).openStream()));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith(prefix)) {
                    lines.addElement(line);
                }
            }
            in.close();
        } catch (Exception e) {
        }
        // One slot more than the matching lines, so the last element is null; an unreadable file
        // gives a single null.
        String[] list = new String[lines.size() + 1];
        lines.copyInto(list);
        return list;
    }

    // The private tab for nick, added to the tabs when there is none.
    public ChatTab privateTab(String nick) {
        // The lookup ignores case, so "Bob" and "bob" share one tab.
        Component tab = this.chatPane.writer.tab(nick);
        if (tab == null) {
            tab = new ChatTab(this, nick);
            this.chatPane.writer.addTab(nick, tab);
        }
        return (ChatTab) tab;
    }
}
