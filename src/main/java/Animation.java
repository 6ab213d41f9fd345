import java.awt.Image;
import java.util.ArrayList;

/**
 * Secuencia de imagenes, cada una con su duracion; al terminar la ultima vuelve a la primera.
 */
public class Animation {

	private ArrayList frames; // Imagenes de la animacion
	private ArrayList endTimes; // Tiempo en que termina cada imagen
	private int current; // Indice de la imagen actual
	private long animTime; // Tiempo transcurrido en la vuelta actual
	private long totalDuration; // Duracion de una vuelta completa

	public Animation()
	{
		frames = new ArrayList();
		endTimes = new ArrayList();
	}

	public void addFrame(Image image, long duration)
	{
		totalDuration += duration;
		frames.add(image);
		endTimes.add(totalDuration);
	}

	public void update(long elapsedTime)
	{
		if (frames.size() < 2) return; // Una sola imagen no cambia
		animTime = (animTime + elapsedTime) % totalDuration;
		current = 0;
		while (animTime >= (Long) endTimes.get(current))
			current++;
	}

	public Image getImage()
	{
		if (frames.isEmpty()) return null;
		return (Image) frames.get(current);
	}
}
