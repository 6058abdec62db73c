import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// A double click on a nick in a channel's user list opens its private tab.
class ViewMouseListener extends MouseAdapter {
    private final QueuedChatPanel panel;

    ViewMouseListener(QueuedChatPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        String name = this.panel.getText();
        if (mouseEvent.getClickCount() != 2 || name.length() == 0) {
            return;
        }
        if ("@%+".indexOf(name.charAt(0)) >= 0) {
            name = name.substring(1);
        }
        esChat chat = QueuedChatPanel.getChat(this.panel);
        chat.chatPane.writer.show(chat.privateTab(name));
    }
}
