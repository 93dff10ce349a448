/*
 * Runs a bathroom room as a per-frame state machine: draw copies the input flags from the shared
 * SSCanvas, moves and animates the character while subactividad is 0, and starts a timed activity
 * when key 5 is pressed inside a position zone. Subactividad 1 (shower), 2 (teeth) and 4 (toilet)
 * last 51 frames, and 3 (medicine) lasts 31. Each activity writes its effects into SSCanvas
 * fields, and its end restores the wc background. esperar is called before most image loads into
 * aux1.
 */
import javax.microedition.lcdui.Graphics;

class clasewc{

	//Variables globales
	private SSCanvas ss;
	public int left=0;
	public int right=0;
	public int left2=0;
	public int right2=0;
	public int tecla5=0;
	/**
	 * Holds the room background and, during an activity, its main image.
	 */
	public Sprit aux1 = new Sprit(1);
	/**
	 * Overlay sprite for the animated part of an activity.
	 */
	public Sprit aux2 = new Sprit(2);
	/**
	 * 0 is free walking; 1 to 4 select the running activity.
	 */
	public int subactividad=0;
	int tiempoframe=0;
	int bupiframe=1;
	/**
	 * Countdown that must reach 0 before key 5 can start an activity; it is reset to 6 at every
	 * start and end, so a held key cannot retrigger during the next 6 frames.
	 */
	int tiempominactividad=6;
	int tiempoduchabrazo=0;

	/**
	 * Frames elapsed in the current activity, reset to 0 when it ends.
	 */
	int tiempowc=0;

	public clasewc(SSCanvas ss){
		this.ss=ss;//Durante el constructor, guarda la referencia a la clase SSCanvas
		aux1.addFrame(1, "/wc.png");
		aux1.x=0;
		aux1.y=0;
	}

