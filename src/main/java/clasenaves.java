/*
 * Runs a falling-ships shooter minigame, drawn one frame per draw call. Each call reads the key
 * flags from the shared SSCanvas, moves the shooter, ships and stars, and checks for crashes and
 * laser hits. Each laser hit adds to puntosconsola, and every ten hits raise the fall speed. A
 * crash starts a 25-frame score screen. When that screen ends, the score becomes a happiness
 * change on ss, and 20 points or more also ask for the next game through ss.siguientejuego,
 * ss.jugar and ss.timejugar.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasenaves {
    private SSCanvas ss;
 
    public int left=0;
    public int right=0;
    public int left2=0;
    public int right2=0;
    public int tecla5=0;
 
    public Sprit nave = new Sprit(1);
    public Sprit nave2 = new Sprit(1);
    public Sprit nave3 = new Sprit(1);
    public Sprit disparador = new Sprit(1);

    public int puntosconsola=0;
    /**
     * Frames left on the score screen shown after a crash; gameplay is skipped while this is above
     * 0.
     */
    public int consolamuerte=0;
    public int velocidadnave=3;
    /**
     * Hits since the last speed-up; past 9 it resets and velocidadnave rises by 1.
     */
    public int subirvelocidadnave=0;

    int[] consolaestrellax = new int[10]; 
    int[] consolaestrellay = new int[10]; 
 
    public clasenaves(SSCanvas owner) {
        this.ss=owner;

        nave.addFrame(1,"/nave.png");
	    nave.x=176;
	    nave.y=-10;

	    nave2.addFrame(1,"/nave.png");
	    nave2.x=17;
	    nave2.y=-10;

	    nave3.addFrame(1,"/nave2.png");
	    nave3.x=80;
	    nave3.y=-10;

	    disparador.addFrame(1,"/disparador.png");
	    disparador.x=80;
	    disparador.y=187;

	    consolaestrellax[1]=10;
	    consolaestrellay[1]=10;
	    consolaestrellax[2]=23;
	    consolaestrellay[2]=140;
	    consolaestrellax[3]=42;
	    consolaestrellay[3]=36;
	    consolaestrellax[4]=45;
	    consolaestrellay[4]=120;
	    consolaestrellax[5]=68;
	    consolaestrellay[5]=55;
	    consolaestrellax[6]=90;
	    consolaestrellay[6]=200;
	    consolaestrellax[7]=120;
	    consolaestrellay[7]=103;
	    consolaestrellax[8]=155;
	    consolaestrellay[8]=174;
	    consolaestrellax[9]=175;
	    consolaestrellay[9]=80;

    }
 
    public void draw(Graphics g) {

    	// Key flags are copied from ss on every frame, so a direction latched below lasts only for
    	// this frame unless ss keeps it.
    	left=ss.left;
    	right=ss.right;
    	left2=ss.left2;
    	right2=ss.right2;
    	tecla5=ss.tecla5;


        g.setColor(0,0,0);
        g.fillRect(0,0,176,220);

        if(consolamuerte>0){
       		g.setColor(0xFD, 0x32, 0x50);
			g.drawString(ss.str[102], 50, 90,Graphics.TOP | Graphics.LEFT);
			g.drawString(ss.str[103]+puntosconsola,50, 115,Graphics.TOP | Graphics.LEFT);
       	}

        // The countdown runs after the message is drawn, and the gameplay block below also runs in
        // the frame where it reaches 0. Points map to happiness as 20-29 +4, 30-49 +7, 50-69 +10
        // and 70 or more +15; under 20 nothing changes and no next game is requested.
        if(consolamuerte>0){
            consolamuerte--;
            if(consolamuerte==0){
            	if(puntosconsola>=20){
            		ss.siguientejuego=1;
					ss.jugar=100;
					ss.timejugar=System.currentTimeMillis();
				}

            	if(puntosconsola>=20 && puntosconsola<30){
	            	ss.felicidad+=4;
	                ss.ultimocambio=1;
	                ss.intensidadcambio=4;
	            }
	            
	            if(puntosconsola>=30 && puntosconsola<50){
	            	ss.felicidad+=7;
	                ss.ultimocambio=1;
	                ss.intensidadcambio=7;
	            }

	            if(puntosconsola>=50 && puntosconsola<70){
	            	ss.felicidad+=10;
	                ss.ultimocambio=1;
	                ss.intensidadcambio=10;
	            }

	            if(puntosconsola>=70){
	            	ss.felicidad+=15;
	                ss.ultimocambio=1;
	                ss.intensidadcambio=15;
	            }

            	puntosconsola=0;
        	}
    	}

       	if(consolamuerte==0){
       		if(right==1){
	    		right2=1;
	    		left2=0;
	    	}

	    	// Left is checked after right, so left wins when both are pressed.
	    	if(left==1){
	    		right2=0;
	    		left2=1;
	    	}

	    	if(right2==1){
	    		// Steps of 5 from the start at 80 keep x between 0 and 165.
	    		if(disparador.x<164){
	    			disparador.x+=5;
	    		}
    		}

	    	if(left2==1){
	    		if(disparador.x>0){
	    			disparador.x-=5;
	    		}
    		}

	    	// nave drifts left, nave2 drifts right and nave3 falls straight; each one respawns
	    	// above the screen at a random x once it passes y 220.
	    	nave.y+=velocidadnave;
	    	nave.x--;
	    	if(nave.y>220){
	    		nave.x=rand(60,176);
	    		nave.y=-15;
			}

			nave2.y+=velocidadnave;
	    	nave2.x++;
	    	if(nave2.y>220){
	    		nave2.x=rand(0,120);
	    		nave2.y=-15;
			}

	    	nave3.y+=velocidadnave;
	    	if(nave3.y>220){
	    		nave3.x=rand(0,166);
	    		nave3.y=-15;
			}

	    	// This is checked before this frame's laser hits, so a tenth hit speeds the ships up
	    	// from the next frame.
	    	if(subirvelocidadnave>9){
	    		subirvelocidadnave=0;
	    		velocidadnave++;
	    	}

	    	// A crash needs the ship below y 175 and the shooter's centre strictly inside the
	    	// ship's 12-pixel span. With disparador.x 80 the centre is 86, so any nave.x from 75
	    	// to 85 crashes.
	    	if(nave.y>175){
	    		if((disparador.x+6>nave.x) && (disparador.x+6<nave.x+12)){
		    		consolamuerte=25;
		    		nave.x=rand(60,176);
		    		nave.y=-15;
		    		nave2.x=rand(0,120);
		    		nave2.y=-15;
		    		nave3.x=rand(0,166);
		    		nave3.y=-15;	
		    		subirvelocidadnave=0;
		    		velocidadnave=3;
		    	}
	    	}

	    	if(nave2.y>175){
		    	if((disparador.x+6>nave2.x) && (disparador.x+6<nave2.x+12)){
		    		consolamuerte=25;
		    		nave.x=rand(60,176);
		    		nave.y=-15;
		    		nave2.x=rand(0,120);
		    		nave2.y=-15;
		    		nave3.x=rand(0,166);
		    		nave3.y=-15;	
		    		subirvelocidadnave=0;
		    		velocidadnave=3;
		    	}
	    	}
	    	
	    	if(nave3.y>175){
		    	if((disparador.x+6>nave3.x) && (disparador.x+6<nave3.x+12)){
		    		consolamuerte=25;
		    		nave.x=rand(60,176);
		    		nave.y=-15;
		    		nave2.x=rand(0,120);
		    		nave2.y=-15;
		    		nave3.x=rand(0,166);
		    		nave3.y=-15;
		    		subirvelocidadnave=0;
		    		velocidadnave=3;
		    	}
	    	}
	    	

	    	g.setColor(0xFF, 0xFF, 0xFF);
	    	for(int i=1;i<10;i++){
	    		g.drawRect(consolaestrellax[i], consolaestrellay[i], 1, 1);
	    		// At the starting speed of 3, stars move 1 pixel per frame.
	    		consolaestrellay[i]+=velocidadnave-2;
	    		if(consolaestrellay[i]>220){
	    			consolaestrellay[i]=-5;
	    		}
	    	}
		    

	    	nave.draw(g);
	    	nave2.draw(g);
	    	nave3.draw(g);
	    	disparador.draw(g);

	    	g.setColor(0xFD, 0x32, 0x50);
			g.drawString(" "+puntosconsola, 3, 50,Graphics.TOP | Graphics.LEFT);

	
		    // The laser tests only x, so it hits a ship at any height and can hit several ships in
		    // one frame.
		    if(tecla5==1){
		    	g.setColor(0xFD, 0x32, 0x50);
			    g.drawLine(disparador.x+6, 191, disparador.x+6, 0);

			    if((disparador.x+6>nave.x) && (disparador.x+6<nave.x+12)){
			    	nave.x=rand(100,176);
		    		nave.y=-15;	
			    	puntosconsola++;
			    	subirvelocidadnave++;
		    	}

				if((disparador.x+6>nave2.x) && (disparador.x+6<nave2.x+12)){
					nave2.x=rand(0,80);
		    		nave2.y=-15;
		    		puntosconsola++;
		    		subirvelocidadnave++;
		    	}	

		    	if((disparador.x+6>nave3.x) && (disparador.x+6<nave3.x+12)){
		    		nave3.x=rand(0,166);
		    		nave3.y=-15;
		    		puntosconsola++;
		    		subirvelocidadnave++;
		    	}
	    	}	
	    }
  	}

  	// Draws values in [0, max], retrying until one is at least min
  	public int rand(int min, int max){
    	// nextInt may return a negative number and % keeps the sign, so those results fall below
    	// min and are drawn again; rand(60,176) yields only 60 to 176.
    	Random r = new Random();
   	 	int aux=0;
    	do{
    		aux=r.nextInt()%(max+1);
    	}while(aux<min);
    	return aux;
  	}

 
}
