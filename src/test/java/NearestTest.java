/*
 * Tests the Nearest applet and its triangulation object Prav, which is taken from a private field
 * by reflection. Clicks and Checkbox choices reach handleEvent and action as AWT 1.0 events, and
 * buttons are pressed by their label. The asserts read Prav's arrays: point coordinates and
 * classes by index, and for each triangle its three vertex indices, one boolean per edge,
 * neighbour indices with -1 for none, and the circumcentre.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Event;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;

public class NearestTest {
    Nearest nearest;
    Prav prav;

    @Before
    public void setUp() throws Exception {
        nearest = AppletHost.start(new Nearest(), 500, 400);
        Field f = Nearest.class.getDeclaredField("triangulation");
        f.setAccessible(true);
        prav = (Prav) f.get(nearest);
    }

    void click(int x, int y) {
        nearest.handleEvent(new Event(nearest, 0, Event.MOUSE_DOWN, x, y, 0, 0));
    }

    void choose(int index) {
        Checkbox box = (Checkbox) nearest.getComponent(index);
        box.setState(true);
        // setState by itself fires no event, so the ACTION_EVENT is sent by hand to make the
        // applet read the new choice.
        nearest.action(new Event(box, Event.ACTION_EVENT, Boolean.TRUE), Boolean.TRUE);
    }

    void press(String label) {
        nearest.action(new Event(nearest, Event.ACTION_EVENT, label), label);
    }

    @Test
    public void clicksAddPointsOfTheChosenClassAndANearClickRemoves() {
        click(100, 100);
        // Checkbox 1 gives later points class 1, and checkbox 0 gives them class 0.
        choose(1);
        click(200, 100);
        assertEquals(2, prav.vrcholy);
        assertEquals(0, prav.dulezitost[0]);
        assertEquals(1, prav.dulezitost[1]);
        assertEquals(200, prav.px[1]);
        // A click at (102,101), next to point 0, is expected to remove that point instead of
        // adding one, and the point that is left moves down to index 0.
        click(102, 101);
        assertEquals(1, prav.vrcholy);
        assertEquals(200, prav.px[0]);
        choose(0);
        click(150, 150);
        // The new point takes index 1 and class 0.
        assertEquals(0, prav.dulezitost[1]);
    }

    @Test
    public void rozdelGivesDelaunayTrianglesWithTheClassBoundaryMarked() {
        click(100, 100);
        click(100, 300);
        choose(1);
        click(250, 200);
        click(20, 200);
        press("Rozdeľ");
        // The circumcircle of 0, 1, 2 leaves 3 outside, so the diagonal is 0-1, inside one class.
        assertEquals(2, prav.triangleCount);
        for (int t = 0; t < 2; t++) {
            assertEquals(0, prav.vx1[t]);
            assertEquals(1, prav.vx2[t]);
            // Both triangles are expected to share edge 0-1 as vx1 to vx2, with 2 as the third
            // vertex of triangle 0 and 3 as the third vertex of triangle 1.
            assertEquals(2 + t, prav.vx3[t]);
            assertFalse(prav.trh1[t]);
            // The one unmarked edge in each triangle is expected to be 0-1, whose two ends are
            // both class 0; each of the other edges joins class 0 to class 1.
            assertTrue(prav.trh2[t]);
            assertTrue(prav.trh3[t]);
            // Triangles 0 and 1 list each other as neighbours, and the two other edges of each
            // have no neighbour.
            assertEquals(1 - t, prav.susedx[t]);
            assertEquals(-1, prav.susedy[t]);
            assertEquals(-1, prav.susedz[t]);
        }
        // For (100,100), (100,300) and (250,200) the centre lies on y = 200, and (x-100)² + 100² =
        // (x-250)² gives 300x = 42500, so x is about 141.7.
        assertEquals(141, prav.circumX[0], 1);
        assertEquals(200, prav.circumY[0], 1);
    }

    @Test
    public void morePointsThanHalfTheCapacityStillTriangulate() {
        // The capacity of 8 equals the number of points, which is more than half of it, and the
        // triangulation is still expected to succeed.
        Prav small = new Prav(8);
        int[][] points = {{10, 10}, {310, 10}, {160, 270}, {160, 100}, {130, 60}, {190, 60}, {160, 160}, {140, 120}};
        for (int[] p : points) small.insertPoint(p[0], p[1], 0);
        small.rataj();
        // 8 points, 3 of them on the hull, give 2 * 8 - 2 - 3 triangles.
        assertEquals(11, small.triangleCount);
    }

    @Test
    public void zmazClears() {
        click(100, 100);
        click(100, 300);
        click(250, 200);
        press("Rozdeľ");
        // Three points give exactly one triangle.
        assertEquals(1, prav.triangleCount);
        press("Zmaž");
        assertEquals(0, prav.vrcholy);
        assertEquals(0, prav.triangleCount);
    }
}
