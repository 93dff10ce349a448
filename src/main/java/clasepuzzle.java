/*
 * Runs a jigsaw minigame. Sixteen pieces start at random spots, a cursor moves with the direction
 * keys, and key 5 picks up or drops the piece under the cursor. Each frame the held piece follows
 * the cursor, then every piece is checked against a 4-by-4 grid of 24-by-32 slots measured from
 * piece 1, so the picture can be put together anywhere on screen. Once all 16 pieces fit and none
 * is held, a blinking message runs before the happiness bonus and the next-game request are
 * written to ss.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasepuzzle {
    private SSCanvas ss;
 
    public int left=0;
    public int right=0;
    public int left2=0;
    public int right2=0;
    public int up=0;
    public int down=0;
    public int up2=0;
    public int down2=0;
    public int tecla5=0;
 
    /**
     * Pieces live at indices 1 to 16; index 0 stays empty.
     */
    public Sprit[] puzzle=new Sprit[17];
    public Sprit flechatf = new Sprit(1);
    /**
     * Index of the held piece, or 0 when no piece is held.
     */
    public int pegado=0;
    public int puzzlescorrectos=0;
    /**
     * Distance in pixels, exclusive, allowed between a piece and its slot.
     */
    public int margen=10;

    public int tiempopuzzle=0;
    public int tiempopuzzle2=0;

    /**
     * Slot offsets from piece 1's position, in 24-by-32 steps; index 0 is unused.
     */
    int[] puzzlebienx = new int[17]; 
    int[] puzzlebieny = new int[17]; 
 
    public clasepuzzle(SSCanvas owner) {
        this.ss=owner;

        for(int f=1;f<=16;f++){
        	puzzle[f] = new Sprit(1);
        }

        puzzle[1].addFrame(1,"/puzzle1.png");
	    puzzle[1].x=rand(0,40);
	    puzzle[1].y=rand(10,80);

	    puzzle[2].addFrame(1,"/puzzle2.png");
	    puzzle[2].x=rand(100,160);
	    puzzle[2].y=rand(62,167);

	    puzzle[3].addFrame(1,"/puzzle3.png");
	    puzzle[3].x=rand(0,50);
	    puzzle[3].y=rand(41,95);

	    puzzle[4].addFrame(1,"/puzzle4.png");
	    puzzle[4].x=rand(50,90);
	    puzzle[4].y=rand(12,92);

	    puzzle[5].addFrame(1,"/puzzle5.png");
	    puzzle[5].x=rand(17,67);
	    puzzle[5].y=rand(24,173);

	    puzzle[6].addFrame(1,"/puzzle6.png");
	    puzzle[6].x=rand(89,152);
	    puzzle[6].y=rand(57,145);

	    puzzle[7].addFrame(1,"/puzzle7.png");
	    puzzle[7].x=rand(142,166);
	    puzzle[7].y=rand(26,78);

	    puzzle[8].addFrame(1,"/puzzle8.png");
	    puzzle[8].x=rand(0,23);
	    puzzle[8].y=rand(43,180);

	    puzzle[9].addFrame(1,"/puzzle9.png");
	    puzzle[9].x=rand(4,52);
	    puzzle[9].y=rand(10,78);

	    puzzle[10].addFrame(1,"/puzzle10.png");
	    puzzle[10].x=rand(31,90);
	    puzzle[10].y=rand(70,167);

	    puzzle[11].addFrame(1,"/puzzle11.png");
	    puzzle[11].x=rand(31,74);
	    puzzle[11].y=rand(140,180);

	    puzzle[12].addFrame(1,"/puzzle12.png");
	    puzzle[12].x=rand(23,98);
	    puzzle[12].y=rand(120,178);

	    puzzle[13].addFrame(1,"/puzzle13.png");
	    puzzle[13].x=rand(47,128);
	    puzzle[13].y=rand(34,97);

	    puzzle[14].addFrame(1,"/puzzle14.png");
	    puzzle[14].x=rand(117,159);
	    puzzle[14].y=rand(0,78);

	    puzzle[15].addFrame(1,"/puzzle15.png");
	    puzzle[15].x=rand(42,89);
	    puzzle[15].y=rand(50,123);

	    puzzle[16].addFrame(1,"/puzzle16.png");
	    puzzle[16].x=rand(67,94);
	    puzzle[16].y=rand(120,165);

	    puzzlebienx[1]=0;
	    puzzlebieny[1]=0;

	    puzzlebienx[2]=24;
	    puzzlebieny[2]=0;

	    puzzlebienx[3]=48;
	    puzzlebieny[3]=0;

	    puzzlebienx[4]=72;
	    puzzlebieny[4]=0;

	    puzzlebienx[5]=0;
	    puzzlebieny[5]=32;

	    puzzlebienx[6]=24;
	    puzzlebieny[6]=32;

	    puzzlebienx[7]=48;
	    puzzlebieny[7]=32;

	    puzzlebienx[8]=72;
	    puzzlebieny[8]=32;

	    puzzlebienx[9]=0;
	    puzzlebieny[9]=64;

	    puzzlebienx[10]=24;
	    puzzlebieny[10]=64;

	    puzzlebienx[11]=48;
	    puzzlebieny[11]=64;

	    puzzlebienx[12]=72;
	    puzzlebieny[12]=64;

	    puzzlebienx[13]=0;
	    puzzlebieny[13]=96;

	    puzzlebienx[14]=24;
	    puzzlebieny[14]=96;

	    puzzlebienx[15]=48;
	    puzzlebieny[15]=96;

	    puzzlebienx[16]=72;
	    puzzlebieny[16]=96;

	    flechatf.addFrame(1,"/flechatf.png");
	    flechatf.x=156;
	    flechatf.y=86;
    }
 
    public void draw(Graphics g) {

    	left=ss.left;
    	right=ss.right;
    	left2=ss.left2;
    	right2=ss.right2;
    	tecla5=ss.tecla5;
    	up=ss.up;
    	down=ss.down;
    	up2=ss.up2;
    	down2=ss.down2;

		g.setColor(0xFF, 0xFF, 0xFF);
		g.fillRect(0,0,176,220);

	    // When several keys are pressed, the later check wins, so down beats up, up beats left and
	    // left beats right.
	    if(right==1){
    		right2=1;
    		left2=0;
    		up2=0;
    		down2=0;
    	}

    	if(left==1){
    		right2=0;
    		left2=1;
    		up2=0;
    		down2=0;
    	}

    	if(up==1){
    		right2=0;
    		left2=0;
    		up2=1;
    		down2=0;
    	}

    	if(down==1){
    		right2=0;
    		left2=0;
    		up2=0;
    		down2=1;
    	}

    	if(up2==1){
    		// Steps of 2 from the start at (156,86) keep the cursor within x 2-174 and y 2-206.
    		if(flechatf.y>2){
    			flechatf.y-=2;
    		}
		}

		if(down2==1){
			if(flechatf.y<206){
				flechatf.y+=2;
			}
		}

    	if(left2==1){
    		if(flechatf.x>2){
    			flechatf.x-=2;
    		}
		}

		if(right2==1){
			if(flechatf.x<174){
				flechatf.x+=2;
			}
		}

    	if(pegado>0){
    		// The held piece's top-left corner sits on the cursor.
    		puzzle[pegado].x=flechatf.x;
    		puzzle[pegado].y=flechatf.y;
    	}

		// Setting ss.tiempominactividad to 6 means a further press acts only once it is back at 0,
		// so one held press does not pick up and drop at once.
		if((tecla5==1) && (ss.tiempominactividad==0)){

			ss.tiempominactividad=6;

			if(pegado>0){
				pegado=0;
			}else{

				// Every piece is tested and the last match is kept; pieces are drawn in index
				// order, so this picks the piece drawn on top.
				for(int f=1;f<=16;f++){
					if((flechatf.x>=puzzle[f].x) && (flechatf.x<=puzzle[f].x+24)){
                    	if((flechatf.y>=puzzle[f].y) && (flechatf.y<=puzzle[f].y+32)){
                        	pegado=f;
                    	}
          			}
          		}
			}
		}

		// A piece counts as placed when it lies within margen of its slot relative to piece 1
		puzzlescorrectos=0;
		for(int f=1;f<=16;f++){
            // Example: with piece 1 at (30,40), piece 6's slot is at (54,72), so piece 6 counts
            // for x 45-63 and y 63-81. Piece 1 always counts itself.
            if((puzzle[f].x>puzzlebienx[f]+puzzle[1].x-margen) && (puzzle[f].x<puzzlebienx[f]+puzzle[1].x+margen)){
                if((puzzle[f].y>puzzlebieny[f]+puzzle[1].y-margen) && (puzzle[f].y<puzzlebieny[f]+puzzle[1].y+margen)){
                    puzzlescorrectos++;
                }
            }
        }

        if((puzzlescorrectos==16)&&(pegado==0)&&(tiempopuzzle==0)){
   	 		tiempopuzzle=1;
    	}

		for(int f=1;f<=16;f++){
			puzzle[f].draw(g);
		}

		flechatf.draw(g);

		// tiempopuzzle2 lets the message show only on every second frame, which makes it blink.
		if(tiempopuzzle>0){
    		tiempopuzzle++;
    		tiempopuzzle2++;
    		if(tiempopuzzle2>1){
        		tiempopuzzle2=0;
        		g.setColor(0xFF, 0x00, 0x00);
				g.drawString(ss.str[100],62,27,Graphics.TOP | Graphics.LEFT);
				g.drawString(ss.str[100],62,182,Graphics.TOP | Graphics.LEFT);
    		}

    		// tiempopuzzle starts at 1 and rises by 1 per frame, so this fires on the 40th frame,
    		// counting the one that completed the puzzle.
    		if(tiempopuzzle>40){
    			ss.codigotecla=-7;
                ss.felicidad+=20;
                ss.ultimocambio=1;
                ss.intensidadcambio=20;
                ss.siguientejuego=3;
				ss.jugar=100;
				ss.timejugar=System.currentTimeMillis();
    		}
    	}

    }

    // Draws values in [0, max], retrying until one is at least min
    public int rand(int min, int max){
    	Random r = new Random();
   	 	int aux=0;
    	do{
    		aux=r.nextInt()%(max+1);
    	}while(aux<min);
    	return aux;
  	}
  	

 
}
