import java.awt.Image;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Cuadricula de mosaicos del nivel, con sus sprites, el player y el movimiento que sigue la vista.
 */
public class TileMap {

	private Image[][] tiles; // Imagen de cada celda, null si esta vacia
	private LinkedList sprites; // Sprites del mapa; se quitan con remove del iterador de getSprites
	private Player player;
	private Movement movement;

	public TileMap(int width, int height)
	{
		tiles = new Image[width][height];
		sprites = new LinkedList();
	}

	public int getWidth()
	{
		return tiles.length;
	}

	public int getHeight()
	{
		return tiles[0].length;
	}

	public Image getTile(int x, int y) // Fuera del mapa no hay mosaico
	{
		if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())
			return null;
		return tiles[x][y];
	}

	public void setTile(int x, int y, Image tile)
	{
		tiles[x][y] = tile;
	}

	public void addSprite(Sprite sprite)
	{
		sprites.add(sprite);
	}

	public Iterator getSprites()
	{
		return sprites.iterator();
	}

	public Player getPlayer()
	{
		return player;
	}

	public void setPlayer(Player player)
	{
		this.player = player;
	}

	public Movement getMovement()
	{
		return movement;
	}

	public void setMovement(Movement movement)
	{
		this.movement = movement;
	}
}
