import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.junit.After;
import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Arranca el MIDlet en MicroEmulator sin ventana, como lo arranca el host, y maneja su SSCanvas:
 * teclas enviadas al canvas, fotogramas pintados por su bucle y cambios de estado hechos en el
 * hilo de eventos, entre dos fotogramas.
 */
public abstract class Partida
{
	/**
	 * Key codes as the canvas receives them for fire, the arrows and the two soft keys.
	 */
	static final int FUEGO = -5, ARRIBA = -1, ABAJO = -2, IZQUIERDA = -3, DERECHA = -4, MENU = -6, SALIR = -7;

	protected SSCanvas ss;

	@Before
	public void arrancar() throws Exception
	{
		arrancar(rms());
	}

	/** Donde guarda el host los almacenes: en memoria, o en ficheros bajo user.home como su ventana. */
	protected String rms()
	{
		return "memory";
	}

	protected void arrancar(String rms) throws Exception
	{
		// Cleared first so the wait below sees this start's MIDlet, not one from a previous start.
		SSCanvas.midlet = null;
		Headless.main(new String[] {"--quiet", "--rms", rms, "--usesystemclassloader", "Bupuppies"});
		// The host starts the MIDlet on its own threads; this waits until startApp has shown the
		// canvas.
		esperarHost(() -> SSCanvas.midlet != null && Display.getDisplay(SSCanvas.midlet).getCurrent() instanceof SSCanvas);
		ss = (SSCanvas) Display.getDisplay(SSCanvas.midlet).getCurrent();
		// One painted frame shows the game loop is running before the first step.
		fotogramas(1);
	}

	@After
	public void parar() throws Exception
	{
		// Skipped when the game has already left; setting salir ends the loop, and the wait lets
		// the next start begin clean.
		if (ss != null && ss.salir == 0)
		{
			ss.salir = 1;
			esperarFin();
		}
	}

	/** Espera a que el host haya terminado el MIDlet y vuelto a su lanzador. */
	protected void esperarFin() throws Exception
	{
		esperarHost(() -> MIDletBridge.getCurrentMIDlet() != SSCanvas.midlet);
	}

	protected interface Condicion
	{
		boolean cumple();
	}

	/** Espera a que se cumpla c mirandolo desde este hilo: para el arranque y el fin del MIDlet. */
	private static void esperarHost(Callable<Boolean> c) throws Exception
	{
		// A 20 s limit makes a stuck game fail the test instead of hanging it.
		long fin = System.currentTimeMillis() + 20000;
		while (!c.call())
		{
			if (System.currentTimeMillis() > fin) throw new AssertionError("no llega el estado esperado");
			Thread.sleep(5);
		}
	}

	/**
	 * Espera a que el juego cumpla c, mirado en el hilo de eventos entre dos fotogramas: un
	 * fotograma cambia varios campos seguidos (tiempolengua a 0 y luego la pregunta nueva), y a
	 * mitad de fotograma se veria un estado que el juego nunca pinta.
	 */
	protected void esperar(Condicion c) throws Exception
	{
		final boolean[] cumple = new boolean[1];
		// The check runs through enJuego and hands its result back in the one-element array.
		esperarHost(() -> { enJuego(() -> cumple[0] = c.cumple()); return cumple[0]; });
	}

	/**
	 * Espera a que el bucle del juego pinte n fotogramas más; cada paint acaba fijando tiempoviejo.
	 * Se cuenta desde el hilo de eventos, que pinta y recibe las teclas en orden: el fotograma que
	 * se pintaba no cuenta, y una tecla enviada antes ya ha llegado al canvas.
	 */
	protected void fotogramas(int n) throws Exception
	{
		for (int i = 0; i < n; i++)
		{
			final long[] antes = new long[1];
			enJuego(() -> antes[0] = ss.tiempoviejo);
			esperar(() -> ss.tiempoviejo != antes[0]);
		}
	}

	/** Pulsa la tecla, la mantiene durante n fotogramas pintados y la suelta. */
	protected void mantener(int tecla, int n) throws Exception
	{
		DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
		da.keyPressed(tecla);
		// The key stays down for n+1 painted frames, so pulsar holds it for two.
		fotogramas(n + 1);
		da.keyReleased(tecla);
		// One more frame so the release has reached the game before the caller checks state.
		fotogramas(1);
	}

	/** Mantiene la tecla pulsada hasta que se cumple c, como quien anda hasta un sitio. */
	protected void andarHasta(int tecla, Condicion c) throws Exception
	{
		DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
		da.keyPressed(tecla);
		esperar(c);
		da.keyReleased(tecla);
		fotogramas(1);
	}

	protected void pulsar(int tecla) throws Exception
	{
		mantener(tecla, 1);
	}

	/** Ejecuta r en el hilo de eventos del host, entre dos fotogramas, y espera a que acabe. */
	protected void enJuego(Runnable r) throws Exception
	{
		final CountDownLatch hecho = new CountDownLatch(1);
		// callSerially runs r on the event thread, so it never lands in the middle of a frame.
		Display.getDisplay(SSCanvas.midlet).callSerially(() -> { r.run(); hecho.countDown(); });
		if (!hecho.await(20, TimeUnit.SECONDS)) throw new AssertionError("el hilo de eventos no responde");
	}

	/** La pantalla del telefono, 176x220 pixeles RGB, tal como quedo en el ultimo fotograma. */
	protected int[] pantalla() throws Exception
	{
		final int[] rgb = new int[176 * 220];
		enJuego(() -> ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage().getRGB(rgb, 0, 176, 0, 0, 176, 220));
		// Drops alpha so pixels compare as plain 0xRRGGBB.
		for (int i = 0; i < rgb.length; i++) rgb[i] &= 0xFFFFFF;
		return rgb;
	}

	/** Si el rectangulo x,y,w,h de la pantalla tiene algun pixel del color rgb. */
	protected boolean hayColor(int rgb, int x, int y, int w, int h) throws Exception
	{
		int[] p = pantalla();
		for (int j = y; j < y + h; j++)
			for (int i = x; i < x + w; i++)
				if (p[j * 176 + i] == rgb) return true;
		return false;
	}

	/** Del intro al menu con FUEGO. */
	protected void alMenu() throws Exception
	{
		pulsar(FUEGO);
		esperar(() -> ss.fase == 59);
	}

	/** Del menu al salon con la opcion Jugar. */
	protected void alSalon() throws Exception
	{
		alMenu();
		pulsar(FUEGO);
		esperar(() -> ss.fase == 1);
	}
}
