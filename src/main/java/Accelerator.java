import java.awt.Image;

/**
 * Created by ResourceManager for each '@' map cell; adds no behaviour to Sprite.
 */
public class Accelerator extends Sprite {
	
	public Accelerator(int x, int y, Image image)
	{
		super(x, y, image); // El acelerador sera un simple sprite y solamente hereda de este
	}

}
