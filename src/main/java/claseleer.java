/*
 * Paints the reading screen each frame on a 176x220 white background: a caption from ss.str[99], a
 * fixed reading picture, and a book whose two page frames alternate.
 */
import javax.microedition.lcdui.Graphics;

class claseleer {
  private SSCanvas ss;

  /**
   * Frames left until the next page turn; it starts at 0, so the first draw turns at once and
   * shows frame 2.
   */
  public int tiempopagina = 0;

  public Sprit aux1 = new Sprit(1);
  public Sprit aux2 = new Sprit(2);

  public claseleer(SSCanvas ss) {

    this.ss = ss;

    aux1.addFrame(1, "/leyendo.png");
    aux1.x = 38;
    aux1.y = 40;

    aux2.addFrame(1, "/libro1.png");
    aux2.addFrame(2, "/libro2.png");
    aux2.x = 58;
    aux2.y = 165;
  }

  public void draw(Graphics g) {
    g.setColor(255, 255, 255);
    g.fillRect(0, 0, 176, 220);

    g.setColor(0, 0, 0);
    g.drawString(ss.str[99], 3, 5, 20);

    // Las paginas pasan alternando los frames 1 y 2, uno cada 15 frames.
    tiempopagina--;
    if (tiempopagina <= 0) {
      tiempopagina = 15;
      aux2.frame++;
      if (aux2.frame == 3) aux2.frame = 1;
    }

    aux1.draw(g);
    aux2.draw(g);
  }
}
