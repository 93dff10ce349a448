import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprite de varios frames: sprites[1..n] guarda una imagen por frame y draw pinta la del frame
 * actual en x,y. Los llamadores ponen entradas a null para liberar memoria y las cargan de nuevo
 * con addFrame.
 */
public class Sprit
{
	public int x=0;
	public int y=0;
	public int frame=1;
	public Image[] sprites;

	public Sprit(int frames)
	{
		// Slot 0 stays unused so frames are numbered 1 to frames.
		sprites=new Image[frames+1];
	}

	//carga la imagen del recurso ruta en el frame numframe
	public void addFrame(int numframe, String ruta)
	{
		// A resource that fails to load leaves the slot as it was.
		try
		{
			sprites[numframe]=Image.createImage(ruta);
		}
		catch(IOException e)
		{}
	}

	public void selFrame(int numframe)
	{
		frame=numframe;
	}

	public int frameno()
	{
		return frame;
	}

	public void draw(Graphics g)
	{
		g.drawImage(sprites[frame], x, y, Graphics.TOP|Graphics.LEFT);
	}
}
