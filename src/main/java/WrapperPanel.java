// A channel tab: its text view beside the user list, and its input field.
class WrapperPanel extends MessagePanel {
    public QueuedChatPanel list;

    WrapperPanel(esChat chat, String channel) {
        super(chat, channel);
        this.list = new QueuedChatPanel(chat);
        add(this.list, "East");
    }
}
