import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.Rectangle;

public class Skelet extends Applet implements Runnable {
  private Polygon pg = null;
  private int X[], Y[], Z[]; // implicitne rovnice strany i=(X_i, Y_i, Z_i)
  private double W[]; // smernica strany
  private int MinX=-1, MinY=-1, MaxX=-1, MaxY=-1;
  private int MX=-1, MY=-1;
  private int PoslB1;
  private Skel zoznam = null;
  private Skel smernik = null;
  private Color pozadie;
  private final int mriezka = 9;
  private final int zaciatok = 0, zvrat = 1, vypocet = 2, koniec = 3;
/** Aktualna faza programu:
* <ul>
* <li>zaciatok - pridavaju sa vrcholy polygonu
* <li>zvrat - polygon je uzavrety, vrcholy sa daju posuvat
* <li>vypocet - pocitaju sa rovnice stran polygonu
* <li>koniec - vykresluje sa kostra
* </ul>
*/
  private volatile int akcia = zaciatok;
//** tlacidlo pre vypocet a zobrazenie kostry
  private Button SButton = new Button("Kostra");
//** velka vzdialenost, oznacuje neplatnu hodnotu
  private final double vCislo = 9999.0;
//* male cislo pridane k menovatelu smernice, aby sa zabranilo deleniu nulou
  private final double mCislo = 0.000001;
  private final int sirka = 600, vyska = 400;
  private Thread zacni;
  private Image obrazok; private Graphics graphics;

  public void init() {
    obrazok = this.createImage(sirka,vyska); graphics = obrazok.getGraphics();
    pozadie = Color.black;
    Button ZButton = new Button("Zmaz");
    Panel panel = new Panel(); panel.setBackground(Color.lightGray);
    panel.add(ZButton);
    panel.add(SButton);
    SButton.enable(false);
    add("South",panel);
  }

  public void start() {
    if (zacni == null) zacni = new Thread(this);
    zacni.start();
  }

  public void stop() { zacni = null; }

  public void run() {
    // The loop ends once stop clears zacni.
    while (Thread.currentThread() == zacni) {
      // Runs once per Kostra press, which clears pg; pg stays set until update has drawn the
      // skeleton. action takes the same lock, so Zmaz can't clear zoznam in the middle.
      synchronized (this) { if  ((akcia == vypocet) && (pg == null)) {
        pg = zoznam.ZistiPolygon();
        X = new int[pg.npoints]; Y = new int[pg.npoints]; Z = new int[pg.npoints]; W = new double[pg.npoints];
        int i=1;
        while (i < pg.npoints) {
          // The coefficients make a*x + b*y + c zero at both endpoints; e.g. edge (0,0)-(9,0)
          // gives a=0, b=9, c=0, so Vzd returns |y|.
          X[i-1] = pg.ypoints[i-1] - pg.ypoints[i]; // koeficienty implicitnej rovnice strany
          Y[i-1] = pg.xpoints[i] - pg.xpoints[i-1];
          Z[i-1] = pg.ypoints[i]*pg.xpoints[i-1] - pg.xpoints[i]*pg.ypoints[i-1];
          // mCislo keeps vertical edges from dividing by zero; they get a huge slope instead, e.g.
          // a rise of 9 gives 9000000, above the 9999 threshold in HranaVzd.
          W[i-1] = (0.0 + pg.ypoints[i] - pg.ypoints[i-1])/(0.0 + pg.xpoints[i] - pg.xpoints[i-1] + mCislo);
          i=i+1;
        }
        X[pg.npoints-1] = pg.ypoints[pg.npoints-1] - pg.ypoints[0]; // posledna strana (z posledneho do prveho vrcholu)
        Y[pg.npoints-1] = pg.xpoints[0] - pg.xpoints[pg.npoints-1];
        Z[pg.npoints-1] = pg.ypoints[0]*pg.xpoints[pg.npoints-1] - pg.xpoints[0]*pg.ypoints[pg.npoints-1];
        W[pg.npoints-1] = (0.0 + pg.ypoints[0] - pg.ypoints[pg.npoints-1])/(0.0 + pg.xpoints[0] - pg.xpoints[pg.npoints-1] + mCislo);

          //ohranicujuci obdlznik polygonu
        Rectangle Rect = pg.getBounds(); MX = MinX = Rect.x; MY = MinY = Rect.y; MaxX = Rect.x + Rect.width; MaxY = Rect.y + Rect.height; 
        akcia = koniec;
          //Vypocet skeletu nastava pri repaint() v metode update
        repaint();
      } }
      try { Thread.sleep(50); } catch (InterruptedException e) { }
    }
  }

