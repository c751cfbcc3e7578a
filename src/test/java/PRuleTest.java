/*
 * Presses the PRule applet's single button through action and expects the markers to end up at
 * columns 8 and 3, in rows 1 and 5.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import org.junit.Test;

public class PRuleTest {
    @Test
    public void vymenRiadkySwapsTheColumnsOfTheMarkers() {
        PRule rule = AppletHost.start(new PRule(), 513, 256);
        rule.action(new Event(rule.bt, Event.ACTION_EVENT, rule.bt.getLabel()), rule.bt.getLabel());
        assertArrayEquals(new int[] {8, 3}, rule.stlpce);
        assertArrayEquals(new int[] {1, 5}, rule.riadky);
    }
}
