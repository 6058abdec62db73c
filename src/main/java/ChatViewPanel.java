/*
 * Wraps a TextDisplay and a ScrollBar in a BorderLayout panel, gives both the same input field,
 * and links the display to the scroll bar. The font's line height ties the two together:
 * updateScroll turns the scroll bar's line count into a pixel offset, and setFont recomputes the
 * height before scrolling again. append and flush pass straight through to the display.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Panel;

class ChatViewPanel extends Panel {
    private final esChat chat;
    public TextDisplay textArea;
    public ScrollBar scrollBar;
    int height;
    int lineHeight;
    private static String[] strings;

    ChatViewPanel(esChat chat, InputField inputField, boolean listMode) {
        this.chat = chat;
        setLayout(new BorderLayout());
        setBackground(chat.background);
        this.textArea = new TextDisplay(chat, 0, listMode);
        this.textArea.input = inputField;
        this.textArea.setFont(new Font(chat.fontName, chat.fontStyle, chat.fontSize));
        // Measured only after the display's font is set, because it reads the font back from the
        // display.
        this.lineHeight = getFontMetrics(this.textArea.getFont()).getHeight();
        add(this.textArea, strings[0]);
        this.scrollBar = new ScrollBar(chat, this.lineHeight);
        this.scrollBar.input = inputField;
        add(this.scrollBar, strings[1]);
        // The display keeps a reference to the scroll bar, so both must exist before this link is
        // made.
        this.textArea.scrollBar = this.scrollBar;
        // Read once here, so it holds the display's height at construction, not after any later
        // layout.
        this.height = this.textArea.getHeight();
    }

    // Reverses the XOR masking of the string table.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Decoded once at class load, before any constructor uses them as the BorderLayout
        // constraints for the display and the scroll bar.
        strings = new String[] { decode("B8{M:s"), decode("D<fM") };
    }

    public void append(String str) {
        this.textArea.appendText(str);
    }

    public void flush() {
        // When Config.flag is false, a null display makes this a no-op; otherwise the display is
        // cleared.
        if (!Config.flag) {
            if (this.textArea == null) {
                return;
            }
        }
        this.textArea.clear();
    }

    public void updateScroll() {
        // Converts lines to pixels, e.g. 12 lines at a 15-pixel line height scrolls to offset 180.
        this.textArea.scrollTo(this.scrollBar.lineCount() * this.lineHeight);
    }

    public void setFont(Font font) {
        this.textArea.setFont(font);
        // Must run before updateScroll so the offset uses the new font's height.
        this.lineHeight = getFontMetrics(font).getHeight();
        updateScroll();
    }
}
