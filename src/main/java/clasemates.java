/*
 * Runs a nine-choice quiz screen one frame at a time through draw, using a 3x3 grid of digits and
 * eight built-in number series. The constructor picks the first series. Each frame, draw moves an
 * arrow over the grid and grades a press of key 5 against a fixed answer for that series. It then
 * shows blinking feedback and, after each right answer, draws a series not yet seen. After four
 * right answers it reports the result to SSCanvas and shows a summary.
 */
import javax.microedition.lcdui.Graphics;

class clasemates {
	private SSCanvas ss;
	public Sprit flechatf = new Sprit(1), aux1= new Sprit(1);
	/**
	 * elegido1 to elegido3 record series already drawn, with 0 meaning empty; tiempomates3 stays 0
	 * until the summary starts.
	 */
	public int up = 0, down = 0, left = 0, right = 0, tecla5 = 0, posicionindicadormates = 1, tiempomates = 0, tiempomates2 = 0, correcto = 0, numserie = 1, fallos = 0, tiempomates3 = 0, elegido1 = 0, elegido2=0, elegido3=0, numrespondidosmates=0;
public clasemates(SSCanvas ss1) {
this.ss= ss1;

	flechatf.addFrame(1, "/flechatf.png");
	flechatf.x = 72;
	flechatf.y = 63;

	aux1.addFrame(1, "/libretadeberes.png");
	aux1.x = 0;
	aux1.y = 0;

numserie = ss.rand(1,8);
elegido1= numserie;
	}

