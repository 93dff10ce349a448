/*
 * Runs a three-choice geography quiz over repeated draw calls, with its texts loaded once from a
 * UTF-8 resource. Each frame shows the current question and answers, moves an arrow with the
 * canvas's up and down flags, and grades key 5 against a per-question answer key. A graded answer
 * shows feedback for 19 frames, and only a correct one moves on to a question not yet used. After
 * five correct answers a results screen shows the mistake count. On its first frame that screen
 * sets study fields on the canvas and adds personality points scaled by mistakes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;

class clasegeografia {
    private SSCanvas ss;

    public Sprit flechatf = new Sprit(1);  
    public Sprit aux1 = new Sprit(1);  
    /**
     * Copies of the canvas input flags, refreshed each draw and not cleared here.
     */
    public int up = 0;
    public int down = 0;   
    public int tecla5 = 0;   
    public int posicionindicadorgeo = 1;   
    /**
     * Feedback timer: 0 when idle, otherwise counting up to 20; it blocks grading while nonzero.
     */
    public int tiempogeo = 0;   
    /**
     * Toggles between 0 and 1 so the feedback text appears on every other frame.
     */
    public int tiempogeo2 = 0;   
    /**
     * 0 while the quiz runs; set to 1 for the results screen, then incremented each frame.
     */
    public int tiempogeo3 = 0;  
    /**
     * Current question number, 1 to 19 by the answer key below.
     */
    public int numseriegeo = 1;  
    public int fallos = 0;  
    /**
     * 1 if the last graded answer was right, 0 if it was wrong.
     */
    public int correcto = 0;  
    /**
     * Questions already used, so that a new pick avoids them; unused slots hold 0.
     */
    public int elegido1 = 0;
    public int elegido2 = 0;
    public int elegido3 = 0;
    public int elegido4 = 0;
    public int numrespondidosgeo = 0;
    public int i = 0;
    private Buffer br;
    private String sb;
    private InputStream is;
    /**
     * Line k of textosgeo.txt lands in str[k]: question n at n, its answers from 20+(n-1)*3
     * onward, and messages at 77 to 84.
     */
    public String[] str = new String[85];

    public clasegeografia(SSCanvas ss) {
      
      this.ss = ss;
        
      flechatf.addFrame(1, "/flechatf.png");
      flechatf.x = 72;
      flechatf.y = 63;
      
      aux1.addFrame(1, "/libretadeberes.png");
      aux1.x = 0;
      aux1.y = 0;
      
      // The first question is also stored as used, so it cannot come up again.
      numseriegeo = ss.rand(1, 19);
      elegido1 = numseriegeo;
      
      //cargar todos los textos de geografia
      //---------------------------------------------------------------//
      int i = 0;
      try {
        is = getClass().getResourceAsStream("/textosgeo.txt");
        br = new Buffer(new InputStreamReader(is, "UTF-8"));
        while ((sb = br.readLine()) != null) {
          str[i] = sb;
          i++;
        }              
      } catch (IOException x) {}            
      finally { try { is.close(); } catch (IOException x) {} }
        //---------------------------------------------------------------//
    }
    
    public void draw(Graphics g) {
      up = ss.up;
      down = ss.down;
      tecla5 = ss.tecla5;
      
      g.setColor(255, 255, 255);
      g.fillRect(0, 0, 176, 220);
      aux1.draw(g);
      g.setColor(255, 0, 0);
      
      // The quiz screen is drawn only until the results screen starts.
      if (tiempogeo3 == 0) {
        if (up == 1) posicionindicadorgeo--;
        if (posicionindicadorgeo < 1) posicionindicadorgeo = 3;
        if (down == 1) posicionindicadorgeo++;
        if (posicionindicadorgeo > 3) posicionindicadorgeo = 1;
        if (posicionindicadorgeo == 1) {
          flechatf.x = 76;
          flechatf.y = 48;
        }
        if (posicionindicadorgeo == 2) {
          flechatf.x = 76;
          flechatf.y = 68;
        }
        if (posicionindicadorgeo == 3) {
          flechatf.x = 76;
          flechatf.y = 88;
        }
        
        flechatf.draw(g);
        
        g.setColor(0, 111, 222);
        
        g.drawString(str[77], 3, 5, 20);
        
        i=1+(numseriegeo-1);
        
        g.drawString(str[i], 3, 22, 20);
        
        g.setColor(255, 0, 0);
        
        i=20+(numseriegeo-1)*3;
        
        g.drawString(str[i], 3, 40, 20);
        
        g.drawString(str[i+1], 3, 60, 20);
        
        g.drawString(str[i+2], 3, 80, 20);
        // Grades only outside feedback, and only once the canvas's inactivity counter is 0.
        if (tecla5 == 1 && ss.tiempominactividad == 0 && tiempogeo == 0) {
          
            // Answer key, question to correct option: 1→2, 2→3, 3→1, 4→3, 5→3, 6→1, 7→2, 8→3, 9→1,
            // 10→2, 11→1, 12→3, 13→2, 14→2, 15→1, 16→2, 17→3, 18→2, 19→1; any other choice adds a
            // mistake.
            if (numseriegeo == 1) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 2) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 3) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 4) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 5) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 6) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 7) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 8) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 9) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 10) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            
            if (numseriegeo == 11) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            
            if (numseriegeo == 12) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            
            if (numseriegeo == 13) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            
            if (numseriegeo == 14) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 15) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 16) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 17) {
                if (posicionindicadorgeo == 3) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 18) {
                if (posicionindicadorgeo == 2) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            if (numseriegeo == 19) {
                if (posicionindicadorgeo == 1) {
                    correcto = 1;
                } else {
                    correcto = 0;
                    fallos++;
                }

            }
            
            // Starts feedback; on this same frame the timer steps to 2 below, so it reaches 20
            // after 19 frames in all.
            tiempogeo = 1;
        }
        if (tiempogeo > 0) {
            tiempogeo++;
            if (tiempogeo == 20) {
                tiempogeo = 0;

                // A wrong answer leaves the same question up to retry; only correct answers
                // advance.
                if (correcto == 1) {
                    numrespondidosgeo++;
                    // Redraws until the pick differs from every stored question.
                    do {
                        numseriegeo = ss.rand(1, 19);

                    } while (numseriegeo == elegido1 || numseriegeo == elegido2||numseriegeo == elegido3||numseriegeo == elegido4);
                    //solo se guardan 4 elegidos anteriormente
                    if (elegido2 == 0) {
                        // Slots fill in order; the fourth correct answer's new question is not
                        // stored, but the fifth correct answer ends the quiz, so all five
                        // questions shown differ.
                        elegido2 = numseriegeo;
                    } else if (elegido3 == 0) {
                        elegido3 = numseriegeo;
                    } else if (elegido4 == 0) {
                        elegido4 = numseriegeo;
                    }
                }
                // Ends after the fifth correct answer, whatever the mistake count.
                if (numrespondidosgeo >= 5) {
                    tiempogeo3 = 1;
                    numrespondidosgeo = 0;
                }
            }
            tiempogeo2++;
            if (tiempogeo2 > 1) {
                tiempogeo2 = 0;
                g.setColor(255, 0, 0);

                if (correcto == 0) {
                    // Anchor 17 is HCENTER|TOP, which centres the message on x=64.
                    g.drawString(str[79], 64, 103, 17);
                }
                if (correcto == 1) {
                    g.drawString(str[78], 64, 103, 17);
                }
            }
        }
      }
      if(tiempogeo3>0){
        // Rewards apply only on the first results frame, since tiempogeo3 passes 1 right after.
        if(tiempogeo3==1){
          
          ss.siguienteestudiar = 1;
          ss.estudiar = 100;
          ss.timeestudiar = System.currentTimeMillis();  //se pone a estudiar
          
          
          //solo puede ganar puntos de personalidad
          if (fallos == 0) {
              ss.personalidad = ss.personalidad + 10;
              ss.ultimocambio = 3;
              ss.intensidadcambio = 10;
          }
          // One mistake gives +5 and two give +2; three or more give nothing, though the summary
          // still appears.
          if (fallos == 1) {
              ss.personalidad = ss.personalidad + 5;
              ss.ultimocambio = 3;
              ss.intensidadcambio = 5;
          }
          if (fallos == 2) 
          {
              ss.personalidad = ss.personalidad + 2;
              ss.ultimocambio = 3;
              ss.intensidadcambio = 2;
          }             
        }
        tiempogeo3++;
        
        // str[80] is followed by the mistake count, and one of str[81..84] is chosen for 0, 1, 2
        // or more mistakes.
        g.drawString(str[80]+fallos, 3, 70, 20);
        
        if(fallos == 0) g.drawString(str[81], 3, 90, 20);
        if(fallos == 1) g.drawString(str[82], 3, 90, 20);
        if(fallos == 2) g.drawString(str[83], 3, 90, 20);
        if(fallos > 2) g.drawString(str[84], 3, 90, 20);
      }
    }
}
