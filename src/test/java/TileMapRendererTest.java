/*
 * Renders small hand-built maps into an off-screen image and samples pixels to check where
 * scrolling puts tiles and that the background is drawn.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TileMapRendererTest {

	private static BufferedImage filled(int width, int height, Color color)
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		return image;
	}

	@Test
	void drawsTileWhereTheScrollPutsIt()
	{
		BufferedImage tile = filled(32, 32, Color.red);
		TileMap map = new TileMap(40, 15);
		// Floor row 14 covers y 448 to 479, so y 460 falls inside the tile.
		map.setTile(25, 14, tile);
		map.setPlayer(new Player(500, 100));
		map.setMovement(new Movement(500, 400));

		BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		new TileMapRenderer().draw(screen.createGraphics(), map, 640, 480);
		// 320 - 500 - 32 = -212: la columna 25 empieza en 800 - 212 = 588
		assertEquals(Color.red.getRGB(), screen.getRGB(590, 460));
		// Two pixels left of the tile edge stays black.
		assertEquals(Color.black.getRGB(), screen.getRGB(586, 460));
	}

	@Test
	void drawsBackgroundWhenTheMapIsAsWideAsTheScreen()
	{
		BufferedImage background = filled(1280, 480, Color.blue);
		TileMap map = new TileMap(20, 15);
		map.setPlayer(new Player(100, 100));
		map.setMovement(new Movement(100, 400));
		TileMapRenderer renderer = new TileMapRenderer();
		renderer.setBackground(background);

		BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		// The 20-column map is exactly 640 px wide; 320 - 100 - 32 = 188 is clamped to 0, and the
		// background still fills the screen.
		renderer.draw(screen.createGraphics(), map, 640, 480);
		assertEquals(Color.blue.getRGB(), screen.getRGB(630, 10));
	}
}
