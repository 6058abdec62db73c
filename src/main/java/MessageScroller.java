/*
 * Holds up to five short notices and draws them as a panel that slides up into place over the chat
 * view. setMessage shortens and queues text, and starts the slide only when the queue goes from
 * empty to one entry. run wakes every 100 ms, moves the panel up 10 pixels per tick until it rests
 * at offset 0, drops the oldest notice on a timer and repaints the active tab's text area.
 * paintMessages reads the same vector and scrollOffset, so the panel only moves once the thread is
 * started.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

class MessageScroller extends Thread
{

    MessageScroller(esChat chatapplet)
    {
        chat = chatapplet;
        enabled = true;
        animating = false;
        active = true;
        messages = new Vector(10, 10);
        ticks = 0;
        scrollOffset = 100;
    }

    void setMessage(String s)
    {
        // A message over 30 characters keeps characters 0 to 29 and gets the suffix added; a
        // 45-character message loses its last 15.
        if(s.length() > 30)
            s = (new StringBuffer(String.valueOf(s.substring(0, 30)))).append(ellipsis).toString();
        messages.addElement(s);
        // A sixth message pushes out the oldest, so at most five lines are drawn.
        if(messages.size() > 5)
            messages.removeElementAt(0);
        // Only the first message in an empty queue restarts the slide from offset 100; later ones
        // join the panel already showing.
        if(messages.size() != 1)
        {
            return;
        } else
        {
            animating = true;
            scrollOffset = 100;
            return;
        }
    }

    public void paintMessages(Graphics g, int x, int y)
    {
        if(messages.size() <= 0)
            return;
        // The six draws stretch a 30x20 region of panelImage into a 200x100 panel, keeping its
        // 10-pixel edges unscaled and shifting it all down by scrollOffset.
        g.drawImage(chat.panelImage, x, y + scrollOffset, x + 10, y + 10 + scrollOffset, 0, 0, 10, 10, null);
        g.drawImage(chat.panelImage, x + 10, y + scrollOffset, x + 190, y + 10 + scrollOffset, 10, 0, 20, 10, null);
        g.drawImage(chat.panelImage, x + 190, y + scrollOffset, x + 200, y + 10 + scrollOffset, 20, 0, 30, 10, null);
        g.drawImage(chat.panelImage, x, y + 10 + scrollOffset, x + 10, y + 100 + scrollOffset, 0, 10, 10, 20, null);
        g.drawImage(chat.panelImage, x + 10, y + 10 + scrollOffset, x + 190, y + 100 + scrollOffset, 10, 10, 20, 20, null);
        g.drawImage(chat.panelImage, x + 190, y + 10 + scrollOffset, x + 200, y + 100 + scrollOffset, 20, 10, 30, 20, null);
        synchronized(messages)
        {
            for(int k = 0; k < messages.size(); k++)
            {
                g.setColor(Color.gray);
                String s = (String)messages.elementAt(k);
                // Baselines start 18 pixels down and step 18 pixels, so line k=2 sits at
                // y+54+scrollOffset.
                g.drawString(s, x + 10, y + k * 18 + 18 + scrollOffset);
            }
        }

        g.drawImage(chat.iconImage, x + 180, y + scrollOffset + 6, x + 180 + 15, y + scrollOffset + 6 + 15, 212, 92, 227, 107, null);
    }

    public void run()
    {
        // Each tick's exceptions are caught inside the loop, so the thread keeps running; only the
        // return below ends it.
        while(true)
            try
            {
                Thread.sleep(100L);
                if(messages.size() > 0)
                {
                    ticks++;
                    // ticks resets only when a notice is removed, so the oldest one goes after 51
                    // ticks, about 5.1 seconds.
                    if(ticks > 50)
                    {
                        messages.removeElementAt(0);
                        ticks = 0;
                    }
                    if(animating)
                        scrollOffset -= 10;
                    if(scrollOffset <= 0)
                    {
                        scrollOffset = 0;
                        animating = false;
                    }
                    if(chat.chatPane == null || chat.chatPane.writer == null)
                        return;
                    Component component = chat.chatPane.writer.activeTab();
                    if(component instanceof WrapperPanel)
                    {
                        ((WrapperPanel)component).view.textArea.repaint();
                    }
                    if(component instanceof ChatTab)
                    {
                        ((ChatTab)component).view.textArea.repaint();
                    }
                    if(component instanceof MessagePanel)
                    {
                        ((MessagePanel)component).view.textArea.repaint();
                    }
                }
            }
            catch(Exception _ex) { }
    }

    private final esChat chat;
    boolean enabled;
    boolean animating;
    boolean active;
    Vector messages;
    int ticks;
    int scrollOffset;
    private static String ellipsis;

    // Decode the XOR-encoded suffix
    static 
    {
        char ac[] = "".toCharArray();
        for(int k = 0; k < ac.length; k++)
            ac[k] = (char)(ac[k] ^ (k % 5 == 0 ? 4 : k % 5 == 1 ? 114 : k % 5 == 2 ? 70 : k % 5 == 3 ? 32 : 105));

        ellipsis = (new String(ac)).intern();
    }
}
