import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

final class CloseHandler extends WindowAdapter
{

    CloseHandler(ChatFrame chatframe)
    {
        frame = chatframe;
    }

    public void windowClosing(WindowEvent windowevent)
    {
        try
        {
            ChatFrame.getApplet(frame).getAppletContext().showDocument(new URL(strings[1]), strings[0]);
        }
        catch(Exception _ex)
        {
        }
        frame.dispose();
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
        frame.toFront();
    }

    private final ChatFrame frame;
    private static String strings[];

    // Decode the XOR-encoded string table
    static 
    {
        String as[] = new String[2];
        char ac[] = "'r}\u000e5".toCharArray();
        for(int k = 0; k < ac.length; k++)
            ac[k] = (char)(ac[k] ^ (k % 5 == 0 ? 120 : k % 5 == 1 ? 1 : k % 5 == 2 ? 24 : k % 5 == 3 ? 98 : 83));

        as[0] = (new String(ac)).intern();
        char ac1[] = "\u0010ul\u0012iW.t\r0\u0019mp\r \u000c.".toCharArray();
        for(int k = 0; k < ac1.length; k++)
            ac1[k] = (char)(ac1[k] ^ (k % 5 == 0 ? 120 : k % 5 == 1 ? 1 : k % 5 == 2 ? 24 : k % 5 == 3 ? 98 : 83));

        as[1] = (new String(ac1)).intern();
        strings = as;
    }
}
