// A member in a channel's user list.
class ChatEntry {
    public String text;
    public String value;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;

    ChatEntry(QueuedChatPanel panel, String text, boolean flagB, boolean flagC, boolean flagD) {
        this.text = text;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }
}
