/*
 * Checks that leaving through the menu's exit option saves the game in file-backed record stores
 * under user.home, which the class deletes first, and that a restart reads the values back and
 * applies the time passed since.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit saves the state in the record store datos and the next start reads it back. */
public class GuardarTest extends Partida
{
	@BeforeClass
	public static void sinAlmacenes()
	{
		borrar(new File(System.getProperty("user.home"), ".microemulator"));
	}

	private static void borrar(File f)
	{
		File[] hijos = f.listFiles();
		if (hijos != null) for (File h : hijos) borrar(h);
		f.delete();
	}

	protected String rms()
	{
		return "file";
	}

	@Test
	public void salirGuardaYElSiguienteArranqueLoRecuperaYPoneAlDiaElTiempoPasado() throws Exception
	{
		alSalon();
		enJuego(() -> {
			ss.felicidad = 33;
			ss.edad = 3;
			ss.recor[1] = 7;
			ss.siguientejuego = 3;
			ss.ducha = 50;
			// The shower clock is four half-hour periods plus one minute in the past, so the
			// restart is expected to lower ducha once per period, from 50 to 46.
			ss.timeducha = System.currentTimeMillis() - 4 * 1800000 - 60000;
		});
		pulsar(MENU);
		esperar(() -> ss.fase == 59);
		pulsar(ARRIBA);
		// Only the press is sent, with no frame wait, because this option ends the MIDlet;
		// esperarFin then waits for the host to drop it.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(FUEGO);
		esperarFin();

		arrancar("file");
		assertEquals(33, ss.felicidad);
		assertEquals(3, ss.edad);
		assertEquals(7, ss.recor[1]);
		assertEquals(3, ss.siguientejuego);
		assertEquals(46, ss.ducha);
		assertEquals(7, ss.ultimocambio);
	}
}
