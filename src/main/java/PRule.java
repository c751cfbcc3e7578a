/*
 * Applet that draws a ten-by-ten grid of 22-pixel cells over a gray offscreen image and a green
 * square in each cell named by paired riadky and stlpce entries; the button swaps the markers'
 * columns and repaints.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class  PRule extends Applet
{
	protected int za;
	/**
	 * riadky must be at least as long as stlpce, since paint indexes both by stlpce.length.
	 */
	protected int[]riadky={1,5};
	protected int[]stlpce={3,8};
	final int pocet=10,krok=22,vel=220,hvel=13;
	int doc,kde;
	Image obrazok;
	Graphics grafika;
	Button bt;
	public  void init()
  	{ 
		obrazok=createImage(600,600);
		grafika=obrazok.getGraphics();
		grafika.setColor(Color.gray);
		grafika.fillRect(0,0,513,256);
		setLayout(null);
		add(  new Button( "Vymeň riadky"));
		bt= new Button( "Vymeň riadky");
		add(bt);
		bt.setBounds(270,20,100,30);
 	}
 	public void paint(Graphics g)
	{
		za=10;
		g.drawImage(obrazok,0,0,this);
		// Eleven lines each way bound ten cells; the last sits at 10+220=230.
		for (int i=0; i<=pocet;i++)
		{
			g.setColor(Color.black);
			kde=krok*i;
			g.drawLine(za,za+kde,za+vel-1,za+kde);
			g.drawLine(za+kde,za,za+kde,za+vel-1);
		}
 		za=za+2;
	 	g.setColor(Color.green);
	  // Offset by 2, a 13-pixel square sits inside its cell: row 1, column 3 lands at x=78, y=34.
	  for(int i=0;i<stlpce.length;i++ ) 
  g.fillRect(za+stlpce[i]*krok, za+riadky[i]*krok,hvel ,hvel );
	}
  public boolean action(Event e,Object arg)
  {
   if ("Vymeň riadky".equals(arg))
   {
     // swap the column positions of the two markers
     doc=stlpce[0];stlpce[0]=stlpce[1];stlpce[1]=doc;
     repaint();
     return true;
     }
  return false;
   }
   }
