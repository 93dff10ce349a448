import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Jobs 13 to 19: the bedroom, its games and its quizzes. */
public class HabitacionTest extends Partida
{
	/** Right answer for each series, as the quiz classes key them. */
	static final int[] CLAVE_LENGUA = {0, 3, 1, 2, 1, 3, 2, 1, 3, 3, 1, 3, 1, 3, 3, 2, 2, 1, 3, 1, 2, 1, 2, 3, 3, 1, 2, 1, 3, 2, 2};
	static final int[] CLAVE_GEO = {0, 2, 3, 1, 3, 3, 1, 2, 3, 1, 2, 1, 3, 2, 2, 1, 2, 3, 2, 1};

	/** Del salon a la habitacion, con el pet puesto en x. */
	protected void alaHabitacion(int x) throws Exception
	{
		alSalon();
		andarHasta(IZQUIERDA, () -> ss.xbupi < 30);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 6);
		fotogramas(6);
		enJuego(() -> ss.xbupi = x);
		fotogramas(1);
	}

	/** Mueve la flecha de tres posiciones desde donde esta hasta la respuesta y la elige. */
	private void responder(int desde, int respuesta) throws Exception
	{
		for (int i = (respuesta - desde + 3) % 3; i > 0; i--) pulsar(ABAJO);
		pulsar(FUEGO);
	}

	@Test
	public void lenguaCuentaUnFalloYConCincoAciertosSubePersonalidadYTocaGeografia() throws Exception
	{
		alaHabitacion(110);
		enJuego(() -> ss.siguienteestudiar = 2);
		pulsar(FUEGO);
		esperar(() -> ss.subactividad == 6);
		fotogramas(6);
		int personalidad = ss.personalidad;
		claselenguaje q = ss.miclaselenguaje;
		responder(1, CLAVE_LENGUA[q.numserielengua] % 3 + 1);
		assertEquals(1, q.fallos);
		esperar(() -> q.tiempolengua == 0);
		for (int i = 0; i < 5; i++)
		{
			responder(q.posicionindicadorlengua, CLAVE_LENGUA[q.numserielengua]);
			esperar(() -> q.tiempolengua == 0);
		}
		fotogramas(2);
		assertEquals(1, q.fallos);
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
}
