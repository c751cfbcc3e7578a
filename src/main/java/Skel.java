/*
 * Keeps a singly linked list of integer points where the head node is itself the first point, and
 * turns the chain into an AWT Polygon. Points can be inserted after the head, before it, or at the
 * end, and a node can be found by exact coordinates.
 */
import java.awt.Polygon;

class Skel {
  public int X;
  public int Y;
  public Skel Dalsi;
  public Skel () { Y = -1; X = -1; Dalsi = null; }
  public Skel (int x, int y) { X = x; Y = y; Dalsi = null; }
  public void VlozZa (int x, int y) { Skel pom = new Skel(x, y); pom.Dalsi = Dalsi; Dalsi = pom; }
  /**
   * Copies the head's point into a new second node and overwrites the head, so outside references
   * to the list stay valid.
   */
  public void VlozPred (int x, int y) { Skel pom = new Skel(X, Y); pom.Dalsi = Dalsi; Dalsi = pom; X = x; Y = y; }
  public void VlozPosl (int x, int y) { Skel pom = this; while (pom.Dalsi != null) pom = pom.Dalsi; pom.Dalsi = new Skel(x, y); }
  public Skel NajdiBod (int x, int y) { Skel pom = this; while ((pom != null) && ((pom.X != x) || (pom.Y != y))) pom = pom.Dalsi; return pom; }
  // vytvori polygon zo zoznamu vrcholov, vynecha vrcholy lezace na priamke so susedmi
  public Polygon ZistiPolygon () {
    Polygon Result = new Polygon();
    Skel pom = Dalsi;
    Result.addPoint(X, Y);
    int Last = 0;
    while (pom != null) {
      double LastM;
      // Vertical segments get the fixed slope 99999.0.
      if (pom.X == Result.xpoints[Last]) LastM = 99999.0;
      else LastM = (0.0 + Result.ypoints[Last] - pom.Y) / (0.0 + Result.xpoints[Last] - pom.X);
      double M;
      if (pom.Dalsi != null) {
        if (pom.Dalsi.X == pom.X) M = 99999.0;
        else M = (0.0 + pom.Dalsi.Y - pom.Y) / (0.0 + pom.Dalsi.X - pom.X); 
      } else { 
        // For the final node, the outgoing side closes back to the first point.
        if (Result.xpoints[0] == pom.X) M = 99999.0;
        else M = (0.0 + Result.ypoints[0] - pom.Y) / (0.0 + Result.xpoints[0] - pom.X);
      }
      // Last advances only on kept points, so slopes are measured from the last kept vertex. For
      // example, with (0,0),(5,0),(9,0), both slopes at (5,0) are 0, so that point is dropped.
      if (Math.abs(LastM - M) >= 0.05) { Result.addPoint(pom.X, pom.Y); Last++; }
      pom = pom.Dalsi;
    }
    return Result;
  }
}
