/*
 * Turns each Enter in the text field into a line for chat.send and clears the field. A line
 * starting with a slash goes out raw without the slash. In the status field, whose target is null,
 * plain lines also go out raw. A tab with a target wraps them as PRIVMSG and echoes them into that
 * tab's view under the user's current nick.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A tab's input line: Enter sends it to the tab's target, or to the server.
class InputField extends Panel implements ActionListener {
    private final esChat chat;
    private final String target;
    public TextField field;

    InputField(esChat chat, String target) {
        this.chat = chat;
        this.target = target;
        setLayout(new BorderLayout());
        this.field = new TextField();
        this.field.setFont(new Font(chat.fontName, chat.fontStyle, chat.fontSize));
        this.field.setBackground(chat.background);
        this.field.addActionListener(this);
        add(this.field, "Center");
    }

    public void resize() {
        validate();
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        String line = this.field.getText();
        this.field.setText("");
        // Example: "/nick annie" sends "nick annie", whatever the target.
        if (line.startsWith("/")) {
            this.chat.send(line.substring(1), 1);
        } else if (this.target == null) {
            this.chat.send(line, 1);
        } else {
            this.chat.send("PRIVMSG " + this.target + " :" + line, 1);
            // The tab is found by its label, so the echo lands in the private or channel tab named
            // after the target; a channel tab is a MessagePanel.
            Component tab = this.chat.chatPane.writer.tab(this.target);
            String echo = "<" + this.chat.nick + "> " + line;
            if (tab instanceof ChatTab) {
                ((ChatTab) tab).view.append(echo);
            }
            if (tab instanceof MessagePanel) {
                ((MessagePanel) tab).view.append(echo);
            }
        }
    }
}
