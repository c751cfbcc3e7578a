/*
 * Lets the user mark cells on a 12 by 12 grid with the mouse, then labels each connected group of
 * marked cells on a second grid drawn to its right. Mouse handlers toggle cells in stvorce1 and
 * draw them into the offscreen image obrazok, which paint copies to the applet at y 30. The
 * Farbenie button sets rataj to 1 and starts a thread whose run makes two passes. The first writes
 * provisional labels into stvorce2 and records merges in rov, and the second repaints each cell
 * with its root label.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class Farbenie8 extends Applet implements MouseListener, MouseMotionListener, Runnable {
int pocet;
int sused;
Color far[];
/**
 * Union-find parent links of labels; run resets entries 0 to 143 to point at themselves, so label
 * 0 stays its own root and empty cells paint gray.
 */
int rov[]=new int[256];	
/**
 * Labels of the left, up-left, up and up-right neighbours of the current cell.
 */
int ss[]=new int[4];
/**
 * Marks of the left grid indexed [column][row], 1 marked and 0 empty; the arrays are 16 wide, so
 * the up-right lookup at column 12 stays in bounds.
 */
int stvorce1[][];
int stvorce2[][];
int polx;
int poly;
/**
 * Direction of the current stroke: 0 when the press marked its cell, 1 when it cleared it.
 */
int farba;
int i;
int j;
int a;
int b;
/**
 * 1 while labelling runs; mouse handlers ignore input then.
 */
int rataj;
Thread vlakno;

Image obrazok;
Graphics grafika;
Button bt1;
Button bt2;

/**
 * Draws a 144-pixel square split by 12-pixel lines, starting at x; 0 gives the input grid and 258
 * the result grid.
 */
void dvojpole(int x){
	grafika.drawRect(x,0,144,144);
	for(a=0;a<12;a++){
	grafika.drawLine(a*12+x,0,a*12+x,144);
	grafika.drawLine(0+x,a*12,144+x,a*12);
	}
}

void maz1(){
	for(j=0;j<12;j++){
		for(i=0;i<12;i++){
			stvorce1[j][i]=0;
		}
	}
}

void maz2(){
	for(j=0;j<12;j++){
		for(i=0;i<12;i++){
			stvorce2[j][i]=0;
		}
	}
}

void maluj(int col,int row,int color){
	int x=col*12;
	int y=row*12;
	// Labels above 11 wrap modulo 12, with 0 moved to 1: label 14 gives 2, far[1], red; label 12
	// gives 1, green.
	if(color>11){
		color=color%12;
		if(color==0)color=1;
	}
	if(color>0 && color <12)
		grafika.setColor(far[color-1]);
		else
		grafika.setColor(Color.gray);
	// Offset 256 plus 3 places the cell just inside the result grid drawn at 258.
	grafika.fillRect(x+3+256,y+1,11,11);
}

/** Najde koren triedy ekvivalencie pre dane oznacenie */
int vrat(int node){
	// Unions always link the larger root under the smaller, so each root found here is the least
	// label of its group.
	if(rov[node]!=node)return vrat(rov[node]);
	else
	return node;
}

// A thread begun by start while another colours waits here, then finds rataj 0.
public synchronized void run(){
	Thread me=Thread.currentThread();
	int pom=0;
	int k;
	int l;
		
	// The thread started by the browser finds rataj 0 and returns at once.
	if(vlakno==me && rataj==1){
		for(i=0;i<144;i++){
			rov[i]=i;
		}
		/** Pridelenie prveho zafarbenia vsetkym bodkam*/
		pocet=0;
		maz2();
		repaint();
		try{
    	vlakno.sleep(1000);
    	}catch(InterruptedException e){}
		
		// Rows outer and columns inner give raster order, so all four neighbours read are already
		// labelled.
		for(j=0;j<12;j++){
			for(i=0;i<12;i++){
				if(stvorce1[i][j]>0){
					for(k=0;k<4;k++)
						ss[k]=0;
					if(i>0)
						ss[0]=stvorce2[i-1][j];
					if(j>0 && i>0)
						ss[1]=stvorce2[i-1][j-1];
					if(j>0)
						ss[2]=stvorce2[i][j-1];
					if(j>0 && i<15)
						ss[3]=stvorce2[i+1][j-1];
					pom=0;
					for(k=0;k<4;k++){
						if(ss[k]>0)pom++;
					}
					if(pom==0){
						pocet++;
						stvorce2[i][j]=pocet;
					}
					else{
						// Every pair of distinct neighbour labels is merged, and the cell takes
						// the first nonzero one; with left 3 and up-right 1, rov[3] becomes 1, and
						// the cell gets 3, later resolved to 1.
						for(k=0;k<4;k++){
							if(ss[k]!=0){
								for(l=k;l<4;l++){
									if(ss[l]!=0){
									if(ss[k]!=ss[l])	
										if(vrat(ss[l])>vrat(ss[k]))rov[vrat(ss[l])]=vrat(ss[k]);	
										else
										rov[vrat(ss[k])]=vrat(ss[l]);	
									} //if ss[l]!=0
								}// for l
								if(stvorce2[i][j]==0)
								stvorce2[i][j]=ss[k];						
							}//if ss[k]!=0	
						}// for k	
					}//else objavene nejake farbenie
				}//if stvorce1[i][j]>0
				else
					stvorce2[i][j]=0;
			} //for i
		}//for j
		// Provisional labels appear row by row, pausing 500 ms only after rows holding a marked
		// cell.
		for(j=0;j<12;j++){
			pom=0;
			for(i=0;i<12;i++){
				maluj(i,j,stvorce2[i][j]);
				if(stvorce2[i][j]>0)pom++;
			}
		 	if(pom>0){
		 		repaint();
		 		try{
    			vlakno.sleep(500);
    			}catch(InterruptedException e){}
		 	}
		}
		repaint();
		try{
    	vlakno.sleep(1000);
    	}catch(InterruptedException e){}
		// Replacing each label by its root gives every group one colour.
		for(j=0;j<12;j++){
			for(i=0;i<12;i++){
				maluj(i,j,vrat(stvorce2[i][j]));
			}
		}	
		rataj=0;
		repaint();
    	bt1.setEnabled(true);
    	bt2.setEnabled(true);
	}
	 
}

