import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * <CODE>Nearest</CODE> je apletom pre nájdenie najbližšieho suseda pomocou
 * Delaunayovej triangulácie
 *
 **/
public class Nearest extends Applet
{
  private Dimension viewSize;
  // Sucasná trieda
  private int selectedClass;
  // Trieda pre trianguláciu
  private Prav triangulation;

  // Offscreen grafika pre rychle prekreslenie 
  private Image offscreenImage;
  private Graphics obraz;

  //Inicializácia
  @Override
  public void init() 
  {
    // Every point and triangle array is sized 600.
    triangulation = new Prav (600);
    // nezbytne Checkboxy na výber triedy
    CheckboxGroup group = new CheckboxGroup();
    add (new Checkbox ("Prvá trieda", group, true));
    add (new Checkbox ("Druhá trieda", group, false));
    add (new Button ("Rozdeľ"));
    add (new Button ("Zmaž"));
  }

  // prekreslenie
  @Override
  public void update (Graphics g)
  {
    // Vytvorenie obrazu pre offscreen
    Dimension d = size ();
    // A new offscreen image is made on every update, so it always matches the current applet size.
    offscreenImage = createImage (d.width, d.height);
    viewSize = d;
    obraz = offscreenImage.getGraphics ();
    obraz.setFont (getFont ());
    // vymazat
    obraz.setColor (Color.gray);
    obraz.fillRect (0, 0, d.width, d.height);
    // vykreslanie
    obraz.setColor (Color.black);
    triangulation.draw (obraz);
    // Everything is drawn off screen and copied in one step, and overriding update skips the
    // default background clear, so the view does not flicker.
    g.drawImage (offscreenImage, 0, 0, null);
  }

  // paint len vyziada prekreslenie
  @Override
  public void paint (Graphics g)
  {
      // All drawing goes through update and its offscreen buffer.
      repaint ();
  }

  // Kliknutím myšou sa vloží bod
  @Override
  public boolean mouseDown (Event evt, int x, int y)
  {
    // Triangles are cleared first because insertPoint can remove a point by moving the last point
    // into its slot, which leaves triangle vertex indices stale.
    triangulation.clearTriangles ();
    triangulation.insertPoint (x, y, selectedClass);
    repaint ();
    return true;
  }

  // Kliknutie na prvok GUI
  @Override
  public boolean action (Event evt, Object arg)
  {
    // Checkbox events carry a Boolean argument, while buttons carry their label.
    if (arg instanceof Boolean)
    {
      if ("Prvá trieda".equals (((Checkbox)evt.target).getLabel ())) selectedClass = 0;
      else selectedClass = 1;
      repaint ();
    }
    else if ("Zmaž".equals (arg))
    {
      triangulation.reset ();
      repaint ();
    }
    else if ("Rozdeľ".equals (arg))
    {
      triangulation.clearTriangles ();
      triangulation.rataj ();
      repaint ();
    }
    else return false;
    return true;
  }
}
