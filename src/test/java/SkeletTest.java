/*
 * Drives the Skelet applet with AWT 1.0 mouse events and calls to action, and reads its private
 * fields by reflection: the vertex list zoznam of Skel nodes linked by Dalsi, the Kostra button
 * SButton, and the state fields akcia and pg. Clicks are expected to snap to the nearest multiple
 * of 9 on each axis. The polygon closes on a click at its first vertex or on a right click, and
 * only then is Kostra enabled. The skeleton tests wait on akcia and capture the screen with Robot,
 * so they need a real display.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Event;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;

public class SkeletTest {
    Skelet skelet;

    @Before
    public void setUp() {
        skelet = AppletHost.start(new Skelet(), 600, 400);
    }

    Object field(String name) throws Exception {
        Field f = Skelet.class.getDeclaredField(name);
        f.setAccessible(true);
        // Reads any private field by name; callers cast the result to the type they expect.
        return f.get(skelet);
    }

    void mouse(int id, int x, int y, int modifiers) {
        // In AWT 1.0 events a right button press is marked by META_MASK in modifiers.
        skelet.handleEvent(new Event(skelet, 0, id, x, y, 0, modifiers));
    }

    void click(int x, int y) {
        mouse(Event.MOUSE_DOWN, x, y, 0);
    }

    void rectangle() {
        // The first click at (92,88) snaps to (90,90), and the last click at (90,90) hits that
        // first vertex, which closes the rectangle spanning x 90 to 360 and y 90 to 270.
        click(92, 88);
        click(360, 90);
        click(360, 270);
        click(90, 270);
        click(90, 90);
    }

    boolean kostraEnabled() throws Exception {
        return ((Button) field("SButton")).isEnabled();
    }

    @Test
    public void clicksSnapToTheGridAndTheFirstVertexCloses() throws Exception {
        click(14, 50);
        Skel zoznam = (Skel) field("zoznam");
        // (14,50) goes to the nearest multiples of 9, which are 18 and 54.
        assertEquals(18, zoznam.X);
        assertEquals(54, zoznam.Y);
        click(100, 50);
        assertFalse(kostraEnabled());
        // (16,52) snaps to (18,54), the first vertex, so the polygon closes without a node being
        // added.
        click(16, 52);
        assertTrue(kostraEnabled());
        // Only two nodes are expected to remain.
        assertNull(zoznam.Dalsi.Dalsi);
    }

    @Test
    public void rightClickClosesTheLine() throws Exception {
        click(18, 54);
        // A right click when there is only one vertex is expected not to close the line.
        mouse(Event.MOUSE_DOWN, 200, 200, Event.META_MASK);
        assertFalse(kostraEnabled());
        click(99, 54);
        mouse(Event.MOUSE_DOWN, 200, 200, Event.META_MASK);
        assertTrue(kostraEnabled());
    }

    @Test
    public void vertexClickedTwiceIsRefused() throws Exception {
        click(18, 54);
        click(99, 54);
        click(99, 54);
        // The refusal is reported through showStatus, which AppletHost records.
        assertEquals("Polygon nema byt samopretinajuci.", AppletHost.status);
        assertNull(((Skel) field("zoznam")).Dalsi.Dalsi);
    }

    @Test
    public void draggedVertexMoves() throws Exception {
        rectangle();
        // (361,271) picks up the third vertex at (360,270); it is released at (452,316), which
        // snaps to (450,315).
        mouse(Event.MOUSE_DOWN, 361, 271, 0);
        mouse(Event.MOUSE_DRAG, 400, 300, 0);
        mouse(Event.MOUSE_UP, 452, 316, 0);
        Skel moved = ((Skel) field("zoznam")).Dalsi.Dalsi;
        assertEquals(450, moved.X);
        assertEquals(315, moved.Y);
    }

    @Test
    public void kostraDrawsTheSkeletonAndItStays() throws Exception {
        rectangle();
        Robot robot = new Robot();
        // waitForIdle lets the applet paint before the computation starts.
        robot.waitForIdle();
        skelet.action(new Event(field("SButton"), Event.ACTION_EVENT, "Kostra"), "Kostra");
        long end = System.currentTimeMillis() + 20000;
        while ((field("pg") != null || (int) field("akcia") != 1) && System.currentTimeMillis() < end) Thread.sleep(100);
        // The loop above waits up to 20 seconds for pg to be null and akcia to be 1; this pause
        // and waitForIdle let the last paint reach the screen before the capture.
        Thread.sleep(500);
        robot.waitForIdle();
        Point at = skelet.getLocationOnScreen();
        BufferedImage shot = robot.createScreenCapture(new Rectangle(at.x, at.y, 600, 400));
        // The first four probes lie on the expected skeleton of the 270 by 180 rectangle, on its
        // corner diagonals and on the middle of its ridge at y 180; the last three lie near the
        // edges, off the skeleton.
        assertTrue(green(shot, 130, 130));
        assertTrue(green(shot, 130, 230));
        assertTrue(green(shot, 320, 130));
        assertTrue(green(shot, 225, 180));
        assertFalse(green(shot, 225, 95));
        assertFalse(green(shot, 95, 180));
        assertFalse(green(shot, 355, 180));
    }

    @Test
    public void kostraPressedAgainBeforeTheDrawingStillDraws() throws Exception {
        rectangle();
        // Both presses run inside one event-dispatch task, so no paint can run between them; the
        // second press comes as soon as another thread has set akcia to 3.
        java.awt.EventQueue.invokeAndWait(() -> {
            try {
                skelet.action(new Event(field("SButton"), Event.ACTION_EVENT, "Kostra"), "Kostra");
                while ((int) field("akcia") != 3) Thread.sleep(10);
                skelet.action(new Event(field("SButton"), Event.ACTION_EVENT, "Kostra"), "Kostra");
            } catch (Exception e) { throw new RuntimeException(e); }
        });
        long end = System.currentTimeMillis() + 20000;
        while ((int) field("akcia") != 1 && System.currentTimeMillis() < end) Thread.sleep(100);
        assertEquals(1, (int) field("akcia"));
    }

    boolean green(BufferedImage shot, int x, int y) {
        // Looks for pure green anywhere in the 5 by 5 square centred on (x,y), so a line off by up
        // to 2 pixels still counts.
        for (int i = -2; i <= 2; i++)
            for (int j = -2; j <= 2; j++)
                if ((shot.getRGB(x + i, y + j) & 0xffffff) == 0x00ff00) return true;
        return false;
    }

    @Test
    public void zmazClears() throws Exception {
        rectangle();
        skelet.action(new Event(skelet, Event.ACTION_EVENT, "Zmaz"), "Zmaz");
        assertNull(field("zoznam"));
        assertFalse(kostraEnabled());
        click(18, 54);
        // After Zmaz, a click starts a new list with a single node.
        assertNull(((Skel) field("zoznam")).Dalsi);
    }

    @Test
    public void zistiPolygonDropsAVertexOnTheLineOfItsNeighbours() {
        // (9,9) lies on the line from (0,0) to (18,18), so ZistiPolygon is expected to leave it
        // out of the polygon.
        Skel s = new Skel(0, 0);
        s.VlozPosl(9, 9);
        s.VlozPosl(18, 18);
        s.VlozPosl(36, 0);
        Polygon p = s.ZistiPolygon();
        assertArrayEquals(new int[] {0, 18, 36}, java.util.Arrays.copyOf(p.xpoints, p.npoints));
        assertArrayEquals(new int[] {0, 18, 0}, java.util.Arrays.copyOf(p.ypoints, p.npoints));
    }
}
