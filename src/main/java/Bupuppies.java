import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * El MIDlet que arranca el juego: crea el SSCanvas, lo muestra y lanza su hilo, cuyo run() es el
 * bucle del juego.
 */
public class Bupuppies extends MIDlet
{
	private SSCanvas pantalla;

	public void startApp()
	{
		if(pantalla==null)
		{
			SSCanvas.midlet=this;
			pantalla=new SSCanvas();
			Display.getDisplay(this).setCurrent(pantalla);
			new Thread(pantalla).start();
		}
	}

	public void pauseApp()
	{}

	public void destroyApp(boolean incondicional)
	{}

	//la llama run() cuando el menu pide salir
	public void PeticionSalir()
	{
		destroyApp(false);
		notifyDestroyed();
	}
}
