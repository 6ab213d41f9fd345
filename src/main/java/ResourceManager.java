import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Loads tile images and map files and builds each map's sprites, player and Movement; world, level
 * and difficulty choose the file and the sprites added.
 */
public class ResourceManager {
	
	private ArrayList tiles; // Almacena las imagenes de cada mosaico
    private int currentWorld; // Mundo actual
    private int currentLevel; // Nivel del squencial
    private int difficulty; // Dificultad de la configuracion
    private Movement movement; // Movimiento
    private Accelerator accelerator; // Acelerador
    private Checkpoint checkpoint; // checkpoint
    private Checkpoint.Goal goal; // Goal
    private Barrier barrier;  // Barrera
    private ExtraLife life;	// Vida extra
    private Checkpoint.CocoDad dad; // checkpoint en modo papa
    private Player player; // Jugador

	
	public ResourceManager()
	{
		loadTileImages(); // Solo cargamos las imagenes, ya que las demas de relacionan con el toolkit
	}

    public Image loadImage(String name)
    {
        String filename = "imagesBeta/" + name;
        return new ImageIcon(filename).getImage();
    }

    /**
     * Raises currentLevel until a map file for currentWorld opens. A missing file wraps back to
     * level 1; with maps 1-1 and 1-2, after level 2 it tries 1-3, resets and loads 1-1. If level 1
     * itself is missing it returns null instead of looping forever.
     */
    public TileMap loadNextMap()
    {
        TileMap map = null;
        while (map == null)
        {
            currentLevel++;
            try
            {
                map = loadMap("maps/map" + currentWorld + "-" + currentLevel + ".txt");
            }
            catch (IOException e)
            {
            	if (currentLevel == 1) // Solo si no hay siguiente maya, deberia regresar o sino siempre se queda en 1
            		return null;
            	else 
            	{
                map = null;
                currentLevel = 0; // Para regresar al origen si no hay siguiente mapa
            	}
            }
        }

        return map;
    }
    
