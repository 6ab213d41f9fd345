/*
 * Checks map loading against the world 1 map files: grid height, fixed tiles, which sprites each
 * difficulty adds, and how loadNextMap steps and wraps the level counter.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

class ResourceManagerTest {

	private TileMap load(int world, int difficulty)
	{
		ResourceManager resources = new ResourceManager();
		resources.setWorld(world);
		resources.setLevel(1);
		resources.setDifficulty(difficulty);
		return resources.loadNextMap();
	}

	private int count(TileMap map, Class type)
	{
		int n = 0;
		for (Iterator i = map.getSprites(); i.hasNext();)
			if (type.isInstance(i.next())) n++;
		return n;
	}

	@Test
	void shippedMapHasTilesAndSpritesByDifficulty()
	{
		for (int difficulty = 1; difficulty <= 3; difficulty++)
		{
			TileMap map = load(1, difficulty);
			assertEquals(15, map.getHeight());
			assertNotNull(map.getTile(0, 0)); // techo
			assertNotNull(map.getTile(0, 14)); // piso
			assertNull(map.getTile(0, 13)); // donde empieza el player
			assertNotNull(map.getTile(48, 13)); // '!'
			// A column equal to the width lies outside the map and reads as empty.
			assertNull(map.getTile(map.getWidth(), 14)); // fuera del mapa
			assertEquals(difficulty == 3 ? 1 : 0, count(map, Barrier.class));
			assertEquals(difficulty >= 2 ? 1 : 0, count(map, Accelerator.class));
			assertEquals(1, count(map, ExtraLife.class));
			assertEquals(1, count(map, Checkpoint.Goal.class));
		}
	}

	@Test
	void loadNextMapWrapsToTheFirstLevel()
	{
		ResourceManager resources = new ResourceManager();
		resources.setWorld(1);
		resources.setLevel(1);
		resources.loadNextMap();
		// The first load after setLevel(1) gives level 1 itself; the third load wraps back to 1,
		// so world 1 has two levels.
		assertEquals(1, resources.getLevel());
		resources.loadNextMap();
		assertEquals(2, resources.getLevel());
		assertNotNull(resources.loadNextMap());
		assertEquals(1, resources.getLevel());
		resources.setWorld(9); // sin mapas
		resources.setLevel(1);
		// A world with no map files gives null.
		assertNull(resources.loadNextMap());
	}
}
