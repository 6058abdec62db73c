/*
 * Keeps a row of buttons in step with a card panel. addTab puts a button here and the tab into
 * cards under the button's label, and appends both to tabs and buttons at the same index, which
 * every later lookup relies on. A click, show or reset picks a card by that label, while lookup
 * and tab search labels ignoring case. The parent must already exist, since adding and resetting
 * revalidate it.
 */
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

// The tab strip: a button for each tab; the tabs themselves lie in cards.
class ChatWriter extends Panel implements ActionListener {
    public Panel cards;
    Vector tabs;
    Vector buttons;
    private Component current;

    ChatWriter() {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        this.cards = new Panel(new CardLayout());
        this.tabs = new Vector();
        this.buttons = new Vector();
    }

    public void addTab(String name, Component tab) {
        Button button = new Button(name);
        button.addActionListener(this);
        add(button);
        this.cards.add(tab, name);
        this.tabs.addElement(tab);
        this.buttons.addElement(button);
        // The first tab added becomes current, matching the card a CardLayout shows first.
        if (this.current == null) {
            this.current = tab;
        }
        getParent().validate();
    }

    /**
     * The tab must be in tabs: for an unknown tab indexOf gives -1 and elementAt throws.
     */
    public void show(Component tab) {
        this.current = tab;
        ((CardLayout) this.cards.getLayout()).show(this.cards, ((Button) this.buttons.elementAt(this.tabs.indexOf(tab))).getLabel());
    }

    public Component activeTab() {
        return this.current;
    }

    public Button lookup(String name) {
        for (int i = 0; i < this.buttons.size(); i++) {
            Button button = (Button) this.buttons.elementAt(i);
            if (button.getLabel().equalsIgnoreCase(name)) {
                return button;
            }
        }
        return null;
    }

    public Component tab(String name) {
        Button button = lookup(name);
        // The button's index in buttons is the tab's index in tabs, because addTab appends both
        // together.
        return button == null ? null : (Component) this.tabs.elementAt(this.buttons.indexOf(button));
    }

    public void colorize(Button button, Color color) {
        button.setForeground(color);
    }

    // Removes every tab but the first, the status tab, and shows that.
    public void reset() {
        // Index 1 is removed again and again so the first tab stays; card and button go before the
        // matching vector entries.
        while (this.tabs.size() > 1) {
            this.cards.remove((Component) this.tabs.elementAt(1));
            remove((Component) this.buttons.elementAt(1));
            this.tabs.removeElementAt(1);
            this.buttons.removeElementAt(1);
        }
        // With no tabs at all this throws, so the status tab must have been added first.
        show((Component) this.tabs.elementAt(0));
        getParent().validate();
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        show((Component) this.tabs.elementAt(this.buttons.indexOf(actionEvent.getSource())));
    }
}
