// A stand-in for a browser's applet host (its applet plug-in), which can't be had here.
// It reads the page's <applet code width height> tag and its <param>s, runs the applet
// in a Frame of the tag's size, and does the host's part for it: parameters, document and
// code base, images, and showDocument, which prints the URL and target.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost extends Frame implements AppletStub, AppletContext {
    private final URL page;
    private final Map<String, String> params = new HashMap<>();
    public final Applet applet;

    public AppletHost(URL page) throws Exception {
        this.page = page;
        String html = new String(page.openStream().readAllBytes(), "UTF-8");
        Matcher param = Pattern.compile("<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(html);
        while (param.find()) {
            this.params.put(param.group(1).toLowerCase(), param.group(2));
        }
        Matcher tag = Pattern.compile("<applet([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
        tag.find();
        String code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
        this.applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
        this.applet.setStub(this);
        this.applet.setSize(Integer.parseInt(attribute(tag.group(1), "width")), Integer.parseInt(attribute(tag.group(1), "height")));
        this.applet.setPreferredSize(this.applet.getSize());
        add(this.applet);
        addWindowListener(new WindowAdapter() {
            public void windowIconified(WindowEvent windowEvent) {
                AppletHost.this.applet.stop();
            }

            public void windowDeiconified(WindowEvent windowEvent) {
                AppletHost.this.applet.start();
            }

            public void windowClosing(WindowEvent windowEvent) {
                AppletHost.this.applet.stop();
                AppletHost.this.applet.destroy();
                dispose();
            }
        });
        this.applet.init();
        pack();
        setVisible(true);
        this.applet.start();
    }

    private static String attribute(String attributes, String name) {
        Matcher matcher = Pattern.compile(name + "\\s*=\\s*\"?([^\"\\s>]*)", Pattern.CASE_INSENSITIVE).matcher(attributes);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static void main(String[] args) throws Exception {
        AppletHost host = new AppletHost(new File(args[0]).getAbsoluteFile().toURI().toURL());
        host.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent windowEvent) {
                System.exit(0);
            }
        });
    }

    /**
     * This stub always reports active, unlike a browser host, where isActive is false before start
     * and after stop.
     */
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return this.page;
    }

    public URL getCodeBase() {
        try {
            // This stub ignores any codebase attribute on the applet tag and always uses the
            // page's folder, whereas a browser host resolves the code base from that attribute.
            return new URL(this.page, ".");
        } catch (Exception e) {
            return null;
        }
    }

    public String getParameter(String name) {
        return this.params.get(name.toLowerCase());
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        this.applet.setSize(width, height);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public AudioClip getAudioClip(URL url) {
        // This stub returns null, whereas a browser host returns a playable clip for the URL.
        return null;
    }

    public Applet getApplet(String name) {
        // This stub always returns null, whereas a browser host finds an applet on the page by its
        // name.
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singletonList(this.applet));
    }

    public void showStatus(String status) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return null;
    }
}
