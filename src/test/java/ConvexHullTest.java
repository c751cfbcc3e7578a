/*
 * Tests the ConvexHull applet by clicking on its main panel and by calling action with its
 * buttons, then reads the panel's point list body and edge list convexH. The pocitame flag is
 * treated as the sign that a computation is in progress: the tests poll it until it is false
 * before they read edges, or they check that it never became true.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import org.junit.Before;
import org.junit.Test;

public class ConvexHullTest {
    ConvexHull hull;

    @Before
    public void setUp() {
        hull = AppletHost.start(new ConvexHull(), 500, 400);
    }

    void click(int x, int y) {
        hull.hlavnyPanel.handleEvent(new Event(hull.hlavnyPanel, 0, Event.MOUSE_DOWN, x, y, 0, 0));
    }

    void press(java.awt.Button button) {
        hull.action(new Event(button, Event.ACTION_EVENT, button.getLabel()), button.getLabel());
    }

    String edges() {
        StringBuilder s = new StringBuilder();
        for (Object o : hull.hlavnyPanel.convexH) {
            Ciara c = (Ciara) o;
            // Each edge is written as the indices of its end points in body, so the string depends
            // on both the click order and the order in which edges are added.
            s.append(hull.hlavnyPanel.body.indexOf(c.Bod1)).append('-').append(hull.hlavnyPanel.body.indexOf(c.Bod2)).append(' ');
        }
        return s.toString().trim();
    }

    void triangleWithInnerPoint() {
        click(50, 50);
        click(250, 60);
        click(150, 250);
        // The fourth point lies inside the triangle formed by the first three, so no hull edge may
        // touch index 3.
        click(150, 120);
    }

    @Test
    public void clicksAddPoints() {
        click(30, 40);
        click(60, 70);
        assertEquals(2, hull.hlavnyPanel.body.size());
        Bod b = (Bod) hull.hlavnyPanel.body.elementAt(1);
        assertEquals(60, b.x);
        assertEquals(70, b.y);
    }

    @Test
    public void startFindsExactlyTheHullEdges() throws Exception {
        triangleWithInnerPoint();
        press(hull.startButton);
        while (hull.hlavnyPanel.pocitame) Thread.sleep(50);
        // Each pair is expected with the lower index first, and the inner point 3 must appear in
        // none of them.
        assertEquals("0-1 0-2 1-2", edges());
    }

    @Test
    public void startNeedsThreePoints() {
        click(50, 50);
        click(250, 60);
        press(hull.startButton);
        // With only two points, Start must not begin a computation.
        assertFalse(hull.hlavnyPanel.pocitame);
    }

    @Test
    public void zmazClearsAlsoWhileComputing() throws Exception {
        triangleWithInnerPoint();
        press(hull.startButton);
        // The pause lets the computation start, so Zmaz is exercised while pocitame may still be
        // true.
        Thread.sleep(300);
        press(hull.zmazButton);
        Thread.sleep(300);
        assertFalse(hull.hlavnyPanel.pocitame);
        assertEquals(0, hull.hlavnyPanel.body.size());
        assertEquals(0, hull.hlavnyPanel.convexH.size());
    }
}
