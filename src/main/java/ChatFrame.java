import java.awt.Frame;

// The chat in a window of its own, when the page asks for it.
class ChatFrame extends Frame {
    private final esChat chat;

    ChatFrame(esChat chat) {
        super("Chat");
        this.chat = chat;
        setBackground(chat.background);
        add(chat.chatPane);
        addWindowListener(new CloseHandler(this));
        setSize(chat.getSize());
        setVisible(true);
    }

    static esChat getApplet(ChatFrame chatFrame) {
        return chatFrame.chat;
    }
}
