/*
 * Runs a ball-balancing minigame. The ball bobs, then tilts left or right at shorter and shorter
 * intervals, and the player must press the matching direction before tiempopelota2 reaches 0 or
 * the ball falls. Frames survived before the fall add up in tiempopelotaaguanta, and that count
 * becomes a happiness change and maybe a next-game request on ss.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasepelota {
    private SSCanvas ss;
 
    public int tiempopelota=1;
    public int tiempopelota2=50;
    public int pelotaframe=1;
    public int tiempopelotainclinarse=30;
    public int tiempopelotaaguanta=0;
 
    public Sprit aux1 = new Sprit(1);
    public Sprit aux2 = new Sprit(1);
    public Sprit aux3 = new Sprit(1);
    public Sprit aux4 = new Sprit(1);
 
    public clasepelota(SSCanvas owner) {
        this.ss=owner;

        aux1.addFrame(1,"/pelota1.png");
		aux1.x=57;
		aux1.y=60;

		aux2.addFrame(1,"/pelota2.png");
		aux2.frame=1;
	    aux2.x=57;
	    aux2.y=60;

	    aux3.addFrame(1,"/pelota3.png");
	    aux3.x=57;
	    aux3.y=60;

	    aux4.addFrame(1,"/pelota4.png");
	    aux4.x=57;
	    aux4.y=100;
    }
 
    public void draw(Graphics g) {

		g.setColor(0xFF, 0xFF, 0xFF);
		g.fillRect(0,0,176,220);

		// tiempopelota cycles from 10 down to 1, giving five frames down and five frames up of 3
		// pixels each, so the bob has no net drift.
		tiempopelota--;
		if(tiempopelota<=0){
			tiempopelota=10;
		}

		if(pelotaframe<4){
			if(tiempopelota>5){
				aux1.y+=3;
				aux2.y+=3;
				aux3.y+=3;
			}else{
				aux1.y-=3;
				aux2.y-=3;
				aux3.y-=3;
			}
		}


		tiempopelota2--;
		// Example: starting from 50, the first tilt comes at 30. The threshold drops to 28 and the
		// countdown restarts there, which gives 28 frames to react. After a rescue the count
		// restarts at 60, and the next window is 26 frames, shrinking by 2 down to 6.
		if(tiempopelota2==tiempopelotainclinarse){
			if(tiempopelotainclinarse>7){
				tiempopelotainclinarse-=2;
				tiempopelota2=tiempopelotainclinarse;
			}
			if(rand(0,1)==0){
				pelotaframe=2;
			}else{
				pelotaframe=3;
			}
		}

		if((ss.left==1)&&(tiempopelota2<30) && (pelotaframe==2)){
    		pelotaframe=1;
    		tiempopelota2=60;
    	}

		if((ss.right==1)&&(tiempopelota2<30) && (pelotaframe==3)){
			pelotaframe=1;
    		tiempopelota2=60;
		}

		if(tiempopelota2==0){
			pelotaframe=4;
		}

		// Reached 31 frames after the fall. Under 100 counted frames costs 5 happiness, 100-449
		// changes nothing, 450-599 gives +5, 600-699 +10 and 700 or more +20; 500 or more also
		// requests the next game.
		if(tiempopelota2<-30){
			ss.codigotecla=-7;
			if(tiempopelotaaguanta>=500){
        		ss.siguientejuego=2;
				ss.jugar=100;
				ss.timejugar=System.currentTimeMillis();
      		}

	  		if(tiempopelotaaguanta<100){
	  			ss.felicidad-=5;
	  			ss.ultimocambio=1;
        		ss.intensidadcambio=-5;
	  		}

	  		if(tiempopelotaaguanta>=450 && tiempopelotaaguanta<600){
	  			ss.felicidad+=5;
	  			ss.ultimocambio=1;
        		ss.intensidadcambio=5;
	  		}

	  		if(tiempopelotaaguanta>=600 && tiempopelotaaguanta<700){
	  			ss.felicidad+=10;
	  			ss.ultimocambio=1;
        		ss.intensidadcambio=10;
	  		}

	  		if(tiempopelotaaguanta>=700){
	  			ss.felicidad+=20;
	  			ss.ultimocambio=1;
        		ss.intensidadcambio=20;
	  		}
		}

		if(pelotaframe==1){
			aux1.draw(g);
		}

		if(pelotaframe==2){
			aux2.draw(g);
		}

		if(pelotaframe==3){
			aux3.draw(g);
		}
		
		if(pelotaframe==4){
			aux4.draw(g);
		}

		// Only frames before the fall count toward the survival score.
		if(tiempopelota2>0){
			tiempopelotaaguanta++;
		}

		g.setColor(0xFF, 0x00, 0x00);
		g.drawString(ss.str[101]+tiempopelotaaguanta,3,3,Graphics.TOP | Graphics.LEFT);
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
