/*
 * Tests the clocks that lower each need. atrasar moves every clock back by its period (an hour,
 * half an hour, or a day for age) plus a margin, and asks for a recalculation on the next frame.
 * It also tests clamping to 0 to 100, and the farewell when felicidad or salud hits 0, with its
 * records update and a fresh pet.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The needs over time, and death and rebirth. */
public class NecesidadesTest extends Partida
{
	/** Atrasa cada reloj de necesidad su periodo mas margen ms y pide el repaso en el proximo fotograma. */
	private void atrasar(long margen) throws Exception
	{
		enJuego(() -> {
			long hora = 3600000, media = 1800000;
			ss.timesueno -= hora + margen;
			ss.timejugar -= hora + margen;
			ss.timeestudiar -= hora + margen;
			ss.timeducha -= media + margen;
			ss.timedientes -= media + margen;
			ss.timecaca -= media + margen;
			ss.timecomer -= media + margen;
			ss.timeedad -= 86400000 + margen;
			// A tiempocambiarvariables of 50 asks for the recalculation on the next frame, without
			// waiting for its own count.
			ss.tiempocambiarvariables = 50;
		});
		// Two frames: one in which the pass runs, and one that has been fully painted after it.
		fotogramas(2);
	}

	private int[] necesidades()
	{
		return new int[] {ss.felicidad, ss.salud, ss.personalidad, ss.sueno, ss.jugar, ss.estudiar, ss.ducha, ss.dientes, ss.caca, ss.hambre, ss.edad};
	}

	@Test
	public void cadaNecesidadBajaAlPasarSuPeriodo() throws Exception
	{
		alSalon();
		enJuego(() -> { ss.jugar = 10; ss.estudiar = 10; });
		atrasar(1000);
		// jugar and estudiar drop from 10 to 9, the half-hour needs drop by one to 49, and edad
		// rises from 0 to 1.
		assertArrayEquals(new int[] {70, 70, 70, 48, 9, 9, 49, 49, 49, 48, 1}, necesidades());
		assertEquals(11, ss.ultimocambio);
	}

	@Test
	public void antesDelPeriodoNadaCambiaYLasVaciasCuestanFelicidadSaludOPersonalidad() throws Exception
	{
		alSalon();
		enJuego(() -> { ss.sueno = 0; ss.ducha = 0; ss.dientes = 0; ss.caca = 0; ss.hambre = 0; });
		// A margin of -5000 leaves every clock 5 s short of its period, so nothing changes. The
		// next +6000 puts them 1 s past it, and the empty needs then lower felicidad from 70 to
		// 68, salud to 65 and personalidad to 69.
		atrasar(-5000);
		assertArrayEquals(new int[] {70, 70, 70, 0, 0, 0, 0, 0, 0, 0, 0}, necesidades());
		atrasar(6000);
		assertArrayEquals(new int[] {68, 65, 69, 0, 0, 0, 0, 0, 0, 0, 1}, necesidades());
	}

	@Test
	public void losValoresSeQuedanEntre0y100() throws Exception
	{
		alSalon();
		enJuego(() -> { ss.felicidad = 130; ss.salud = 101; ss.personalidad = -5; ss.jugar = 150; ss.estudiar = 101; });
		fotogramas(2);
		assertArrayEquals(new int[] {100, 100, 0, 100, 100}, new int[] {ss.felicidad, ss.salud, ss.personalidad, ss.jugar, ss.estudiar});
	}

	@Test
	public void sinFelicidadSeDespideEntraEnLosRecordsYNaceOtro() throws Exception
	{
		alSalon();
		enJuego(() -> {
			ss.edad = 5;
			ss.recor[1] = 9;
			ss.recor[2] = 5;
			ss.recor[3] = 3;
			// felicidad 0 starts the farewell (actividad 99) on the next pass.
			ss.felicidad = 0;
		});
		fotogramas(2);
		assertEquals(99, ss.actividad);
		assertTrue(hayColor(0xFFFFFF, 0, 0, 176, 20));
		// MENU is ignored during the farewell, and fase stays 1.
		pulsar(MENU);
		assertEquals(1, ss.fase);
		// 185 jumps to the end of the farewell animation, after which the game returns to the
		// menu.
		enJuego(() -> ss.animacionmevoy = 185);
		esperar(() -> ss.fase == 59);
		// Age 5 ties the existing 5 and is inserted ahead of it, at position 2, pushing 5 and 3
		// down.
		assertArrayEquals(new int[] {9, 5, 5, 3, 0}, new int[] {ss.recor[1], ss.recor[2], ss.recor[3], ss.recor[4], ss.recor[5]});
		assertEquals(2, ss.ultimorecord);
		// The new pet starts at 50 in each need, except jugar, estudiar and edad, which start at
		// 0.
		assertArrayEquals(new int[] {50, 50, 50, 50, 0, 0, 50, 50, 50, 50, 0}, necesidades());
		assertEquals(0, ss.actividad);
		assertEquals(0, ss.animacionmevoy);
	}

	@Test
	public void sinSaludTambienSeVaYUnaEdadMenorQueLasOchoNoEntra() throws Exception
	{
		alSalon();
		enJuego(() -> {
			// The records hold 19 down to 12, so age 2 is below all eight: the table and
			// ultimorecord stay unchanged.
			for (int i = 1; i <= 8; i++) ss.recor[i] = 20 - i;
			ss.ultimorecord = 4;
			ss.edad = 2;
			ss.salud = 0;
		});
		fotogramas(2);
		assertEquals(99, ss.actividad);
		enJuego(() -> ss.animacionmevoy = 185);
		esperar(() -> ss.fase == 59);
		assertEquals(12, ss.recor[8]);
		assertEquals(4, ss.ultimorecord);
	}
}
