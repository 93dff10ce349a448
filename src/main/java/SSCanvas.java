/*
 * Runs a full-screen game on a fixed 176x220 layout. run() repaints in a loop, and paint() is a
 * state machine: fase picks the screen (57 and 58 splash, 59 menu, 1 play, 60 help, 61 scrolling
 * credits, 64 records). During play, actividad and subactividad pick a walkable scene or one
 * activity object that is built with this canvas and draws itself. Key callbacks only set flag
 * fields, which paint reads and clears each frame. Stat fields decay on wall-clock timers in
 * funcioncambiovariables. continuar() restores them from a RecordStore and replays the missed
 * intervals, reading the same field order that guardar() writes.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Holds all game state in package or public fields, so the activity objects built with this canvas
 * can read and change it directly. Drawing, input handling and timing share one thread through
 * paint().
 */
public class SSCanvas extends Canvas implements Runnable
{
//VARIABLES
	//variables generales
		static Bupuppies midlet;
		/**
		 * These are read once at field initialisation and again in the constructor after
		 * full-screen mode is set, because the usable area can change. Drawing code uses literal
		 * 176x220 values rather than these fields.
		 */
		public int gh = getHeight();
	    public int gw = getWidth();
	    /**
	     * left, right, up and down are one-shot press flags. They are set in keyPressed and
	     * cleared at the end of each fase-1 frame, or explicitly on the menu, so each press acts
	     * once.
	     */
	    public int left;
	    public int right;
	    public int up;
	    public int down;
	    /**
	     * Fire flag, set on FIRE and cleared by every screen after it is read. It triggers the
	     * speech-bubble actions and menu choices.
	     */
	    public int tecla5;
	    /**
	     * The *2 flags track keys held down. keyPressed sets them and keyReleased clears them, so
	     * walking continues for as long as a direction is held.
	     */
	    public int left2;
	    public int right2;
	    public int up2;
	    public int down2;
	    /**
	     * Raw code of the last key pressed. Exits (-7 or 3), the stats toggle (*, 0, #) and the
	     * return to the menu (-6 or 1) test it. It is zeroed at the end of each fase-1 frame.
	     */
	    public int codigotecla;
	    public int keymenos6;
	    /**
	     * Shared scratch value. funcionbocaseria returns through it, continuar uses it as a period
	     * counter and sets 27 to request a white clear on the next paint, and paint reuses it for
	     * the right soft-label decision.
	     */
	    public int temp;      
	    public int temp2;      
	    /**
	     * When set to 1 (last menu entry), run() leaves its loop and asks the midlet to exit.
	     */
	    public int salir=0;
		/**
		 * The number passed to Sprit appears to be the frame capacity. bocaseria and aux2 get two,
		 * matching the two frames loaded into bocaseria.
		 */
		public Sprit salon = new Sprit(1);
		public Sprit bupuppie = new Sprit(1);
		public Sprit bocaseria = new Sprit(2);
		public Sprit bocata = new Sprit(1);
		public Sprit aux1 = new Sprit(1);
		public Sprit aux2 = new Sprit(2);
		/**
		 * The 1-100 stats are clamped only in paint for felicidad, salud and personalidad (and
		 * capped at 100 for jugar and estudiar). The other stats are kept at or above 0 by their
		 * own timers.
		 */
		private int valorx=3;
	    private int valory=180;
		public int alto=50;
		public int ancho=40;
		/**
		 * Divides the walk animation: the sprite frame advances only when this passes 2, which is
		 * every third frame.
		 */
		public int tiempoframe=0;
		long tiempo=0;
		/**
		 * Start of the current frame, used by the busy-wait at the end of paint to hold frames
		 * about 33 ms apart.
		 */
		long tiempoviejo=System.currentTimeMillis();
		/**
		 * Start time for the 3-second splash timeouts in fase 57 and 58.
		 */
		long tiempoviejo3 = System.currentTimeMillis();
		long tiempotranscurrido=0;
		long templong=0;
		/**
		 * 0 is the scrolling scene drawn from salon. 1 to 5 each hand drawing to one object
		 * (miclasetv, miclaseleer, miclasetelefono, miclasewc, miclasecocina). 6 is the second
		 * walkable scene loaded into aux1. 99 marks the farewell animation.
		 */
		public int actividad=0;
		/**
		 * Frames during which exit keys and bedroom choices are ignored. It is set to 6 on every
		 * transition and decremented once per fase-1 frame, so a key still held from entering does
		 * not also leave.
		 */
		public int tiempominactividad=0;
		public int xvieja=0;
		public int xcentral=62;
		public int ycentral=100;
		/**
		 * Starting screen. The constructor's continuar may set it to 58 again when no saved data
		 * exists.
		 */
		public int fase=58;
		RecordStore rs = null;
		/**
		 * Name of the record store. Record 1 holds the whole serialized state.
		 */
		static final String BD = "datos";
		public int personalidad = 70;//1-100
		public int salud = 70;//1-100
		public int felicidad = 70;//1-100
		public int hambre = 50;//1-100
		public int caca = 50;//1-100
		public int sueno = 50;//1-100
		public int ducha = 50;//1-100
		public int dientes = 50;//1-100
		public int edad = 0;//0 - x (en días!)
		public int jugar = 0;//1-100
		public int estudiar = 0;//1-100
		/**
		 * Code of the stat that changed last, shown as a badge: 1 felicidad, 2 salud, 3
		 * personalidad, 4 sueno, 5 jugar, 6 estudiar, 7 ducha, 8 dientes, 9 caca, 10 hambre, 11
		 * edad. intensidadcambio holds the signed amount.
		 */
		public int ultimocambio = 0;
		/**
		 * Time each stat last ticked. funcioncambiovariables compares the current time against
		 * these plus a fixed period.
		 */
		public long timeducha = System.currentTimeMillis();
		public long timedientes = System.currentTimeMillis();
		public long timecaca = System.currentTimeMillis();
		public long timesueno = System.currentTimeMillis();
		public long timejugar = System.currentTimeMillis();
		public long timeestudiar = System.currentTimeMillis();
		public long timecomer = System.currentTimeMillis();
		public long timeedad = System.currentTimeMillis();
		/**
		 * A zero value switches the matching timer off. timedurmiendo, timetv, timecomic and
		 * timenovela are tested with greater-than-zero before their periods are checked.
		 */
		public long timedurmiendo = 0;
		public long timetv = 0;
		public long timecomic = 0;
		public long timenovela = 0;
		public long timemama = 0;
		public long timetom = 0;
		public long timeralf = 0;
		public long timeangie = 0;
		public long timelorena = 0;
		public long timemidiparado = 0;
		public int subactividad = 0;
		/**
		 * Reset into 1..30 just before miclaselenguaje is built.
		 */
		public int numserielengua=1;
		public int mostrarvariables=0;
		/**
		 * Countdown of 30 frames for the sliding change badge. The badge box is drawn at y = 3 +
		 * this value, so it rises while it counts down.
		 */
		public int tiempomostrarcambio=0;
		public int intensidadcambio=0;
		/**
		 * A game whose number equals siguientejuego is refused. A study is allowed only when its
		 * number equals siguienteestudiar.
		 */
		public int siguientejuego=1;
		/**
		 * Frames left to show the refusal message: 60 for games, and 50 for studies in the next
		 * field.
		 */
		public int mostrarmensajejuegonotoca = 0;
		public int siguienteestudiar=1;
		public int mostrarmensajeestudionotoca = 0;
		public int ultimacomida = 0;
		public int ultimacomida2 = 0;
		public int ultimocambio2=0;
		/**
		 * Hint banner shown until *, 0 or # is pressed, an activity starts, or continuar loads an
		 * edad above 1.
		 */
		public int mostrarmensajepulsa0=1;
		/**
		 * 0 means no farewell animation. Otherwise it counts frames up to 190, then the run
		 * resets.
		 */
		public int animacionmevoy=0;//contador para la animacion de que me voy
		public int noplaypuntos= 0;		
		public int sonidoscargados=0;
		/**
		 * While negandose counts down from 30, the idle frame alternates between 4 and 5 every 5
		 * frames. numnegativas adds up refusals until the threshold set by personalidad lets the
		 * request through.
		 */
		public int tiempocabezanegando=0;
		public int negandose=0;
		public int numnegativas=0;
		/**
		 * Menu cursor y position, one of 80, 100, 120, 140 or 160.
		 */
		public int posicion_indicador2=80;
		public int fasevieja=59;
		public int sonidoon=1;
		/**
		 * Scroll position of the help text, copied back from miclaseayuda so reopening help keeps
		 * its place.
		 */
		public int altura_instrucciones=2;
		public int nuevonacimiento=1;

		/**
		 * Splash timer latch: 0 before fase 57 starts its timer, 1 after, and 2 after fase 58
		 * starts its timer. Each splash records its start time only once.
		 */
		public int iniciarfondo57=0;
		/**
		 * Slot in recor that the last finished run reached. The records screen draws it in red.
		 */
		public int ultimorecord=0;
		/**
		 * Only indices 1 to 8 are ranked, shown and persisted. They are kept in descending order
		 * by the insertion in the farewell code.
		 */
		public int[] recor = new int[10];
		public int borra1=0;
		Font fuente= Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
	    
	    //variables juegos
		public int altura_creditos=30;//inicialmente
		/**
		 * Frame counter. funcioncambiovariables runs on every 51st fase-1 frame. Stats follow the
		 * wall clock, so this rate only sets how often ticks are noticed.
		 */
		public int tiempocambiarvariables=0;
		/**
		 * Set to 1 while miclasewc has a sub-activity running. It hides the right soft-key label.
		 */
		public int wcsubactividad = 0;

	    //variables para movimiento integrado
		public int sentidoandar=0;
		/**
		 * Cell index into the character sheet. 0 to 4 are idle frames picked by the stats, with 4
		 * and 5 alternating during a refusal and 5 used in the farewell. 6 to 8 cycle while
		 * walking with left2 held, 9 to 11 with right2.
		 */
		public int bupiframe;
		/**
		 * Sheet layout: 4 cells per row, each 55x84. subimagenes and the clip rectangle in paint
		 * depend on these sizes.
		 */
		public int columnas=4;
		public int anchosubimagen=55;
		public int altosubimagen=84;
		/**
		 * Screen position of the visible cell. bupuppie.x and y are derived from it so that the
		 * sheet is offset.
		 */
		public int xbupi=xcentral;
		public int ybupi=ycentral;
		
