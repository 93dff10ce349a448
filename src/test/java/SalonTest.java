/*
 * Drives the living room through Partida. Walking right first scrolls the room (salon.x) while the
 * pet stays near the center; once the room stops at -132, the pet itself moves. FUEGO at a given
 * scroll position opens reading, the phone, the TV, the bathroom or the fridge. Tests shorten the
 * activity clocks, or set counters on the activity objects, to check rewards, refusals, channels,
 * meals and the return to the room.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The living room and the activities that open from it. */
public class SalonTest extends Partida
{
	@Test
	public void leerAbreLaPantallaDeLecturaSubePersonalidadYSeSaleConLaTeclaDerecha() throws Exception
	{
		alSalon();
		// A salon.x between -60 and -90 is the reading spot.
		andarHasta(DERECHA, () -> ss.salon.x < -60);
		assertTrue(ss.salon.x > -90);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 2);
		assertTrue(ss.miclaseleer != null);
		fotogramas(2);
		assertTrue(hayColor(0xFFFFFF, 0, 0, 176, 30));
		int personalidad = ss.personalidad;
		// Moving the reading clock back just over ten minutes, and forcing a pass, gives one +5 to
		// personalidad.
		enJuego(() -> { ss.timenovela -= 600001; ss.tiempocambiarvariables = 50; });
		fotogramas(2);
		assertEquals(personalidad + 5, ss.personalidad);
		fotogramas(6);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
		assertEquals(0, ss.timenovela);
	}

	@Test
	public void unaLlamadaATomSinEstudiarAcabaConMenosFelicidadYLaSegundaPideEsperar() throws Exception
	{
		alSalon();
		// Below -110 the pet stands at the phone. Down then FUEGO picks the second contact
		// (posicionindicadortf 2) and starts the call.
		andarHasta(DERECHA, () -> ss.salon.x < -110);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 3);
		fotogramas(6);
		pulsar(ABAJO);
		pulsar(FUEGO);
		assertEquals(1, ss.miclasetelefono.subactividad);
		assertEquals(2, ss.miclasetelefono.posicionindicadortf);
		int felicidad = ss.felicidad;
		while (ss.actividad == 3)
		{
			// Each line of the call is cut to one frame. The null check stops the lambda from
			// failing if the phone object is gone by the time it runs.
			enJuego(() -> { if (ss.miclasetelefono != null) ss.miclasetelefono.tiempofrase = 1; });
			fotogramas(1);
		}
		assertEquals(felicidad - 5, ss.felicidad);
		// timetom starts a wait, so a second call right away is refused with subactividad 0 and a
		// message counter.
		assertTrue(ss.timetom > 0);

		pulsar(FUEGO);
		esperar(() -> ss.actividad == 3);
		fotogramas(6);
		pulsar(ABAJO);
		pulsar(FUEGO);
		assertEquals(0, ss.miclasetelefono.subactividad);
		assertTrue(ss.miclasetelefono.mostrarnotfaese > 0);
	}

	@Test
	public void elPetAndaHastaElCentroLuegoCorreElSalonYCadaSitioTieneSuBocadillo() throws Exception
	{
		alSalon();
		assertTrue(hayColor(0xFFFFE8, 1, 2, 172, 38));
		andarHasta(DERECHA, () -> ss.salon.x < -20);
		// While the room scrolls, the pet stays at xcentral+3 with frame 0.
		assertEquals(ss.xcentral + 3, ss.xbupi);
		assertEquals(0, ss.bupiframe);
		assertTrue(hayColor(0xFFFFE8, 1, 2, 172, 38));
		andarHasta(DERECHA, () -> ss.xbupi > 100);
		assertEquals(-132, ss.salon.x);
		enJuego(() -> ss.felicidad = 30);
		fotogramas(2);
		// With felicidad 30 the pet switches to frame 3.
		assertEquals(3, ss.bupiframe);

		// The key '0' toggles the grey stats panel and clears the "press 0" hint.
		pulsar('0');
		assertEquals(1, ss.mostrarvariables);
		assertEquals(0, ss.mostrarmensajepulsa0);
		assertTrue(hayColor(0xC8C8C8, 2, 2, 172, 182));
		pulsar('0');
		assertEquals(0, ss.mostrarvariables);
		// Setting ultimocambio and intensidadcambio starts the change indicator timer on the next
		// pass.
		enJuego(() -> { ss.ultimocambio = 1; ss.intensidadcambio = 5; });
		fotogramas(2);
		assertTrue(ss.tiempomostrarcambio > 0);
		pulsar(MENU);
		assertEquals(59, ss.fase);
	}

	@Test
	public void conPocaPersonalidadSeNiegaHastaAcumularNegativasPeroLaTeleNunca() throws Exception
	{
		alSalon();
		enJuego(() -> ss.personalidad = 30);
		andarHasta(DERECHA, () -> ss.salon.x < -60);
		int negativas = 0;
		while (ss.actividad == 0)
		{
			pulsar(FUEGO);
			if (ss.actividad == 0)
			{
				assertTrue(ss.negandose > 0);
				negativas++;
				esperar(() -> ss.negandose == 0);
			}
		}
		assertEquals(2, ss.actividad);
		assertTrue(negativas >= 2 && negativas <= 4);
		assertEquals(0, ss.numnegativas);
		fotogramas(6);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
		enJuego(() -> { ss.personalidad = 50; ss.salon.x = -30; });
		fotogramas(1);
		pulsar(FUEGO);
		assertEquals(1, ss.actividad);
	}

	@Test
	public void laTeleCambiaDeCanalYCadaDiezMinutosDaFelicidadYQuitaPersonalidad() throws Exception
	{
		alSalon();
		andarHasta(DERECHA, () -> ss.salon.x < -20);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 1);
		clasetv tv = ss.miclasetv;
		assertEquals(1, tv.canaltv);
		// A channel timer of 60 makes the TV switch from channel 1 to 2 within two frames.
		enJuego(() -> tv.tiempocambiocanal = 60);
		fotogramas(2);
		assertEquals(2, tv.canaltv);
		assertEquals("Canal 2: Dibujos", tv.str[2]);
		// Ten minutes of TV gives 5 felicidad (60 to 65) and takes 1 personalidad (70 to 69).
		enJuego(() -> { ss.felicidad = 60; ss.timetv -= 600001; ss.tiempocambiarvariables = 50; });
		fotogramas(2);
		assertEquals(65, ss.felicidad);
		assertEquals(69, ss.personalidad);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
		assertEquals(0, ss.timetv);
	}

	@Test
	public void enElBanoCadaSitioHaceSuAnimacionYLlenaSuNecesidad() throws Exception
	{
		alSalon();
		// FUEGO at the starting spot opens the bathroom (actividad 4). Its left end, x below 20,
		// is the shower, which fills ducha to 100 at once.
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 4);
		andarHasta(IZQUIERDA, () -> ss.xbupi < 20);
		fotogramas(6);
		pulsar(FUEGO);
		assertEquals(1, ss.miclasewc.subactividad);
		assertEquals(100, ss.ducha);
		// SALIR ends only the shower and keeps the pet in the bathroom.
		pulsar(SALIR);
		assertEquals(4, ss.actividad);
		esperar(() -> ss.miclasewc.subactividad == 0);
		enJuego(() -> { ss.dientes = 10; ss.caca = 10; });
		// Pairs of x and the subactividad that x starts. Only subactividad 3 also adds 1 salud,
		// and afterwards dientes and caca are back at 100.
		int[][] sitios = {{70, 2}, {100, 3}, {130, 4}};
		for (int[] sitio : sitios)
		{
			enJuego(() -> ss.xbupi = sitio[0]);
			fotogramas(6);
			int salud = ss.salud;
			pulsar(FUEGO);
			assertEquals(sitio[1], ss.miclasewc.subactividad);
			assertEquals(sitio[1] == 3 ? salud + 1 : salud, ss.salud);
			esperar(() -> ss.miclasewc.subactividad == 0);
		}
		assertEquals(100, ss.dientes);
		assertEquals(100, ss.caca);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
	}

	/** Del salon a la nevera. */
	private clasecocina alaCocina() throws Exception
	{
		alSalon();
		andarHasta(DERECHA, () -> ss.xbupi > 85);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 5);
		fotogramas(6);
		return ss.miclasecocina;
	}

	/** Elige la comida de la posicion n y espera a que acabe de comer. */
	private void comer(clasecocina c, int n) throws Exception
	{
		while (c.posicionindicadorcomida != n) pulsar(ABAJO);
		pulsar(FUEGO);
		// Waits until the fridge list is back and tiempominactividad is 0, so the next key press
		// is taken.
		esperar(() -> c.subactividad == 1 && ss.tiempominactividad == 0);
	}

	@Test
	public void comerSumaQuinceALaComidaHastaCienYVuelveALaNevera() throws Exception
	{
		clasecocina c = alaCocina();
		pulsar(ABAJO);
		pulsar(FUEGO);
		assertEquals(4, c.subactividad);
		// One meal takes hambre to 65 and records food 4 as the last meal.
		assertEquals(65, ss.hambre);
		assertEquals(4, ss.ultimacomida);
		esperar(() -> c.subactividad == 1);
		enJuego(() -> ss.hambre = 92);
		// From 92, adding 15 is capped at 100, and the previous meal moves into ultimacomida2.
		comer(c, 6);
		assertEquals(100, ss.hambre);
		assertEquals(4, ss.ultimacomida2);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
	}

	@Test
	public void laCocinaRechazaLasDosUltimasComidas() throws Exception
	{
		clasecocina c = alaCocina();
		comer(c, 1);
		comer(c, 2);
		for (int repetida = 1; repetida <= 2; repetida++)
		{
			int hambre = ss.hambre;
			// Either of the last two meals is refused: hambre stays put and the refusal message
			// shows.
			comer(c, repetida);
			assertEquals(hambre, ss.hambre);
			assertTrue(c.mostrarnocomoeso > 0);
		}
		// A third, different food is accepted and shifts food 2 into ultimacomida2.
		comer(c, 3);
		assertEquals(3, ss.ultimacomida);
		assertEquals(2, ss.ultimacomida2);
		assertFalse(c.mostrarnocomoeso > 40);
	}
}
