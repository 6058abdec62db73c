/*
 * Reads server lines until the stream ends and routes each one through receive. PING is answered,
 * and the welcome reply 001 triggers the page's channel join. Joins, name lists, parts, kicks,
 * modes, nick changes and quits update channel user lists, and messages land in channel or private
 * tabs. Anything else, and any line whose handling throws, goes raw to the status tab. A channel
 * tab exists only after the user's own JOIN, since tabs are found by label.
 */
import java.awt.Component;
import java.io.BufferedReader;
import java.util.Arrays;

// Reads the server's lines and hands each to the part that it is for.
class ReceiveThread extends Thread {
    private final esChat chat;
    private final BufferedReader reader;

    ReceiveThread(esChat chat) {
        this.chat = chat;
        this.reader = chat.reader;
    }

    public void run() {
        // A read failure leaves the loop like the end of the stream, and both reach the closing
        // notice.
        try {
            for (String line = this.reader.readLine(); line != null; line = this.reader.readLine()) {
                try {
                    // A line with too few parameters throws in here and is shown raw instead of
                    // ending the thread.
                    receive(line);
                } catch (Exception e) {
                    this.chat.display(line);
                }
            }
        } catch (Exception e) {
        }
        if (!this.chat.closing) {
            this.chat.display("*** Connection closed");
        }
    }

    private void receive(String line) {
        String from = "";
        String rest = line;
        // Example: ":ann!u@h JOIN :#room" gives from "ann!u@h", cut to "ann" below, and rest "JOIN
        // :#room".
        if (rest.startsWith(":")) {
            from = rest.substring(1, rest.indexOf(' '));
            rest = rest.substring(rest.indexOf(' ') + 1);
        }
        if (from.indexOf('!') > 0) {
            from = from.substring(0, from.indexOf('!'));
        }
        // p: the command and its parameters, the last one after " :" included
        String[] p = rest.split(" ");
        // Example: "353 ann = #room :@ann bob carl" gives 353, ann, = and #room, then "@ann bob
        // carl" as the single trailing p[4].
        if (rest.indexOf(" :") >= 0) {
            p = rest.substring(0, rest.indexOf(" :")).split(" ");
            p = Arrays.copyOf(p, p.length + 1);
            p[p.length - 1] = rest.substring(rest.indexOf(" :") + 2);
        }
        String command = p[0];
        // Nicks compare ignoring case, as IRC nicks do.
        boolean self = from.equalsIgnoreCase(this.chat.nick);
        ChatWriter tabs = this.chat.chatPane.writer;
        if (command.equals("PING")) {
            this.chat.send("PONG :" + p[1], 1);
        } else if (command.equals("001")) {
            this.chat.display(line);
            if (this.chat.channel != null) {
                this.chat.send("JOIN " + this.chat.channel, 1);
            }
        } else if (command.equals("JOIN") && self && channel(p[1]) == null) {
            WrapperPanel tab = new WrapperPanel(this.chat, p[1]);
            tabs.addTab(p[1], tab);
            tabs.show(tab);
        } else if (command.equals("JOIN") && channel(p[1]) != null) {
            channel(p[1]).list.addUser(from, true);
        } else if (command.equals("353") && channel(p[3]) != null) {
            QueuedChatPanel list = channel(p[3]).list;
            String[] names = p[4].split(" ");
            for (int i = 0; i < names.length; i++) {
                list.addUser(names[i], false);
            }
        } else if (command.equals("PART") && channel(p[1]) != null) {
            channel(p[1]).list.removeEntry(from);
        } else if (command.equals("KICK") && channel(p[1]) != null) {
            channel(p[1]).list.removeEntry(p[2]);
        } else if (command.equals("MODE") && channel(p[1]) != null) {
            mode(channel(p[1]).list, p);
        } else if (command.equals("PRIVMSG") && p[1].equalsIgnoreCase(this.chat.nick)) {
            String message = "<" + from + "> " + p[2];
            ChatTab tab = this.chat.privateTab(from);
            tab.appendMessage(message);
            if (tabs.activeTab() != tab) {
                this.chat.scroller.setMessage(message);
            }
        } else if (command.equals("PRIVMSG") && channel(p[1]) != null) {
            channel(p[1]).view.append("<" + from + "> " + p[2]);
        } else if (command.equals("QUIT") || command.equals("NICK")) {
            for (int i = 0; i < tabs.tabs.size(); i++) {
                if (!(tabs.tabs.elementAt(i) instanceof WrapperPanel)) {
                    continue;
                }
                QueuedChatPanel list = ((WrapperPanel) tabs.tabs.elementAt(i)).list;
                if (command.equals("QUIT")) {
                    list.removeEntry(from);
                } else {
                    list.replaceEntry(from, p[1]);
                }
            }
            if (command.equals("NICK") && self) {
                this.chat.nick = p[1];
            }
        } else {
            this.chat.display(line);
        }
    }

    private WrapperPanel channel(String name) {
        Component tab = this.chat.chatPane.writer.tab(name);
        // Private tabs and the status tab give null, so the channel-only branches skip them.
        return tab instanceof WrapperPanel ? (WrapperPanel) tab : null;
    }

    // Sets the marks of a channel MODE line: o, h and v each take the next parameter.
    private void mode(QueuedChatPanel list, String[] p) {
        boolean on = true;
        // Example: "MODE #room +o-v ann bob" makes ann op and takes bob's voice; p[3] is the first
        // target, and other letters consume no parameter here.
        int next = 3;
        for (int i = 0; i < p[2].length(); i++) {
            char c = p[2].charAt(i);
            if (c == '+' || c == '-') {
                on = c == '+';
            } else if (c == 'o') {
                list.setOp(p[next++], on);
            } else if (c == 'h') {
                list.setHalfOp(p[next++], on);
            } else if (c == 'v') {
                list.setVoice(p[next++], on);
            }
        }
    }
}
