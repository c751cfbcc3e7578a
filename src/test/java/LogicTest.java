/*
 * Checks the Logic applet's weight field and the Cislo value, which maps a number onto the range 0
 * to 1 between its bounds lave and prave.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import org.junit.Test;

public class LogicTest {
    @Test
    public void weightTypedShowsItsFuzzyValueAndAnEmptyFieldKeepsIt() {
        Logic logic = AppletHost.start(new Logic(), 250, 180);
        logic.edit1.setText("75");
        // A KEY_RELEASE from edit1 is the event used to make the applet read the field.
        logic.handleEvent(new Event(logic.edit1, Event.KEY_RELEASE, null));
        assertEquals("0.75", logic.edit2.getText());
        assertEquals(75, logic.vstup.cisloN);
        logic.edit1.setText("");
        logic.handleEvent(new Event(logic.edit1, Event.KEY_RELEASE, null));
        // An empty field must leave the last value on display.
        assertEquals("0.75", logic.edit2.getText());
    }

    @Test
    public void cisloRules() {
        Cislo c = new Cislo(-5);
        assertEquals(0.0, c.vystup(), 0);
        c.zmen(0);
        assertEquals(0.0, c.vystup(), 0);
        c.zmen(25);
        assertEquals(0.25, c.vystup(), 1e-9);
        c.zmen(100);
        assertEquals(1.0, c.vystup(), 0);
        c.zmen(150);
        assertEquals(1.0, c.vystup(), 0);
        // Setting lave to 100 and then prave to 0 is expected to end with lave at 0 and prave at
        // 100.
        c.zmenL(100);
        c.zmenP(0);
        assertEquals(0, c.lave);
        assertEquals(100, c.prave);
        c.zmenL(20);
        c.zmen(60);
        // With lave 20 and prave 100, the value 60 lies halfway: (60 - 20) / (100 - 20) = 0.5.
        assertEquals(0.5, c.vystup(), 1e-9);
    }
}
