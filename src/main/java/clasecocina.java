/*
 * Runs the kitchen screen as a two-state loop driven by repeated draw calls. In state 1 the up and
 * down flags move an arrow over eight food spots on a fridge image. In that state key 5 either
 * starts eating or, for a food among the last two eaten, shows a refusal message. Eating raises
 * ss.hambre by 15, records the food and swaps in a chewing animation as state 4, which after 26
 * frames restores the fridge and returns to state 1.
 */
import javax.microedition.lcdui.Graphics;

class clasecocina {
  private SSCanvas ss;
  
  public int subactividad = 1;
  /**
   * Spot 1..8; it starts at 3, matching the arrow's initial position of (116,92).
   */
  public int posicionindicadorcomida = 3;
  public int mostrarnocomoeso=0;
  public int tiempocomiendo2 = 0;
  /**
   * Counts down frames between chewing frame swaps, while tiempocomiendo2 counts frames spent in
   * state 4.
   */
  public int tiempocomiendo = 0;

  public Sprit aux1 = new Sprit(1);
  public Sprit aux2 = new Sprit(2);
  public Sprit flechatf = new Sprit(1);

  public clasecocina(SSCanvas ss) {
    
    this.ss = ss;
    
    aux1.addFrame(1, "/nevera.png");
    aux1.x = 0;
    aux1.y = 0;
    
    flechatf.addFrame(1, "/flechatf.png");
    flechatf.x = 116;
    flechatf.y = 92;
  }
  
  public void draw(Graphics g) {
    
    if (subactividad == 1)  // ninguna
    {
      if (ss.up == 1) {
        posicionindicadorcomida--;
        // Wraps both ways: up from 1 gives 8, and down from 8 gives 1.
        if (posicionindicadorcomida == 0) posicionindicadorcomida = 8;
      }
      if (ss.down == 1) {
        posicionindicadorcomida++;
        if (posicionindicadorcomida == 9) posicionindicadorcomida = 1;
      }
      
      if (posicionindicadorcomida == 1)   { flechatf.x = 54;      flechatf.y = 38;    }
      if (posicionindicadorcomida == 2)   { flechatf.x = 54;      flechatf.y = 92;    }
      if (posicionindicadorcomida == 3)   { flechatf.x = 116;     flechatf.y = 92;    }
      if (posicionindicadorcomida == 4)   { flechatf.x = 116;     flechatf.y = 146;   }
      if (posicionindicadorcomida == 5)   { flechatf.x = 54;      flechatf.y = 146;   }
      if (posicionindicadorcomida == 6)   { flechatf.x = 54;      flechatf.y = 184;   }
      if (posicionindicadorcomida == 7)   { flechatf.x = 104;     flechatf.y = 183;   }
      if (posicionindicadorcomida == 8)   { flechatf.x = 132;     flechatf.y = 185;   }
      
      aux1.draw(g);
      flechatf.draw(g);
      
      if (mostrarnocomoeso > 0) {
        mostrarnocomoeso--;
        g.setColor(200, 255, 255);
        g.fillRect(2, 3, 172, 43);
        g.setColor(9, 27, 242);
        g.drawRect(1, 2, 173, 44);
        
        g.setColor(255, 0, 0);
        g.drawString(ss.str[14], 3, 5, 20);
        g.drawString(ss.str[15], 3, 25, 20);
      }
      
      if (ss.tecla5 == 1 && ss.tiempominactividad == 0) {
        // Only the last two foods are kept, e.g. after eating 3 then 5, picking 3 or 5 shows the
        // message for 50 frames.
        if (ss.ultimacomida != posicionindicadorcomida && ss.ultimacomida2 != posicionindicadorcomida) {
        
            subactividad = 4;
            ss.tiempominactividad = 6;
            g.setColor(234, 234, 234);
            g.fillRect(0, 0, 176, 220);
            
            g.setColor(255, 0, 0);
            ss.esperar();
            // Frame 1 of aux1 is overwritten here, so the fridge image must be reloaded when
            // eating ends.
            aux1.addFrame(1, "/querico.png");
            aux1.x = 41;
            aux1.y = 131;
            
            aux2.addFrame(1, "/querico1.png");
            aux2.addFrame(2, "/querico2.png");
            aux2.frame = 1;
            aux2.x = 18;
            aux2.y = 24;
            
            ss.timecomer = System.currentTimeMillis();
            ss.hambre = ss.hambre + 15;
            ss.ultimocambio = 10;
            ss.intensidadcambio = 15;
        
            // From 90 hunger goes to 100, not 105.
            if (ss.hambre > 100) ss.hambre = 100;
            ss.ultimacomida2 = ss.ultimacomida;
            ss.ultimacomida = posicionindicadorcomida;
            tiempocomiendo2 = 0;
        } else {
            mostrarnocomoeso = 50;
        }
          
      }
    }
    if (subactividad == 4) {
      tiempocomiendo2++;
      g.setColor(255, 255, 255);
      g.fillRect(0,0,176,220);
      tiempocomiendo--;
      // Swaps the frame when the countdown drops below 0, i.e. every fourth frame, alternating 1
      // and 2.
      if (tiempocomiendo < 0) {
          tiempocomiendo = 3;
          aux2.frame++;
          if (aux2.frame > 2) aux2.frame = 1;
      }
      aux1.draw(g);
      aux2.draw(g);

      if (tiempocomiendo2 > 25) {
          subactividad = 1;
          ss.tiempominactividad = 6;
          aux2.sprites[1] = null;
          aux2.sprites[2] = null;
          ss.esperar();
          aux1.addFrame(1, "/nevera.png");
          aux1.x = 0;
          aux1.y = 0;
      }
    }
  }
}
