import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TileMapRendererTest {

	@Test
	void drawsTileWhereTheScrollPutsIt()
	{
		BufferedImage tile = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D t = tile.createGraphics();
		t.setColor(Color.red);
		t.fillRect(0, 0, 32, 32);
		TileMap map = new TileMap(40, 15);
		map.setTile(25, 14, tile);
		map.setPlayer(new Player(500, 100));
		map.setMovement(new Movement(500, 400));

		BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		new TileMapRenderer().draw(screen.createGraphics(), map, 640, 480);
		// 320 - 500 - 32 = -212: la columna 25 empieza en 800 - 212 = 588
		assertEquals(Color.red.getRGB(), screen.getRGB(590, 460));
		assertEquals(Color.black.getRGB(), screen.getRGB(586, 460));
	}
}
