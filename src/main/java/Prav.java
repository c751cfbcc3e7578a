import java.awt.Color;
import java.awt.Graphics;

/**
 * Trieda pre Delaunayovu triangulaciu
 *
 **/

class Prav 
{
  // Stredy opísaných kružníc
  public int[] circumX;
  public int[] circumY;
  // Indexy vrcholov
  public int[] vx1;
  public int[] vx2;
  public int[] vx3;
  // Indexy susedov
  public int[] susedx;
  public int[] susedy;
  public int[] susedz;
  // Spája hrana body dvoch rôznych tried
  public boolean[] trh1;
  public boolean[] trh2;
  public boolean[] trh3;
  // pocet trojuholníkov
  public int triangleCount;
  // koncovy bod hrany iducej do nekonecna
  public int nearestX,nearestY;
  public int[] p;
  public int[] q;
  public int generace;
  public String stav;
  public int velkost;
  // suradnice bodov
  public int[] px,py;
  // presne suradnice bodu
  public double[] pfx,pfy;
  public boolean[] platnost;
  // trieda bodu
  public int[] dulezitost;
  // sucasny pocet bodov
  public int vrcholy;

  /**
    * Inicializacia.
    * 
   */
  Prav (int v)
  {
    stav = "";
    this.velkost = v;
    this.vrcholy = 0;
    dulezitost = new int[velkost];
    platnost = new boolean[velkost];
    // trojuholnikov moze byt takmer dvakrat viac ako bodov
    circumX = new int[2*velkost];
    circumY = new int[2*velkost];
    vx1 = new int[2*velkost];
    vx2 = new int[2*velkost];
    vx3 = new int[2*velkost];
    susedx = new int[2*velkost];
    susedy = new int[2*velkost];
    susedz = new int[2*velkost];
    trh1 = new boolean[2*velkost];
    trh2 = new boolean[2*velkost];
    trh3 = new boolean[2*velkost];
    triangleCount = 0;
    q = new int[velkost];
    p = new int[velkost];
    // Inicializacia vrcholov
    px = new int[velkost];
    py = new int[velkost];
    pfx = new double[velkost];
    pfy = new double[velkost];
  }

  /**
   * Vymaz vsetky body aj triangulaciu.
    *
   */
  void reset ()
  {
    // Only the counters are reset. Old array contents are overwritten by later inserts.
    vrcholy = 0;
    triangleCount = 0;
    generace = 0;
  }

  /**
    * Vymaž trianguláciu
   */
  void clearTriangles ()
  {
    triangleCount = 0;
    generace = 0;
  }

  /** 
    * vráti true, ak p1 -> p2 -> p3 idú proti smeru hodinových ručičiek
    */
  boolean isCounterClockwise (int p1, int p2, int p3)
  {
    // Signed-area test. Collinear points count as counterclockwise.
    return ((pfx[p1] * (pfy[p2] - pfy[p3]) + pfx[p3] * (pfy[p1] - pfy[p2])
	     + pfx[p2] * (pfy[p3] - pfy[p1]))/2.0) >= 0.0;
  }

