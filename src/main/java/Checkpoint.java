import java.awt.Image;

/**
 * Created for '%' map cells; Goal is created for '$' cells and CocoDad for '+' cells, and neither
 * adds behaviour.
 */
public class Checkpoint extends Sprite {

	public Checkpoint(int x, int y, Image image) {
		super(x, y, image); // Heredara de sprite
	}
	
	public static class Goal extends Checkpoint // Clase para el objeto de goal
	{
		public Goal(int x, int y, Image image)
		{
			super(x, y, image);
		}
	}
	
	public static class CocoDad extends Checkpoint // Clase para el objeto de papa
	{
		public CocoDad(int x, int y, Image image)
		{
			super(x, y, image);
		}
	}

}
