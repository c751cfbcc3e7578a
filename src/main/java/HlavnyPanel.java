/*
 * Collects clicked points and animates a brute-force convex hull search over them. Clicks append
 * to body; setting pocitame lets the worker thread created by start clear convexH and run
 * Algorithm. Algorithm tests each pair of points and keeps as hull edges in convexH those pairs
 * with all other points on one side. kCiary holds the pair under test so update can draw it, and
 * update is synchronized against the synchronized blocks in run and Algorithm.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

class HlavnyPanel extends Panel implements Runnable {
    Thread kicker;
    ConvexHull ConvexH;
    boolean pocitame = false;

    Vector body = new Vector();
    Vector convexH = new Vector();
    Vector kCiary = new Vector();
    Vector mCiary = new Vector();
    Bod mBod = new Bod(0, 0);

    int cx, cy, cz;
    Image mimo;
    Dimension mimoD;
    Graphics mimoG;

    public HlavnyPanel(ConvexHull convexH) {
		ConvexH = convexH;
    }
// vyprazdni vectory
    public void Zmaz() {
		kCiary.removeAllElements();
		convexH.removeAllElements();
		body.removeAllElements();
		repaint();
    }

    public synchronized boolean mouseDown(Event evt, int x, int y) {
		if(!pocitame) {
		    convexH.removeAllElements();
		    body.addElement(new Bod(x, y));
		    repaint();
		} else {
		    // A click during a computation restarts the thread; pocitame stays true, so the new
		    // thread reruns Algorithm on the larger point set.
		    stop();
		    convexH.removeAllElements();
		    body.addElement(new Bod(x, y));
		    repaint();
		    start();
		}
		return true;
    }

    public void paint(Graphics g) {
		Dimension d = size();

		g.setColor(Color.white);
		g.fillRect(0, 0, d.width, d.height);
    }

    public void start() {
		kicker = new Thread(this);
		kicker.setPriority(Thread.MAX_PRIORITY);
		kicker.start();
    }

    public void stop() {
		kicker.stop();
    	}

    public void run() {
		repaint();
		while (true) {
	    	// The loop polls the flag every 100 ms and breaks out only when interrupted during its
	    	// sleep.
	    	if(pocitame) {
				synchronized (this) { convexH.removeAllElements(); }
				Algorithm();
				pocitame = false;
				repaint();
			}
			try {
		    	Thread.sleep(100);
			} catch (InterruptedException e) { break; }
		}
    }
    public synchronized void update(Graphics g) {
		Dimension d = size();

		// The off-screen buffer is rebuilt on first use or after a resize, so each frame is drawn
		// whole before a single drawImage.
		if ((mimo == null) || (d.width != mimoD.width) || (d.height != mimoD.height)) {
	    	mimo = createImage(d.width, d.height);
	    	mimoD = d;
	    	mimoG = mimo.getGraphics();
		}
		mimoG.setColor(Color.white);
		mimoG.fillRect(0, 0, d.width - 1, d.height - 1);
		int pb = body.size();
		int pc = convexH.size();

		for(int i = 0; i < pb; i++) {
	    	mimoG.setColor(Color.black);
		    ((Bod) body.elementAt(i)).draw(mimoG, 10);
		}

		for(int j = 0; j < pc; j++) {
			mimoG.setColor(Color.black);
			((Ciara) convexH.elementAt(j)).Kresli(mimoG);
		}

		if (pocitame) {
	    	for(int k = 0; k < kCiary.size(); k++) ((Ciara) kCiary.elementAt(k)).Kresli(mimoG);
		}
		g.drawImage(mimo, 0, 0, null);
    }

    public void Algorithm()
    {
        // The loop index cx is the field, while cy and cz here are locals that hide the fields.
        for (cx = 0; cx < body.size(); cx++) {
            for (int cy = cx + 1; cy < body.size(); cy++) {
	            boolean Najlavejsi = true;
	            boolean Najpravejsi = true;

	            Ciara zatial = new Ciara((Bod)body.elementAt(cx), (Bod)body.elementAt(cy));
	            for (int cz = 0; cz < body.size(); cz++) {
	                mBod = (Bod) body.elementAt(cz);

	                synchronized (this) { kCiary.removeAllElements();
	                kCiary.addElement(new Ciara((Bod)body.elementAt(cx), (Bod)body.elementAt(cy))); }

	                // Each other point is classified and followed by a 100 ms pause, so n points
	                // take n(n-1)/2 pairs times n-2 pauses: 5 points give 10 * 3 = 30 pauses,
	                // about 3 seconds.
	                if ((cz != cx) && (cz != cy)) {
		                if (zatial.Nalavo((Bod)body.elementAt(cz)))
		                    Najlavejsi = false;
		                else
		                    Najpravejsi = false;
        	            repaint();
                	    try {
	                        Thread.sleep(100);
                    	} catch (InterruptedException e) { }
            	    }
	            }
	            if (Najlavejsi || Najpravejsi) {
	                convexH.addElement(new Ciara((Bod)body.elementAt(cx),(Bod)body.elementAt(cy)));
            	}
        	}
        }
        repaint();
    }
}