  public synchronized boolean action(Event evt, Object arg) { // spracovanie tlacidiel Zmaz a Kostra
    pozadie = Color.black;
    if ("Zmaz".equals(arg)) {
      zoznam = null;
      pg = null;
      akcia = zaciatok;
      SButton.enable(false);
    } else if ("Kostra".equals(arg)) {                                                         
      akcia = vypocet; pg = null; return true; // prekreslenie vyziada az koniec vypoctu v run()
    } else return super.action(evt, arg);
    repaint();
    return true;
  }

  public boolean handleEvent(Event e) { // spracovanie stlacenia, tahania a pustenia tlacidla mysi, ostatne udalosti spracuje super
    if (e.id == Event.MOUSE_DOWN)  // stlacenie tlacidla mysi
      if (akcia == zaciatok) {    //vzdy pred vypoctom
        if (e.modifiers == Event.META_MASK) {     //klik pravym tlacidlom ukonci nastavovanie vrcholov
            if ((zoznam != null) && (zoznam.Dalsi != null)) {     //ak existuju aspon dva vrcholy
              akcia = zvrat;
              SButton.enable(true);
              showStatus("Teraz mozte menit poziciu vrcholov polygonu alebo vypocitat kostru");
            }
        } else {        //klik ostatnymi tlacidlami pridava vrcholy
          // Clicks snap to the nearest multiple of mriezka: x=13 gives 9, x=14 gives 18.
          if (zoznam == null) zoznam = new Skel(mriezka * ((e.x + mriezka/2)/mriezka), mriezka * ((e.y + mriezka/2)/mriezka));
          else if ((zoznam.X == mriezka * ((e.x + mriezka/2)/mriezka)) && (zoznam.Y == mriezka * ((e.y + mriezka/2)/mriezka))) {
                 akcia = zvrat;
                 SButton.enable(true);
                 showStatus("Teraz mozte menit poziciu vrcholov polygonu alebo vypocitat kostru");
               } else if (zoznam.NajdiBod(mriezka * ((e.x + mriezka/2)/mriezka), mriezka * ((e.y + mriezka/2)/mriezka)) == null) {
                 zoznam.VlozPosl(mriezka * ((e.x + mriezka/2)/mriezka), mriezka * ((e.y + mriezka/2)/mriezka)); 
                 } else showStatus("Polygon nema byt samopretinajuci.");
        }
      } else if (akcia == zvrat) 
        smernik = zoznam.NajdiBod(mriezka * ((e.x + mriezka/2)/mriezka), mriezka * ((e.y + mriezka/2)/mriezka));    //    smernik na vrchol, na ktory sa kliklo; tahanim sa vrchol premiestnuje
      else return super.handleEvent(e); // klik v case vypoctu
    else if ((e.id == Event.MOUSE_DRAG) && (smernik != null)) { smernik.X = mriezka * ((e.x + mriezka/2)/mriezka); smernik.Y = mriezka * ((e.y + mriezka/2)/mriezka);  // posun vrcholu pri tahani
         }  else if ((e.id == Event.MOUSE_UP) && (smernik != null)) { smernik.X = mriezka * ((e.x + mriezka/2)/mriezka); smernik.Y = mriezka * ((e.y + mriezka/2)/mriezka); smernik = null;// pusti smernik
              } else return super.handleEvent(e);
    repaint();
    return true;
  }

  public void paint(Graphics g) { update(g); }

