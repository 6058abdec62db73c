// A member in a channel's user list.
class ChatEntry {
    /**
     * The three marks are separate flags, so one entry can be op, half-op and voiced at once.
     */
    public String nick;
    /**
     * The constructor leaves value null and sets only the nick and the three marks.
     */
    public String value;
    public boolean op;
    public boolean halfOp;
    public boolean voice;

    ChatEntry(QueuedChatPanel panel, String nick, boolean op, boolean halfOp, boolean voice) {
        this.nick = nick;
        this.op = op;
        this.halfOp = halfOp;
        this.voice = voice;
    }
}
