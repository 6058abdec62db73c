/*
 * Draws a list of lines on a canvas, one font line apart, shifted up by offset pixels. The
 * attached scroll bar counts lines. show sets its range from the line count and turns its value
 * into a pixel offset, so scrollBar must be set before any line is added or the canvas is resized.
 * In list mode a mouse press selects the line under the pointer and getText returns it. Text views
 * also let the chat's pop-up draw over the lower right.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

// A text view that draws its own lines, scrolled by pixels; in list mode a click selects a line.
class TextDisplay extends Canvas {
    private final esChat chat;
    public InputField input;
    public ScrollBar scrollBar;
    Vector lines;
    int offset;
    boolean listMode;
    boolean editable;
    int selected;

    TextDisplay(esChat chat, int offset, boolean listMode) {
        this.chat = chat;
        this.offset = offset;
        this.listMode = listMode;
        this.editable = true;
        this.selected = -1;
        this.lines = new Vector(100, 100);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent mouseEvent) {
                select(mouseEvent.getY());
            }
        });
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent componentEvent) {
                finish();
            }
        });
    }

    private void select(int y) {
        if (this.listMode) {
            this.selected = (y + this.offset) / lineHeight();
            repaint();
        }
    }

    private int lineHeight() {
        return getFontMetrics(getFont()).getHeight();
    }

    // Sets the scroll bar to the lines, with first as the first line shown, and scrolls there.
    private void show(int first) {
        int height = lineHeight();
        // At least one line counts as visible, so a canvas shorter than a line still gives a sane
        // range, and the maximum is never below it.
        int shown = Math.max(1, getHeight() / height);
        this.scrollBar.setValues(first, shown, 0, Math.max(shown, this.lines.size()));
        // The value is read back because Scrollbar clamps it to maximum minus visible. Example: 30
        // lines with 10 shown, asked for 30, gives 20 and an offset of 20 line heights, the last
        // page.
        scrollTo(this.scrollBar.lineCount() * height);
    }

    public void finish() {
        show(this.scrollBar.lineCount());
    }

    public void appendText(String str) {
        // The -1 limit keeps trailing empty parts, so "a\n" adds "a" and an empty line.
        String[] parts = str.split("\n", -1);
        for (int i = 0; i < parts.length; i++) {
            this.lines.addElement(parts[i]);
        }
        show(this.lines.size());
    }

    public void clear() {
        this.lines.removeAllElements();
        this.selected = -1;
        finish();
    }

    public void scrollTo(int y) {
        this.offset = y;
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean contains(String str) {
        return this.lines.contains(str);
    }

    public void addLine(String str) {
        this.lines.addElement(str);
        finish();
    }

    public void insertLine(String str) {
        int i = 0;
        // Walks to the first line not before str, ignoring case, so a sorted list stays sorted and
        // an equal line goes in before the existing one.
        while (i < this.lines.size() && ((String) this.lines.elementAt(i)).compareToIgnoreCase(str) < 0) {
            i++;
        }
        this.lines.insertElementAt(str, i);
        finish();
    }

    public void removeLine(String str) {
        // Vector.removeElement drops only the first equal line.
        this.lines.removeElement(str);
        finish();
    }

    public String getText() {
        return this.selected >= 0 && this.selected < this.lines.size() ? (String) this.lines.elementAt(this.selected) : "";
    }

    public void paint(Graphics graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        int height = metrics.getHeight();
        // toArray copies the lines under the Vector's lock, so the loop works on a fixed snapshot.
        Object[] shown = this.lines.toArray();
        for (int i = 0; i < shown.length; i++) {
            int y = i * height - this.offset;
            if (i == this.selected) {
                graphics.setColor(Color.lightGray);
                graphics.fillRect(0, y, getWidth(), height);
            }
            graphics.setColor(getForeground());
            graphics.drawString((String) shown[i], 2, y + metrics.getAscent());
        }
        // The pop-up is drawn only in text views, from a point 200 pixels left of the right edge
        // and 100 above the bottom.
        if (!this.listMode && this.chat.scroller != null) {
            this.chat.scroller.paintMessages(graphics, getWidth() - 200, getHeight() - 100);
        }
    }
}
