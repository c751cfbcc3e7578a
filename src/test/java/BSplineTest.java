/*
 * Drives the BSpline program as a user would: main opens its window, the applet and its BPanel are
 * taken from the newest frame, and the panel's private point Vector is read by reflection. Clicks
 * go to the panel's handleEvent as AWT 1.0 MOUSE_DOWN events, and painting goes into an off-screen
 * image whose pixels are probed. The closing test runs this class's main in a separate JVM and
 * expects that JVM to end by itself with exit code 0 once the window gets WINDOW_CLOSING.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;

public class BSplineTest {
    BSpline spline;
    BPanel panel;
    Vector body;

    static Frame started() throws Exception {
        BSpline.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // getFrames also returns frames left over from earlier tests in this JVM, so the last
        // entry is taken as the one main just opened.
        return frames[frames.length - 1];
    }

    @Before
    public void setUp() throws Exception {
        // Component 0 of the frame is expected to be the BSpline applet, and component 0 of the
        // applet the BPanel.
        spline = (BSpline) started().getComponent(0);
        panel = (BPanel) spline.getComponent(0);
        Field f = BPanel.class.getDeclaredField("body");
        f.setAccessible(true);
        body = (Vector) f.get(panel);
    }

    void click(int x, int y) {
        panel.handleEvent(new Event(panel, 0, Event.MOUSE_DOWN, x, y, 0, 0));
    }

    String points() {
        StringBuilder s = new StringBuilder();
        for (Object o : body) s.append(((Bod) o).x).append(',').append(((Bod) o).y).append(' ');
        return s.toString().trim();
    }

    @Test
    public void clicksKeepThePointsSortedByX() {
        // The clicks below need a panel laid out larger than 300 by 200, otherwise they would fall
        // outside it.
        assertTrue(panel.getWidth() > 300 && panel.getHeight() > 200);
        click(300, 200);
        click(100, 200);
        click(200, 100);
        // A second point at x 200 would make an interval 0 wide and the curve NaN.
        click(200, 50);
        // The points are expected in ascending x whatever the click order, and the click at an x
        // already present is expected to leave no point.
        assertEquals("100,200 200,100 300,200", points());
    }

    @Test
    public void curvePassesThroughThePointsAndBends() {
        click(100, 200);
        click(200, 100);
        click(300, 200);
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.white);
        g.fillRect(0, 0, 400, 300);
        panel.paint(g);
        assertTrue(drawn(image, 106, 191, 3));
        assertTrue(drawn(image, 194, 101, 3));
        assertTrue(drawn(image, 206, 101, 3));
        assertTrue(drawn(image, 294, 191, 3));
        // A straight line would cross x 150 at y 150; the spline's bend takes it up to y 131.
        assertTrue(drawn(image, 150, 131, 2));
        // A band of 10 pixels above and below y 150 must stay white, so a straight segment from
        // (100,200) to (200,100) would fail here.
        assertFalse(drawn(image, 150, 150, 10));
    }

    /**
     * Scans only column x, from row y-within to y+within inclusive; masking off alpha makes any
     * non-white RGB count as drawn.
     */
    boolean drawn(BufferedImage image, int x, int y, int within) {
        for (int j = y - within; j <= y + within; j++)
            if ((image.getRGB(x, j) & 0xffffff) != 0xffffff) return true;
        return false;
    }

    @Test
    public void zmazClears() {
        click(100, 200);
        click(200, 100);
        Ovladanie ovladanie = (Ovladanie) spline.getComponent(1);
        Button zmaz = (Button) ovladanie.getComponent(0);
        // action is called directly, with the button as target and its label as argument, which is
        // how an AWT 1.0 button press arrives.
        ovladanie.action(new Event(zmaz, Event.ACTION_EVENT, "Zmaz"), "Zmaz");
        assertEquals(0, body.size());
    }

    /** Started by main, closed as a window manager closes it. */
    public static void main(String[] args) throws Exception {
        Frame frame = started();
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        // The child uses the same java binary and class path and runs BSplineTest.main, not JUnit.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "BSplineTest").inheritIO().start();
        boolean ended = p.waitFor(30, TimeUnit.SECONDS);
        // destroyForcibly comes before the asserts so that a child still running after 30 seconds
        // does not outlive the test; because assertTrue(ended) runs first, exitValue is read only
        // after the child has ended.
        p.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, p.exitValue());
    }
}
