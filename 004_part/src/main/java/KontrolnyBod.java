// Kontrolny bod je dvojica [namiesto vektora]x,y suradnic
class KontrolnyBod 
{
	public int x;
	public int y;

	public final static int Velkost = 4;
	
	public KontrolnyBod(int px, int py) 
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
}
