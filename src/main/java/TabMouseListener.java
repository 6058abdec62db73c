import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// A click in a private tab's text marks it read.
class TabMouseListener extends MouseAdapter {
    private final ChatTab tab;

    TabMouseListener(ChatTab tab) {
        this.tab = tab;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        this.tab.clearFlags();
        ChatWriter chatWriter = ChatTab.getChat(this.tab).chatPane.writer;
        chatWriter.colorize(chatWriter.lookup(this.tab.nick), Color.black);
    }
}
