/**
 * Punto que sigue la vista: avanza a la derecha a la velocidad del player aunque un muro lo detenga.
 */
public class Movement extends Sprite {

	private int velX; // Avance horizontal por tick

	public Movement(int x, int y)
	{
		super(x, y);
	}

	public void setVelX(int velX)
	{
		this.velX = velX;
	}

	public void update()
	{
		setPosX(getPosX() + velX);
	}
}
