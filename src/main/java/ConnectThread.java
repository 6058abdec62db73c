import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

class ConnectThread extends Thread
{

    ConnectThread(esChat chatapplet)
    {
        chat = chatapplet;
    }

    public void run()
    {
        try
        {
            if(chat.socket != null)
            {
                try
                {
                    chat.closing = true;
                    if(chat.customMessage != null)
                        chat.send((new StringBuffer(strings[3])).append(chat.customMessage).toString(), 1);
                    else
                        chat.send((new StringBuffer(strings[3])).append(chat.defaultMessage).toString(), 1);
                    Thread.sleep(3000L);
                }
                catch(Exception exception) { }
                if(chat.host != null)
                    chat.display((new StringBuffer(String.valueOf(chat.text(11, "", "", "")))).append(strings[9]).toString());
                chat.closeSocket(chat.socket, null);
            }
            chat.chatPane.writer.reset();
            chat.siteList = chat.readList(strings[8], strings[12]);
            if(chat.siteList[0] == null)
            {
                chat.siteList = chat.readList(strings[8], strings[4]);
                chat.blockList = true;
            }
            String s = chat.getDocumentBase().toString();
            // Only go on when the page address passes the site list check
            if(chat.siteList[0] != null)
            {
                if(chat.blockList)
                {
                    for(int j = 0; chat.siteList[j] != null; j++)
                    {
                        chat.siteList[j] = chat.siteList[j].substring(chat.siteList[j].indexOf("") + 1);
                        if(s.toLowerCase().indexOf(chat.siteList[j].toLowerCase()) > 0)
                            return;
                    }

                } else
                {
                    boolean found = false;
                    for(int k = 0; chat.siteList[k] != null; k++)
                    {
                        chat.siteList[k] = chat.siteList[k].substring(chat.siteList[k].indexOf("") + 1);
                        if(s.toLowerCase().indexOf(chat.siteList[k].toLowerCase()) > 0)
                            found = true;
                    }

                    if(!found)
                        return;
                }
            }
            if(chat.host == null)
            {
                chat.display(strings[5]);
                return;
            }
            chat.display((new StringBuffer("\n")).append(chat.text(7, "", "", "")).toString());
            chat.display(chat.text(8, "", "", ""));
            chat.closing = false;
            chat.socket = new Socket(chat.host, Integer.parseInt(chat.port));
            try
            {
                chat.reader = new BufferedReader(new InputStreamReader(chat.socket.getInputStream(), chat.encoding));
                chat.writer = new BufferedWriter(new OutputStreamWriter(chat.socket.getOutputStream(), chat.encoding));
            }
            catch(Exception exception1)
            {
                chat.reader = new BufferedReader(new InputStreamReader(chat.socket.getInputStream()));
                chat.writer = new BufferedWriter(new OutputStreamWriter(chat.socket.getOutputStream()));
            }
            (new ReceiveThread(chat)).start();
            chat.counter = 0;
            chat.send((new StringBuffer(strings[7])).append(chat.password).toString(), 1);
            try
            {
                Thread.sleep(20L);
            }
            catch(Exception exception2) { }
            chat.send((new StringBuffer(String.valueOf(chat.userName))).append(" ").append(chat.userHost).append(strings[11]).append(chat.realName).toString(), 1);
            try
            {
                Thread.sleep(20L);
            }
            catch(Exception exception3) { }
            if(chat.mode.equals(strings[2]))
            {
                chat.send((new StringBuffer(strings[6])).append(chat.nick).toString(), 1);
                return;
            } else
            {
                chat.send((new StringBuffer(strings[10])).append(chat.nick).append(" ").append(chat.nickKey).toString(), 1);
                return;
            }
        }
        catch(Exception exception4)
        {
            chat.display((new StringBuffer(String.valueOf(chat.text(11, "", "", "")))).append(strings[0]).toString());
            chat.display((new StringBuffer(String.valueOf(chat.text(10, "", "", "")))).append(strings[1]).append(chat.retryCount).append("").toString());
            chat.retryCount++;
            try
            {
                Thread.sleep(2000L);
            }
            catch(Exception exception5) { }
            if(chat.retryCount < 4)
            {
                chat.reconnect();
                return;
            }
        }
    }

    private final esChat chat;
    private static String strings[];

    // Decode the XOR-encoded string table
    static 
    {
        String as[] = new String[13];
        char ac[] = "&L2\u0015\u0017cl)\u0012\u0016h/;\u001a\u0010jj9U".toCharArray();
        for(int k = 0; k < ac.length; k++)
            ac[k] = (char)(ac[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[0] = (new String(ac)).intern();
        char ac1[] = "*/<\u000f\rcb-\u000fY".toCharArray();
        for(int k = 0; k < ac1.length; k++)
            ac1[k] = (char)(ac1[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[1] = (new String(ac1)).intern();
        char ac2[] = "az8\u0008\r".toCharArray();
        for(int k = 0; k < ac2.length; k++)
            ac2[k] = (char)(ac2[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[2] = (new String(ac2)).intern();
        char ac3[] = "WZ\u0014/Y<".toCharArray();
        for(int k = 0; k < ac3.length; k++)
            ac3[k] = (char)(ac3[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[3] = (new String(ac3)).intern();
        char ac4[] = "+".toCharArray();
        for(int k = 0; k < ac4.length; k++)
            ac4[k] = (char)(ac4[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[4] = (new String(ac4)).intern();
        char ac5[] = ",%w[7i/.\u001e\u000bpj/[\u0010u/.\u001e\r(".toCharArray();
        for(int k = 0; k < ac5.length; k++)
            ac5[k] = (char)(ac5[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[5] = (new String(ac5)).intern();
        char ac6[] = "HF\u001e0Y".toCharArray();
        for(int k = 0; k < ac6.length; k++)
            ac6[k] = (char)(ac6[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[6] = (new String(ac6)).intern();
        char ac7[] = "VN\u000e(Y<".toCharArray();
        for(int k = 0; k < ac7.length; k++)
            ac7[k] = (char)(ac7[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[7] = (new String(ac7)).intern();
        char ac8[] = "uf)\u001e\n({%\u000f".toCharArray();
        for(int k = 0; k < ac8.length; k++)
            ac8[k] = (char)(ac8[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[8] = (new String(ac8)).intern();
        char ac9[] = "&K4\u0008\u001aia3\u001e\u001arj9U".toCharArray();
        for(int k = 0; k < ac9.length; k++)
            ac9[k] = (char)(ac9[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[9] = (new String(ac9)).intern();
        char ac10[] = "HF\u001e0Y".toCharArray();
        for(int k = 0; k < ac10.length; k++)
            ac10[k] = (char)(ac10[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[10] = (new String(ac10)).intern();
        char ac11[] = "&%}A".toCharArray();
        for(int k = 0; k < ac11.length; k++)
            ac11[k] = (char)(ac11[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[11] = (new String(ac11)).intern();
        char ac12[] = "-".toCharArray();
        for(int k = 0; k < ac12.length; k++)
            ac12[k] = (char)(ac12[k] ^ (k % 5 == 0 ? 6 : k % 5 == 1 ? 15 : k % 5 == 2 ? 93 : k % 5 == 3 ? 123 : 121));

        as[12] = (new String(ac12)).intern();
        strings = as;
    }
}
