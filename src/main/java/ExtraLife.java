/*
 * Plain sprite with no behavior of its own, placed for '?'.
 */
import java.awt.Image;

public class ExtraLife extends Sprite{

	public ExtraLife(int x, int y, Image image) 
	{
		super(x, y, image);
	}

}
