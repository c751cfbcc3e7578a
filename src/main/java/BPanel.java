import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

// Trieda, ktora "maluje" B Spline krivku
class BPanel extends Panel
{
	public final static int ADD = 0;

	private int ud = ADD;
	private Vector body;	// stavovy zoznam vektorov (x,y) kontrolnych bodov krivky
	private int presnost;

	public BPanel() 
	{
		body = new Vector(16, 4);
		// Line segments drawn per interval between neighbouring points.
		presnost = 12;
		setBackground(Color.white);
	}

	public void zmaz()
	{
		body.removeAllElements();
	}

	public boolean handleEvent(Event e) 
	{
		switch(e.id) 
		{
		case Event.WINDOW_DESTROY:
			// Closing the window ends the whole JVM.
			System.exit(0);
			return true;

		case Event.MOUSE_DOWN:
			{
				switch (ud) 
				{
				case ADD:
					{
					// Keeps body sorted by ascending x, since x is the spline parameter and h[i]
					// must be positive; a click at an x already taken adds no point.
					int i = 0;
					int pocetB = body.size();
					// vlozi dany bod do spravnej pozicie
					while (i <= pocetB-1 && ((Bod)body.elementAt(i)).x < e.x)
						i++;
					if (i <= pocetB-1 && ((Bod)body.elementAt(i)).x == e.x)
						return true;
					Bod pnt = new Bod(e.x, e.y);
					
					if (i <= pocetB-1)
						body.insertElementAt(pnt, i);
					else
						body.addElement(pnt);
					repaint();
					return true;
					}
					
				default:
					throw new IllegalArgumentException();
				}
			}
		}
		return false;
	}
	
	// riesi trojdiagonalnu sustavu, vysledok ulozi do rhs
	private void Pocitaj(float sub[], float diag[], float sup[], float rhs[], int n)
	{
		// Uses indices 1..n only; sub and diag are overwritten.
		int i;
		for (i=2;i<=n;i++) 
		{
			sub[i] = sub[i]/diag[i-1];
			diag[i] = diag[i] - sub[i]*sup[i-1];
			rhs[i] = rhs[i] - sub[i]*rhs[i-1];
		}
		rhs[n]= rhs[n]/diag[n];
		for (i=n-1; i>=1; i--) 
			rhs[i] = (rhs[i] - sup[i]*rhs[i+1])/diag[i];
	}
		
	public void paint(Graphics g) 
	{
		int pocetB = body.size();
		float d[] = new float[pocetB];			// y zlozka kontrolnych bodov
		float x[] = new float[pocetB];			// x zlozka kontrolnych bodov
		float starey =0, staret =0;				// pociatocny bod kreslenej usecky
		float t, y, t1, t2;
		int pocetB2 = pocetB * presnost;
		g.setColor(getForeground());
		g.setPaintMode();
		
		if (pocetB>0) 
		{
			for (int i=0;i<pocetB;i++) 
			{
				Bod p = (Bod)body.elementAt(i);
				x[i] = p.x;
				d[i] = p.y;
				g.fillOval(p.x - Bod.Velkost, p.y - Bod.Velkost, Bod.Velkost*2, Bod.Velkost*2);
				
			}
			if (pocetB>1) 
			{
				float hor[];	// horna diagonala matice koeficientov
				float cez[];	// stredna diagonala matice koeficientov
				float dol[];	// dolna diagonala matice koeficientov
				float a[] = new float[pocetB];			// prava strana sustavy, potom jej riesenie
				float h[] = new float[pocetB];		// pomocne parametre intervalov
				
				for (int i=1;i<=pocetB-1;i++)
				{
					h[i] = x[i]-x[i-1]; // rozdiely v smere x, teda v case t
				}	
			
				// With only two points a stays all zero and the curve is a straight line.
				if (pocetB>2) 
				{
					hor = new float[pocetB-1];
					cez = new float[pocetB-1];
					dol = new float[pocetB-1];
				
					for (int i=1;i<=pocetB-2;i++) 
					{
						cez[i] = (h[i]+h[i+1])/3;
						dol[i] = h[i+1]/6;
						hor[i] = h[i]/6;
						// prava strana rovnice pre c_i
						a[i] = (d[i+1]-d[i])/h[i+1] - (d[i]-d[i-1])/h[i];
					}
				
					// a[0] and a[pocetB-1] stay 0, the natural end condition. hor holds the factor
					// of a[i-1], so it goes in as the sub-diagonal. E.g. x=0,10,20 gives
					// cez[1]=20/3 and n=1.
					Pocitaj(hor, cez, dol, a, pocetB-2);
				}
						
				// vykresli krivku po intervaloch h[]
			
				staret = x[0];
				starey = d[0];
				// Zero-length line plots the first point.
				g.drawLine((int)staret, (int)starey,(int) staret, (int)starey);
			
				for (int i=1; i<=pocetB-1; i++) 
				{
					for (int j=1;j<=presnost;j++) 
					{
						t1 = h[i]*j/presnost;
						t2 = h[i]-t1; 
						// t1 is the distance from x[i-1], t2 from x[i]; at j=presnost t2=0 and
						// y=d[i], so the curve passes through every point.
						y = ((-a[i-1]/6*(t2+h[i])*t1+d[i-1])*t2 + (-a[i]/6*(t1+h[i])*t2+d[i]) * t1 ) / h[i];
						t = x[i-1] + t1;
						g.drawLine((int)staret, (int)starey, (int)t, (int)y);
						staret = t; starey = y;
					}
				}
				}
		}
	} 
}
