import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Base de todo objeto del mapa: una posicion en pixeles y una imagen.
 */
public class Sprite {

	private float posX; // Posicion horizontal en pixeles
	private float posY; // Posicion vertical en pixeles
	private Image image; // Imagen del sprite

	public Sprite(int x, int y, Image image)
	{
		posX = x;
		posY = y;
		// ImageIcon espera a que la imagen cargue, asi getWidth y getHeight dan su tamaño real
		this.image = new ImageIcon(image).getImage();
	}

	public Sprite(int x, int y) // Para quien no tiene una sola imagen, como el player
	{
		posX = x;
		posY = y;
	}

	public float getPosX()
	{
		return posX;
	}

	public float getPosY()
	{
		return posY;
	}

	public void setPosX(float x)
	{
		posX = x;
	}

	public void setPosY(float y)
	{
		posY = y;
	}

	public int getWidth()
	{
		return image.getWidth(null);
	}

	public int getHeight()
	{
		return image.getHeight(null);
	}

	public Image getImage()
	{
		return image;
	}
}