  // Vypocita koncovy bod hrany kolmej na i-j, vedenej z bodu (x, y) smerom od k
  void computeNearest (int i, int j, int k, int x, int y)
  {
    double rx = pfx[j] - pfx[i];
    double ry = pfy[j] - pfy[i];
    // Scales the edge normal to 200 pixels. For i=(0,0) and j=(10,0), scale=20 and the end point
    // is (x, y±200).
    double scale = 200/Math.sqrt (rx * rx + ry * ry);
    nearestX=(int)(x - ry * scale); nearestY = (int)(y + rx * scale);
    // The sign is flipped so the ray points away from the opposite vertex k, outward across the
    // hull edge.
    if (isCounterClockwise (i, j, k))
    {
     nearestX=(int)(x + ry * scale); nearestY = (int)(y - rx * scale);
    }
  }
  /** 
    * Graficke zobrazenie
    */
  void draw (Graphics g)
  {
    // Vynes body
    for(int i=0; i<vrcholy; i++) 
    {
      g.setColor (Color.black);
      if (dulezitost[i]==0)
      {
        g.fillOval (px[i] - 3,py[i] - 3,7,7);
      }
      else 
      {
        g.setColor (Color.GREEN);
        g.fillOval (px[i] - 3,py[i] - 3,7,7);
      }
    }
    // Vynes trianguláciu
    
    for(int i=0; i<triangleCount; i++) 
    {
      g.setColor (Color.green);
      // trh1 and susedx refer to edge vx1-vx2, trh2 and susedy to vx2-vx3, and trh3 and susedz to
      // vx3-vx1.
      if (trh1[i])  
	    {
	      if (susedx[i]!=-1) 
	      {
	        g.drawLine (circumX[i],circumY[i],circumX[susedx[i]],circumY[susedx[i]]);
	      } else 
	      {
          computeNearest (vx1[i], vx2[i], vx3[i], circumX[i],circumY[i]);
	        g.drawLine (circumX[i],circumY[i], nearestX, nearestY);
	      }
      }
      if (trh2[i])  
	    {
	      if (susedy[i]!=-1) 
	      {
	        g.drawLine (circumX[i],circumY[i],circumX[susedy[i]],circumY[susedy[i]]);
	      } else 
	      {
          computeNearest (vx2[i], vx3[i], vx1[i], circumX[i],circumY[i]);
	        g.drawLine (circumX[i],circumY[i], nearestX, nearestY);
	      }
      }
      if (trh3[i])  
	    {
	      if (susedz[i]!=-1) 
	      {
	        g.drawLine (circumX[i],circumY[i],circumX[susedz[i]],circumY[susedz[i]]);
	      } else 
	      {
          computeNearest (vx3[i], vx1[i], vx2[i], circumX[i],circumY[i]);
	        g.drawLine (circumX[i],circumY[i], nearestX, nearestY);
	      }
      }
    }
  }
  
  /** 
    * Pridaj bod do triangulácie, alebo odober blizky existujuci bod.
    */
  void insertPoint (int x, int y, int importance)
  {
    // Skontroluj ci bod sme nevytvarali na existujucom vrchole
    for (int i=0; i<vrcholy; i++) 
    {
      int dx = px[i] - x;
      int dy = py[i] - y;
      // Bod bol blizko vymaz ho
      if (Math.sqrt (dx*dx+dy*dy) < 3)
      {
        // The point is removed by copying the last point into slot i, so point order changes.
        px[i] = px[vrcholy - 1];
        pfx[i] = pfx[vrcholy - 1];
		    py[i] = py[vrcholy - 1];
        pfy[i] = pfy[vrcholy - 1];
        dulezitost [i]=dulezitost[vrcholy - 1];
	      --vrcholy;
	      return;
      }			
    }

    // Bod bol vo voľnom priestore, pridaj ho
    px[vrcholy] = x;
    py[vrcholy] = y;
    // Jitter below 0.2 is added to the exact coordinates to make collinear or cocircular ties
    // unlikely. px and py keep the clicked pixel for drawing.
    pfx[vrcholy] = x + Math.random ()/ 5;
    pfy[vrcholy] = y + Math.random ()/ 5;
    dulezitost[vrcholy] = importance;
    platnost[vrcholy++] = true;
  }
  /**
    * Vráti druhú mocninu vzdialenosti dvoch bodov
   */
  double squaredDistance (double x1, double y1, double x2, double y2)
  {
    return (x1 - x2)*(x1 - x2) + (y1 - y2)*(y1 - y2);
  }

