/*
 * Runs a multiple-choice quiz screen one frame at a time through draw, using key flags and timers
 * shared with SSCanvas. The constructor loads the lines of textoslengua.txt into str and picks the
 * first question. Each frame, draw moves a three-position arrow and grades a press of key 5
 * against a fixed answer for that question. It then shows blinking feedback and, after a right
 * answer, draws a question not yet seen. After five right answers it writes the result back to
 * SSCanvas and shows a summary.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;

class claselenguaje {
	private SSCanvas ss;
	public Sprit flechatf = new Sprit(1), aux1= new Sprit(1);
	/**
	 * tiempolengua3 stays 0 while questions run and counts up once the summary starts.
	 * tiempolengua counts feedback frames and must be 0 before a press is graded. elegido1 to
	 * elegido4 hold questions already drawn, with 0 meaning an empty slot.
	 */
	public int up = 0, down = 0, tecla5 = 0, subactividad = 0, temp = 0, posicionindicadorlengua = 1, tiempolengua3 = 0, tiempolengua2 = 0, tiempolengua = 0, numserielengua = 1, correcto = 0, fallos = 0, numrespondidoslengua=0, elegido1 = 0, elegido2=0, elegido3=0, elegido4=0, i=0;

	private Buffer br;
	private String sb;
	private InputStream is;
	public String[] str = new String[100];


public claselenguaje(SSCanvas ss1) {

	this.ss= ss1;

	numserielengua = ss.numserielengua;

	flechatf.addFrame(1, "/flechatf.png");
	flechatf.x = 72;
	flechatf.y = 63;

	aux1.addFrame(1, "/libretadeberes.png");
	aux1.x = 0;
	aux1.y = 0;

	// The random pick replaces the value copied from ss above and is stored in elegido1, so later
	// draws skip it.
	numserielengua = ss.rand(1,30);
	elegido1= numserielengua;
	
int i=0;
	// Each resource line becomes one str entry, starting at index 0. Draw uses fixed indexes: 1 to
	// 90 hold three options per question, and 91 to 99 hold headings and messages. A read failure
	// is ignored, leaving the unread entries null.
	try {  

			is = this.getClass().getResourceAsStream("/textoslengua.txt");
    		br = new Buffer( new InputStreamReader( is, "UTF-8" ) );
    		
			// Read lines from br
			while ((sb = br.readLine()) != null) {
			str[i]=sb;
			i++;
			} 
	}
	catch(IOException e) {  }
	finally { try { is.close(); } catch(IOException e) {  } }
}
	/**
	 * Called once per frame; it repaints the whole 176x220 screen and takes the key flags from ss
	 * on each call.
	 */
	public void draw(Graphics g) {



		up = ss.up;
		down = ss.down;
		tecla5 = ss.tecla5;

	g.setColor(255, 255, 255);
	g.fillRect(0, 0, 176, 220);

	aux1.draw(g);
	g.setColor(255, 0, 0);

	if (tiempolengua3==0){


	// Up and down wrap the arrow between positions 1 and 3; each position is 20 pixels below the
	// previous one.
	if (up==1){
			posicionindicadorlengua--;}
	if (posicionindicadorlengua<1){posicionindicadorlengua=3;}
			
	if (down==1){
			posicionindicadorlengua++;}

	if (posicionindicadorlengua>3){posicionindicadorlengua=1;}

	if (posicionindicadorlengua==1){flechatf.x=78; flechatf.y=48;}
	if (posicionindicadorlengua==2){flechatf.x=78; flechatf.y=68;}
	if (posicionindicadorlengua==3){flechatf.x=78; flechatf.y=88;}


	flechatf.draw(g);

		g.setColor(0, 111, 222);
		g.drawString(str[91], 3, 5, 20);
		g.drawString(str[92], 3, 22, 20);


g.setColor(255, 0, 0);
i=(1+(numserielengua-1)*3);

g.drawString(str[i], 3, 40, 20);
g.drawString(str[i+1], 3, 60, 20);
g.drawString(str[i+2], 3, 80, 20);

		// A press is graded only when ss reports no inactivity delay and no feedback is running. A
		// wrong choice adds to fallos and leaves the same question on screen. Setting tiempolengua
		// to 1 blocks further grading until the feedback ends.
		if(tecla5==1 && ss.tiempominactividad==0){				
		if (tiempolengua==0){

						//checkeo de respuestas correctas

	if (numserielengua==1){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==2){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==3){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==4){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==5){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==6){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==7){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==8){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==9){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==10){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==11){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==12){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==13){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==14){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==15){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==16){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==17){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==18){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==19){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==20){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==21){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==22){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==23){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==24){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==25){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==26){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==27){if (posicionindicadorlengua==1){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==28){if (posicionindicadorlengua==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==29){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserielengua==30){if (posicionindicadorlengua==2){correcto=1;} else {correcto=0; fallos++;}}
	



			tiempolengua=1;
		}
}

// Feedback lasts while tiempolengua climbs from 1 to 6. On reaching 6 it clears, and only a right
// answer moves on to a new question.
if (tiempolengua>0){
		tiempolengua++;

	if (tiempolengua==6){tiempolengua=0;
	if (correcto==1){numrespondidoslengua++;
		do{

	numserielengua = ss.rand(1,30);
	} while((numserielengua == elegido1) || 
		(numserielengua == elegido2) ||
			(numserielengua == elegido3)||
				(numserielengua == elegido4));
		// The pick, which differs from every recorded question, fills the first empty slot; once
		// elegido2 to elegido4 are full, further picks are not recorded.
		if (elegido2==0){elegido2 = numserielengua;}else
		if (elegido3==0){elegido3 = numserielengua;}else
		if (elegido4==0){elegido4 = numserielengua;}
	}
	//volver al estudio tras 5 respuestas bien
	if (numrespondidoslengua>=5){tiempolengua3=1;numrespondidoslengua=0;}


		
	}
		// tiempolengua2 makes the verdict (str[93] right, str[94] wrong) draw only every second
		// frame, so it blinks; anchor 17 centres it on x=64.
		tiempolengua2++;
		if (tiempolengua2>1){tiempolengua2=0;
		g.setColor(255, 0, 0);
	if (correcto==0){g.drawString(str[94], 64, 103, 17);}	
	if (correcto==1){g.drawString(str[93], 64, 103, 17);}}}
}



	if (tiempolengua3>0){
// Runs on the first summary frame only, because the counter passes 1 right after. It hands control
// back through ss and adds 10, 5 or 2 to personalidad for 0, 1 or 2 mistakes, and nothing for
// more.
if (tiempolengua3==1){
ss.siguienteestudiar=3 ; ss.estudiar=100; ss.timeestudiar=System.currentTimeMillis();

	if (fallos==0){ss.personalidad+=10; ss.ultimocambio=3; ss.intensidadcambio=10;}
	if (fallos==1){ss.personalidad+=5; ss.ultimocambio=3; ss.intensidadcambio=5;}
	if (fallos==2){ss.personalidad+=2; ss.ultimocambio=3; ss.intensidadcambio=2;}
		}
		tiempolengua3++;
		
		// The summary shows the mistake count, then str[96], 97 or 98 for 0, 1 or 2 mistakes and
		// str[99] for more.
		g.drawString(str[95]+fallos, 3, 70, 20);
			if (fallos==0){g.drawString(str[96], 3, 90, 20);}	
	if (fallos==1){g.drawString(str[97], 3, 90, 20);}	
	if (fallos==2){g.drawString(str[98], 3, 90, 20);}
	if (fallos>2){g.drawString(str[99], 3, 90, 20);}	
	}




	
}


}
