/*
 * Reads a whole number typed into edit1, passes it to a Cislo with bounds 0 and 100, shows the
 * resulting grade in edit2 and redraws the ramp. init builds a fixed-position form. handleEvent
 * sends each key release in edit1 to pusti, which parses the text, updates vstup and asks for a
 * repaint. paint then hands the drawing to Cislo.
 */
import java.applet.Applet;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;

public class Logic extends Applet {

   Cislo vstup;
    Label label1;
    TextField edit2; //riadok2
    Label label2;
    TextField edit1; //riadok1
    Label label3;
    Label label4;
    Label label5;
    Label label6;
    Label label7;

    public void init() {
        // Created first so that paint and pusti, which use vstup without checking it, find it set.
        vstup = new Cislo(0);
        super.init();
        // With no layout manager, each component keeps exactly the bounds its reshape call gives
        // it.
        setLayout(null);
        resize(229, 180); //nastavi velkost v pixeloch
        label1 = new Label("Zadaj svoju hmotnos\u0165");    //prvy riadok
        add(label1);
        label1.reshape(10, 10, 120, 15);
        edit1 = new TextField(9);
        edit1.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(edit1);
        edit1.reshape(150, 10, 30, 15);
        label2 = new Label("Fuzzy hmotnos\u0165 :");     //druhy riadok
        add(label2);
        label2.reshape(10, 30, 100, 15);
        edit2 = new TextField(9);
        edit2.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(edit2);
        edit2.reshape(120, 30, 70, 15);
        // Scale labels sit under the drawing; Cislo draws two pixels per unit from x 10, so 50
        // falls near x 110.
        label3 = new Label("0");
        label3.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(label3);
        label3.reshape(10, 150, 23, 15);
        label4 = new Label("25");
        label4.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(label4);
        label4.reshape(44, 150, 31, 15);
        label5 = new Label("50");
        label5.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(label5);
        label5.reshape(100, 150, 30, 15);
        label6 = new Label("75");
        label6.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(label6);
        label6.reshape(154, 150, 33, 15);
        label7 = new Label("100");
        label7.setFont(new Font("Garamond", Font.PLAIN, 10));
        add(label7);
        label7.reshape(208, 150, 33, 15);
    }

    public boolean handleEvent(Event event) {
        // The fuzzy value updates after every key released in edit1.
        if (event.id == Event.KEY_RELEASE && event.target == edit1) {
            pusti(event);
            return true;
        } else
            return super.handleEvent(event);
    }

    public void pusti(Event event) {
        // an empty field, or one that holds no whole number, keeps the old value, but repaint still runs.
        if (edit1.getText().matches("[-+]?[0-9]{1,9}")) {
            // Capping the text at nine digits keeps it inside int range, so parseInt here never
            // throws.
            vstup.zmen(Integer.parseInt(edit1.getText()));

            // Input 50 shows 0.5; the grade is clamped, so 250 shows 1.0.
            edit2.setText(Double.toString(vstup.vystup()));
        }
        repaint();
    }

    public void paint(Graphics graph) {
        vstup.kresli(graph);
    }
}
