/*
 * Applet shell that puts a HlavnyPanel in the centre with Zmaz and Start buttons above it, and
 * passes start and stop on to the panel's worker thread.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Panel;

public class ConvexHull extends Applet {

    Button zmazButton, startButton;
    HlavnyPanel hlavnyPanel;

    public void init() {
		setLayout(new BorderLayout());

		hlavnyPanel = new HlavnyPanel(this);
		add("Center", hlavnyPanel);



		Panel kPanel = new Panel();
		add("North", kPanel);

		zmazButton = new Button("Zmaz");
		kPanel.add(zmazButton);

		startButton = new Button("Start");
		kPanel.add(startButton);
    }

    public void start() {
		hlavnyPanel.start();
    }

    public void stop() {
		hlavnyPanel.stop();
    }

    public boolean action(Event e, Object arg) {
		if (e.target instanceof Button) {
		    if (e.target.equals(zmazButton)) {
				if(!hlavnyPanel.pocitame) hlavnyPanel.Zmaz();
				else {
				    // During a computation the worker thread is stopped and the flag cleared
				    // before the points are cleared, then a new idle thread is started.
				    hlavnyPanel.stop();
				    hlavnyPanel.pocitame = false;
				    hlavnyPanel.Zmaz();
				    hlavnyPanel.start();
				}
			}

		    // Start only sets the flag that the panel's run loop polls, and only when there are at
		    // least three points.
		    if (e.target.equals(startButton) && (hlavnyPanel.body.size() > 2)) {
				hlavnyPanel.pocitame = true;
			}
		}
	return true;
    }

}
