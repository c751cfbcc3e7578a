/*
 * Shows a single threshold neuron as an applet: two buttons hold the binary inputs, one text field
 * holds the threshold and a read-only field shows the output. init measures the applet and sets d
 * and rad, then zaciatok builds the components on a null layout, with RatajSur computing every
 * position and arrow from the output field's size. A left click on an input button flips its
 * label, and Enter in the threshold field also fires; both paths run update(), which reads the
 * controls through zistiH and writes vysledok() to the output.
 */
import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Neuron extends Applet 
{
	/**
	 * Base size in pixels for row spacing and the field width (d-10); static, so all instances
	 * share it.
	 */
	public static int d = 50;
	protected int width = 500;
	protected int height = 300;
	protected int zlava = 0;
	protected int zhora = 0;
	protected Color pozadie;	// farba pozadia v aplete

// Premenne pouzite pre kreslenie hran/sipiek

	private int XPopis;
	/**
	 * Arrow endpoints filled by RatajSur: k1 runs up into the output field, k2 and k3 run from the
	 * input buttons toward the centre; the second point of each gets the head.
	 */
	private int k1X1,k1Y1,k1X2,k1Y2,k2X1,k2Y1,k2X2,k2Y2,k3X1,k3Y1,k3X2,k3Y2;
	private int l1X,l1Y,l2X,l2Y,l3X,l3Y;

// Objekty na zobrazovanie

	protected TextField vystup,prah;
	protected Button vstup1,vstup2;
	protected Dimension dim;

	public static int rad = d/2;

//	Prislusne hodnoty

	protected int vstuph1;
	protected int vstuph2;
	protected float prahH;
	/**
	 * Input weights; vysledok uses only their sign. init sets vstupV1 to 1, and vstupV2 keeps the
	 * default 0.
	 */
	protected int vstupV1;
	protected int vstupV2;


// potrebne hodnoty pre resize
	protected int vys;			// vyska vystupu
	protected int sir;			// sirka vystupu
	protected int pvys;			// polovicna vyska vystupu
	protected int psir;			// polovicna sirka vystupu
	protected int cX;
	protected int cY;
	protected int sipV;
	protected int sipS;
	protected int vysX;
	protected int vysY;
	protected int pX;
	protected int pY;
	protected int i1X;
	protected int i1Y;
	protected int i2X;
	protected int i2Y;

	public void init() 
	{
		width = this.getSize().width;
		height = this.getSize().height;

		int sirNapis = getFontMetrics(getFont()).stringWidth("Výstup");
		int vysPan = new Button("Temp").getPreferredSize().height + 30;

		// Labels are drawn from XPopis to the right edge; the width passed on leaves that strip
		// plus 10 px free.
		XPopis=width-sirNapis;
		init(width-(sirNapis+10),height-vysPan,0,0);

		vystup.setEditable(false);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		
	}

	public void init(int sir,int vys,int zl,int zh) 
	{
		width = sir;
		height = vys;

		// Example: height 300 gives d 60 and rad 30; 200 gives 40, raised to 50; 400 gives 80, cut
		// to 65. Both must be set before zaciatok, since the field width and RatajSur read them.
		d = height/5;
		if (d > 65) { d = 65; } else if (d < 50) { d = 50; }
	        rad = d/2;

		vstupV1 = 1;			// Vstup1 =1
		
		getGraphics().translate(zl,zh);
		zaciatok();

		// zapamataj si farbu pozadia

		pozadie = getBackground();

	}

	public int vysledok()	// ratanie hodnoty na vystupe neuronu
	{
		int vysl;
		// A negative weight makes its input inhibitory: if that input is 1 the output is 0
		// whatever the threshold. Otherwise the count of active inputs is compared with prahH;
		// inputs 1 and 0 with threshold 1.5 give 1 < 1.5, so 0.
		if ((((vstupV1 < 0)&&(vstuph1==1))) || ((((vstupV2 < 0) && (vstuph2==1)))))
			vysl=0;
			else 
				if ((vstuph1+vstuph2) >= prahH)
					vysl=1;
				else 
					vysl=0;
		return vysl;
	}

	private void RatajSur()		// ratanie pozadovanych hodnot pre vykreslovanie
	{						// na zaklade velkosti mrezky
		// dim must already hold the output field's size, so this runs only after zaciatok sizes
		// vystup.
		vys = dim.height;
		sir = dim.width;
	
		pvys = Math.round(vys/2);
		psir = Math.round(sir/2);

		sipS = (height -(d+vys*2))/2;	// pocita vysky komp.contenerou
		sipV = (width -(d+sir))/2;	// pocita sirky komp.contenerou

		int x = width/2;
		int y = 0;

		int x1,y1,x2,y2;
		// 0.7 is close to cos 45°, so (x1,y1) is a diagonal offset of about rad; with rad 30 both
		// are 21.
		x1 = (int)(rad * 0.7); 
		y1 = (int)(rad * 0.7);
			
		x2 = sipS + sir + rad-x1;
		y2 = sipV +rad - y1;

		// ratanie pozicii komponentov
		vysX = x-psir;
		vysY = y;

		y += vys + sipV + d;
		pX = x-psir;
		pY = y-rad-pvys;	// treba aby sa to zjednotilo
		
		i2X = x-sipS - psir -x1; 
		i2Y = y+sipV;

		i1X = x+sipS - psir + x1; 
		i1Y = i2Y;


		// ratanie suradnic hrany vystup->fcia -- k1
		x = width/2;
		y = vys;
		k1X1 = x;
		k1Y1 = y+sipV;
		k1X2 = x;
		k1Y2 = vysY+vys;	// kedze organizacia stvorcovej mrezky je tu trosku drahsia
			
		y = k1Y1;
		y += rad;

		x = width/2;
		y += y1;

		// Input arrows start at the horizontal middle of each button and end x1 either side of the
		// centre line, so they slant inward.
		k2X1 = i2X + psir;
		k2Y1 = y+y2;
		k2X2 = x-x1;
		k2Y2 = y;

		k3X1 = i1X +psir; 		// mozes vyprdnut
		k3Y1 = y+y2;
		k3X2 = x+x1;
		k3Y2 = y;

		// ratanie suradnic textu
		
		l1X = 5;
		l1Y = pY + pvys;	// zoradenie textu podla y-suradnice textboxu	

		l2X = i2X + sir;	// napis za textboxom
		l2Y = i2Y + pvys;	// zjednotit !!!!!

		l3X = i1X - 15;	// DOFIX
		l3Y = i1Y + pvys;	// zoradenie textu vzhladom k y-suradnici buttonu
		
	}

	public void paint(Graphics grafika) 
	{
		// kreslenie hrany

		grafika.setColor(Color.green);

		this.sipky(grafika,k1X1,k1Y1,k1X2,k1Y2);
		this.sipky(grafika,k2X1,k2Y1,k2X2,k2Y2);
		this.sipky(grafika,k3X1,k3Y1,k3X2,k3Y2);

		// kreslenie textu

		grafika.setColor(Color.black);

		// Adding pvys to a row's top puts the text baseline at that row's middle.
		grafika.drawString("Výstup",XPopis,vysY + pvys);
		grafika.drawString("Prah",XPopis,pY + pvys);
		grafika.drawString("Vstupy",XPopis,i1Y + pvys);

        }

	/**
	 * Skips the background clear of the default update, so repaints draw over the existing
	 * picture.
	 */
	public void update(Graphics grafika) 
	{
		this.paint(grafika);
	}

	public void update()
	{
		this.zistiH();
		this.naInt(vystup,vysledok());	
	}

	public void sipky(Graphics grafika, int x1, int y1, int x2, int y2)
	{
	   // Head corners relative to the tip for an arrow pointing along +x: 15 px back, 5 px to each
	   // side.
	   Point p2=new Point(-15,-5);	// velkost sipky
	   Point p3=new Point(-15,   5);

	   Polygon pg = new Polygon();
       	   pg.addPoint(x2,y2);
	   if (x2==x1) //
	   {
		if (y2>y1) 			// '\'
		{
		   pg.addPoint(x2-5,y2-15);
		   pg.addPoint(x2+5,y2-15);
		} else
		{
	           pg.addPoint(x2-5,y2+15);     // ',/'
	           pg.addPoint(x2+5,y2+15);
		}
	   } else if (y2==y1) 
	   {
		if (x2>x1) 
		{
	        	pg.addPoint(x2-15,y2-5);	// '--<'
	        	pg.addPoint(x2-15,y2+5);
		} else
		{
	        	pg.addPoint(x2+15,y2-5);	// '>--'
	        	pg.addPoint(x2+15,y2+5);
		}
	   } else // ostatne smery
	   {
		// x2 differs from x1 here, so t2 is never zero. The branches below turn the acute angle
		// into the real direction from (x1,y1) to (x2,y2), with y growing downward.
		double t1 = Math.abs(y2-y1);
		double t2 = Math.abs(x2-x1);

		double theta = Math.atan(t1/t2);

		// norm theta
		if (x2<x1) 
		{
			if (y2<y1) theta+=Math.PI; 	// 2.kvadrant
			else theta = -(Math.PI + theta);// 3.kvadrant
		} else
			if ((x2>x1) && (y2<y1))	// 1.kvadrant
				theta = 2*Math.PI - theta;

		double cosTheta=Math.cos(theta);
		double sinTheta=Math.sin(theta);

		// The new x goes to a temporary because the y formula still needs the old p2.x. Example:
		// (0,0) to (20,20) gives theta π/4, p2 (-7,-14) and p3 (-14,-7), so the corners land at
		// (13,6) and (6,13).
		int x=(int)Math.round(cosTheta*p2.x - sinTheta*p2.y);
		p2.y = (int)Math.round(sinTheta*p2.x + cosTheta*p2.y);
		p2.x = x;
		
		x=(int)Math.round(cosTheta*p3.x - sinTheta*p3.y);
		p3.y = (int)Math.round(sinTheta*p3.x + cosTheta*p3.y);
		p3.x = x;

		p2.translate(x2,y2);
		p3.translate(x2,y2);

		pg.addPoint(p2.x,p2.y);
		pg.addPoint(p3.x,p3.y);
	   }
	   grafika.fillPolygon(pg);

	   grafika.drawLine(x1,y1,x2,y2);
	}

	public void naInt(TextField tf,int v)		// vypise cele cislo
	{
		String s;
		try { s= String.valueOf(v); } 
			catch (NumberFormatException e) { s = "0"; }
		// select(0,0) leaves no text selected after the value is written.
		if (s != tf.getText()) tf.setText(s);
		tf.select(0,0);
	}

	public void naFloat(TextField tf, float v)	// vypise realne cislo
	{
		String s;
		try { s= String.valueOf(v); } 
			catch (NumberFormatException e) { s = "0"; }
		if (s != tf.getText()) tf.setText(s);
		tf.select(0,0);
	}

	/**
	 * Unparsable text such as "abc" resets the field to 0.0 and returns 0; with the weights set in
	 * init, a threshold of 0 makes the output 1 for any inputs.
	 */
	public float ziskajFloat(TextField tf)	//ziska realne cislo
	{
		try	{
			return Float.valueOf(tf.getText()).floatValue();
			} catch (NumberFormatException e) {
				naFloat(tf,0);
				return 0.0f;
				}
	}
	
	public void zistiH()
	{
		
		// The button label is the input's only state: " 0 " reads as 0, any other label as 1.
		if (vstup1.getLabel().equals(" 0 ")) 
			vstuph1 = 0; else vstuph1 = 1;
		if (vstup2.getLabel().equals(" 0 ")) 
			vstuph2 = 0; else vstuph2 = 1;

		prahH = this.ziskajFloat(prah);
	}

	public void zaciatok() 
	{

		setLayout(null);

		// Start values agree: both inputs 1 and threshold 1 give 2 >= 1, so output 1.
		vystup = new TextField("1",8);	// vystup neuronu
		// Added and sized before dim is read and RatajSur runs, since every position and the other
		// components' size derive from it.
		add(vystup); vystup.setSize(d-10,vystup.getPreferredSize().height);
		dim = vystup.getSize();

		RatajSur();

		// umiestnenie comp.
		vystup.setLocation(vysX,vysY);

		prah = new TextField("1",8);
		ActionListener prahListener = new ActionListener()
		{
			 public void actionPerformed(ActionEvent e)
			 { update(); }
		};
		prah.addActionListener(prahListener);
		add(prah); prah.setSize(dim);

		prah.setLocation(pX,pY);

	
		// stvrty OPRAVIT -- skonci prepocitavanie pri zmene inputu
		vstup1 = new Button(" 1 ");
		MouseListener vstup1Listener = new MouseListener()	// LEFT zmeni
		{
			public void mouseClicked(MouseEvent e)		
			{ 
				// Modifiers must equal BUTTON1_MASK exactly, so right clicks or clicks with Shift
				// or Ctrl held do nothing.
				if (e.getModifiers()==InputEvent.BUTTON1_MASK)
					 Zmen1(); 
			}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
		};
		vstup1.addMouseListener(vstup1Listener);
		add(vstup1); vstup1.setSize(dim);

		vstup1.setLocation(i1X,i1Y);

		// treti OPRAVIT
		vstup2 = new Button(" 1 ");
		MouseListener vstup2Listener = new MouseListener()	// LEFT zmeni
		{
			public void mouseClicked(MouseEvent e)		
			{ 
				if (e.getModifiers()==InputEvent.BUTTON1_MASK)
					 Zmen2(); 
			}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
		};
		vstup2.addMouseListener(vstup2Listener);

		add(vstup2); vstup2.setSize(dim);
		
		vstup2.setLocation(i2X,i2Y);

		this.validate();
	}

	 private void Zmen1()
	 {
		 // Flipping the label is what changes the input, since update reads it back through
		 // zistiH.
		 if  (vstup1.getLabel().equals(" 0 ")) vstup1.setLabel(" 1 ");
			else vstup1.setLabel(" 0 ");
		this.update();
	 }

	 private void Zmen2()
	 {
		 if  (vstup2.getLabel().equals(" 0 ")) vstup2.setLabel(" 1 ");
			else vstup2.setLabel(" 0 ");
		this.update();
	 }

	// mysacie udalosti samotneho apletu sa ignoruju
	protected void processMouseEvent(MouseEvent e)
	{
	}
}