    /**
     * Reads the current level's file again; on a read failure it prints the trace and returns
     * null.
     */
    public TileMap reloadMap() // Solo actualiza el mapa
    {
    	try {
			return loadMap("maps/map" + currentWorld + "-" + currentLevel + ".txt");
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		return null;
    }

    /**
     * Lines starting with '#' are skipped. The map width is the longest line, so shorter lines
     * leave their trailing cells empty. Every call creates a new Player and Movement, and each
     * sprite field keeps only the last one created.
     */
    public TileMap loadMap(String filename)
            throws IOException  // Recibe el nombre del archivo
    {
        ArrayList lines = new ArrayList();
        int width = 0;

        BufferedReader reader = new BufferedReader(new FileReader(filename));
        while (true)
        {
            String line = reader.readLine();
            if (line == null)
            {
                reader.close();
                break;
            }
            if (!line.startsWith("#"))
            {
                lines.add(line);
                width = Math.max(width, line.length());
            }
        }
        // The height counts only the kept lines, so '#' lines don't shift the rows.
        TileMap newMap = new TileMap(width, lines.size());
        for (int y = 0; y < lines.size(); y++) // Por cada mosaico
        {
            String line = (String) lines.get(y);
            for (int x = 0; x < line.length(); x++) // Recorremos la linea del filename
            {
                char ch = line.charAt(x);

                // Letters map to tile images in file order: 'A' is index 0 and 'C' index 2.
                // Symbols sort below 'A' and give a negative index, and letters past the loaded
                // count also fail, so both fall through to the symbol checks.
                int tile = ch - 'A'; // Sí es un mosaixo, nos quedamos con su asccii menos el 65, dandonos un numero
                if (tile >= 0 && tile < tiles.size()) // El indice debe ser menor al tamaño de tiles
                    newMap.setTile(x, y, (Image) tiles.get(tile)); // lo ponemos exactamente en su posición en el mapa
                else if (ch == '!') // esta verificaicon es para las barreras, recordemos que no se crean por el medio mas bien.
                	newMap.setTile(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/barrier.png")); // pero si se imprime la imagen
                else if (ch == '*') // Aqui ponemos directamente el objeto
                {
                	// Always created, but added to the map only at difficulty 3.
                	barrier = new Barrier(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/barrier.png")); // Creamos la barrera
                	if (difficulty == 3) newMap.addSprite(barrier); // La agregamos si es del modo Xtreme
                    // Centres the sprite in its cell and rests its bottom on the cell's lower
                    // edge. At x = 3 with a 20-pixel-wide image, posX = 96 + 6 = 102; at y = 5
                    // with a 20-pixel-tall image, posY = 192 - 20 = 172.
                    barrier.setPosX(TileMapRenderer.tilesToPixels(x) + // Y colocamos las respectivas posiciones X, Y
                			(TileMapRenderer.tilesToPixels(1) - barrier.getWidth()) / 2);
                	barrier.setPosY(TileMapRenderer.tilesToPixels(y + 1) -
                			barrier.getHeight());
                }
                else if (ch == '?')
                {
                	life = new ExtraLife(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/life.png")); // Creamos la vida Extra
                	newMap.addSprite(life); // La agregamos
                    life.setPosX(TileMapRenderer.tilesToPixels(x) + // Colocamos las respectivas posiciones para no meterla en el mosaico
                			(TileMapRenderer.tilesToPixels(1) - life.getWidth()) / 2);
                	life.setPosY(TileMapRenderer.tilesToPixels(y + 1) -
                			life.getHeight());
                }
                else if (ch == '@')
                {
                	accelerator = new Accelerator(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/speed.png")); // Creamos el accelerator
                	// Added only at difficulty 2 or higher.
                	if (difficulty > 1) newMap.addSprite(accelerator); // si el modo es hard o extreme lo agregamos
                    accelerator.setPosX(TileMapRenderer.tilesToPixels(x) +
                			(TileMapRenderer.tilesToPixels(1) - accelerator.getWidth()) / 2);
                	accelerator.setPosY(TileMapRenderer.tilesToPixels(y + 1) -
                			accelerator.getHeight());
                }
                else if (ch == '%')
                {
                	checkpoint = new Checkpoint(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/goal.png")); // Creamos el checkpoin
                	newMap.addSprite(checkpoint); // Lo agregamos
                    checkpoint.setPosX(TileMapRenderer.tilesToPixels(x) +
                			(TileMapRenderer.tilesToPixels(1) - checkpoint.getWidth()) / 2);
                	// A fixed y of -60, independent of the row the symbol is on; the goal uses the
                	// same value.
                	checkpoint.setPosY(-60); // Sus posiciones x,y son diferentes
                }
                else if (ch == '$')
                {
                	goal = new Checkpoint.Goal(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/goal.png")); // Creamos el goal
                	newMap.addSprite(goal); // Lo agregamos
                    goal.setPosX(TileMapRenderer.tilesToPixels(x) +
                			(TileMapRenderer.tilesToPixels(1) - goal.getWidth()) / 2);
                	goal.setPosY(-60);
                }
                else if (ch == '+')
                {
                	dad = new Checkpoint.CocoDad(x, y, Toolkit.getDefaultToolkit().getImage("imagesBeta/dad.png")); // Creamos el dad
                	newMap.addSprite(dad); // Lo agregamos
                    dad.setPosX(TileMapRenderer.tilesToPixels(x) +
                			(TileMapRenderer.tilesToPixels(1) - dad.getWidth()) / 2);
                	dad.setPosY(TileMapRenderer.tilesToPixels(y + 1) -
                			dad.getHeight());
                }
                
            }
        }

        // The player always starts at pixel x 0 and y 400, whatever the map contains.
        player = new Player(TileMapRenderer.tilesToPixels(0), 400); // El player siempre tendrá una posicon fija y en direccion descendente
        newMap.setPlayer(player); // Guardamos el player en el Map
        
        movement = new Movement(0, 400); // Creamos el movimiento
        newMap.setMovement(movement); // Y lo carfamos al mapa también

        return newMap;
    }
    
    /**
     * Loads tile_A.png, tile_B.png and so on in order and stops at the first missing letter, so a
     * gap ends the list. Index i holds letter 'A' + i.
     */
    public void loadTileImages()
    {
        tiles = new ArrayList(); // El arreglo de las imagenes
        for (char ch = 'A'; ; ch++) // Se recorre desde la letra A, que es 65 en el ASCII, por medio del ASCCII
        {
            String name = "tile_" + ch + ".png";
            File file = new File("imagesBeta/" + name);
            if (!file.exists()) break; // Sí dejo de existir determino que ya no hay más imagenes de mosaicos
            tiles.add(loadImage(name)); // Sino seguimos guardando la imagen
        }
    }
    
    /**
     * Stores level - 1 because loadNextMap increments before loading: setLevel(3) followed by
     * loadNextMap opens level 3.
     */
    public void setLevel(int level)
    {
    	currentLevel = level - 1;
    }
    
    public int getLevel()
    {
    	return currentLevel;
    }
    
    public void setWorld(int w)
    {
    	currentWorld = w;
    }
    
    public void setDifficulty(int dif)
    {
    	difficulty = dif;
    }
}
