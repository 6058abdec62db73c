import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// The scroll bar of a text view; its value is the first line shown.
class ScrollBar extends Scrollbar implements AdjustmentListener {
    public InputField input;

    ScrollBar(esChat chat, int lineHeight) {
        super(Scrollbar.VERTICAL);
        addAdjustmentListener(this);
    }

    public int lineCount() {
        return getValue();
    }

    @Override // java.awt.event.AdjustmentListener
    public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
        ((ChatViewPanel) getParent()).updateScroll();
    }
}
