/*
 * Holds a selectable icon with a regular and a selected image, plus a current image that is drawn
 * and sized. Callers swap the current image by passing getSelectedImage() or getRegularImage() to
 * setImage(). The hit area follows the position and the current image's size.
 */
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class WorldIcon {
	private ImageIcon icon;
	private ImageIcon iSelected;
	private ImageIcon now;
	private int posX;
	private int posY;
	
	public WorldIcon(int vX, int vY, Image image, Image selectedImage)
	{
		posX = vX;
		posY = vY;
		icon = new ImageIcon(image);
		iSelected = new ImageIcon(selectedImage);
		now = icon;
	}
	
	public void setPosX(int x)
	{
		posX = x;
	}
	
	public int getPosX() 
	{
		return posX;
	}
	
	public void setPosY(int y)
	{
		posY = y;
	}
	
	public int getPosY() 
	{
		return posY;
	}
	
	/**
	 * Replaces only the regular image; the current image stays as it is until setImage() is
	 * called.
	 */
	public void setImageIcon(ImageIcon icon)
	{
		this.icon = icon;
	}

	public ImageIcon getImageIcon() 
	{
		return icon;
	}
	
	public void setImage(Image image)
	{
		now = new ImageIcon(image);
	}
	
	public Image getImage()
    {
        return now.getImage();
    }
	
	public Image getSelectedImage()
    {
        return iSelected.getImage();
    }
	
	public Image getRegularImage()
    {
        return icon.getImage();
    }
	
	/**
	 * Its size comes from the current image, so swapping to a selected image of another size
	 * changes the area that contains() tests.
	 */
	public Rectangle getPerimeter()
    {
		return new Rectangle(posX, posY, now.getIconWidth(), now.getIconHeight());
    }
	
	public boolean contains(int x, int y)
	{
		return this.getPerimeter().contains(x, y);
	}
}
