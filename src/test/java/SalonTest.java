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

	@Test
	public void unaLlamadaATomSinEstudiarAcabaConMenosFelicidadYLaSegundaPideEsperar() throws Exception
	{
		alSalon();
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
			enJuego(() -> { if (ss.miclasetelefono != null) ss.miclasetelefono.tiempofrase = 1; });
			fotogramas(1);
		}
		assertEquals(felicidad - 5, ss.felicidad);
		assertTrue(ss.timetom > 0);

		pulsar(FUEGO);
		esperar(() -> ss.actividad == 3);
		fotogramas(6);
		pulsar(ABAJO);
		pulsar(FUEGO);
		assertEquals(0, ss.miclasetelefono.subactividad);
		assertTrue(ss.miclasetelefono.mostrarnotfaese > 0);
	}
}