public void start(){
	vlakno= new Thread(this);
	vlakno.start();
}
	
public void stop(){
	vlakno=null;
}

public void init(){
	rataj=0;
	sused=2;
	addMouseListener(this);
	addMouseMotionListener(this); 
	obrazok=createImage(600,400);
	stvorce1=new int[16][16];
	stvorce2=new int[16][16];
	maz1();		
	grafika=obrazok.getGraphics();
	grafika.setColor(Color.gray);				
	grafika.fillRect(0,0,513,256);
	grafika.setColor(Color.black);
	dvojpole(0);
	dvojpole(258);
	far=new Color[11];
	far[0]=Color.green;
	far[1]=Color.red;
	far[2]=Color.blue;
	far[3]=Color.yellow;
	far[4]=Color.cyan;
	far[5]=Color.pink;
	far[6]=Color.magenta;
	far[7]=Color.orange;
	far[8]=Color.BLUE;
	far[9]=Color.GREEN;
	far[10]=Color.RED;
	bt2=new Button("Zmaž");
	bt2.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			grafika.setColor(Color.gray);
			grafika.fillRect(0,0,520,144);
			grafika.setColor(Color.black);
			maz1();
			dvojpole(0);
			dvojpole(258);
			repaint();
		}
	}
	);
	add(bt2);
	bt2.setBounds(100,30,20,30);
	bt1=new Button("Farbenie");
	bt1.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			System.out.println();
			grafika.setColor(Color.gray);
			grafika.fillRect(258,0,144,144);
			grafika.setColor(Color.black);
			dvojpole(258);
			repaint();
			// Set before start so the new thread passes the check in run.
			rataj=1;
			bt1.setEnabled(false);
			bt2.setEnabled(false);
			start();
		}
	}
	);
	add(bt1);
	bt1.setBounds(100,50,20,30);	
}

public void paint(Graphics g){
g.drawImage(obrazok,0,30,this);
}

public void mouseEntered(MouseEvent e){}

public void mouseExited(MouseEvent e){}
public void mouseMoved(MouseEvent e) {}
public void mouseReleased(MouseEvent e){}
public void mouseClicked(MouseEvent e){}

public void mousePressed(MouseEvent e) {
	int x;
	int y;
	if(rataj!=1){
		polx=e.getX();
		// Paint draws the image 30 pixels down, so that offset is removed before dividing by the
		// 12-pixel cell size.
		poly=e.getY()-30;
		x=polx/12;
		y=poly/12;
		if(x>=0 && x<12 && y>=0 && y<12){
			if(stvorce1[x][y]==0){
				farba=0;
				stvorce1[x][y]=1;
				grafika.setColor(Color.white);
				grafika.fillRect(x*12,y*12,11,11);
			} else{
				farba=1;
				stvorce1[x][y]=0;
				grafika.setColor(Color.gray);
				grafika.fillRect(x*12,y*12,11,11);
			}
		repaint();
		}
	}
}

public void mouseDragged(MouseEvent event) {
	int x;
	int y;
		if(rataj!=1){
		polx=event.getX();
		poly=event.getY()-30;
		x=polx/12;
		y=poly/12;
		if(x>=0 && x<12 && y>=0 && y<12)
			if(stvorce1[x][y]==farba){
				stvorce1[x][y]=1-farba;
				switch(farba){
				case 0:
					grafika.setColor(Color.white);
				break;
				case 1:
					grafika.setColor(Color.gray);	
				break;
				}	
				grafika.fillRect(x*12,y*12,11,11);
				repaint();
			}
	}
}	
}