	//clases		
		public claselenguaje miclaselenguaje;
		public clasegeografia miclasegeografia;
		public clasenaves miclasenaves;
		public clasepelota miclasepelota;
		public clasewc miclasewc;
		public claseayuda miclaseayuda;
		public clasetv miclasetv;
		public claseleer miclaseleer;
		public clasedormir miclasedormir;
		public clasetelefono miclasetelefono;
		public clasepuzzle miclasepuzzle;
		public clasemates miclasemates;
		public clasecocina miclasecocina;
		
		
		private Buffer lector; //para leer el archivo de texto
	    private String linea;
	    private InputStream entrada;
	
	    /**
	     * One entry per line of /textos.txt, in file order. Screens index it with fixed numbers,
	     * so the file must keep its line order and stay within 154 lines.
	     */
	    public String[] str=new String[154];

// CONTRUCTOR DE SSCANVAS
public SSCanvas()      
{
	// Full-screen mode is set before the size is read, so gh and gw reflect the larger area.
	setFullScreenMode(true);
    gh = getHeight();
    gw = getWidth();
	// Loads the backgrounds, the character sheet, the two-frame overlay and the speech bubble at
	// fixed positions. continuar later drops and reloads some of these frames.
	salon.addFrame(1,"/salon.png");
	salon.x=0;
	salon.y=0;
	bupuppie.addFrame(1,"/macro3.png");
	bupuppie.x=xcentral;	  //CENTRALIZAR BICHO
	bupuppie.y=ycentral;
	bocaseria.addFrame(1,"/bocaseria.png");
	bocaseria.addFrame(2,"/bocaseria2.png");
	bocaseria.x=0;
    bocaseria.y=0;
    bocata.addFrame(1,"/bocata.png");
    bocata.x=1;
    bocata.y=2;
    aux1.addFrame(1,"/fondo58.png");
   		aux1.x=0;
   		aux1.y=0;
    int indice=0;
    try 
	   {
		   // Each line of the UTF-8 resource becomes one str entry. A read error only stops the
		   // loading, leaving the remaining entries null.
		   entrada=getClass().getResourceAsStream("/textos.txt");
       	   lector = new Buffer(new InputStreamReader(entrada,"UTF-8"));
            //lee el archivo de textos en UTF-8, una linea por texto

            while ((linea = lector.readLine())!=null)
            {
				str[indice]=linea;
				indice++;

            }
		}
		catch (IOException e)
		{}
		finally
		{
			try { entrada.close(); } catch (IOException e) {}
		}



		// Called last so saved values override the field defaults. It may also drop the salon
		// frame and build an activity object, which needs the sprites above to exist already.
		continuar();
		
		
}//FIN CONTRUCTOR DE SSCANVAS


 //Bucle principal: repinta hasta que se pide salir
public void run()
{

	// Each iteration is one frame. serviceRepaints blocks until paint has run, and paint paces
	// itself with its busy-wait, so this loop does not spin faster than the frame rate.
	while(salir!=1)
        {
		repaint();
		serviceRepaints();
		}
	// Reached only after the menu sets salir to 1. The canvas then passes the exit request to the
	// midlet.
	midlet.PeticionSalir();

}


//FUNCION PRINCIPAL !!
void principal()
{


} //FIN FUNCION PRINCIPAL !!


//COMANDOS DE CONTROL **********************************************************************************************************
public void keyReleased(int tecla)
{
	// Only the held flags are cleared on release. The one-shot flags stay set until paint consumes
	// them, so a short tap is not lost between frames.
	switch (getGameAction(tecla))
   	{
    case Canvas.UP:    	up2    	= 0;  	break;
    case Canvas.DOWN:  	down2  	= 0;  	break;
    case Canvas.LEFT:  	left2  	= 0;  	break;
    case Canvas.RIGHT: 	right2	= 0;  	break;
    default: break;
	}
	// -6 and -7 are soft-key codes, which have no name in Canvas.
	if(tecla == -6){keymenos6=0;}
	// The digit keys mirror the directions, covering devices whose getGameAction does not map 2,
	// 4, 6 and 8.
	if(tecla == KEY_NUM4 ) {left2 = 0;}
	if(tecla == KEY_NUM6) {right2 = 0;}
	if(tecla == KEY_NUM2) {up2 = 0;}
	if(tecla == KEY_NUM8) {down2 = 0;}
}//FIN KEY RELEASED

public void keyPressed(int tecla)
{
	// Both the one-shot and held flag are set. Menus and bubbles use the one-shot form, and
	// walking uses the held form.
	switch (getGameAction(tecla))
	{
	 	case FIRE: 	tecla5 = 1; 		break;	
    	case UP:  	up   = 1; up2= 1;   break;
		case DOWN:	down = 1; down2= 1; break;
		case LEFT:	left  = 1; left2=1; break;
		case RIGHT:	right = 1; right2=1;break;
		default: 	break;
   }
	// The raw code is stored for actions not mapped to game actions, such as the soft keys, 0, 1,
	// 3, * and #.
	codigotecla=tecla;
	if(tecla == KEY_NUM4) {left = 1;left2 = 1;}
	if(tecla == KEY_NUM6) {right = 1;right2 = 1;}
	if(tecla == KEY_NUM2) {up = 1;up2 = 1;}
	if(tecla == KEY_NUM8) {down = 1;down2 = 1;}
	// The soft keys -6 and -7 clear tecla5 even if getGameAction mapped them to FIRE, so leaving
	// or opening the menu never also triggers an action.
	if(tecla == -6 || tecla == -7)  {tecla5 = 0;}
	
}//FIN KEY PRESSED


//*******************************************FIN DE LAS FUNCION DE CONTROL******************************************************************************************

public void paint(Graphics g)
{
                 
    // Every screen starts with a full 176x220 clip, because earlier drawing may have left the
    // narrower character clip in place.
    g.setClip(0, 0, 176,220);//pantalla completa
    g.setColor(255,0,0);
	g.setFont(fuente);
    // temp is 27 only after continuar restores actividad 2. fase 1 resets temp near the end of
    // each frame, so this white clear happens at most until that first reset.
    if(temp==27)
    {
    	g.setColor(255,255,255);
    	g.fillRect(0, 0, 176, 220);
    }

    // Play mode. The steps run in order: walking, scene drawing, speech-bubble zones, the active
    // activity, timers and clamping, farewell check, badge, stats panel, soft labels, then
    // clearing the one-shot flags.
    if(fase==1)
    {
		noplaypuntos=0;
    	
    	//INICIO MOVIMIENTO INTEGRADO***********************************
		if(actividad==0)
		{
			// Moving left: the character walks 3 px toward xcentral, then the background scrolls
			// right 3 px per frame until salon.x reaches 0, then the character walks 2 px per
			// frame while x stays above 3. Example: from x 62 and salon.x -132, one frame gives x
			// 59, and then 44 frames of scrolling bring salon.x to 0.
			if(left2==1)
		  	{
				if(xbupi>=xcentral)
				{
		  			xbupi=xbupi-3;              								//CENTRALIZAR BICHO
				}
				else
				{
					if(salon.x<0)
					{
						salon.x=salon.x+3;
						aux1.x=aux1.x+3;
					}
					else
					{
						if(xbupi>3)
						{
							xbupi=xbupi-2;              								//CENTRALIZAR BICHO
						}
					}
					
				}
				// Walk cycle: every third frame the frame steps in sentidoandar's direction and
				// bounces inside 6..8. From an idle frame 0 it gives 7, 8, 7, 6, 7, and so on.
				tiempoframe++;
				if(tiempoframe>2)
				{
					tiempoframe=0;
					if(sentidoandar==1){bupiframe++;}else{bupiframe--;}
					if(bupiframe>8)	{bupiframe=7;sentidoandar=0;}
					if(bupiframe<6)	{bupiframe=7;sentidoandar=1;}
				}
			}
			// Mirror of the left case: walk to xcentral, scroll until salon.x is -132, then walk 2
			// px per frame while x stays below 115, using frames 9 to 11.
			if(right2==1)
		  	{
		   		if(xbupi<=xcentral)
		   		{
		   			xbupi=xbupi+3;              								//CENTRALIZAR BICHO
		   		}
		   		else
		   		{
		   			if(salon.x>-132)
		   			{
		   			salon.x=salon.x-3;
		   			aux1.x=aux1.x-3;
		   			}
		   			else
		   			{
		   				if(xbupi<115)
		       			{
		   					xbupi=xbupi+2;              								//CENTRALIZAR BICHO
		       			}
		       			
		   			}
		   		}
		   		tiempoframe++;
				if(tiempoframe>2)
				{
					tiempoframe=0;
					if(sentidoandar==1){bupiframe++;}else{bupiframe--;}
					if(bupiframe>11)	{bupiframe=10;sentidoandar=0;}
					if(bupiframe<9)	{bupiframe=10;sentidoandar=1;}
				}
		  	}
		  	// Clamp the scroll to the image range 0..-132. aux1 is moved by the same steps but not
		  	// clamped.
		  	if(salon.x>0){salon.x=0;}
		    if(salon.x<-132){salon.x=-132;}
		    
		    // Standing still: during a refusal the head frames alternate, otherwise a mood frame
		    // is chosen. Later tests override earlier ones, so salud below 40 wins. Example:
		    // felicidad 35 and salud 50 give 1, then 3.
		    if(left2==0&&right2==0){

		    	if(negandose>0)	
		    	{
		    		tiempocabezanegando++;
		    		if(tiempocabezanegando>4)
		    		{
		    			tiempocabezanegando=0;
		    			if(bupiframe<5){bupiframe=5;}else{bupiframe=4;}
		    		}
		    	}
		    	else
		    	{
		    		bupiframe=0;
		    		if(personalidad<70||felicidad<70||salud<70){bupiframe=1;}
					if(personalidad<40){bupiframe=4;}
					if(felicidad<40){bupiframe=3;}
					if(salud<40){bupiframe=2;}
					// Setting this to 3 makes the next walking frame advance at once instead of
					// waiting two more frames.
					tiempoframe=3;
		    	}
		    	
			    			
		    }	
		    // The refusal countdown runs every frame, whether or not keys are held.
		    if(negandose>0){negandose--;}
		}
		if(actividad==0)
		{
			// Order matters: background, then the sheet clipped to one 55x84 cell at xbupi, ybupi,
			// then the full clip restored before the overlay and bubbles are drawn.
			salon.draw(g);
			subimagenes();
			g.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);
			bupuppie.draw(g);
			g.setClip(0, 0, 176,220);
			if(funcionbocaseria()==1)
			{
				bocaseria.draw(g);
			}
		}

	  //FIN MOVIMIENTO INTEGRADO****************************************  
	    
	    if(salon.x<0&&salon.x>-40&&actividad==0)
	    {
	    	bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[1],3,5, 20);
			g.drawString(str[2],3,21, 20);
			// On entry the scene's background frames are dropped and esperar() runs collection
			// before the activity object is built, so the old images can be reclaimed before the
			// new ones load.
			if(tecla5==1)
			{
				actividad=1;
				tiempominactividad=6;
				timetv=System.currentTimeMillis();
				salon.sprites[1]=null;
				aux1.sprites[1]=null;
				esperar();
				miclasetv=new clasetv(this);
			}
		}
			
