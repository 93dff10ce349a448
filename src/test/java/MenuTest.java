/*
 * Checks the start: the intro, then the main menu whose cursor y runs 80 to 160 in steps of 20 and
 * wraps at both ends. It also covers the help screen, with a scroll offset kept across visits, the
 * rising credits, and the records table with its newest entry in red.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start, the main menu and its help, credits and records screens. */
public class MenuTest extends Partida
{
	@Test
	public void arrancaConElIntroYPasaSoloAlMenuALos3Segundos() throws Exception
	{
		assertTrue(ss.isShown());
		assertEquals(58, ss.fase);
		assertEquals("Jugar", ss.str[70]);
		long inicio = System.currentTimeMillis();
		esperar(() -> ss.fase == 59);
		// Only a lower bound is checked: the menu comes more than 2000 ms after this point, and
		// the intro was already running before it.
		assertTrue(System.currentTimeMillis() - inicio > 2000);
	}

	@Test
	public void elCursorDelMenuSaltaUnHuecoYDaLaVuelta() throws Exception
	{
		alMenu();
		int[] abajo = {100, 120, 140, 160, 80};
		for (int y : abajo)
		{
			pulsar(ABAJO);
			assertEquals(y, ss.posicion_indicador2);
		}
		pulsar(ARRIBA);
		// Up from the first row at 80 wraps to the last row at 160; down from there goes back to
		// Jugar.
		assertEquals(160, ss.posicion_indicador2);
		pulsar(ABAJO);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 1);
	}

	@Test
	public void laAyudaSeDesplazaYVuelveAlMenuGuardandoElDesplazamiento() throws Exception
	{
		alMenu();
		pulsar(ABAJO);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 60);
		pulsar(ARRIBA);
		// Each press moves the help by 20, so two presses down take it from 2 to -38. After 40
		// presses it stops at its floor of -630.
		assertEquals(2, ss.miclaseayuda.altura_instrucciones);
		pulsar(ABAJO);
		pulsar(ABAJO);
		assertEquals(-38, ss.miclaseayuda.altura_instrucciones);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 59);
		// Leaving the help copies its offset into the canvas, and reopening the help restores it.
		assertEquals(-38, ss.altura_instrucciones);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 60);
		assertEquals(-38, ss.miclaseayuda.altura_instrucciones);
		for (int i = 0; i < 40; i++) pulsar(ABAJO);
		assertEquals(-630, ss.miclaseayuda.altura_instrucciones);
	}

	@Test
	public void losCreditosSubenYFuegoVuelveAlMenu() throws Exception
	{
		alMenu();
		pulsar(ABAJO);
		pulsar(ABAJO);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 61);
		int altura = ss.altura_creditos;
		fotogramas(3);
		assertTrue(ss.altura_creditos < altura);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 59);
	}

	@Test
	public void losRecordsResaltanElMasNuevo() throws Exception
	{
		alMenu();
		enJuego(() -> {
			for (int i = 1; i <= 8; i++) ss.recor[i] = 9 - i;
			ss.ultimorecord = 3;
		});
		// From Jugar, up twice goes 80 to 160 to 140, the records option (fase 64).
		pulsar(ARRIBA);
		pulsar(ARRIBA);
		pulsar(FUEGO);
		esperar(() -> ss.fase == 64);
		fotogramas(1);
		// Row n is drawn at y 15+20n, so red must appear on row 3 (ultimorecord) and not on row 2.
		assertTrue(hayColor(0xFF0000, 2, 15 + 20 * 3, 60, 12));
		assertFalse(hayColor(0xFF0000, 2, 15 + 20 * 2, 60, 12));
		pulsar(FUEGO);
		esperar(() -> ss.fase == 59);
	}
}
