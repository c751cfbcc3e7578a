import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

// Applet, ktory konstruuje B Spline krivku
// a vykresluje ju v jeho okne
public class BSpline extends Applet 
{
	public void init() 
	{
		setLayout(new BorderLayout());
	
		BPanel krivka = new BPanel();
		add("Center", krivka);
		add("North", new Ovladanie(krivka));
	}

	public boolean handleEvent(Event e) 
	{
		switch(e.id) 
		{
		case Event.WINDOW_DESTROY:
			System.exit(0);
			return true;
		default:
			return false;
		}
	}
	
	public static void main(String s[]) 
	{
		final BSpline spline = new BSpline();
		// Okno odovzda svoje udalosti (aj WINDOW_DESTROY) apletu
		Frame f = new Frame("Spline")
		{
			public boolean handleEvent(Event e)
			{
				return spline.handleEvent(e);
			}
		};

		// Outside a browser nothing calls init and start, so main calls them before showing the
		// frame.
		spline.init();
		spline.start();
		f.add("Center", spline);

		f.resize(500, 400);
		f.show();
	}
}
