import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ChatTab extends Panel implements ActionListener, ComponentListener {
    private final esChat chat;
    public String nick;
    public String draft;
    public ChatViewPanel view;
    TextArea display;
    InputField input;
    boolean ready;
    String title;
    public boolean alerted;
    public boolean unread;
    private static String[] strings;

    ChatTab(esChat chat, String nick) {
        this.chat = chat;
        this.draft = "";
        this.display = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
        this.ready = false;
        this.alerted = false;
        this.unread = false;
        addComponentListener(this);
        this.nick = nick;
        this.title = nick;
        setLayout(new BorderLayout());
        setBackground(chat.background);
        this.input = new InputField(chat, this.nick);
        this.input.field.setFont(new Font(chat.fontName, chat.fontStyle, chat.fontSize));
        this.input.field.setBackground(chat.background);
        this.view = new ChatViewPanel(chat, this.input, false);
        this.display.setFont(new Font(chat.fontName, chat.fontStyle, chat.fontSize));
        this.display.setBackground(chat.background);
        add(this.view, strings[4]);
        Panel panel = new Panel(new BorderLayout());
        Panel panel2 = new Panel(new BorderLayout());
        panel2.add(this.input, strings[4]);
        panel.add(panel2, strings[4]);
        add(panel, strings[5]);
        this.view.textArea.addMouseListener(new TabMouseListener(this));
    }

    // Reverses the XOR masking of the string table.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 26;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override // java.awt.event.ComponentListener
    public void componentHidden(ComponentEvent componentEvent) {
    }

    @Override // java.awt.event.ComponentListener
    public void componentMoved(ComponentEvent componentEvent) {
    }

    @Override // java.awt.event.ComponentListener
    public void componentShown(ComponentEvent componentEvent) {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
    }

    public void clearFlags() {
        this.alerted = false;
        this.unread = false;
    }

    @Override // java.awt.event.ComponentListener
    public void componentResized(ComponentEvent componentEvent) {
        this.chat.size = getSize();
        this.input.resize();
        this.chat.resized = true;
    }

    static {
        strings = new String[] { decode("h>\n"), decode("1a"), decode("1a"), decode("-+G"), decode("R>\u0017T\u007fc"), decode("B4\u000cTr") };
    }

    public void appendMessage(String str) {
        if (str.indexOf(">") > 0) {
            this.alerted = true;
            if (this.chat.notifyMode.equalsIgnoreCase(strings[0])) {
                this.chat.send(new StringBuffer(String.valueOf(this.chat.prefix)).append(" ").append(this.nick).append(strings[2]).append(this.chat.notifyText).append("").toString(), 1);
            }
            if (this.chat.replyMode.equalsIgnoreCase(strings[0])) {
                if (this.chat.replyText.length() > 0) {
                    this.chat.send(new StringBuffer(String.valueOf(this.chat.prefix)).append(" ").append(this.nick).append(strings[1]).append(this.chat.replyText).append("").toString(), 1);
                }
            }
            this.unread = true;
        }
        if (str.startsWith("\n")) {
            str = str.substring(1);
        }
        if (this.chat.chatPane.writer.activeTab() != this) {
            ChatWriter chatWriter = this.chat.chatPane.writer;
            chatWriter.colorize(chatWriter.lookup(this.nick), Color.red);
        }
        if (str.indexOf(strings[3]) > -1) {
            this.view.append(str.substring(0, str.indexOf(strings[3])));
            str = str.substring(str.indexOf(strings[3]) + 3);
        }
        this.view.append(str);
    }

    static esChat getChat(ChatTab chatTab) {
        return chatTab.chat;
    }
}