	public void draw(Graphics g){

		// Input is copied from the canvas once per frame, so all checks below see the same key
		// state.
		left=ss.left;
		right=ss.right;
		left2=ss.left2;
		right2=ss.right2;
		tecla5=ss.tecla5;

		if (tiempominactividad>0) tiempominactividad--;


		g.setColor(255,255,255);
		g.fillRect(0,0,176,220);

		if (subactividad==0)
		{
			if (left2==1)
				{
					// Each step moves 3 pixels, so the position can go a little past 10 or 146
					// before the check stops it.
					if (ss.xbupi>10)
						ss.xbupi=ss.xbupi-3;

					tiempoframe++;
					// The walk frame changes only every third call.
					if (tiempoframe>2)
					{
						tiempoframe=0;
						if (ss.sentidoandar==1) ss.bupiframe++;
						else ss.bupiframe--;

						// Ping-pongs through frames 6 to 8: going up from 8 gives 9, which resets
						// to 7 and reverses; going down from 6 gives 5, which resets to 7 and goes
						// forward.
						if(ss.bupiframe>8)
						{
							ss.bupiframe=7;
							ss.sentidoandar=0;
						}
						if(ss.bupiframe<6)
						{
							ss.bupiframe=7;
							ss.sentidoandar=1;
						}
					}
				}
			if (right2==1)
				{
					if (ss.xbupi<146)
						ss.xbupi=ss.xbupi+3;

					tiempoframe++;
					if (tiempoframe>2)
					{
						tiempoframe=0;
						if (ss.sentidoandar==1) ss.bupiframe++;
						else ss.bupiframe--;

						// Walking right uses frames 9 to 11 in the same ping-pong way.
						if(ss.bupiframe>11)
						{
							ss.bupiframe=10;
							ss.sentidoandar=0;
						}
						if(ss.bupiframe<9)
						{
							ss.bupiframe=10;
							ss.sentidoandar=1;
						}
					}
				}
			if (left2==0 && right2==0)
			{
				ss.bupiframe=0;
				// Later checks override earlier ones, so the lowest-priority mood comes first;
				// with personalidad 30 and salud 35 the frame ends as 2.
				if (ss.personalidad<70 || ss.felicidad<70 || ss.salud<70) ss.bupiframe=1;
				if (ss.personalidad<40) ss.bupiframe=4;
				if (ss.felicidad<40) ss.bupiframe=3;
				if (ss.salud<40) ss.bupiframe=2;

				// Setting 3 makes the first walk step after standing change frame at once.
				tiempoframe=3;
		  	}

		  	aux1.draw(g);//pinta la imagen del wc
			ss.subimagenes();
			// The clip shows only the character's sub-image area; it is then reset to the full
			// 176x220 screen.
			g.setClip(ss.xbupi,ss.ybupi,ss.anchosubimagen,ss.altosubimagen);
			ss.bupuppie.draw(g);
			g.setClip(0,0,176,220);

			if (ss.funcionbocaseria()==1) ss.bocaseria.draw(g);
		}


		// Zones by x: below 20 shower, 56 to 84 teeth, 85 to 119 medicine, 120 and up toilet; 20
		// to 55 has no prompt.
		if (ss.xbupi<20 && subactividad==0){//Compara la posicion de bupi con la del wc para la ducha
			ss.bocata.draw(g);
			g.setColor(0);
			g.drawString(ss.str[91],3,5,20);
			g.drawString(ss.str[92],3,21,20);
			// The new subactividad is set before the matching block below, so the activity first
			// draws in this same call.
			if (tecla5==1 && tiempominactividad==0)
			{
				subactividad=1;
				tiempominactividad=6;
				ss.ducha=100;
				ss.timeducha=System.currentTimeMillis();
				ss.ultimocambio=7;
				ss.intensidadcambio=100;
				esperar();
				aux1.addFrame(1, "/ducha1.png");
				aux1.x=40;
				aux1.y=40;
				aux2.addFrame(1, "/ducha2.png");
				aux2.addFrame(2, "/ducha4.png");
				aux2.frame=1;
				aux2.x=59;
				aux2.y=103;
			}
		}
		if (subactividad==1){
			g.setColor(255,255,255);
			g.fillRect(0,0,176,220);
			g.setColor(255,0,0);
			aux1.draw(g);
			aux2.draw(g);

			tiempowc++;

			if (tiempowc>50)
			{
				tiempowc=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				aux1.addFrame(1, "/wc.png");
				aux1.x=0;
				aux1.y=0;
			}

			tiempoduchabrazo++;
			if (tiempoduchabrazo>2)
			{
				tiempoduchabrazo=0;
				// Cycles the overlay between frames 1 and 2 every third call.
				aux2.selFrame((aux2.frameno())+1);
				if (aux2.frameno()>2)
				{
					aux2.selFrame(1);
				}
			}
		}

		if (ss.xbupi>55 && ss.xbupi<85 && subactividad==0){//Compara la posicion de bupi con la del wc para los dientes
			ss.bocata.draw(g);
			g.setColor(0);
			g.drawString(ss.str[93],3,5,20);
			g.drawString(ss.str[94],3,21,20);
			if (tecla5==1 && tiempominactividad==0)
			{
				subactividad=2;
				tiempominactividad=6;
				ss.dientes=100;
				ss.timedientes=System.currentTimeMillis();
				ss.ultimocambio=8;
				ss.intensidadcambio=100;
				esperar();
				aux1.addFrame(1, "/dientes1.png");
				aux1.x=40;
				aux1.y=40;
				aux2.addFrame(1, "/dientes2.png");
				aux2.addFrame(2, "/dientes4.png");
				aux2.frame=1;
				aux2.x=55;
				aux2.y=87;
			}
		}
		if (subactividad==2){
			g.setColor(255,255,255);
			g.fillRect(0,0,128,128);
			aux1.draw(g);
			aux2.draw(g);

			tiempowc++;

			if (tiempowc>50)
			{
				tiempowc=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				aux1.addFrame(1, "/wc.png");
				aux1.x=0;
				aux1.y=0;
			}

			tiempoduchabrazo++;
			if (tiempoduchabrazo>2)
			{
				tiempoduchabrazo=0;
				aux2.selFrame((aux2.frameno())+1);
				if (aux2.frameno()>2)
				{
					aux2.selFrame(1);
				}
			}
		}


		if (ss.xbupi>=85 && ss.xbupi<120 && subactividad==0){//Compara la posicion de bupi con la del wc para las medicinas
			ss.bocata.draw(g);
			g.setColor(0);
			g.drawString(ss.str[95],3,5,20);
			g.drawString(ss.str[96],3,21,20);
			if (tecla5==1 && tiempominactividad==0)
			{
				subactividad=3;
				tiempominactividad=6;
				// Medicine adds only 1 health point for each use.
				ss.salud=ss.salud+1;
				ss.ultimocambio=2;
				ss.intensidadcambio=1;
				esperar();
				aux1.addFrame(1, "/medicina1.png");
				aux1.x=0;
				aux1.y=40;
			}
		}
		if (subactividad==3){
			g.setColor(255,255,255);
			g.fillRect(0,0,128,128);
			aux1.draw(g);

			tiempowc++;

			// The image swaps at frames 10 and 20, giving three stages before the end at 31.
			if (tiempowc==10)
			{
				esperar();
				aux1.addFrame(1, "/medicina2.png");
			}
			if (tiempowc==20)
			{
				esperar();
				aux1.addFrame(1, "/medicina3.png");
			}

			if (tiempowc>30)
			{
				tiempowc=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				aux1.addFrame(1, "/wc.png");
				aux1.x=0;
				aux1.y=0;
			}

		}

		if (ss.xbupi>=120 && subactividad==0){//Compara la posicion de bupi con la del wc para cagar
			ss.bocata.draw(g);
			g.setColor(0);
			g.drawString(ss.str[97],3,5,20);
			g.drawString(ss.str[98],3,21,20);
			if (tecla5==1 && tiempominactividad==0)
			{
				subactividad=4;
				tiempominactividad=6;
				ss.caca=100;
				ss.timecaca=System.currentTimeMillis();
				ss.ultimocambio=9;
				ss.intensidadcambio=100;
				esperar();
				aux1.addFrame(1, "/cagar1.png");
				aux1.x=0;
				aux1.y=0;
				aux2.addFrame(1, "/cagar3.png");
				aux2.x=31;
				aux2.y=47;
				aux2.frame=1;
			}
		}
		if (subactividad==4){
			aux1.draw(g);
			aux2.draw(g);



			tiempowc++;
			// Halfway through, frame 1 of the overlay is replaced without calling esperar.
			if (tiempowc==25)
			{
				aux2.addFrame(1, "/cagar5.png");
			}

			if (tiempowc>50)
			{
				tiempowc=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				aux1.addFrame(1, "/wc.png");
				aux1.x=0;
				aux1.y=0;
			}
		}
	}

/**
 * Drops aux1's frame 1 image and requests garbage collection four times before the caller loads a
 * new image into it; aux2 is not cleared.
 */
void esperar(){
		aux1.sprites[1]=null;
		for (int i=1;i<5;i++)
			System.gc();
}

}
