import java.awt.BorderLayout;
import java.awt.Panel;

// The main pane: the tab strip above the tab that it shows.
class ChatPane extends Panel {
    public ChatWriter writer;

    ChatPane() {
        setLayout(new BorderLayout());
        this.writer = new ChatWriter();
        add(this.writer, "North");
        add(this.writer.cards, "Center");
    }
}
