import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class QueuedChatPanel extends Panel implements ActionListener {
    private final esChat chat;
    public ChatViewPanel view;
    Vector entries = new Vector(50, 50);
    private static String[] strings;

    QueuedChatPanel(esChat chat) {
        this.chat = chat;
        setLayout(new BorderLayout());
        this.view = new ChatViewPanel(chat, null, true);
        this.view.textArea.setEditable(false);
        add(this.view, strings[1]);
        this.view.textArea.addMouseListener(new ViewMouseListener(this));
    }

    // Reverses the XOR masking of the string table.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
    }

    public void addMessage(String str, boolean insert) {
        try {
            if (str == null) {
                return;
            }
            if (this.view.textArea.contains(str)) {
                return;
            }
            if (str.length() <= 0) {
                return;
            }
            if (str == "") {
                return;
            }
            boolean flagB = false;
            boolean flagC = false;
            boolean flagD = false;
            if (!insert) {
                this.view.textArea.addLine(str);
            } else {
                this.view.textArea.insertLine(str);
            }
            if (str.substring(0, 1).equals("@")) {
                flagB = true;
                str = str.substring(1);
                this.chat.dirty = true;
            }
            if (str.substring(0, 1).equals("%")) {
                flagC = true;
                str = str.substring(1);
            }
            if (str.substring(0, 1).equals("+")) {
                flagD = true;
                str = str.substring(1);
            }
            if (str.substring(0, 1).equals("~")) {
                str = str.substring(1);
            }
            if (str.substring(0, 1).equals("&")) {
                str = str.substring(1);
            }
            ChatEntry chatEntry = new ChatEntry(this, str, flagB, flagC, flagD);
            if (!this.entries.contains(chatEntry)) {
                this.entries.addElement(chatEntry);
            }
            if (this.entries.size() >= 4) {
                return;
            }
            refresh();
        } catch (Exception e) {
        }
    }

    public boolean removeEntry(String str) {
        int i = 0;
        while (true) {
            if (i >= this.entries.size()) {
                return false;
            }
            if (((ChatEntry) this.entries.elementAt(i)).text.equals(str)) {
                break;
            }
            i++;
        }
        this.view.textArea.removeLine(formatText((ChatEntry) this.entries.elementAt(i)));
        this.entries.removeElementAt(i);
        boolean result = this.entries.size() < 4;
        if (!Config.flag) {
            if (result) {
                refresh();
            }
            result = true;
        }
        return result;
    }

    public String findValue(String str) {
        int i;
        boolean flag = Config.flag;
        int index = 0;
        while (true) {
            i = index;
            if (!Config.flag) {
                if (i >= this.entries.size() || ((ChatEntry) this.entries.elementAt(index)).text.equals(str)) {
                    break;
                }
                index++;
                if (flag) {
                    break;
                }
            } else {
                break;
            }
        }
        if (!Config.flag) {
            if (i < this.entries.size()) {
                return ((ChatEntry) this.entries.elementAt(i)).value;
            }
            return "";
        }
        return ((ChatEntry) this.entries.elementAt(i)).value;
    }

    @Override // java.awt.Component
    public Dimension getPreferredSize() {
        return new Dimension(130, 30);
    }

    public String getText() {
        return this.view.textArea.getText();
    }

    public boolean isFlagged(String str) {
        int i = 0;
        while (i < this.entries.size()) {
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.text.equals(str) && chatEntry.flagB) {
                return true;
            }
            i++;
        }
        return false;
    }

    public void refresh() {
        boolean flag = Config.flag;
        this.view.textArea.clear();
        int i = 0;
        while (true) {
            if (Config.flag) {
                this.view.textArea.addLine(formatText((ChatEntry) this.entries.elementAt(i)));
                i++;
            } else if (i >= this.entries.size()) {
                break;
            } else {
                this.view.textArea.addLine(formatText((ChatEntry) this.entries.elementAt(i)));
                i++;
                if (flag) {
                    break;
                }
            }
        }
        this.view.textArea.finish();
    }

    public boolean replaceEntry(String str, String newText) {
        int i;
        boolean flag = Config.flag;
        int index = 0;
        while (true) {
            i = index;
            if (!Config.flag) {
                if (i >= this.entries.size()) {
                    return false;
                }
                ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(index);
                if (chatEntry.text.equals(str)) {
                    this.view.textArea.removeLine(formatText(chatEntry));
                    chatEntry.text = newText;
                    this.view.textArea.insertLine(formatText(chatEntry));
                    i = this.entries.size();
                    break;
                }
                index++;
                if (flag) {
                    break;
                }
            } else {
                break;
            }
        }
        boolean result = i < 4;
        if (!Config.flag) {
            if (result) {
                refresh();
            }
            result = true;
        }
        return result;
    }

    public void setValue(String str, String value) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            if (((ChatEntry) this.entries.elementAt(i)).text.equals(str)) {
                break;
            }
            i++;
            if (flag) {
                return;
            }
        }
        if (Config.flag) {
            return;
        }
        ((ChatEntry) this.entries.elementAt(i)).value = value;
    }

    public void setFlagC(String str, boolean enabled) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.text.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.flagC = enabled;
                this.view.textArea.insertLine(formatText(chatEntry));
                if (!Config.flag && this.entries.size() >= 4) {
                    return;
                }
                refresh();
                return;
            }
            i++;
            if (flag) {
                return;
            }
        }
    }

    public void setFlagB(String str, boolean enabled) {
        boolean flag = Config.flag;
        if (str.equals(this.chat.nick)) {
            this.chat.dirty = true;
        }
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.text.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.flagB = enabled;
                this.view.textArea.insertLine(formatText(chatEntry));
                if (!Config.flag && this.entries.size() >= 4) {
                    return;
                }
                refresh();
                return;
            }
            i++;
            if (flag) {
                return;
            }
        }
    }

    public void setFlagD(String str, boolean enabled) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.text.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.flagD = enabled;
                this.view.textArea.insertLine(formatText(chatEntry));
                if (!Config.flag && this.entries.size() >= 4) {
                    return;
                }
                refresh();
                return;
            }
            i++;
            if (flag) {
                return;
            }
        }
    }

    static {
        strings = new String[] { decode("b"), decode("a\u0015wU\u0019P") };
    }

    public String formatText(ChatEntry chatEntry) {
        if (!Config.flag) {
            if (chatEntry.flagB) {
                return new StringBuffer(strings[0]).append(chatEntry.text).toString();
            }
            if (!Config.flag) {
                if (chatEntry.flagC) {
                    return new StringBuffer("%").append(chatEntry.text).toString();
                }
                if (!Config.flag) {
                    if (chatEntry.flagD) {
                        return new StringBuffer("+").append(chatEntry.text).toString();
                    }
                }
            }
        }
        return chatEntry.text;
    }

    static esChat getChat(QueuedChatPanel queuedChatPanel) {
        return queuedChatPanel.chat;
    }
}
