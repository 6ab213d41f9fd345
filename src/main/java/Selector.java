/*
 * Holds a menu image with a drawing position and a separate, fixed hit rectangle given at
 * construction. The drawn position and the clickable area are independent, so moving the image
 * does not move the area that contains() tests.
 */
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Selector {

	private ImageIcon icon;
	private int posX;
	private int posY;
	/**
	 * Hit rectangle, set only by the constructor; the position setters never change it.
	 */
	private int rX;
	private int rY;
	private int rWidth;
	private int rHeight;
	
	public Selector(int vX, int vY, int irX, int irY, int iWidth,int iHeight, Image image)
	{
		posX = vX;
		posY = vY;
		rX = irX;
		rY = irY;
		rWidth = iWidth;
		rHeight = iHeight;
		icon = new ImageIcon(image);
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
	
	public void setImageIcon(ImageIcon icon)
	{
		this.icon = icon;
	}

	public ImageIcon getImageIcon() 
	{
		return icon;
	}
	
	public Image getImage()
    {
        return icon.getImage();
    }
	
    /**
     * Builds a new rectangle on each call from the fixed rectangle fields.
     */
    public Rectangle getPerimeter()
    {
    	return new Rectangle(rX, rY, rWidth, rHeight);
    }
    
    public boolean contains(int x, int y)
    {
    	return this.getPerimeter().contains(x, y);
    }
}
