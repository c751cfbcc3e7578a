/*
 * Runs an applet outside a browser: a dynamic proxy stands in for the AppletContext and records
 * only showStatus text into the static status field, the stub hands out that context, and start
 * shows the applet in a Frame before calling init, validate and start in that order. The status
 * field is shared by every hosted applet, so the latest message from any of them is what a reader
 * sees.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.net.URL;

/** Does the applet viewer's part only: a Frame that shows the applet, init, start, and a context that takes showStatus. */
class AppletHost {
    static String status;

    static <T extends Applet> T start(T applet, int width, int height) {
        AppletContext context = (AppletContext) Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
                new Class<?>[] {AppletContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showStatus")) status = (String) args[0];
                    return null;
                });
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return context; }
            public void appletResize(int w, int h) { }
        });
        Frame frame = new Frame();
        // The preferred size has to be set before pack, so that the Frame is sized around the
        // applet and the applet has its full size when init runs.
        applet.setPreferredSize(new Dimension(width, height));
        frame.add(applet);
        frame.pack();
        frame.setVisible(true);
        applet.init();
        applet.validate();
        applet.start();
        return applet;
    }
}
