/*
 * Tests the Neuron applet's two input buttons and its threshold field. Mouse clicks are sent to
 * the buttons with a chosen button mask, and an ActionEvent stands for Enter in the field. The
 * text of the output label is compared after each step.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

public class NeuronTest {
    Neuron n;

    @Before
    public void setUp() {
        n = AppletHost.start(new Neuron(), 400, 400);
    }

    void click(Button input, int mask) {
        // The click is dispatched to the button itself at (5,5), so listeners registered on that
        // button receive it.
        input.dispatchEvent(new MouseEvent(input, MouseEvent.MOUSE_CLICKED, 0, mask, 5, 5, 1, false));
    }

    void prah(String text) {
        n.prah.setText(text);
        n.prah.dispatchEvent(new ActionEvent(n.prah, ActionEvent.ACTION_PERFORMED, text));
    }

    @Test
    public void leftClickTogglesAnInputAndTheOutputFollows() {
        assertEquals(400, n.getWidth());
        click(n.vstup1, InputEvent.BUTTON1_MASK);
        assertEquals(" 0 ", n.vstup1.getLabel());
        // After vstup1 alone is toggled the output must be 1, and after vstup2 is toggled as well
        // it must be 0.
        assertEquals("1", n.vystup.getText());
        click(n.vstup2, InputEvent.BUTTON1_MASK);
        assertEquals("0", n.vystup.getText());
        // A BUTTON3 click must leave the label unchanged.
        click(n.vstup1, InputEvent.BUTTON3_MASK);
        assertEquals(" 0 ", n.vstup1.getLabel());
    }

    @Test
    public void thresholdAndEnterRecomputeTheOutput() {
        prah("3");
        assertEquals("0", n.vystup.getText());
        prah("2");
        assertEquals("1", n.vystup.getText());
    }

    @Test
    public void thresholdThatIsNoNumberBecomesZero() {
        click(n.vstup1, InputEvent.BUTTON1_MASK);
        click(n.vstup2, InputEvent.BUTTON1_MASK);
        assertEquals("0", n.vystup.getText());
        prah("abc");
        // Text that is not a number is expected to be replaced by 0.0, written back into the
        // field, with the output then computed from that threshold.
        assertEquals("0.0", n.prah.getText());
        assertEquals("1", n.vystup.getText());
    }
}
