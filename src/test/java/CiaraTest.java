/*
 * Checks the side that Nalavo picks on a vertical, a horizontal, a rising and a falling segment,
 * then checks bisector intersection. In screen coordinates y grows downward, and true is expected
 * for the smaller x on the vertical segment and for the larger y on the other three.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CiaraTest {
    @Test
    public void nalavoTakesTheSideBelowOrLeftOfTheLine() {
        Ciara vertical = new Ciara(new Bod(10, 0), new Bod(10, 100));
        assertTrue(vertical.Nalavo(new Bod(5, 50)));
        assertFalse(vertical.Nalavo(new Bod(15, 50)));
        Ciara horizontal = new Ciara(new Bod(0, 10), new Bod(100, 10));
        assertTrue(horizontal.Nalavo(new Bod(50, 20)));
        assertFalse(horizontal.Nalavo(new Bod(50, 0)));
        Ciara rising = new Ciara(new Bod(0, 0), new Bod(100, 100));
        assertTrue(rising.Nalavo(new Bod(0, 20)));
        assertFalse(rising.Nalavo(new Bod(20, 0)));
        Ciara falling = new Ciara(new Bod(0, 100), new Bod(100, 0));
        assertTrue(falling.Nalavo(new Bod(100, 100)));
        assertFalse(falling.Nalavo(new Bod(0, 0)));
    }

    @Test
    public void prienikOfBisectors() {
        Ciara a = new Ciara(0, 0, 10, 0);
        // Both segments lie on the x axis, so both bisectors are vertical, the determinant is 0
        // and Prienik returns false.
        assertFalse(a.Prienik(new Ciara(20, 0, 30, 0)));
        // The bisectors x = 5 and y = 5 cross at (5,5).
        assertTrue(a.Prienik(new Ciara(0, 0, 0, 10)));
        assertEquals(5.0, a.getInterX(), 1e-9);
        assertEquals(5.0, a.getInterY(), 1e-9);
    }
}
