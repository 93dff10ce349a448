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
		// startApp runs again after a pause; this check keeps one canvas and one game thread.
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

	//al terminar, por Salir en el menu o porque lo cierra el telefono, guarda el estado
	public void destroyApp(boolean incondicional)
	{
		pantalla.guardar();
	}

	//la llama run() cuando el menu pide salir
	public void PeticionSalir()
	{
		destroyApp(false);
		notifyDestroyed();
	}
}
