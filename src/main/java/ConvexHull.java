import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Panel;

public class ConvexHull extends Applet {

    Button zmazButton, startButton;
    HlavnyPanel Panel;

    public void init() {
		setLayout(new BorderLayout());

		Panel = new HlavnyPanel(this);
		add("Center", Panel);



		Panel kPanel = new Panel();
		add("North", kPanel);

		zmazButton = new Button("Zmaz");
		kPanel.add(zmazButton);

		startButton = new Button("Start");
		kPanel.add(startButton);
    }

    public void start() {
		Panel.start();
    }

    public void stop() {
		Panel.stop();
    }

    public boolean action(Event e, Object arg) {
		if (e.target instanceof Button) {
		    if (e.target.equals(zmazButton)) {
				// While computing, the worker is stopped first so it is not walking the vectors as
				// they empty, then restarted.
				if(!Panel.pocitame) Panel.Zmaz();
				else {
				    Panel.stop();
				    Panel.pocitame = false;
				    Panel.Zmaz();
				    Panel.start();
				}
			}

		    // Start needs at least three points; the worker thread picks up the flag on its next
		    // poll.
		    if (e.target.equals(startButton) && (Panel.body.size() > 2)) {
				Panel.pocitame = true;
			}
		}
	return true;
    }

}
