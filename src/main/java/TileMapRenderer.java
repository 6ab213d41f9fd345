import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.Iterator;

public class TileMapRenderer {
	
	private static final int TILE_SIZE = 32; // 32X32
    /**
     * Log2 of TILE_SIZE: 1 << 5 = 32.
     */
    private static final int TILE_SIZE_BITS = 5; // Usado por representacion de bits de numeros

    private Image background;

    public static int pixelsToTiles(float pixels) // Metodo que convierte de pixeles a mosaicos
    {
        // usamos round para evitar problemas con los numeros flotantes
        return pixelsToTiles(Math.round(pixels));
    }

    /**
     * Floor rounds toward negative infinity: -1 pixel gives tile -1, not 0, and 40 gives 1.
     */
    public static int pixelsToTiles(int pixels) // Convierte de pixeles a mosaicos
    {
        // usamos floor para manjear numerosa negativos
        return (int)Math.floor((float)pixels / TILE_SIZE);
    }
    
    public static int tilesToPixels(int numTiles)
    {
        // no necesitamos saber aboout negative numbers por eso solo multiplicamos
        return numTiles * TILE_SIZE;
    }

    public void setBackground(Image b)
    {
        background = b;
    }

    // Hacemos draw al mapa
    public void draw(Graphics2D g, TileMap map, // Recibe el 2D, mapa, y el tamaño de la ventana
                     int screenWidth, int screenHeight)
    {
        Player player = map.getPlayer();  // Llamarmos al player
        Movement movement = map.getMovement(); // llamamos a sy movimiento
        int mapWidth = tilesToPixels(map.getWidth());
        int mapHeight = tilesToPixels(map.getHeight());

        // Keeps the Movement position half a screen from the left edge; with a 640 screen and the
        // Movement at 500 this gives 320 - 500 - 32 = -212. The clamps keep offsetX between
        // screenWidth - mapWidth and 0, and a map narrower than the screen ends up aligned to the
        // right.
        int offsetX = screenWidth / 2 - Math.round(movement.getPosX()) - // el 32 usado lo hacemos para que el player no aparezca en x = 0
                TILE_SIZE;
        offsetX = Math.min(offsetX, 0);
        offsetX = Math.max(offsetX, screenWidth - mapWidth);

        // dibujar negro si no hay nuessta imagen o no cubre todo ese espacio
        if (background == null || screenHeight > background.getHeight(null))
        {
            g.setColor(Color.black);
            g.fillRect(0, 0, screenWidth, screenHeight);
        }

        if (background != null) // sí hay imagen de fondo la ponemos
        {
            // Scrolls the background in proportion to offsetX: 0 at the map's left end and
            // screenWidth minus the background width at its right end; 0 when the map is as wide
            // as the screen and does not scroll.
            int backgroundX = screenWidth == mapWidth ? 0 : offsetX *
                    (screenWidth - background.getWidth(null)) /
                    (screenWidth - mapWidth);
            // Aligns the background's bottom with the bottom of the screen.
            int offsetY = screenHeight - background.getHeight(null);

            g.drawImage(background, backgroundX, offsetY, null); // Lo hacemos de acuerdo al offset y la pantalla
        }

        // Sprites are drawn before the tiles, so tiles cover any sprite they overlap, and the
        // player is drawn last on top. Only x is shifted by the scroll.
        Iterator i = map.getSprites();
        while (i.hasNext())
        {
            Sprite sprite = (Sprite)i.next();
            int x = Math.round(sprite.getPosX()) + offsetX; // Si hay algun sprite el cual no sea un mosaico se hace lo similar al background, ponerlo
                                                            // de acuerdo a la posicion de la ventana y la pantalla
            int y = Math.round(sprite.getPosY());
            g.drawImage(sprite.getImage(), x, y, null);
        }

        // Draws only the columns from the left screen edge to one past the right edge; with
        // offsetX -212 on a 640 screen that is tiles 6 to 27.
        int firstTileX = pixelsToTiles(-offsetX); // Visualmente esta bien porcque se visualiza en todo dependiendo del offset la pantalla
        int lastTileX = firstTileX + pixelsToTiles(screenWidth) + 1; // pero en realidad solamente se muestra el sector
        for (int y=0; y<map.getHeight(); y++)                        // desde deonde está el player en el transcurso de la pantalla
        {
            for (int x=firstTileX; x <= lastTileX; x++)
            {
                Image image = map.getTile(x, y);
                if (image != null)
                {
                    g.drawImage(image,
                            tilesToPixels(x) + offsetX, // Se dibujan por medio de pixeles
                            tilesToPixels(y),
                            null);
                }
            }
        }

        // Finalmente se pone al player enciman de los demás de acuerdo al tamaño de la ventana
        g.drawImage(player.getImage(),
                Math.round(player.getPosX()) + offsetX,
                Math.round(player.getPosY()),
                null);
    }
}
