import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 7 to 12: the living room and the activities that open from it. */
public class SalonTest extends Partida
{
	@Test
	public void leerAbreLaPantallaDeLecturaSubePersonalidadYSeSaleConLaTeclaDerecha() throws Exception
	{
		alSalon();
		andarHasta(DERECHA, () -> ss.salon.x < -60);
		assertTrue(ss.salon.x > -90);
		pulsar(FUEGO);
		esperar(() -> ss.actividad == 2);
		assertTrue(ss.miclaseleer != null);
		fotogramas(2);
		assertTrue(hayColor(0xFFFFFF, 0, 0, 176, 30));
		int personalidad = ss.personalidad;
		enJuego(() -> { ss.timenovela -= 600001; ss.tiempocambiarvariables = 50; });
		fotogramas(2);
		assertEquals(personalidad + 5, ss.personalidad);
		fotogramas(6);
		pulsar(SALIR);
		esperar(() -> ss.actividad == 0);
		assertEquals(0, ss.timenovela);
	}
}
