/*
 * Drives the bedroom through Partida: each test enters it from the living room, places the pet at
 * the x of one spot, presses FUEGO to start that game or quiz, and then reads the game objects'
 * fields to answer, move pieces or force a crash. The assertions cover the rewards in felicidad or
 * personalidad, which game or subject is next, and the messages shown when a choice is not its
 * turn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The bedroom, its games and its quizzes. */
public class HabitacionTest extends Partida
{
	/** Right answer for each series, as the quiz classes key them. */
	static final int[] CLAVE_LENGUA = {0, 3, 1, 2, 1, 3, 2, 1, 3, 3, 1, 3, 1, 3, 3, 2, 2, 1, 3, 1, 2, 1, 2, 3, 3, 1, 2, 1, 3, 2, 2};
	/**
	 * Index 0 is a filler 0, as in CLAVE_LENGUA, and the answers run from 1 to 3.
	 */
	static final int[] CLAVE_GEO = {0, 2, 3, 1, 3, 3, 1, 2, 3, 1, 2, 1, 3, 2, 2, 1, 2, 3, 2, 1};

	/** Del salon a la habitacion, con el pet puesto en x. */
	protected void alaHabitacion(int x) throws Exception
	{
		alSalon();
		// Walking left until x falls below 30 reaches the bedroom door, and FUEGO there opens the
		// room (actividad 6).
		andarHasta(IZQUIERDA, () -> ss.xbupi < 30);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 6);
		fotogramas(6);
		// The pet is placed directly on a spot: 30, 50, 70 and 90 start the four games and quizzes
		// below, 110 and 140 start language and geography, and 60 is the start of the walk to the
		// bed.
		enJuego(() -> ss.xbupi = x);
		fotogramas(1);
	}

	/** Mueve la flecha de tres posiciones desde donde esta hasta la respuesta y la elige. */
	private void responder(int desde, int respuesta) throws Exception
	{
		// Presses down as many times as the arrow needs, wrapping after three. For example, from 1
		// to 3 takes (3-1+3)%3 = 2 presses, and from 3 to 1 takes (1-3+3)%3 = 1 press.
		for (int i = (respuesta - desde + 3) % 3; i > 0; i--) pulsar(ABAJO);
		pulsar(FUEGO);
	}

	@Test
	public void lenguaCuentaUnFalloYConCincoAciertosSubePersonalidadYTocaGeografia() throws Exception
	{
		alaHabitacion(110);
		// Study turns go 1 maths, 2 language, 3 geography and back to 1, as the siguienteestudiar
		// assertions in these tests show.
		enJuego(() -> ss.siguienteestudiar = 2);
		pulsar(FUEGO);
		esperar(() -> ss.subactividad == 6);
		fotogramas(6);
		int personalidad = ss.personalidad;
		claselenguaje q = ss.miclaselenguaje;
		// key%3+1 never equals the key (3 becomes 1, 1 becomes 2, 2 becomes 3), so this answer
		// always counts as a miss.
		responder(1, CLAVE_LENGUA[q.numserielengua] % 3 + 1);
		assertEquals(1, q.fallos);
		// The next answer waits for tiempolengua to reach 0, the point where the game loads the
		// following question.
		esperar(() -> q.tiempolengua == 0);
		for (int i = 0; i < 5; i++)
		{
			responder(q.posicionindicadorlengua, CLAVE_LENGUA[q.numserielengua]);
			esperar(() -> q.tiempolengua == 0);
		}
		fotogramas(2);
		assertEquals(1, q.fallos);
		// With one miss the reward is 5, against 10 in the faultless geography and maths runs.
		assertEquals(personalidad + 5, ss.personalidad);
		assertEquals(3, ss.siguienteestudiar);
		assertEquals(100, ss.estudiar);
	}

	@Test
	public void geografiaSinFallosSubeDiezDePersonalidadYTocaMates() throws Exception
	{
		alaHabitacion(140);
		enJuego(() -> ss.siguienteestudiar = 3);
		pulsar(FUEGO);
		esperar(() -> ss.subactividad == 7);
		fotogramas(6);
		int personalidad = ss.personalidad;
		clasegeografia q = ss.miclasegeografia;
		for (int i = 0; i < 5; i++)
		{
			responder(q.posicionindicadorgeo, CLAVE_GEO[q.numseriegeo]);
			esperar(() -> q.tiempogeo == 0);
		}
		fotogramas(2);
		assertEquals(0, q.fallos);
		assertEquals(personalidad + 10, ss.personalidad);
		assertEquals(1, ss.siguienteestudiar);
	}

	/**
	 * The bed is at x 20 or less. Sleeping zeroes timesueno, and the sleep clock is then moved
	 * back just over two minutes to force one pass.
	 */
	@Test
	public void enLaHabitacionAndaDuermeYAlDespertarVuelveElSueno() throws Exception
	{
		alaHabitacion(60);
		andarHasta(IZQUIERDA, () -> ss.xbupi <= 20);
		pulsar(FUEGO);
		assertEquals(1, ss.subactividad);
		assertEquals(0, ss.timesueno);
		enJuego(() -> { ss.timedurmiendo -= 120001; ss.tiempocambiarvariables = 50; });
		fotogramas(2);
		assertEquals(51, ss.sueno);
		fotogramas(6);
		// The first SALIR only wakes the pet and restarts timesueno; the second one leaves the
		// bedroom.
		pulsar(SALIR);
		assertEquals(0, ss.subactividad);
		assertEquals(0, ss.timedurmiendo);
		assertTrue(ss.timesueno > 0);
		fotogramas(6);
		pulsar(SALIR);
		assertEquals(0, ss.actividad);
	}

	@Test
	public void losJuegosVanPorTurnoYSoloSeEstudiaLoQueToca() throws Exception
	{
		alaHabitacion(30);
		pulsar(FUEGO);
		assertEquals(0, ss.subactividad);
		assertTrue(ss.mostrarmensajejuegonotoca > 0);
		// 0xC8FFFF is the fill color of the "not its turn" message box in that strip.
		assertTrue(hayColor(0xC8FFFF, 2, 45, 171, 22));
		enJuego(() -> ss.xbupi = 110);
		fotogramas(1);
		pulsar(FUEGO);
		assertEquals(0, ss.subactividad);
		assertTrue(ss.mostrarmensajeestudionotoca > 0);
		enJuego(() -> ss.xbupi = 90);
		fotogramas(1);
		int felicidad = ss.felicidad;
		pulsar(FUEGO);
		assertEquals(5, ss.subactividad);
		// Starting maths costs 5 felicidad and sets estudiar to 25. Finishing a quiz sets estudiar
		// to 100.
		assertEquals(felicidad - 5, ss.felicidad);
		assertEquals(25, ss.estudiar);
	}

	@Test
	public void navesMueveDisparaPuntuaYUnChoquePremiaLaPartida() throws Exception
	{
		alaHabitacion(30);
		enJuego(() -> ss.siguientejuego = 2);
		pulsar(FUEGO);
		assertEquals(2, ss.subactividad);
		assertEquals(25, ss.jugar);
		clasenaves n = ss.miclasenaves;
		int x = n.disparador.x;
		pulsar(DERECHA);
		assertTrue(n.disparador.x > x);
		// Both other ships are pushed off the left edge, and nave3 is set in the shooter's column,
		// so the shot can only hit nave3.
		enJuego(() -> { n.nave.x = -50; n.nave2.x = -50; n.nave.y = 0; n.nave2.y = 0; n.nave3.x = n.disparador.x; n.nave3.y = 50; });
		int puntos = n.puntosconsola;
		pulsar(FUEGO);
		assertEquals(puntos + 1, n.puntosconsola);
		int felicidad = ss.felicidad;
		// A ship placed on the shooter at y 180 causes a crash. With the score set to 35, the
		// crash ends the game with a reward of 7.
		enJuego(() -> { n.puntosconsola = 35; n.nave.x = n.disparador.x; n.nave.y = 180; });
		esperar(() -> n.consolamuerte > 0);
		esperar(() -> n.consolamuerte == 0);
		fotogramas(1);
		assertEquals(felicidad + 7, ss.felicidad);
		assertEquals(1, ss.siguientejuego);
		assertEquals(100, ss.jugar);
	}

	@Test
	public void pelotaSeEnderezaConLaTeclaDeSuLadoYAlCaerPremiaElTiempo() throws Exception
	{
		alaHabitacion(50);
		pulsar(FUEGO);
		assertEquals(3, ss.subactividad);
		clasepelota p = ss.miclasepelota;
		esperar(() -> p.pelotaframe != 1);
		// Pelota frame 2 is straightened with IZQUIERDA and any other tilt with DERECHA; both
		// return it to frame 1.
		pulsar(p.pelotaframe == 2 ? IZQUIERDA : DERECHA);
		assertEquals(1, p.pelotaframe);
		assertTrue(p.tiempopelota2 > 30);
		int felicidad = ss.felicidad;
		// Setting the hold time to 600 makes the game end on its own and pay out 10 felicidad.
		enJuego(() -> p.tiempopelotaaguanta = 600);
		esperar(() -> ss.subactividad == 0);
		assertEquals(felicidad + 10, ss.felicidad);
		assertEquals(2, ss.siguientejuego);
		assertEquals(100, ss.jugar);
	}

	@Test
	public void puzzleSeCogeYSeSueltaPiezaYCompletoPremia() throws Exception
	{
		alaHabitacion(70);
		pulsar(FUEGO);
		assertEquals(4, ss.subactividad);
		clasepuzzle p = ss.miclasepuzzle;
		fotogramas(6);
		enJuego(() -> {
			// puzzlebienx and puzzlebieny are offsets from piece 1, so this loop lays pieces 2 to
			// 16 in their solved places. Piece 16 is then moved away with the arrow inside it, so
			// FUEGO picks up piece 16.
			for (int f = 2; f <= 16; f++)
			{
				p.puzzle[f].x = p.puzzlebienx[f] + p.puzzle[1].x;
				p.puzzle[f].y = p.puzzlebieny[f] + p.puzzle[1].y;
			}
			p.puzzle[16].x = 150;
			p.puzzle[16].y = 180;
			p.flechatf.x = 152;
			p.flechatf.y = 182;
		});
		pulsar(FUEGO);
		assertEquals(16, p.pegado);
		int felicidad = ss.felicidad;
		fotogramas(6);
		// The arrow goes to piece 16's solved place, and dropping it there completes all 16
		// pieces.
		enJuego(() -> { p.flechatf.x = p.puzzlebienx[16] + p.puzzle[1].x; p.flechatf.y = p.puzzlebieny[16] + p.puzzle[1].y; });
		pulsar(FUEGO);
		assertEquals(0, p.pegado);
		assertEquals(16, p.puzzlescorrectos);
		esperar(() -> ss.subactividad == 0);
		assertEquals(felicidad + 20, ss.felicidad);
		assertEquals(3, ss.siguientejuego);
	}

	@Test
	public void matesConCuatroAciertosSubePersonalidadYTocaLengua() throws Exception
	{
		// Right answer for each maths series, indexed by numserie; index 0 is unused.
		final int[] clave = {0, 8, 4, 9, 4, 9, 2, 3, 7};
		alaHabitacion(90);
		pulsar(FUEGO);
		assertEquals(5, ss.subactividad);
		fotogramas(6);
		clasemates m = ss.miclasemates;
		int personalidad = ss.personalidad;
		for (int i = 0; i < 4; i++)
		{
			while (m.posicionindicadormates != clave[m.numserie]) pulsar(DERECHA);
			pulsar(FUEGO);
			esperar(() -> m.tiempomates == 0);
		}
		fotogramas(2);
		assertEquals(0, m.fallos);
		assertEquals(personalidad + 10, ss.personalidad);
		assertEquals(2, ss.siguienteestudiar);
	}
}
