import java.awt.Graphics;

// Kontrolny bod je dvojica [namiesto vektora]x,y suradnic
class Bod 
{
	public int x;
	public int y;

	public final static int Velkost = 4;
	
	public Bod(int px, int py) 
	{
		x = px; y = py;
	}

	/**
	 * Hit test with a square of half-side Velkost, edges included.
	 */
	public boolean Vnutri(int px, int py) 
	{
		if (px >= x-Velkost && py >= y-Velkost && 
			px <= x+Velkost && py <= y+Velkost)
			return true;
		else
			return false;
	}

	// Vyplneny bod danej velkosti so stredom v x,y
	public void draw(Graphics g, int velkost)
	{
		g.fillOval(x - velkost/2, y - velkost/2, velkost, velkost);
	}
}
