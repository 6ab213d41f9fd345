import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Created for each '*' map cell; moves vertically by velY on every update and reverses direction
 * in collideVertical.
 */
public class Barrier extends Sprite{

	private boolean down; // Determina si el movimiento del objeto sera descendente o ascendente
	private int velY; // Velocidad en la que se movera
	private ImageIcon icon; // Imagen de la barrera
	
	public Barrier(int x, int y, Image image)
	{
		super(x, y, image); 
		// Width, height and the drawn image all come from this icon, not from the Sprite fields.
		icon = new ImageIcon(image);
		velY = 7;	// Se establece una velocidad
		down = true; // Empezara en direccion descendente
	}
	
	@Override
	public int getWidth()
	{
		return icon.getIconWidth();
	}
	
	@Override
	public int getHeight()
	{
		return icon.getIconHeight();
	}
	
	@Override 
	public Image getImage()
    {
        return icon.getImage();
    }
	
	public void setDown(boolean down) // Establece la direccion en verticalidad del movimiento
	{
		this.down = down;
	}
	
	public void update() // Actualiza la posicion vertical
	{
		if(down) // De acuerdo a la posicion de la barrera, esta seguira descendiendo o ascendiendo.
			setPosY(getPosY() + velY); 
		else
			setPosY(getPosY() - velY);
	}
	
	public int getVelY() // Retorna la velocidad, positiva si desciende y negativa si asciende
	{
		if(down)
			return velY;
		else 
			return -velY;
	}
	
	public void setVelY(int v) // Cambia la velocidad
	{
		velY = v;
	}
	
	/**
	 * Undoes the last step before reversing: moving down at velY 7, y goes back by 7 and the next
	 * update moves up.
	 */
	public void collideVertical() // Maneja directamente el colisionamiento con los estados de dirección vertical
	{
		if(down)
		{
			down = false;
			setPosY(getPosY() - velY);
		}
		else
		{
			down = true;
			setPosY(getPosY() + velY);
		}
	}

}
