/*
 * Exercises the Farbenie8 applet's grid of 12-pixel cells. Mouse events are passed straight to its
 * listener methods, with cell positions turned into pixel coordinates, and marks on the left grid
 * are read from stvorce1. The colouring result is read from the pixels of the off-screen image
 * obrazok, after the test has polled until rataj is no longer 1.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Test;

public class Farbenie8Test {
    Farbenie8 f;

    @Before
    public void setUp() throws Exception {
        f = AppletHost.start(new Farbenie8(), 513, 286);
        // The thread that start() begins ends at once while nothing is to be coloured.
        f.vlakno.join();
    }

    MouseEvent at(int id, int col, int row) {
        // The pixel used is the centre of the cell: column times 12 plus 6 across and row times 12
        // plus 36 down, so cell (2,1) is pressed at (30,48).
        return new MouseEvent(f, id, 0, 0, col * 12 + 6, row * 12 + 36, 1, false);
    }

    void press(int col, int row) {
        f.mousePressed(at(MouseEvent.MOUSE_PRESSED, col, row));
    }

    int color(int col, int row) {
        // Reads the image at column times 12 plus 264 and row times 12 plus 6, so cell (1,1) is
        // sampled at (276,18).
        return ((BufferedImage) f.obrazok).getRGB(col * 12 + 264, row * 12 + 6);
    }

    @Test
    public void pressMarksDragMarksThePassedCellsPressOnMarkedClears() {
        press(1, 1);
        f.mouseDragged(at(MouseEvent.MOUSE_DRAGGED, 2, 1));
        f.mouseDragged(at(MouseEvent.MOUSE_DRAGGED, 3, 2));
        assertEquals(1, f.stvorce1[1][1]);
        assertEquals(1, f.stvorce1[2][1]);
        assertEquals(1, f.stvorce1[3][2]);
        // Pressing a cell that is already marked clears only that cell and leaves the other marks
        // alone.
        press(2, 1);
        assertEquals(0, f.stvorce1[2][1]);
        assertEquals(1, f.stvorce1[1][1]);
    }

    @Test
    public void farbeniePaintsEachGroupInItsOwnColour() throws Exception {
        // The cells of group a and of group c touch only at their corners, so diagonal neighbours
        // are expected to belong to the same group; the cells of group b share edges.
        int[][] a = {{0, 0}, {2, 0}, {1, 1}}, b = {{5, 0}, {5, 1}, {6, 1}}, c = {{9, 4}, {10, 5}};
        for (int[][] group : new int[][][] {a, b, c})
            for (int[] cell : group) press(cell[0], cell[1]);
        f.bt1.dispatchEvent(new ActionEvent(f.bt1, ActionEvent.ACTION_PERFORMED, "Farbenie"));
        while (f.rataj == 1) Thread.sleep(100);
        for (int[][] group : new int[][][] {a, b, c})
            for (int[] cell : group) assertEquals(color(group[0][0], group[0][1]), color(cell[0], cell[1]));
        assertNotEquals(color(0, 0), color(5, 0));
        assertNotEquals(color(0, 0), color(9, 4));
        assertNotEquals(color(5, 0), color(9, 4));
    }

    @Test
    public void zmazClearsTheLeftGrid() {
        press(4, 4);
        f.bt2.dispatchEvent(new ActionEvent(f.bt2, ActionEvent.ACTION_PERFORMED, "Zmaž"));
        assertEquals(0, f.stvorce1[4][4]);
    }
}
