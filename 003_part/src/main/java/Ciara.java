class Ciara 
{

  private double priesiX;
  private double priesiY;
  private double primkaA;
  private double primkaB;
  private double primkaC;

  boolean Prienik (Ciara c)
  {
    double d;
    // A zero determinant means parallel bisectors from collinear points; false is returned and the
    // stored intersection keeps its previous values.
    if ((d = primkaA * c.primkaB - c.primkaA * primkaB)==0) return false;
    priesiX = - (primkaC * c.primkaB - c.primkaC * primkaB)/d;
    priesiY = - (primkaA * c.primkaC - c.primkaA * primkaC)/d;
    return true;
  }

  /**
   * Stores the perpendicular bisector of the segment as A*x + B*y + C = 0, with normal (x2-x1,
   * y2-y1) and passing through the midpoint.
   */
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
