import java.awt.BorderLayout;
import java.awt.Panel;

// The status tab: the server's lines, and an input field that sends to the server.
class MessagePanel extends Panel {
    public ChatViewPanel view;
    InputField input;

    MessagePanel(esChat chat, String target) {
        setLayout(new BorderLayout());
        setBackground(chat.background);
        this.input = new InputField(chat, target);
        this.view = new ChatViewPanel(chat, this.input, false);
        add(this.view, "Center");
        add(this.input, "South");
    }
}
