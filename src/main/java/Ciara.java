/*
 * Holds a segment between two Bod points and caches its slope, so Nalavo can tell which side of
 * the line a point lies on. The double constructor instead stores a perpendicular bisector as A x
 * + B y + C = 0 for Prienik, and getInterX and getInterY read back the intersection it finds.
 */
import java.awt.Graphics;

class Ciara {
    Bod Bod1;
    Bod Bod2;
    float smernica;
    boolean Zvisla;

    public Ciara(Bod b1, Bod b2) {
		Bod1 = b1;
		Bod2 = b2;

		// A vertical segment has no slope, so Zvisla marks it and Nalavo then compares x only.
		if (b1.x == b2.x)
		    Zvisla = true;
		else {
			if (b2.y == b1.y)
			    smernica = 0;
			else
			    smernica = (float) (b2.y - b1.y) / (b2.x - b1.x);

			Zvisla = false;
		}
    }
// ktory bod je napravo/nalavo, to je to!
    public boolean Nalavo(Bod pt) {
		// Vertical: a point is left when its x is smaller, or when it lies on the line strictly
		// between the endpoints.
		if (Zvisla) {

			if (pt.x < Bod1.x)
		    	return true;
			else if (pt.x == Bod1.x) {
			    if ((pt.y > Bod1.y && pt.y < Bod2.y)
			    || (pt.y > Bod2.y && pt.y < Bod1.y))
					return true;
			    else
					return false;
			} else
			    return false;
		} else {

		    // x3 is the x of the foot of the perpendicular from pt to the line, scaled by 10000
		    // and truncated; for (0,0)-(10,10) and pt (0,10) it is 5 * 10000 = 50000, which is
		    // greater than 0, so pt counts as left.
		    int x3 = (int)((pt.x + smernica * (smernica * Bod1.x - Bod1.y + pt.y))
				/ (1 + smernica * smernica) * 10000);

		    int y3 = (int)((smernica * (x3 / 10000 - Bod1.x) + Bod1.y) * 10000);

		    if (smernica == 0) {

				if (pt.y * 10000 > y3)
				    return true;
				else
				    return false;
	    	} else if (smernica > 0) {
				if (x3 > pt.x * 10000)
				    return true;
				else
				    return false;
	    	} else {
				if (pt.x * 10000 > x3)
				    return true;
				else
				    return false;
	    	}
		}
    }

    public void Kresli(Graphics g) {
		g.drawLine(Bod1.x, Bod1.y, Bod2.x, Bod2.y);
    }

  private double priesiX;
  private double priesiY;
  private double primkaA;
  private double primkaB;
  private double primkaC;

  boolean Prienik (Ciara c)
  {
    double d;
    // d is the determinant; zero means the lines are parallel, so false is returned and the last
    // intersection is kept.
    if ((d = primkaA * c.primkaB - c.primkaA * primkaB)==0) return false;
    priesiX = - (primkaC * c.primkaB - c.primkaC * primkaB)/d;
    priesiY = - (primkaA * c.primkaC - c.primkaA * primkaC)/d;
    return true;
  }

  Ciara (double x1, double y1, double x2, double y2)
  {
    double sx = (x1 + x2)/2;
    double sy = (y1 + y2)/2;
    double zx = x2 - x1;
    double zy = y2 - y1;
    primkaA= zx;
    primkaB = zy;
    primkaC= -zx * sx - zy * sy;
  }

  double getInterX ()
  {
    return priesiX;
  }

  double getInterY ()
  {
    return priesiY;
  }
}