		// While active, the object draws the whole screen. The exit keys work only after the
		// 6-frame cooldown, and exit nulls the object's image fields, recenters the character and
		// reloads both backgrounds.
		if(actividad==1)
		{
			miclasetv.draw(g);
			// Leaving an activity with key -7 or 3 is refused until tiempominactividad, about 6
			// frames, has passed, so a key held from entering does not exit at once.
			if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)									//-7 y la tecla 3 en windows
			{
				miclasetv.aux1=null;
				miclasetv.aux2=null;
				miclasetv=null;
				actividad=0;
				subactividad=0;
				tiempominactividad=6;
				xbupi=xcentral;
				timetv=0;
				System.gc();
				esperar();
				salon.addFrame(1,"/salon.png");
				aux1.addFrame(1,"/salon3.png");
			}
				
		}
		if(salon.x<-50&&salon.x>-90&&actividad==0)
	    {
			bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[4],3,5, 20);
			g.drawString(str[5],3,21, 20);
			// Refusal rule: with personalidad 40..69 the request is refused while numnegativas is
			// below 2, and below 40 while it is below 4. Each refusal adds rand(1,3). Example at
			// 30: refused at 0 (+2 gives 2), at 2 (+1 gives 3), at 3 (+3 gives 6), then accepted
			// and the count resets to 0.
			if(tecla5==1&&negandose==0)
			{
				if(personalidad < 70&&personalidad >= 40&&numnegativas<2)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
	   				
    			}
    			if(personalidad < 40&&numnegativas<4)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
    				
    			}
    			if(negandose==0)
    			{
    				numnegativas=0;
    				actividad=2;
    				timenovela=System.currentTimeMillis();
	    			tiempominactividad=6;
	    			salon.sprites[1]=null;
	    			aux1.sprites[1]=null;
	    			esperar();
	    			miclaseleer=new claseleer(this);
    			}	
				
			}
		}
			
		if(actividad==2)
		{
			miclaseleer.draw(g);
			if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
			{
				miclaseleer.aux1=null;
				miclaseleer.aux2=null;
				miclaseleer=null;
				actividad=0;
				subactividad=0;
				tiempominactividad=6;
				xbupi=xcentral;
				timenovela=0;
				System.gc();
				esperar();
				salon.addFrame(1,"/salon.png");
				aux1.addFrame(1,"/salon3.png");
			}
				
		}
		
		if(salon.x<-100&&salon.x>-130&&actividad==0)
	    {
			bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[6],6,5, 20);
			g.drawString(str[7],6,24, 20);
			// This zone has no refusal check and opens on the first fire press.
			if(tecla5==1)
			{
				actividad=3;
				tiempominactividad=6;
				subactividad=0;
				salon.sprites[1]=null;
				aux1.sprites[1]=null;
				esperar();
				miclasetelefono=new clasetelefono(this);
			}
		}
			
		if(actividad==3)
		{
			miclasetelefono.draw(g);
			if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
			{
				miclasetelefono.flechatf=null;
				miclasetelefono.aux1=null;
				miclasetelefono.aux2=null;
				miclasetelefono=null;
				actividad=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				salon.addFrame(1,"/salon.png");
				aux1.addFrame(1,"/salon3.png");
					
			}
			
		}
		
		if(salon.x==0&&xbupi>30&&actividad==0)
	    {
			bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[8],3,5, 20);
			g.drawString(str[9],3,21, 20);
			if(tecla5==1&&negandose==0)
			{
				if(personalidad < 70&&personalidad >= 40&&numnegativas<2)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
	    			
    			}
    			if(personalidad < 40&&numnegativas<4)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
    				
    			}
    			if(negandose==0)
    			{
    				numnegativas=0;
    				actividad=4;
    				tiempominactividad=6;
	    			subactividad=0;
	    			salon.sprites[1]=null;
	    			aux1.sprites[1]=null;
	    			esperar();
	    			miclasewc=new clasewc(this);
    			}	
				
			}
		}
			
		// wcsubactividad is recomputed every frame from the object's state. Exit is allowed only
		// while miclasewc.subactividad is 0, so the exit keys do nothing during its inner steps.
		if(actividad==4)
		{
			miclasewc.draw(g);
			wcsubactividad = 0;
			if(miclasewc.subactividad>0)
			{
				wcsubactividad = 1;
			}
			if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0&&miclasewc.subactividad==0)
			{
				miclasewc.aux1=null;
				miclasewc.aux2=null;
				miclasewc=null;
				actividad=0;
				subactividad=0;
				tiempominactividad=6;
				xbupi=xcentral;
				System.gc();
				esperar();
				salon.addFrame(1,"/salon.png");
				aux1.addFrame(1,"/salon3.png");
					
			}
			
		}
		
		if(xbupi>80&&actividad==0)
	    {
			bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[10],3,5, 20);
			g.drawString(str[11],3,21, 20);
			if(tecla5==1&&negandose==0)
			{
				if(personalidad < 70&&personalidad >= 40&&numnegativas<2)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
	    			
    			}
    			if(personalidad < 40&&numnegativas<4)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
    				
    			}
    			if(negandose==0)
    			{
    				numnegativas=0;
	    			actividad=5;
					tiempominactividad=6;
					subactividad=1;
					salon.sprites[1]=null;
					aux1.sprites[1]=null;
					esperar();
					// The kitchen starts with subactividad 1. Exit requires its own subactividad
					// to be back at 1.
					miclasecocina=new clasecocina(this);
    			}	
				
			}
		}
			
		if(actividad==5)
		{
			miclasecocina.draw(g);
			if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0&&miclasecocina.subactividad==1)
			{
				miclasecocina.aux1=null;
				miclasecocina.aux2=null;
				miclasecocina=null;
				actividad=0;
				subactividad=0;
				tiempominactividad=6;
				esperar();
				salon.addFrame(1,"/salon.png");
				// aux1's visible frame is forced back to 1, since the kitchen object may have
				// switched it.
				aux1.addFrame(1,"/salon3.png");aux1.frame=1;
				xbupi=xcentral;
					
			}
			
		}
		
		// This zone opens the bedroom scene itself rather than an object. It loads /habitacion.png
		// into aux1 and lets the character walk there.
		if(salon.x==0&&xbupi<30&&actividad==0)
	    {
			bocata.draw(g);
	    	g.setColor(0,0,0);
			g.drawString(str[17],6,5, 20);
			g.drawString(str[18],6,21, 20);
			if(tecla5==1&&negandose==0)
			{
				if(personalidad < 70&&personalidad >= 40&&numnegativas<2)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
	    			
    			}
    			if(personalidad < 40&&numnegativas<4)
    			{
    				negandose=30;
    				numnegativas=numnegativas+rand(1,3);
    				
    			}
    			if(negandose==0)
    			{
    				numnegativas=0;
    				actividad=6;
    				tiempominactividad=6;
	    			subactividad=0;
	    			salon.sprites[1]=null;
	    			aux1.sprites[1]=null;
	    			esperar();
	    			aux1.addFrame(1,"/habitacion.png");
	    			aux1.x=0;
	    			aux1.y=0;
	    			System.gc();
    			}	
				
			}
		}
			
		// In the bedroom the view does not scroll. The character walks while x is above 10 or
		// below 145, and the x position alone chooses the offer: up to 20 sleep, 20-40, 40-60 and
		// 60-80 the three games, then 80-100, 100-120 and above 120 the three studies. The exact
		// values 40, 60 and 80 show no bubble.
		if(actividad==6)
		{
			if(subactividad==0)
			{
					if(left2==1)
				  	{
						if(xbupi>10)
						{
							xbupi=xbupi-3;              								//CENTRALIZAR BICHO
						}
						tiempoframe++;
						if(tiempoframe>2)
						{
		    				tiempoframe=0;
		    				if(sentidoandar==1){bupiframe++;}else{bupiframe--;}
		    				if(bupiframe>8)	{bupiframe=7;sentidoandar=0;}
		    				if(bupiframe<6)	{bupiframe=7;sentidoandar=1;}
						}
				  	}
					if(right2==1)
				  	{
		
				   		if(xbupi<145)
				   		{
				   			xbupi=xbupi+3;              								//CENTRALIZAR BICHO
				   		}
				   		tiempoframe++;
						if(tiempoframe>2)
						{
		    				tiempoframe=0;
		    				if(sentidoandar==1){bupiframe++;}else{bupiframe--;}
		    				if(bupiframe>11)	{bupiframe=10;sentidoandar=0;}
		    				if(bupiframe<9)	{bupiframe=10;sentidoandar=1;}
						}
				  	}
					if(left2==0&&right2==0)
					{
						bupiframe=0;
	    				if(personalidad<70||felicidad<70||salud<70){bupiframe=1;}
						if(personalidad<40){bupiframe=4;}
						if(felicidad<40){bupiframe=3;}
						if(salud<40){bupiframe=2;}
						tiempoframe=3;
					}
				    
				   
				
			    	aux1.draw(g);
			    	subimagenes();
			    	g.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);
	    			bupuppie.draw(g);
	    			g.setClip(0, 0, 176,220);
	    			if(funcionbocaseria()==1)
					{
						bocaseria.draw(g);
					}
					
					// Leaving the bedroom drops its background, resets ybupi and reloads the
					// play-scene images.
					if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
					{
						actividad=0;
						subactividad=0;
						tiempominactividad=6;
						xbupi=xcentral;
						ybupi=ycentral;
						aux1.sprites[1]=null;
						esperar();
						salon.addFrame(1,"/salon.png");
						aux1.addFrame(1,"/salon3.png");
						
					}
					if(xbupi<=20)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[19],3,5, 20);
						g.drawString(str[20],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							// Starting sleep turns on the timedurmiendo restore timer and turns
							// off the timesueno decay timer. Leaving sleep reverses both.
							subactividad=1;
			    			tiempominactividad=6;
			    			timedurmiendo=System.currentTimeMillis();
			    			timesueno=0;
			    			aux1.sprites[1]=null;
			    			// esperar2 also drops the character sheet, since mini-games do not
			    			// draw it. Each mini-game exit calls esperar3, which reloads the sheet
			    			// before the bedroom draws the character again.
			    			esperar2();
			    			miclasedormir=new clasedormir(this);
						}
					}
					
					if(xbupi>20&&xbupi<40)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[21],3,5, 20);
						g.drawString(str[22],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							// A game is refused only when siguientejuego names it. Otherwise
							// playing adds 25 to jugar, which paint caps at 100.
							if(siguientejuego!=1)
							{
								subactividad=2;
				    			tiempominactividad=6;
				    			jugar=jugar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclasenaves=new clasenaves(this);
							}
							else
							{
								mostrarmensajejuegonotoca=60;
							}
						}
					}
					if(xbupi>40&&xbupi<60)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[23],3,5, 20);
						g.drawString(str[24],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							if(siguientejuego!=2)
							{
								subactividad=3;
				    			tiempominactividad=6;
				    			jugar=jugar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclasepelota=new clasepelota(this);
							}
							else
							{
								mostrarmensajejuegonotoca=60;
							}
						}
					}
					if(xbupi>60&&xbupi<80)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[25],6,5, 20);
						g.drawString(str[26],6,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							if(siguientejuego!=3)
							{
								subactividad=4;
				    			tiempominactividad=6;
				    			jugar=jugar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclasepuzzle=new clasepuzzle(this);
							}
							else
							{
								mostrarmensajejuegonotoca=60;	
							}
							
						}
					}
					if(xbupi>80&&xbupi<=100)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[27],3,5, 20);
						g.drawString(str[28],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							// A study is allowed only when siguienteestudiar names it. It costs 5
							// felicidad, shown as a badge, and adds 25 to estudiar.
							if(siguienteestudiar==1)
							{
								subactividad=5;
				    			tiempominactividad=6;
				    			felicidad=felicidad-5;
				    			ultimocambio=1;
				    			intensidadcambio=-5;
				    			estudiar=estudiar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclasemates=new clasemates(this);
							}
							else
							{
								mostrarmensajeestudionotoca=50;	
							}
							
						}
					}
					if(xbupi>100&&xbupi<=120)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[29],3,5, 20);
						g.drawString(str[30],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							if(siguienteestudiar==2)
							{
								subactividad=6;
				    			tiempominactividad=6;
				    			felicidad=felicidad-5;
				    			ultimocambio=1;
				    			intensidadcambio=-5;
				    			if(numserielengua<1){numserielengua=1;}
				    			if(numserielengua>30){numserielengua=1;}
				    			estudiar=estudiar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclaselenguaje=new claselenguaje(this);
							}
							else
							{
								mostrarmensajeestudionotoca=50;	
							}
							
						}
					}
					if(xbupi>120)
				    {
						bocata.draw(g);
				    	g.setColor(0,0,0);
						g.drawString(str[31],3,5, 20);
						g.drawString(str[32],3,21, 20);
						if(tecla5==1&&tiempominactividad==0)
						{
							if(siguienteestudiar==3)
							{
								subactividad=7;
				    			tiempominactividad=6;
				    			felicidad=felicidad-5;
				    			ultimocambio=1;
				    			intensidadcambio=-5;
				    			estudiar=estudiar+25;
				    			aux1.sprites[1]=null;
				    			esperar2();
				    			miclasegeografia=new clasegeografia(this);
							}
							else
							{
								mostrarmensajeestudionotoca=50;	
							}
							
						}
					}
					
					g.setColor(255,0,0);

					// The refusal messages count down one frame per paint and stack at fixed
					// heights, so both can show at once.
					if(mostrarmensajejuegonotoca>0)
					{
						mostrarmensajejuegonotoca--;
						g.setColor(200,255,255);
						g.fillRect(2, 45, 171, 22);
						g.setColor(9,27,242);
						g.drawRect(1, 44, 172, 22);
						g.setColor(255,0,0);
						g.drawString(str[33],3,46, 20);
					}
	    			if(mostrarmensajeestudionotoca>0)
					{
						mostrarmensajeestudionotoca--;
						g.setColor(200,255,255);
						g.fillRect(2, 69, 171, 22);
						g.setColor(9,27,242);
						g.drawRect(1, 68, 172, 22);
						g.setColor(255,0,0);
						if(siguienteestudiar==1)
						{
							g.drawString(str[34],3,70, 20);
						}
						if(siguienteestudiar==2)
						{
							g.drawString(str[35],3,70, 20);
						}
						if(siguienteestudiar==3)
						{
							g.drawString(str[36],3,70, 20);
						}
					}
			}
			// Each mini-game exit nulls the object's image fields, returns to bedroom subactividad
			// 0 with a new cooldown, and reloads /habitacion.png after esperar3 has restored the
			// character sheet.
			if(subactividad==1)
			{
				miclasedormir.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasedormir.aux1=null;
					miclasedormir=null;
					subactividad=0;
					tiempominactividad=6;
					timedurmiendo=0;
		    		timesueno=System.currentTimeMillis();
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
						
			}
			if(subactividad==2)
			{
				miclasenaves.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasenaves.nave=null;
					miclasenaves.nave2=null;
					miclasenaves.nave3=null;
					miclasenaves.disparador=null;
					miclasenaves=null;
					subactividad=0;
					tiempominactividad=6;
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
			if(subactividad==3)
			{
				miclasepelota.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasepelota.aux1=null;
					miclasepelota.aux2=null;
					miclasepelota.aux3=null;
					miclasepelota.aux4=null;
					miclasepelota=null;
					subactividad=0;
					tiempominactividad=6;
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
			if(subactividad==4)
			{
				miclasepuzzle.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasepuzzle.puzzle=null;
					miclasepuzzle.flechatf=null;
					miclasepuzzle=null;
					subactividad=0;
					tiempominactividad=6;
		    		System.gc();
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
			if(subactividad==5)
			{
				miclasemates.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasemates.aux1=null;
					miclasemates.flechatf=null;
					miclasemates=null;
					subactividad=0;
					tiempominactividad=6;
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
			if(subactividad==6)
			{
				miclaselenguaje.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclaselenguaje.aux1=null;
					miclaselenguaje.flechatf=null;
					miclaselenguaje=null;
					subactividad=0;
					tiempominactividad=6;
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
			if(subactividad==7)
			{
				miclasegeografia.draw(g);
				if((codigotecla==-7||codigotecla==KEY_NUM3)&&tiempominactividad==0)
				{
					miclasegeografia.aux1=null;
					miclasegeografia.flechatf=null;
					miclasegeografia=null;
					subactividad=0;
					tiempominactividad=6;
		    		esperar3();
		    		aux1.addFrame(1,"/habitacion.png");
				}
				
			}
		}
		// Decremented once per play frame, so 6 means about 6 frames before an exit or bedroom
		// choice is accepted again.
		if(tiempominactividad>0){tiempominactividad--;}
		
		tiempocambiarvariables++;
		if(tiempocambiarvariables>50)
		{
			tiempocambiarvariables=0;
			funcioncambiovariables();
		}
		
		// Values below 1 become 0 so the farewell check below can test for exactly zero. hambre,
		// sueno, ducha, dientes and caca are kept at or above 0 by their own timers instead.
		if(felicidad>100){felicidad=100;}
		if(felicidad<1){felicidad=0;}
		if(salud>100){salud=100;}
		if(salud<1){salud=0;}
		if(personalidad>100){personalidad=100;}
		if(personalidad<1){personalidad=0;}
		if(jugar>100){jugar=100;}
		if(estudiar>100){estudiar=100;}
		
		// A felicidad or salud of 0 starts the farewell once. animacionmevoy guards against
		// restarting it, and all background and activity images are released because this screen
		// draws only the character.
		if((felicidad==0 ||salud==0)&&animacionmevoy==0)
		{
			animacionmevoy = 1;
			actividad = 99;
			subactividad = 0;
			aux1.sprites[1]=null;
			aux2.sprites[1]=null;
			aux2.sprites[2]=null;
			salon.sprites[1]=null;
			esperar2();
			esperar3();
		}
		
		//**********************************************************************
		
		if(animacionmevoy>0)
		{
			animacionmevoy++;
			g.setColor(255,255,255);
			g.fillRect(0, 0, 176, 220);
			bupiframe=5;xbupi=xcentral;ybupi=40;	//solo para este caso ybupi cambia en vez de = ycentral=100
    		subimagenes();	
    		g.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);
		    bupuppie.draw(g);
		    g.setClip(0, 0, 176,220);
			g.setColor(255, 0, 0);
			g.drawString(str[37],2,2, 20);
			g.drawString(str[38],2,140, 20);
			g.drawString(str[39],2,160, 20);
			
			if(animacionmevoy>190)
			{
				// Insertion into the descending top 8: find the first slot where edad is at least
				// recor[i], shift slots i..7 down one (dropping slot 8), then store. Example:
				// 5,3,0 with edad 4 gives 5,4,3,0 and ultimorecord 2. If edad is below all 8
				// values, nothing changes.
				int indice=1;
				while(indice<=8)
				{
					if(edad>=recor[indice]){
						int indice2=8;
						while(indice2>indice)
						{
							recor[indice2]=recor[indice2-1];
							indice2--;

						}
						recor[indice]=edad;
						ultimorecord=indice;
						indice=10;
						}
					indice++;

				}
				// A new run starts every stat at 50, not the field defaults of 70, and restarts
				// every timer from now before returning to the menu.
				personalidad = 50;
				salud = 50;
				felicidad = 50;
				hambre = 50;
				caca = 50;
				sueno = 50;
				ducha = 50;
				dientes = 50;
				edad = 0;
				jugar=0;
				estudiar=0;
				ultimocambio = 0;
				timeducha = System.currentTimeMillis();
				timedientes = System.currentTimeMillis();
				timecaca = System.currentTimeMillis();
				timesueno = System.currentTimeMillis();
				timejugar = System.currentTimeMillis();
				timeestudiar = System.currentTimeMillis();
				timecomer = System.currentTimeMillis();
				timeedad = System.currentTimeMillis();
				timedurmiendo = 0;
				timetv = 0;
				timecomic = 0;
				timenovela = 0;
				timemama = 0;
				timetom = 0;
				timeralf = 0;
				timeangie = 0;
				timelorena = 0;
				ultimacomida = 0;
				ultimacomida2 = 0;
				subactividad = 0;
				actividad = 0;
				ybupi =ycentral;
				animacionmevoy = 0;
				nuevonacimiento=1;
				fase=59;
				esperar();
				for(int indice2=1; indice2<50; indice2++)
				{
					System.gc();
				}
				salon.addFrame(1,"/salon.png");
				aux1.addFrame(1,"/salon3.png");
				
				
			}
		}
		//MIRANDO LA INFORMACION Y LA ACTIVIDAD
				
			g.setColor(255,128,64);
		    // The badge latches only when no badge is showing. ultimocambio2 keeps the code so the
		    // stats panel can highlight it in green.
		    if(ultimocambio>0&&tiempomostrarcambio==0)
		    {
		    	tiempomostrarcambio=30;
		    	ultimocambio2=ultimocambio;
		    }
		    if(tiempomostrarcambio>0)
		    {
		    	tiempomostrarcambio--;
		        g.setColor(0,0,0);
		        g.fillRoundRect(38, 3+tiempomostrarcambio, 100, 22, 14,14);
		        g.setColor(255,128,64);
		        // The text is picked as str[40 + 2*(code-1)] for a positive change and the next
		        // entry for zero or less. Code 11 always uses str[60]. Example: code 3 with -1
		        // shows str[45] followed by -1.
		        if(ultimocambio==1&&intensidadcambio>0){g.drawString(str[40]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==1&&intensidadcambio<=0){g.drawString(str[41]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==2&&intensidadcambio>0){g.drawString(str[42]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==2&&intensidadcambio<=0){g.drawString(str[43]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==3&&intensidadcambio>0){g.drawString(str[44]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==3&&intensidadcambio<=0){g.drawString(str[45]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==4&&intensidadcambio>0){g.drawString(str[46]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==4&&intensidadcambio<=0){g.drawString(str[47]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==5&&intensidadcambio>0){g.drawString(str[48]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==5&&intensidadcambio<=0){g.drawString(str[49]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==6&&intensidadcambio>0){g.drawString(str[50]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==6&&intensidadcambio<=0){g.drawString(str[51]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==7&&intensidadcambio>0){g.drawString(str[52]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==7&&intensidadcambio<=0){g.drawString(str[53]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==8&&intensidadcambio>0){g.drawString(str[54]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==8&&intensidadcambio<=0){g.drawString(str[55]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==9&&intensidadcambio>0){g.drawString(str[56]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==9&&intensidadcambio<=0){g.drawString(str[57]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==10&&intensidadcambio>0){g.drawString(str[58]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==10&&intensidadcambio<=0){g.drawString(str[59]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		        if(ultimocambio==11){g.drawString(str[60]+(intensidadcambio),88,5+tiempomostrarcambio,17);}
		    }
		    // Clearing happens when the countdown reaches 0. A change recorded while a badge is
		    // showing is cleared here and never displayed.
		    if(tiempomostrarcambio==0)
		    {
		    	ultimocambio=0;
		    }
		    
		    g.setFont(fuente);
				// codigotecla is zeroed at the end of each frame, so one press toggles the panel
				// once and also hides the hint banner for good.
				if(codigotecla==KEY_STAR||codigotecla==KEY_NUM0||codigotecla==KEY_POUND)
				{
				 if(mostrarvariables==0)
				 {
				 	mostrarvariables=1;
				 }
				 else
				 {
					 mostrarvariables=0;
				 }
				 mostrarmensajepulsa0=0;

				}
				// Panel labels reuse the badge strings for a zero or negative change, with the
				// current value appended.
				if(mostrarvariables==1)
				{
					g.setColor(200, 200, 200);
					g.fillRect(2, 2, 172, 182);
					g.setColor(30,30,30);
					g.drawRect(2, 2, 171, 182);
					g.setColor(255,255,255);
					g.drawRect(1, 1, 172, 182);
					g.setColor(255,0,0);
					if(ultimocambio2==1){g.setColor(0, 170, 0);}else{g.setColor(255, 0, 0);}
					g.drawString(str[41]+(felicidad),45,5, 20);
					if(ultimocambio2==2){g.setColor(0, 170, 0);}else{g.setColor(255, 0, 0);}
					g.drawString(str[43]+(salud),45,25, 20);
					if(ultimocambio2==3){g.setColor(0, 170, 0);}else{g.setColor(255, 0, 0);}
					g.drawString(str[45]+(personalidad),45,45, 20);
					if(ultimocambio2==5){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[49]+(jugar),5,65, 20);
					if(ultimocambio2==6){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[51]+(estudiar),5,85, 20);
					if(ultimocambio2==4){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[47]+(sueno),5,105, 20);
					if(ultimocambio2==10){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[59]+(hambre),5,125, 20);
					if(ultimocambio2==7){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[53]+(ducha),100,65, 20);
					if(ultimocambio2==8){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[55]+(dientes),100,85, 20);
					if(ultimocambio2==9){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[57]+(caca),100,105, 20);
					if(ultimocambio2==11){g.setColor(0, 170, 0);}else{g.setColor(0, 128, 255);}
					g.drawString(str[61]+(edad),100,125, 20);
					g.setColor(255, 255, 255);
					g.setColor(0,0,0);
					g.drawString(str[62],88,145, 17);
					g.setColor(0,0,0);
					g.drawString(str[63],88,162, 17);
				}
				if(mostrarmensajepulsa0==1)
				{
					g.setColor(0,0,0);
					g.fillRect(2, 40, 172, 22);
					g.setColor(255,0,0);
					g.drawRect(1, 39, 173, 22);
					g.setColor(235, 235, 235);
					g.drawString(str[64],88,41, 17);
					if(actividad>0)
					{
						mostrarmensajepulsa0=0;
					}
				}
				g.setColor(0,0,0);
				g.fillRect(1, 204, 32, 19);
				g.setColor(255,128,64);
	        	g.drawString(str[65],3,205, 20);
	        	// Soft key -6 or key 1 returns to the menu but keeps actividad, so choosing play
	        	// resumes the same activity. This is blocked during the farewell.
	        	if((codigotecla==-6||codigotecla==KEY_NUM1)&&actividad != 99)
				{
	        		fase=59;
				}
	        	// The right label is shown while any activity is running, except during a
	        	// miclasewc inner step, when exiting is blocked.
	        	temp=0;

	        	if(actividad > 0){temp=1;}

	        	if(wcsubactividad == 1){temp=0;}
	        	if(temp == 1)
	        	{
		        	g.setColor(0,0,0);
					g.fillRect(139, 204, 35, 19);
					g.setColor(255,128,64);
					g.drawString(str[66],174,205,24);
				}
	            
	            // Only the one-shot flags and raw code are cleared here. The held *2 flags persist
	            // until keys are released.
	            left=0;
	            right=0;
	            up=0;
	            down=0;
	            tecla5=0;
	            codigotecla=0;
			}
			// Splash that leaves on fire or after 3 s. It swaps aux1 to /fondo58.png for fase 58.
			if(fase==57)
			{
				g.setColor(255,255,0);
				aux1.draw(g);
				g.setColor(0,0,0);
				if(tecla5==1)
				{
					fase=58;
					aux1.sprites[1]=null;
					esperar();
					aux1.addFrame(1,"/fondo58.png");
					aux1.x=0;
					aux1.y=0;
				}
				tecla5=0;
				if(iniciarfondo57==0)
				{
					iniciarfondo57=1;
					tiempoviejo3 = System.currentTimeMillis();
				}
				if(System.currentTimeMillis() > tiempoviejo3 +3000)
				{
					fase=58;
					aux1.sprites[1]=null;
					esperar();
					aux1.addFrame(1,"/fondo58.png");
					aux1.x=0;
					aux1.y=0;
				}
			} //FIN FASE 57
			// When the game starts directly at 58, iniciarfondo57 is still 0, so the 3 s limit
			// counts from tiempoviejo3's initialisation at construction rather than from this
			// screen.
			if(fase==58)
			{
				g.setColor(255,255,0);
				aux1.draw(g);
				g.setColor(0,0,0);
				if(tecla5==1)
				{
					fase=59;
					aux1.sprites[1]=null;
					esperar();
				}
				tecla5=0;
				if(iniciarfondo57==1)
				{
					iniciarfondo57=2;
					tiempoviejo3 = System.currentTimeMillis();
				}
				if(System.currentTimeMillis() > tiempoviejo3 +3000)
				{
					fase=59;
					aux1.sprites[1]=null;
					esperar();
				}
			}  //FIN FASE 58
			if(fase==59)
			{
				g.setColor(250, 0, 0);
				int y1 = 80;
				int y2 = 100;
				int y4 = 120;
				int y5 = 140;
				int y6 = 160;
				// Up uses the one-shot flag and down the held flag, and both are cleared here so
				// each press moves one step.
				if(up==1)
				{
					posicion_indicador2=posicion_indicador2-20;
				}
				if(down2==1)
				{
					posicion_indicador2=posicion_indicador2+20;
				}
				// Menu cursor moves by 20 px between 80 and 160 and wraps around.
				if(posicion_indicador2>y6){posicion_indicador2=y1;}
				if(posicion_indicador2<y1){posicion_indicador2=y6;}
				up=0;
				down2=0;
				
				g.setColor(0,0,0);
				g.fillRect(0,0,175,22);
				g.setColor(255,255,255);
				g.drawRect(0,0,175,22);
				g.setColor(0,128,255);
				g.drawString("BUPUPPIES",88,6,17);

				g.setColor(0,0,0);
				g.fillRoundRect(57, 76, 69, 103, 14, 14);
				g.setColor(255,255,255);
				g.drawRoundRect(56, 75, 70, 104, 14, 14);
				g.setColor(0,128,255);
				g.drawRoundRect(57, 76, 68, 102, 14, 14);

				int xTexto=61;
				if(posicion_indicador2==y1){g.setColor(0,0,255);}else{g.setColor(255,255,255);}
				g.drawString(str[70],xTexto,y1,20);
				if(posicion_indicador2==y2){g.setColor(0,0,255);}else{g.setColor(255,255,255);}
				g.drawString(str[71],xTexto,y2,20);
				if(posicion_indicador2==y4){g.setColor(0,0,255);}else{g.setColor(255,255,255);}
				g.drawString(str[75],xTexto,y4,20);
				if(posicion_indicador2==y5){g.setColor(0,0,255);}else{g.setColor(255,255,255);}
				g.drawString(str[76],xTexto,y5,20);
				if(posicion_indicador2==y6){g.setColor(0,0,255);}else{g.setColor(255,255,255);}
				g.drawString(str[77],xTexto,y6,20);
				if(tecla5==1)
				{
					// Choices by cursor row: 80 play (fase 1), 100 help with a new miclaseayuda,
					// 120 credits, 140 records, 160 set salir so run() ends.
					if(posicion_indicador2==y1){fase = 1;}
					if(posicion_indicador2==y2){fasevieja = fase; fase=60;miclaseayuda=new claseayuda(this);}
					if(posicion_indicador2==y4)
					{
						fasevieja = fase; 
						fase = 61;
					}
					if(posicion_indicador2==y5)
					{
						fase=64;
					}
					if(posicion_indicador2==y6){salir=1;}
				}
				tecla5=0;
			}  //FIN FASE 59
			if(fase==60)
			{
			    g.setFont(fuente);
			    miclaseayuda.draw(g);
			    if(tecla5==1)
			    {fase=59;altura_instrucciones=miclaseayuda.altura_instrucciones;miclaseayuda=null;}
			    tecla5=0;
			}//FIN FASE 60
			if(fase==61)
			{
				g.setColor(0,0,0);
				g.fillRect(0,0,getWidth(),getHeight());//cls
				g.setColor(0,0,255);
				g.setFont(fuente);
				g.drawString("BUPUPPIES ",88,altura_creditos +3,17);
				g.setColor(255,128,0);
				g.drawString(str[79],88,altura_creditos +30,17);
				g.drawString(str[80],88,altura_creditos +65,17);
				g.drawString(str[83],88,altura_creditos + 115,17);
				g.drawString(str[84],88,altura_creditos + 150,17);
				g.drawString(str[85],88,altura_creditos + 185,17);
				g.drawString(str[86],88,altura_creditos + 220,17);
				g.setColor(255,255,255);

				g.drawString("Marta Solis",88,altura_creditos + 45,17);
				g.drawString("Diego Ramos Ortega",88,altura_creditos +80,17);
				g.drawString("Elena Sanz Serrano",88,altura_creditos +95,17);
				g.drawString("Hugo Marin",88,altura_creditos + 130,17);
				g.drawString("Sara Molina",88,altura_creditos + 165,17);
				g.drawString("Ivan Prieto",88,altura_creditos + 200,17);
				g.drawString("Nuria Castro",88,altura_creditos + 235,17);
				g.drawString("Raul Pena",88,altura_creditos + 250,17);

				g.setColor(0,0,255);
				g.drawString(str[88],88,altura_creditos + 275,17);
				g.drawString(str[89],88,altura_creditos + 290,17);

				// Example: starting from 30, after 116 frames the offset passes below -200 and
				// jumps to 128, restarting the scroll from lower on the screen.
				altura_creditos = altura_creditos -2;
				if(altura_creditos < -200){altura_creditos = 128;}
				
				if(tecla5==1)
				{
					fase=59;
				}
				tecla5=0;
			}//FIN FASE 61
			if(fase==64)
			{
				g.setColor(0,0,0);
				g.fillRect(0,0,getWidth(),getHeight());//cls
				g.setColor(255,255,255);
				g.drawString(str[90],40,3,20);
				// Slots 1 to 8 are drawn 20 px apart, starting at y 35.
				int indice=1;
				while(indice<=8)
				{
					if(indice == ultimorecord){g.setColor(255,0,0);}else{g.setColor(255,255,255);}
					g.drawString(" "+(indice)+"º "+recor[indice],2,15+20*indice,20);
					indice++;
				}
				if(tecla5==1)
				{
					fase=59;
				}
				tecla5=0;
				
			}
			while(System.currentTimeMillis() < tiempoviejo+33);//*Para bajar velocidad de juego
			//unos 30 fotogramas por segundo
			tiempoviejo=System.currentTimeMillis();
		





}//FIN FUNCION PAINT ******************   .
	
	/**
	 * Positions the mouth overlay and returns 1 only while walking with any of personalidad,
	 * felicidad or salud below 70. Frame 1 is for left and frame 2 for right, with offsets per
	 * walk frame. If both directions are held, the right settings win. If bupiframe is outside the
	 * walk frames, the last position is kept.
	 */
	int funcionbocaseria()
	{
		temp=0;
		if(left2==1&&(personalidad<70||felicidad<70||salud<70))
		{
			bocaseria.frame=1;
			if(bupiframe==6){bocaseria.x=xbupi+12;bocaseria.y=ybupi+41;}
			if(bupiframe==7){bocaseria.x=xbupi+11;bocaseria.y=ybupi+38;}
			if(bupiframe==8){bocaseria.x=xbupi+11;bocaseria.y=ybupi+39;}
			temp=1;
		}
		if(right2==1&&(personalidad<70||felicidad<70||salud<70))
		{
			bocaseria.frame=2;
			
            if(bupiframe==9){bocaseria.x=xbupi+21;bocaseria.y=ybupi+41;}
			if(bupiframe==10){bocaseria.x=xbupi+22;bocaseria.y=ybupi+38;}
			if(bupiframe==11){bocaseria.x=xbupi+22;bocaseria.y=ybupi+40;}
			temp=1;
		}
		return temp;
		
	}
	
	/**
	 * Each timer works the same way: once now passes the last tick plus its period, the last tick
	 * is set to now, and the stat drops, or a penalty applies when it is already 0. Periods:
	 * sueno, jugar and estudiar 1 h; sleep restore 2 min; ducha, dientes, caca and hambre 30 min;
	 * the three activity bonuses 10 min; edad 1 day. At most one tick per timer per call.
	 */
	void funcioncambiovariables()
	{
		// Example: sueno 1 drops to -1 and is clamped to 0. The next hourly tick then costs 1
		// felicidad and 1 salud.
		if(timesueno>0&&System.currentTimeMillis() > timesueno +3600000)
    	{
    		timesueno = System.currentTimeMillis();
    		if(sueno>0)
    		{
    			sueno=sueno-2;
    			// When several timers fire in one call, the last assignment decides which badge
    			// shows.
    			ultimocambio=4;
    			intensidadcambio=-2;
    		}
    		else
    		{
    			felicidad=felicidad-1;
    			salud=salud-1;
    			ultimocambio=2;
    			intensidadcambio=-1;
    		}
    		if(sueno<0){sueno=0;}
    	}
    	if(timedurmiendo>0&&System.currentTimeMillis() > timedurmiendo +120000)
    	{
    		timedurmiendo = System.currentTimeMillis();
    		if(sueno<100){sueno=sueno+1;ultimocambio=4;intensidadcambio=1;}
    		if(sueno>100){sueno=100;}
    		
    	}
    	if(System.currentTimeMillis() > timejugar +3600000)
    	{
    		timejugar = System.currentTimeMillis();
    		if(jugar>0)
    		{
    			jugar=jugar-1;
    			ultimocambio=5;
 				intensidadcambio=-1;
    		}
    		else
    		{
    			felicidad=felicidad-1;
    			ultimocambio=1;
 				intensidadcambio=-1;
    		}
    		if(jugar<0){jugar=0;}
    	}
    	if(System.currentTimeMillis() > timeestudiar +3600000)
    	{
    		timeestudiar = System.currentTimeMillis();
    		if(estudiar>0)
    		{
    			estudiar=estudiar-1;
    			ultimocambio=6;
 				intensidadcambio=-1;
    		}
    		else
    		{
    			personalidad=personalidad-1;
    			ultimocambio=3;
 				intensidadcambio=-1;
    		}
    		if(estudiar<0){estudiar=0;}
    	}
    	if(System.currentTimeMillis() > timeducha +1800000)
    	{
    		timeducha = System.currentTimeMillis();
    		if(ducha>0)
    		{
    			ducha=ducha-1;
    			ultimocambio=7;
 				intensidadcambio=-1;
    		}
    		else
    		{
    			salud=salud-1;
    			ultimocambio=2;
 				intensidadcambio=-1;
    		}
    		if(ducha<0){ducha=0;}
    	}
    	if(System.currentTimeMillis() > timedientes +1800000)
    	{
    		timedientes = System.currentTimeMillis();
    		if(dientes>0)
    		{
    			dientes=dientes-1;
    			ultimocambio=8;
 				intensidadcambio=-1;
    		}
    		else
    		{
    			salud=salud-1;
    			ultimocambio=2;
 				intensidadcambio=-1;
    		}
    		if(dientes<0){dientes=0;}
    	}
    	if(System.currentTimeMillis() > timecaca +1800000)
    	{
    		timecaca = System.currentTimeMillis();
    		if(caca>0)
    		{
    			caca=caca-1;
    			ultimocambio=9;
 				intensidadcambio=-1;
    		}
    		else
    		{
     			salud=salud-1;
     			ultimocambio=2;
 				intensidadcambio=-1;
    		}
    		if(caca<0){caca=0;}
    	}
    	if(System.currentTimeMillis() > timecomer +1800000)
    	{
    		timecomer = System.currentTimeMillis();
    		if(hambre>0)
    		{
    			hambre=hambre-2;
    			ultimocambio=10;
 				intensidadcambio=-2;
    		}
    		else
    		{
     			salud=salud-1;
     			ultimocambio=2;
 				intensidadcambio=-1;
    		}
    		if(hambre<0){hambre=0;}
    	}
    	// A running miclasetv adds 5 felicidad and takes 1 personalidad every 10 minutes. The
    	// personalidad badge overrides the felicidad one because it is assigned later.
    	if(timetv>0&&System.currentTimeMillis() > timetv +600000)
    	{
    		timetv = System.currentTimeMillis();
    		if(felicidad<100)
    		{
    			felicidad=felicidad+5;
    			ultimocambio=1;
 				intensidadcambio=5;
    		}
			if(personalidad>0)
			{
				personalidad=personalidad-1;
				ultimocambio=3;
 				intensidadcambio=-1;
			}
			if(felicidad>100){felicidad=100;}
    		if(personalidad<0){personalidad=0;}
    	}
    	if(timecomic>0&&System.currentTimeMillis() > timecomic +600000)
    	{
    		timecomic = System.currentTimeMillis();
    		if(felicidad<100)
    		{
    			felicidad=felicidad+5;
    			ultimocambio=1;
 				intensidadcambio=5;
    		}
    		if(felicidad>100){felicidad=100;}
    	}
    	if(timenovela>0&&System.currentTimeMillis() > timenovela +600000)
    	{
    		timenovela = System.currentTimeMillis();
    		if(personalidad<100)
    		{
    			personalidad=personalidad+5;
    			ultimocambio=3;
 				intensidadcambio=5;
    		}
    		if(personalidad>100){personalidad=100;}
    	}
    	
    		
				// edad grows by one for every day of wall-clock time, whatever the other stats
				// are.
				if(System.currentTimeMillis() > timeedad + 86400000)
				{
					timeedad = System.currentTimeMillis();
					edad++;
					ultimocambio=11;		//solo sumar
					intensidadcambio=1;
				}	
	}
	
	//FUNCIONES DE ARRANQUE****************************************************************
	void continuar()//carga los datos
	{
		// Opening with false does not create the store. A missing store sets errorRs, and the game
		// then starts at the fase 58 splash with default stats.
		int errorRs = 0;
		int marca = 0;
		try	{rs = RecordStore.openRecordStore(BD, false);}
		catch(RecordStoreNotFoundException rsnfe)	{errorRs = 1;}
		catch(RecordStoreException rse)				{}
		
		if(errorRs == 0)
		{	
			// The record is 21 ints, 8 record ints and 12 longs, which is 212 bytes, so a
			// 1000-byte buffer holds it. The stream wraps this same array, so reading after
			// getRecord fills it sees the record data.
			byte[] bytes = new byte[1000];
			try
			{
				ByteArrayInputStream flujoBytes = new ByteArrayInputStream(bytes);
				DataInputStream flujoDatos = new DataInputStream(flujoBytes);
				rs.getRecord(1,bytes,0);
				// Fields are read in exactly the order guardar writes them. Adding or moving one
				// requires the same change in both methods, or every later value shifts.
				actividad=flujoDatos.readInt();
				subactividad=flujoDatos.readInt();
				xvieja = flujoDatos.readInt();
				felicidad = flujoDatos.readInt();
				salud = flujoDatos.readInt();
				personalidad = flujoDatos.readInt();
				sueno = flujoDatos.readInt();
				jugar=flujoDatos.readInt();
				estudiar=flujoDatos.readInt();
				ducha = flujoDatos.readInt();
				dientes = flujoDatos.readInt();
				caca = flujoDatos.readInt();
				hambre = flujoDatos.readInt();
				edad = flujoDatos.readInt();
				ultimocambio = flujoDatos.readInt();
				siguientejuego = flujoDatos.readInt();
				siguienteestudiar = flujoDatos.readInt();
				ultimacomida = flujoDatos.readInt();
				ultimacomida2 = flujoDatos.readInt();
				numserielengua = flujoDatos.readInt();
				nuevonacimiento = flujoDatos.readInt();
				int indice=1;
				while(indice<=8)
				{
					recor[indice]=flujoDatos.readInt();
					indice++;
				}

				timeducha = flujoDatos.readLong();
				timedientes = flujoDatos.readLong();
				timecaca = flujoDatos.readLong();
				timesueno = flujoDatos.readLong();
				timejugar=flujoDatos.readLong();
				timeestudiar=flujoDatos.readLong();
				timecomer = flujoDatos.readLong();
				timedurmiendo = flujoDatos.readLong();
				timetv = flujoDatos.readLong();
				timecomic = flujoDatos.readLong();
				timenovela = flujoDatos.readLong();
				timeedad=flujoDatos.readLong();
				
				tiempotranscurrido = System.currentTimeMillis()-tiempoviejo;//en milis
				tiempotranscurrido = tiempotranscurrido/1000;//en segundos
				// Catch-up for missed hours: templong counts whole periods elapsed, and the
				// timestamp advances by that many periods so the remainder still counts toward the
				// next tick. Example: 2.5 h elapsed with sueno 5 gives 2 periods, sueno 1,
				// intensidadcambio -4, with half an hour carried forward.
				if(timesueno>0&&System.currentTimeMillis() > timesueno +3600000)
				{
					templong = (System.currentTimeMillis()-timesueno)/3600000;
					temp = 0;
					while(temp<templong){temp++;}
					timesueno = timesueno+((long)3600000*temp);
					if(temp>0&&sueno>0)
			    	{
						ultimocambio=4;
		    			intensidadcambio=-2*temp;
			    	}
					// Once sueno reaches 0, each remaining period costs felicidad and salud. temp2
					// records the count still left at the first such period. Example: sueno 2 and
					// 3 periods give sueno 0 and then 2 penalties, shown as -2.
					while(temp>0)
					{
						if(sueno>0){sueno=sueno-2;}
						else
						{
				    		felicidad=felicidad-1;
				    		salud=salud-1;
				    		if(temp2==0){temp2=temp;}
						}
			    		temp--;
					}
					if(temp2>0)
			    	{
						ultimocambio=2;
		    			intensidadcambio=-1*temp2;
			    	}
					temp2=0;
					if(sueno<0){sueno=0;}
				}
				if(timedurmiendo>0&&System.currentTimeMillis() > timedurmiendo +120000)
				{
					templong = (System.currentTimeMillis()-timedurmiendo)/120000;
					temp = 0;
					while(temp<templong){temp++;}
					timedurmiendo = timedurmiendo+((long)120000*temp);
					// The sleep restore adds every missed 2-minute period at once, then clamps to
					// 100.
					if(sueno<100){sueno=sueno+temp;ultimocambio=4;intensidadcambio=1*temp;}
		    		if(sueno>100){sueno=100;}
				}
				if(System.currentTimeMillis() > timejugar +3600000)
				{
					templong = (System.currentTimeMillis()-timejugar)/3600000;
					temp = 0;
					while(temp<templong){temp++;}
					timejugar = timejugar+((long)3600000*temp);
					if(temp>0&&jugar>0)
			    	{
						ultimocambio=5;
		    			intensidadcambio=-1*temp;
			    	}
					while(temp>0)
					{
						if(jugar>0){jugar=jugar-1;}
						else
						{
				    		felicidad=felicidad-1;
				    		if(temp2==0){temp2=temp;}
						}
			    		temp--;
					}
					if(temp2>0)
			    	{
						ultimocambio=1;
		    			intensidadcambio=-1*temp2;
			    	}
					temp2=0;
					if(jugar<0){jugar=0;}
				}
				if(System.currentTimeMillis() > timeestudiar +3600000)
				{
					templong = (System.currentTimeMillis()-timeestudiar)/3600000;
					temp = 0;
					while(temp<templong){temp++;}
					timeestudiar = timeestudiar+((long)3600000*temp);
					if(temp>0&&estudiar>0)
			    	{
						ultimocambio=6;
		    			intensidadcambio=-1*temp;
			    	}
					while(temp>0)
					{
						if(estudiar>0){estudiar=estudiar-1;}
						else
						{
				    		personalidad=personalidad-1;
				    		if(temp2==0){temp2=temp;}
						}
			    		temp--;
					}
					if(temp2>0)
			    	{
						ultimocambio=3;
		    			intensidadcambio=-1*temp2;
			    	}
					temp2=0;
					if(estudiar<0){estudiar=0;}
				}
					if(System.currentTimeMillis() > timeducha +1800000)
		    	{
						templong = (System.currentTimeMillis()-timeducha)/1800000;
						temp = 0;
						while(temp<templong){temp++;}
						timeducha = timeducha+((long)1800000*temp);
						if(temp>0&&ducha>0)
				    	{
							ultimocambio=7;
			    			intensidadcambio=-1*temp;
				    	}
						while(temp>0)
						{
				    		if(ducha>0)
				    		{
				    			ducha=ducha-1;
				    		}
				    		else
				    		{
				    			salud=salud-1;
				    			if(temp2==0){temp2=temp;}
				    		}
				    		temp--;
						}
						if(temp2>0)
				    	{
							ultimocambio=2;
			    			intensidadcambio=-1*temp2;
				    	}
						temp2=0;
						if(ducha<0){ducha=0;}
		    	}
		    	if(System.currentTimeMillis() > timedientes +1800000)
		    	{
						templong = (System.currentTimeMillis()-timedientes)/1800000;
						temp = 0;
						while(temp<templong){temp++;}
						timedientes = timedientes+((long)1800000*temp);
						if(temp>0&&dientes>0)
				    	{
							ultimocambio=8;
			    			intensidadcambio=-1*temp;
				    	}
						while(temp>0)
						{
				    		if(dientes>0)
				    		{
				    			dientes=dientes-1;
				    		}
				    		else
				    		{
				    			salud=salud-1;
				    			if(temp2==0){temp2=temp;}
				    		}
				    		temp--;
						}
						if(temp2>0)
				    	{
							ultimocambio=2;
			    			intensidadcambio=-1*temp2;
				    	}
						temp2=0;
						if(dientes<0){dientes=0;}
		    	}
		    	if(System.currentTimeMillis() > timecaca +1800000)
		    	{
						templong = (System.currentTimeMillis()-timecaca)/1800000;
						temp = 0;
						while(temp<templong){temp++;}
						timecaca = timecaca+((long)1800000*temp);
						if(temp>0&&caca>0)
				    	{
							ultimocambio=9;
			    			intensidadcambio=-1*temp;
				    	}
						while(temp>0)
						{
				    		if(caca>0)
				    		{
				    			caca=caca-1;
				    		}
				    		else
				    		{
				    			salud=salud-1;
				    			if(temp2==0){temp2=temp;}
				    		}
				    		temp--;
						}
						if(temp2>0)
				    	{
							ultimocambio=2;
			    			intensidadcambio=-1*temp2;
				    	}
						temp2=0;
						if(caca<0){caca=0;}
		    	}
		    	if(System.currentTimeMillis() > timecomer +1800000)
		    	{
						templong = (System.currentTimeMillis()-timecomer)/1800000;
						temp = 0;
						while(temp<templong){temp++;}
						timecomer = timecomer+((long)1800000*temp);
						if(temp>0&&hambre>0)
				    	{
							ultimocambio=10;
			    			intensidadcambio=-2*temp;
				    	}
						while(temp>0)
						{
				    		if(hambre>0)
				    		{
				    			hambre=hambre-2;
				    		}
				    		else
				    		{
				    			salud=salud-1;
				    			if(temp2==0){temp2=temp;}
				    		}
				    		temp--;
						}
						if(temp2>0)
				    	{
							ultimocambio=2;
			    			intensidadcambio=-1*temp2;
				    	}
						temp2=0;
						if(hambre<0){hambre=0;}
		    	}
		    	if(timetv>0&&System.currentTimeMillis() > timetv +600000)
		    	{
		    		// The activity bonuses are applied as 5 times the number of periods in one
		    		// step, with clamping afterwards, so felicidad can rise past 100 before the
		    		// clamp.
		    		templong = (System.currentTimeMillis()-timetv)/600000;
					temp = 0;
					while(temp<templong){temp++;}
					timetv = timetv+((long)600000*temp);
		    		if(felicidad<100)
		    		{
		    			felicidad=felicidad+5*temp;
		    			ultimocambio=1;
		    			intensidadcambio=5*temp;
		    		}
		    		if(personalidad>0)
		    		{
		    			personalidad=personalidad-1*temp;
		    			ultimocambio=3;
		    			intensidadcambio=-1*temp;
		    		}
		    		
		    		if(felicidad>100){felicidad=100;}
		    		if(personalidad<0){personalidad=0;}
		    	}
		    	if(timecomic>0&&System.currentTimeMillis() > timecomic +600000)
		    	{
					templong = (System.currentTimeMillis()-timecomic)/600000;
					temp = 0;
					while(temp<templong){temp++;}
					timecomic = timecomic+((long)600000*temp);
					if(felicidad<100)
		    		{
		    			felicidad=felicidad+5*temp;
		    			ultimocambio=1;
		    			intensidadcambio=5*temp;
		    		}
		    		if(felicidad>100){felicidad=100;}
		    	}
				if(timenovela>0&&System.currentTimeMillis() > timenovela +600000)
				{
					templong = (System.currentTimeMillis()-timenovela)/600000;
					temp = 0;
					while(temp<templong){temp++;}
					timenovela = timenovela+((long)600000*temp);
				if(personalidad<100)
					{
						personalidad=personalidad+5*temp;
						ultimocambio=3;
						intensidadcambio=5*temp;
					}
						if(personalidad>100){personalidad=100;}
				}
				
				// Missed days are added only when salud and felicidad are both above 0. A
				// character loaded at zero gets a single edad increase instead.
				if(salud>0&&felicidad>0)
				{
					if(System.currentTimeMillis() > timeedad + 86400000)
					{
						templong = (System.currentTimeMillis()-timeedad)/86400000;
						temp = 0;
						while(temp<templong){temp++;}
						timeedad = timeedad+((long)86400000*temp);
						if(temp>0){edad=edad+temp;ultimocambio=11;intensidadcambio=temp;}		//solo sumar
					}
				}
				else
				{
					edad++;
				}
		
				// States that cannot resume are settled here. Interrupted bedroom games or studies
				// fill jugar or estudiar to 100, miclasewc steps 1 to 3 fill ducha, dientes or
				// caca, and kitchen steps are forced back to 1.
				if(actividad==3&&subactividad>0){subactividad=0;}
				if(actividad==6)
		    	{
					if(subactividad==2||subactividad==3||subactividad==4){jugar=100;}
					if(subactividad==5||subactividad==6||subactividad==7){estudiar=100;}
		    	}
				if(actividad==4)
		    	{
					if(subactividad==1){ducha=100;}
					if(subactividad==2){dientes=100;}
					if(subactividad==3){caca=100;}
		    	}
				
				if(actividad==5&&subactividad>0)
				{
					subactividad=1;
				}
			
				if(edad>1){mostrarmensajepulsa0=0;}
	    	    
		    	bupuppie.y=ycentral;
		
				// Only actividad 1, 2 or bedroom sleep are rebuilt. Any other activity falls back
				// to the scene at 0, after the credits above have already been granted.
				temp=0;
				if(actividad==1||actividad==2||(actividad==6&&subactividad==1)){temp=1;salon.sprites[1]=null;esperar();}
				if(temp == 0){actividad=0;subactividad=0;}//safe mode
				
		    	if(actividad == 1){miclasetv=new clasetv(this);}
				// Restoring miclaseleer also sets temp to 27, so the first paint clears the screen
				// to white.
				if(actividad == 2){miclaseleer=new claseleer(this);temp=27;}
	            if(actividad == 6 && subactividad ==1){miclasedormir=new clasedormir(this);}
	            xbupi=xcentral; ybupi=ycentral;
				
				flujoBytes.reset();
				flujoBytes.close();
				flujoDatos.close();
			}
			
			catch(Exception e){}
			
			try{ rs.closeRecordStore();	}
			catch(RecordStoreException rse){}
		}
		
			    	if(errorRs==1)
			    	{
			    		fase = 58;
			     	}
				    
	}
	
	
	//guarda los datos en el registro 1 de datos, en el mismo orden en que los lee continuar()
	void guardar()
	{
		try
		{
			// Serializes 21 ints, the 8 record slots and 12 longs, 212 bytes in total. The third
			// int written is xbupi. Any exception, including a store error, ends the save
			// silently.
			ByteArrayOutputStream flujoBytes = new ByteArrayOutputStream();
			DataOutputStream flujoDatos = new DataOutputStream(flujoBytes);
			flujoDatos.writeInt(actividad);
			flujoDatos.writeInt(subactividad);
			flujoDatos.writeInt(xbupi);
			flujoDatos.writeInt(felicidad);
			flujoDatos.writeInt(salud);
			flujoDatos.writeInt(personalidad);
			flujoDatos.writeInt(sueno);
			flujoDatos.writeInt(jugar);
			flujoDatos.writeInt(estudiar);
			flujoDatos.writeInt(ducha);
			flujoDatos.writeInt(dientes);
			flujoDatos.writeInt(caca);
			flujoDatos.writeInt(hambre);
			flujoDatos.writeInt(edad);
			flujoDatos.writeInt(ultimocambio);
			flujoDatos.writeInt(siguientejuego);
			flujoDatos.writeInt(siguienteestudiar);
			flujoDatos.writeInt(ultimacomida);
			flujoDatos.writeInt(ultimacomida2);
			flujoDatos.writeInt(numserielengua);
			flujoDatos.writeInt(nuevonacimiento);
			int indice=1;
			while(indice<=8)
			{
				flujoDatos.writeInt(recor[indice]);
				indice++;
			}
			flujoDatos.writeLong(timeducha);
			flujoDatos.writeLong(timedientes);
			flujoDatos.writeLong(timecaca);
			flujoDatos.writeLong(timesueno);
			flujoDatos.writeLong(timejugar);
			flujoDatos.writeLong(timeestudiar);
			flujoDatos.writeLong(timecomer);
			flujoDatos.writeLong(timedurmiendo);
			flujoDatos.writeLong(timetv);
			flujoDatos.writeLong(timecomic);
			flujoDatos.writeLong(timenovela);
			flujoDatos.writeLong(timeedad);
			byte[] bytes = flujoBytes.toByteArray();
			flujoDatos.close();

			// true: crea el almacen la primera vez; el registro 1 se anade una vez y luego se
			// sobrescribe.
			rs = RecordStore.openRecordStore(BD, true);
			if(rs.getNumRecords()==0)
			{
				rs.addRecord(bytes,0,bytes.length);
			}
			else
			{
				rs.setRecord(1,bytes,0,bytes.length);
			}
			rs.closeRecordStore();
		}
		catch(Exception e){}
	}
	
////*****************************************FUNCIONES GÉNERICAS
public int rand(int rmin, int rmax)
{
	// A new Random is made on each call. nextInt() % (rmax+1) falls between -rmax and rmax, and
	// the loop redraws until the value reaches rmin, so the result lies in rmin..rmax. This needs
	// rmin to be no larger than rmax. Example: rand(1,3) returns 1, 2 or 3.
	int temp;
	Random rand = new Random();
do
	{
		temp =rand.nextInt()%(rmax+1);

	}
	while (temp < rmin);

	return (temp);
}

/**
 * Requests garbage collection four times. Callers use it after dropping image references and
 * before loading new ones.
 */
void esperar()
{
	for(int indice=1; indice<5; indice++)
	{
		System.gc();
	}
}

/**
 * Drops the listed activity references and the character sheet frame, then collects, to make room
 * before a mini-game object is built. esperar3 must run on the way back to reload the sheet.
 */
void esperar2()
{
	miclaselenguaje=null;
	miclasegeografia=null;
	miclasenaves=null;
	miclasepelota=null;
	miclasewc=null;
	miclaseayuda=null;
	miclasetv=null;
	miclaseleer=null;
	miclasedormir=null;
	bupuppie.sprites[1]=null;
	for(int indice=1; indice<5; indice++)
	{
		System.gc();
	}
}

/**
 * Same release as esperar2, but it reloads /macro3.png after collecting, so the character can be
 * drawn again once a mini-game ends.
 */
void esperar3()
{
	miclaselenguaje=null;
	miclasegeografia=null;
	miclasenaves=null;
	miclasepelota=null;
	miclasewc=null;
	miclaseayuda=null;
	miclasetv=null;
	miclaseleer=null;
	miclasedormir=null;
	for(int indice=1; indice<5; indice++)
	{
		System.gc();
	}
	bupuppie.addFrame(1,"/macro3.png");
}

void subimagenes()  //coloca la hoja de sprites para que se vea el frame bupiframe en xbupi,ybupi
{
	int columna=0;
	int fila=0;
	int k=0;
	// Counts columns up to bupiframe, wrapping every 4, so columna is bupiframe % 4 and fila is
	// bupiframe / 4.
	while(k<bupiframe)
	{
		k++;
		columna++;
		if(columna==columnas)
		{
			columna=0;
			fila++;
		}
	}		
	// Shifts the whole sheet so the chosen cell lands at xbupi, ybupi, and paint's 55x84 clip
	// hides the rest. Example: frame 10 is column 2, row 2, giving x = xbupi - 110 and y = ybupi -
	// 168.
	bupuppie.x=xbupi-(columna*anchosubimagen);
	bupuppie.y=ybupi-(fila*altosubimagen);
}
	


}
