/*
 * Turns an integer into a linear grade between bounds lave and prave, clamped to 0 at or below
 * lave and to 1 at or above prave, and draws that ramp with a marker at the current value.
 */
import java.awt.Color;
import java.awt.Graphics;

class Cislo{
    int cisloN;                     //aktualne hodnoty
    int lave,prave;                 //najnizsia a najvyssia hranica
    double cisloF;                  //vystupna hodnota

    Cislo(int cislo){
        cisloN=cislo;
        zmenP(100);                 //interval 0 - 100
        zmenL(0);
        rataj();
    }

    public void zmenL(int novaLave){
        if (novaLave<prave)
          lave=novaLave;
    }

    public void zmenP(int novaPrave){
        if (novaPrave>lave)
         prave=novaPrave;
    }


    private void rataj(){
        // With bounds 0 and 100, the value 50 gives 50 times 0.01, so 0.5; 150 clamps to 1 and -5
        // clamps to 0.
        double medzery=1.0/(prave-lave);
        int vzd=cisloN-lave;             //vzdialenost od najnizsej hranice
        if(cisloN>=prave)
            cisloF=1;
        else if(cisloN<=lave) cisloF=0;
         else {  //je v intervale
          cisloF=vzd*medzery;
         }
    }

    public void zmen(int novy){
        cisloN=novy;
        rataj();
    }

    /**
     * Two pixels per unit from x 10; the black ramp climbs from y 130 at grade 0 to y 70 at grade
     * 1.
     */
    public void kresli(Graphics graph){
        graph.setColor(Color.gray);
        graph.fillRect(10,50,200,100);
        graph.setColor(Color.green);
        graph.drawLine(10+cisloN*2,80,10+cisloN*2,130);
        graph.setColor(Color.black);
        graph.drawLine(10,130,10+2*lave,130);
        graph.drawLine(10+2*lave,130,10+prave*2,70);
        graph.drawLine(10+prave*2,70,200,70);
    }

    public double vystup(){
        return cisloF;
    }
}
