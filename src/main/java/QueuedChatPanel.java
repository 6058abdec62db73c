/*
 * Keeps a list of users as ChatEntry objects in `entries`, next to a read-only list-mode
 * ChatViewPanel that shows each user with one status prefix. addUser strips leading "@", "%", "+",
 * "~" and "&" markers into op, halfOp and voice flags. The setters and replaceEntry change one
 * displayed line in place by removing its old formatted text and inserting the new. While fewer
 * than 4 entries remain, these methods also redraw the whole list through refresh. Many steps
 * branch on Config.flag; the comments below follow the path taken when it is false.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class QueuedChatPanel extends Panel implements ActionListener {
    private final esChat chat;
    public ChatViewPanel view;
    /**
     * Starts with room for 50 entries and grows by 50 at a time.
     */
    Vector entries = new Vector(50, 50);
    private static String[] strings;

    QueuedChatPanel(esChat chat) {
        this.chat = chat;
        setLayout(new BorderLayout());
        // List mode with no input field, so the display and scroll bar created here get a null
        // input.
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

    /**
     * The raw string is added to the display first, prefixes and all; only the stored entry has
     * them stripped. An exception at any step is swallowed, leaving whatever was already done.
     */
    public void addUser(String str, boolean insert) {
        try {
            if (str == null) {
                return;
            }
            // A line that is already shown is skipped entirely, so no entry is created for it.
            if (this.view.textArea.contains(str)) {
                return;
            }
            if (str.length() <= 0) {
                return;
            }
            if (str == "") {
                return;
            }
            boolean op = false;
            boolean halfOp = false;
            boolean voice = false;
            if (!insert) {
                this.view.textArea.addLine(str);
            } else {
                this.view.textArea.insertLine(str);
            }
            // Prefixes are checked once each, in this fixed order, so several can stack: "@+bob"
            // sets op, drops "@", sets voice, drops "+", and stores nick "bob".
            if (str.substring(0, 1).equals("@")) {
                op = true;
                str = str.substring(1);
                // Gaining an op flag here also marks the chat as dirty.
                this.chat.dirty = true;
            }
            if (str.substring(0, 1).equals("%")) {
                halfOp = true;
                str = str.substring(1);
            }
            if (str.substring(0, 1).equals("+")) {
                voice = true;
                str = str.substring(1);
            }
            // "~" and "&" are stripped but set no flag, so a later refresh shows that user without
            // the marker.
            if (str.substring(0, 1).equals("~")) {
                str = str.substring(1);
            }
            if (str.substring(0, 1).equals("&")) {
                str = str.substring(1);
            }
            ChatEntry chatEntry = new ChatEntry(this, str, op, halfOp, voice);
            // Relies on ChatEntry's equality to avoid storing a second equal entry.
            if (!this.entries.contains(chatEntry)) {
                this.entries.addElement(chatEntry);
            }
            // With 4 or more entries the display is not redrawn; the line added above stands.
            if (this.entries.size() >= 4) {
                return;
            }
            refresh();
        } catch (Exception e) {
        }
    }

    /**
     * Finds the first entry whose nick matches and removes both its formatted line and the entry.
     * It returns false when no nick matches; when Config.flag is false, any removal returns true.
     */
    public boolean removeEntry(String str) {
        int i = 0;
        while (true) {
            if (i >= this.entries.size()) {
                return false;
            }
            if (((ChatEntry) this.entries.elementAt(i)).nick.equals(str)) {
                break;
            }
            i++;
        }
        // The line to remove is rebuilt with formatText, so it must match the text that was shown
        // for this entry.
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

    /**
     * Linear search by nick. When Config.flag is false, it returns the entry's value, or "" when
     * no entry matches.
     */
    public String findValue(String str) {
        int i;
        boolean flag = Config.flag;
        int index = 0;
        while (true) {
            i = index;
            if (!Config.flag) {
                if (i >= this.entries.size() || ((ChatEntry) this.entries.elementAt(index)).nick.equals(str)) {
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
        // Fixed preferred size, whatever the number of entries.
        return new Dimension(130, 30);
    }

    public String getText() {
        return this.view.textArea.getText();
    }

    /**
     * True only if an entry with this nick also has its op flag set.
     */
    public boolean isOp(String str) {
        int i = 0;
        while (i < this.entries.size()) {
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.nick.equals(str) && chatEntry.op) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Clears the display and adds every entry's formatted line again, in the order of `entries`,
     * then calls finish on the display.
     */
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

    /**
     * Renames the first matching entry and replaces its displayed line. It returns false if no
     * nick matches; when Config.flag is false, a rename returns true.
     */
    public boolean replaceEntry(String str, String newNick) {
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
                if (chatEntry.nick.equals(str)) {
                    this.view.textArea.removeLine(formatText(chatEntry));
                    chatEntry.nick = newNick;
                    this.view.textArea.insertLine(formatText(chatEntry));
                    // Setting i to the entry count makes the check below compare the list size
                    // with 4, so a short list is fully redrawn.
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

    /**
     * An unknown nick is ignored. The value is stored on the entry only and never shown.
     */
    public void setValue(String str, String value) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            if (((ChatEntry) this.entries.elementAt(i)).nick.equals(str)) {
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

    /**
     * Updates the flag between removing the old formatted line and inserting the new one, so the
     * removal still matches what is shown.
     */
    public void setHalfOp(String str, boolean enabled) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.nick.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.halfOp = enabled;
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

    public void setOp(String str, boolean enabled) {
        boolean flag = Config.flag;
        // The chat is marked dirty whenever the target is the chat's own nick, even if no entry
        // matches.
        if (str.equals(this.chat.nick)) {
            this.chat.dirty = true;
        }
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.nick.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.op = enabled;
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

    /**
     * Follows the same remove, update, insert pattern as setOp and setHalfOp, for the voice flag.
     */
    public void setVoice(String str, boolean enabled) {
        boolean flag = Config.flag;
        int i = 0;
        while (!Config.flag) {
            if (i >= this.entries.size()) {
                return;
            }
            ChatEntry chatEntry = (ChatEntry) this.entries.elementAt(i);
            if (chatEntry.nick.equals(str)) {
                this.view.textArea.removeLine(formatText(chatEntry));
                chatEntry.voice = enabled;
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

    /**
     * Only one prefix is shown, chosen in the order op, halfOp, voice; an entry with both op and
     * voice gets only the op prefix.
     */
    public String formatText(ChatEntry chatEntry) {
        if (!Config.flag) {
            if (chatEntry.op) {
                return new StringBuffer(strings[0]).append(chatEntry.nick).toString();
            }
            if (!Config.flag) {
                if (chatEntry.halfOp) {
                    return new StringBuffer("%").append(chatEntry.nick).toString();
                }
                if (!Config.flag) {
                    if (chatEntry.voice) {
                        return new StringBuffer("+").append(chatEntry.nick).toString();
                    }
                }
            }
        }
        return chatEntry.nick;
    }

    /**
     * Exposes the private chat reference to callers that hold a panel instance.
     */
    static esChat getChat(QueuedChatPanel queuedChatPanel) {
        return queuedChatPanel.chat;
    }
}