  public void update(Graphics graphics) {
    double vzd=-1, prvy=-1; int PrvyB=-1;
    setBackground(pozadie); graphics.clearRect(0,0,sirka,vyska);
    Skel pom = zoznam; Skel last = null;
    while (pom != null) {       // vykresli vrcholy a strany zo zoznamu
        graphics.setColor(Color.green); graphics.fillOval(pom.X - mriezka/2, pom.Y - mriezka/2, mriezka, mriezka);
        if (last != null) { graphics.setColor(Color.blue); graphics.drawLine(last.X, last.Y, pom.X, pom.Y); }
        last = pom; pom = pom.Dalsi;
    }
    if ((zoznam != null) && (akcia != zaciatok)) graphics.drawLine(last.X, last.Y, zoznam.X, zoznam.Y);
    if ((akcia == koniec) && (pg != null)) {    // vykresli kostru: body s rovnakou najmensou vzdialenostou od aspon dvoch hran
      graphics.setColor(Color.green);
      for (int j=MinY; j<MaxY; j++)
        for (int i=MinX; i<MaxX; i++)
          if (pg.contains(i, j)) {
            double Min = vCislo; int pocet = -1; PoslB1 = -1;
            for (int hrana=0; hrana<pg.npoints; hrana++) {
              // HranaVzd overwrites PoslB1, so the previous edge's nearest-vertex index has to be
              // saved before this call.
              int PoslB2 = PoslB1; double posledny = vzd;
              vzd = HranaVzd(i, j, hrana);
              if (hrana == 0) { prvy = vzd; PrvyB = PoslB1; }
              // When neighbouring edges are both nearest at their shared vertex and their
              // distances are within 1.2, the later one is discarded so one vertex does not count
              // as two edges.
              if ((hrana > 0) && (Math.abs(vzd-posledny) < 1.2) &&
                  (((PoslB2 > -1) && (PoslB1 > -1)) || (PoslB1 == hrana && PoslB2 == -1) || (PoslB1 == -1 && PoslB2 == hrana)))
                vzd = vCislo;
              // Same check for the wraparound pair of last and first edge, using the values saved
              // at edge 0.
              if ((hrana == pg.npoints - 1) && (Math.abs(vzd-prvy) < 1.2) &&
                  (((PrvyB > -1) && (PoslB1 > -1)) || (PoslB1 == 0 && PrvyB == -1) || (PoslB1 == -1 && PrvyB == 0)))
                vzd = vCislo;
              // pocet counts edges tied within 1.2 of the minimum beyond the first one, so a point
              // is drawn only when at least two edges are equally close.
              if (Math.abs(vzd-Min) < 1.2) pocet++;
              else if (vzd < Min) { pocet=0; Min=vzd; }
              }
            if (pocet > 0 && Min != vCislo)
              graphics.drawOval(i, j, 1, 1); //i, j -> poloha bodu, 1, 1 -> jeho velkost
          }
      // Back to the editing phase with pg cleared, so the next Kostra press recomputes from the
      // moved vertices.
      akcia = zvrat;
      pg = null;
      showStatus("Teraz mozte menit poziciu vrcholov polygonu alebo vypocitat kostru");
    }
  }
  //Vzdialenost bodu (x,y) od priamky strany hrana podla jej implicitnej rovnice
  private double Vzd (int x, int y, int hrana) { return Math.abs((0.0+X[hrana]*x+Y[hrana]*y+Z[hrana])/(0.0+Math.sqrt(0.0+X[hrana]*X[hrana]+Y[hrana]*Y[hrana]))); }

  private double BodVzd(int x, int y, int hrana) { // vzdialenost bodu (x,y) od vrcholu hrana
    return Math.abs(Math.sqrt(0.0+(pg.xpoints[hrana]-x)*(pg.xpoints[hrana]-x)+(pg.ypoints[hrana]-y)*(pg.ypoints[hrana]-y)));
  }

  private double HranaVzd(int x, int y, int hrana) { // vzdialenost bodu (x,y) od hrany polygonu
    int dhrana = (hrana < pg.npoints-1) ? hrana + 1 : 0;
      double interX; // x-ova suradnica paty kolmice z bodu (x,y) na priamku hrany
    if (Math.abs(W[hrana]) <= 0.1) // pri takmer vodorovnej hrane sa nedeli malym cislom
      interX = x;
    else
      interX = ((1.0*y+1.0*x/W[hrana]-(1.0*pg.ypoints[hrana]-W[hrana]*pg.xpoints[hrana]))/(W[hrana]+1.0/W[hrana]));
    if ((interX >= pg.xpoints[hrana] && interX <= pg.xpoints[dhrana]) || (interX <= pg.xpoints[hrana] && interX >= pg.xpoints[dhrana])) {
      PoslB1 = -1;
      return Vzd(x, y, hrana); // pata kolmice lezi na hrane polygonu
    } else if (Math.abs(W[hrana]) >= 9999 && (y >= pg.ypoints[hrana] && y <= pg.ypoints[dhrana] || y <= pg.ypoints[hrana] && y >= pg.ypoints[dhrana])) {
        PoslB1 = -1;
        return Vzd(x, y, hrana);
         } else {
           // The foot of the perpendicular is off the edge, so the distance is to the nearer
           // endpoint and PoslB1 records that vertex; -1 means the foot was used.
           double e1 = BodVzd(x, y, hrana);
           double e2 = BodVzd(x, y, dhrana);
           if (e1 < e2) { PoslB1 = hrana; return e1; }
           else { PoslB1 = dhrana; return e2; }
         }
  }
}
