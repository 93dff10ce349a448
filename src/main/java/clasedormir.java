/*
 * Draws the sleeping screen: two text lines on black and a two-frame sprite animation.
 */
import javax.microedition.lcdui.Graphics;

class clasedormir {
  private SSCanvas ss;
  
  public int tiempoovejita = 0;

  public Sprit aux1 = new Sprit(2);

  public clasedormir(SSCanvas ss) {
    
    this.ss = ss;
    
    aux1.addFrame(1, "/durmiendo1.png");
    aux1.addFrame(2, "/durmiendo2.png");
    aux1.x = 1;
    aux1.y = 55;
  }

  public void draw(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, 176, 220);
    
    g.setColor(255, 255, 255);
    
    g.drawString(ss.str[104], 3, 5, 20);
    g.drawString(ss.str[105], 3, 25, 20);
    
    // Starting at 0, the first call flips the frame; after that it flips every tenth call, cycling
    // 1, 2, 1.
    tiempoovejita--;
    if (tiempoovejita <= 0) {
      tiempoovejita = 10;
      aux1.frame++;
      if (aux1.frame == 3) aux1.frame = 1;
    }
    
    aux1.draw(g);
  }
}