  /**
    * Vypočítaj Delaunayove trojuholníky pre množinu vrcholov
    */
  void rataj () 
  {
    int i, j, k, l;
    int[] neighbor3 = new int [vrcholy * vrcholy];
    int[] neighbor2 = new int [vrcholy * vrcholy];
    int t1, t2, t3;
    for(i=0; i<vrcholy*vrcholy; i++) 
    {
      neighbor2[i] = -1;
     neighbor3[i] = -1;
     }
    for(i=0; i<vrcholy; i++) 
    {	
      for(j=i+1; j<vrcholy; j++) 
	    {
	      for(k=j+1; k<vrcholy; k++) 
	      {
	        // Brute force over all triples. The circumcenter is the intersection of two
	        // perpendicular bisectors, and collinear triples have no intersection, so they are
	        // skipped.
	        Ciara ci = new Ciara (pfx[i],pfy[i],pfx[j],pfy[j]);
	        Ciara bi = new Ciara (pfx[j],pfy[j],pfx[k],pfy[k]);
	        if (ci.Prienik (bi)) 
		      {
		        double p = squaredDistance (ci.getInterX (),ci.getInterY (),pfx[i],pfy[i]);
		        // hladaj bod vo vnutri opisanej kruznice
		        int s;
		        // The triangle is kept only if no other point is strictly inside the circumcircle.
		        // Squared distances avoid sqrt, and points exactly on the circle do not reject it.
		        for(s=0; s<vrcholy; s++) 
		        {
		          if (s != i && s != j && s != k
		              && (squaredDistance (ci.getInterX (),ci.getInterY (),pfx[s],pfy[s]) < p)) 
		          {
			          break;
		          }
		        }
		        if (s == vrcholy) 
		        {
			      // Nasiel sa trojuholník
			      // Zaznamenaj jeho hrany pre hladanie susedov
			        vx1[triangleCount]= i; vx2[triangleCount]= j; vx3[triangleCount]= k;
			        // The undirected edge key is min*n+max. For example, with n=5 the edge (3,1)
			        // gives 1*5+3=8. The first triangle on an edge goes to neighbor3 and a second
			        // one to neighbor2.
			        if (i<j) t1=i*vrcholy+j;
			          else t1=j*vrcholy+i;
			        if (j<k) t2=j*vrcholy+k;
			         else t2=k*vrcholy+j;
			        if (k<i) t3=k*vrcholy+i;
			          else t3=i*vrcholy+k;
			        if (neighbor3[t1]==-1) neighbor3[t1]=triangleCount; else neighbor2[t1]=triangleCount;
			        if (neighbor3[t2]==-1) neighbor3[t2]=triangleCount; else neighbor2[t2]=triangleCount;
			        if (neighbor3[t3]==-1) neighbor3[t3]=triangleCount; else neighbor2[t3]=triangleCount;
 		        // uloz stred opisanej kruznice
		          circumX[triangleCount] = (int)ci.getInterX ();
		          circumY[triangleCount] = (int)ci.getInterY ();
     
		          triangleCount++;
		        } // nasiel trojuholník
		      }
		    } // end of inner loop
	    } // end of middle loop 
    }// end of outer loop

     // Oznac body ako neaktivne
    for(i=0; i<vrcholy; i++)
      platnost[i] = false;

	  for(i=0; i<triangleCount; i++)
	  {
	    t1=vx1[i];
	    t2=vx2[i];
	    t3=vx3[i];
	    if (t1<t2) j=t1*vrcholy+t2;
	      else j=t2*vrcholy+t1;
	    if (t2<t3) k=t2*vrcholy+t3;
	      else k=t3*vrcholy+t2;
	    if (t3<t1) l=t3*vrcholy+t1;
	      else l=t1*vrcholy+t3;
       trh1[i]=false;
	     trh2[i]=false;
	     trh3[i]=false;
       // An edge joining points of different classes marks the dual Voronoi edge, drawn between
       // circumcenters, as part of the class boundary.
       if (dulezitost[t1] != dulezitost[t2]) trh1[i]=true;
       if (dulezitost[t2] != dulezitost[t3]) trh2[i]=true;
       if (dulezitost[t3] != dulezitost[t1]) trh3[i]=true;
 

       // The neighbor across an edge is whichever stored triangle is not i. It is -1 when the edge
       // belongs to only one triangle, which is a hull edge.
       if (neighbor3[j] != i) susedx[i]=neighbor3[j];
         else susedx[i]=neighbor2[j];
       if (neighbor3[k] != i) susedy[i]=neighbor3[k];
         else susedy[i]=neighbor2[k];
       if (neighbor3[l] != i) susedz[i]=neighbor3[l];
         else susedz[i]=neighbor2[l];
    }
  }
}