	public void draw(Graphics g) {



		up = ss.up;
		down = ss.down;
		left = ss.left;
		right = ss.right;
		tecla5 = ss.tecla5;

	g.setColor(255, 255, 255);
	g.fillRect(0, 0, 176, 220);

	aux1.draw(g);
	g.setColor(255, 0, 0);

		if (tiempomates3==0){
		g.drawString("1", 20, 120, 20);
		g.drawString("2", 80, 120, 20);
		g.drawString("3", 140, 120, 20);
		g.drawString("4", 20, 140, 20);
		g.drawString("5", 80, 140, 20);
		g.drawString("6", 140, 140, 20);
		g.drawString("7", 20, 160, 20);
		g.drawString("8", 80, 160, 20);
		g.drawString("9", 140, 160, 20);


	



	// Left and right step one cell, and up and down step a row of three. Wrapping adds or
	// subtracts 9, so 2 up gives -1+9=8 and 8 down gives 11-9=2. The low check comes before the
	// down step, so it only catches left and up.
	if (left==1){
			posicionindicadormates--;}
	if (right==1){
			posicionindicadormates++;}
	if (up==1){
			posicionindicadormates-=3;}
	if (posicionindicadormates<1){posicionindicadormates+=9;}
	if (down==1){
			posicionindicadormates+=3;}
	if (posicionindicadormates>9){posicionindicadormates-=9;}

	// Each arrow sits 10 pixels right of and 5 below its digit: columns at x 30, 90 and 150, rows
	// at y 125, 145 and 165.
	if (posicionindicadormates==1){flechatf.x=30; flechatf.y=125;}
	if (posicionindicadormates==2){flechatf.x=90; flechatf.y=125;}
	if (posicionindicadormates==3){flechatf.x=150; flechatf.y=125;}

	if (posicionindicadormates==4){flechatf.x=30; flechatf.y=145;}
	if (posicionindicadormates==5){flechatf.x=90; flechatf.y=145;}
	if (posicionindicadormates==6){flechatf.x=150; flechatf.y=145;}

	if (posicionindicadormates==7){flechatf.x=30; flechatf.y=165;}
	if (posicionindicadormates==8){flechatf.x=90; flechatf.y=165;}
	if (posicionindicadormates==9){flechatf.x=150; flechatf.y=165;}


	flechatf.draw(g);

		g.setColor(0, 111, 222);
		g.drawString(ss.str[145], 3, 18, 20);
		g.drawString(ss.str[146], 3, 38, 20);


g.setColor(255, 0, 0);
if (numserie==1){
g.drawString("1,2,4, ", 3, 58, 20);
}

if (numserie==2){
g.drawString("1,10,2,9,3,8, ", 3, 58, 20);
}

if (numserie==3){
g.drawString("5,4,3,7,6,5, ", 3, 58, 20);
}

if (numserie==4){
g.drawString("1,2,1,3,1, ", 3, 58, 20);
}

if (numserie==5){
g.drawString("2,3,5,1,4,5,4,5, ", 3, 58, 20);
}

if (numserie==6){
g.drawString("2,3,6,3,3,9,1,2  ", 3, 58, 20);
}

if (numserie==7){
g.drawString("9,7,5, ", 3, 58, 20);
}

if (numserie==8){
g.drawString("1,3,5,  ", 3, 58, 20);
}
		// Each row names the grid cell that counts as right for one series; a wrong pick adds to
		// fallos and keeps the same series on screen.
		if(tecla5==1 && ss.tiempominactividad==0){				
		if (tiempomates==0){

						//checkeo de respuestas correctas

	if (numserie==1){if (posicionindicadormates==8){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==2){if (posicionindicadormates==4){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==3){if (posicionindicadormates==9){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==4){if (posicionindicadormates==4){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==5){if (posicionindicadormates==9){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==6){if (posicionindicadormates==2){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==7){if (posicionindicadormates==3){correcto=1;} else {correcto=0; fallos++;}}
	if (numserie==8){if (posicionindicadormates==7){correcto=1;} else {correcto=0; fallos++;}}
			tiempomates=1;
		}
}

if (tiempomates>0){
		tiempomates++;

	// Feedback runs while tiempomates climbs from 1 to 20. After that, a right answer draws a
	// series that differs from the three recorded ones and stores it in the first empty slot.
	if (tiempomates==20){tiempomates=0;
	if (correcto==1){numrespondidosmates++;
		do{

	numserie = ss.rand(1,8);
	} while((numserie == elegido1) || 
		(numserie == elegido2) ||
			(numserie == elegido3));
		if (elegido2==0){elegido2 = numserie;}else
		if (elegido3==0){elegido3 = numserie;}
	}
	//volver al estudio tras 4 respuestas bien
	if (numrespondidosmates>=4){tiempomates3=1;numrespondidosmates=0;}


		
	}
		// The verdict, ss.str[147] for right and ss.str[148] for wrong, is drawn only every second
		// frame, so it blinks centred on x=88.
		tiempomates2++;
		if (tiempomates2>1){tiempomates2=0;
		g.setColor(255, 0, 0);
	if (correcto==0){g.drawString(ss.str[148], 88, 78, 17);}	
	if (correcto==1){g.drawString(ss.str[147], 88, 78, 17);}}}
}



	if (tiempomates3>0){
// First summary frame only: it sets the next activity to 2 and gives the same personalidad bonus
// of 10, 5 or 2 for 0, 1 or 2 mistakes.
if (tiempomates3==1){
ss.siguienteestudiar=2 ; ss.estudiar=100; ss.timeestudiar=System.currentTimeMillis();

	if (fallos==0){ss.personalidad+=10; ss.ultimocambio=3; ss.intensidadcambio=10;}
	if (fallos==1){ss.personalidad+=5; ss.ultimocambio=3; ss.intensidadcambio=5;}
	if (fallos==2){ss.personalidad+=2; ss.ultimocambio=3; ss.intensidadcambio=2;}
	 
		}
		tiempomates3++;
		
		// The summary shows the mistake count, then ss.str[150] to [152] for 0 to 2 mistakes and
		// ss.str[153] for more.
		g.drawString(ss.str[149]+fallos, 3, 80, 20);
			if (fallos==0){g.drawString(ss.str[150], 3, 100, 20);}	
	if (fallos==1){g.drawString(ss.str[151], 3, 100, 20);}	
	if (fallos==2){g.drawString(ss.str[152], 3, 100, 20);}
	if (fallos>2){g.drawString(ss.str[153], 3, 100, 20);}	
	}



	}

}
