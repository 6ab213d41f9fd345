/*
 * Drives Game without a window by calling its handlers and tick directly with built events, then
 * reads its fields to check screens, lives, positions and sprite effects on the world 1 maps. play
 * picks a world and difficulty by clicking inside the icon and selector areas and waits out the
 * loading ticks. touch moves player and view onto a sprite so that the next tick registers
 * contact.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

class GameTest {

	private Game game = new Game();

	private void click(int x, int y)
	{
		game.mousePressed(new MouseEvent(game, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
	}

	private void ticks(int n)
	{
		for (int i = 0; i < n; i++) game.tick();
	}

	private void space()
	{
		game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
	}

	/** Elige el mundo y la dificultad con clics y espera la pantalla de carga. */
	private void play(int world, int difficulty)
	{
		click(100 + (world - 1) * 200, 240);
		click(320, 30 + 100 * difficulty);
		// 40 ticks: the last one only switches to PLAYING, so the player has not moved yet.
		ticks(Game.LOAD_TIME / Game.DELAY);
	}

	private Sprite find(Class type)
	{
		for (Iterator i = game.map.getSprites(); i.hasNext();)
		{
			Sprite sprite = (Sprite) i.next();
			if (type.isInstance(sprite)) return sprite;
		}
		return null;
	}

	/** Pone al player y a la vista sobre el sprite y avanza un tick. */
	private Sprite touch(Class type)
	{
		Sprite sprite = find(type);
		game.player.setPosX(sprite.getPosX());
		game.player.setPosY(Math.max(sprite.getPosY(), 40)); // la meta y los checkpoints empiezan en y -60
		game.movement.setPosX(sprite.getPosX());
		game.tick();
		return sprite;
	}

	@Test
	void worldSelectHighlightsAndOpensDifficulty()
	{
		WorldIcon icon = (WorldIcon) game.icons.get(1);
		game.mouseMoved(new MouseEvent(game, MouseEvent.MOUSE_MOVED, 0, 0, 300, 240, 0, false));
		assertSame(icon.getSelectedImage(), icon.getImage());
		game.mouseMoved(new MouseEvent(game, MouseEvent.MOUSE_MOVED, 0, 0, 500, 450, 0, false));
		assertSame(icon.getRegularImage(), icon.getImage());

		click(500, 450);
		// A click outside every icon leaves the world screen unchanged.
		assertEquals(Game.WORLDS, game.screen);
		click(300, 240);
		assertEquals(Game.DIFFICULTY, game.screen);
		assertEquals(2, game.world);
	}

	@Test
	void difficultySelectLoadsTheFirstLevel()
	{
		click(100, 240);
		// Misses all three selectors, so the screen stays on difficulty.
		click(100, 400);
		assertEquals(Game.DIFFICULTY, game.screen);
		click(320, 330);
		assertEquals(Game.LOADING, game.screen);
		assertEquals(1, game.resources.getLevel());
		assertNotNull(find(Barrier.class)); // dificultad 3
	}

	@Test
	void loadingScreenComesBeforePlay()
	{
		click(100, 240);
		click(320, 130);
		ticks(Game.LOAD_TIME / Game.DELAY - 1);
		assertEquals(Game.LOADING, game.screen);
		assertEquals(0, game.player.getPosX());
		// The first tick switches screens and the second moves the player by SPEED.
		ticks(2);
		assertEquals(Game.PLAYING, game.screen);
		assertEquals(8, game.player.getPosX());
	}

	@Test
	void playerRunsOnTheFloorAndFlipsToTheCeiling()
	{
		play(1, 1);
		ticks(10);
		// 10 ticks at 8 px each.
		assertEquals(80, game.player.getPosX());
		assertEquals(400, game.player.getPosY());
		assertEquals(80, game.movement.getPosX());
		space();
		ticks(40);
		// Space sends the player to the ceiling at y 40 without costing a life.
		assertEquals(40, game.player.getPosY());
		assertEquals(3, game.lives);
	}

	@Test
	void acceleratorIsTakenAndSpeedsUp()
	{
		play(1, 2);
		touch(Accelerator.class);
		assertNull(find(Accelerator.class));
		assertEquals(12, game.player.getVelX());
		float x = game.movement.getPosX();
		game.tick();
		// The view now advances by FAST on each tick.
		assertEquals(x + 12, game.movement.getPosX());
	}

	@Test
	void barrierMovesBetweenTilesAndCostsALife()
	{
		play(1, 3);
		Barrier barrier = (Barrier) find(Barrier.class);
		float top = 416;
		for (int i = 0; i < 100; i++)
		{
			game.player.setPosX(0); // lejos de la barrera y de los pozos
			game.movement.setPosX(0);
			game.tick();
			top = Math.min(top, barrier.getPosY());
			assertTrue(barrier.getPosY() >= 32 && barrier.getPosY() <= 416); // rebota entre techo y piso
		}
		// The barrier came near the ceiling, so it both moved and bounced.
		assertTrue(top < 40);
		touch(Barrier.class);
		assertEquals(2, game.lives);
		// The death restarts the level at its start, x 0.
		assertEquals(0, game.player.getPosX());
	}

	@Test
	void extraLifeIsTakenAndAddsALife()
	{
		play(1, 1);
		touch(ExtraLife.class);
		assertNull(find(ExtraLife.class));
		assertEquals(4, game.lives);
	}

	@Test
	void checkpointsSetTheRestartPoint()
	{
		play(1, 1);
		for (Class type : new Class[] { Checkpoint.class, Checkpoint.CocoDad.class })
		{
			float x = touch(type).getPosX();
			// Below the 480-pixel screen, so the next tick kills the player, who reappears at the
			// checkpoint.
			game.player.setPosY(500);
			game.tick();
			assertEquals(x, game.player.getPosX());
			assertEquals(x, game.movement.getPosX());
		}
	}

	@Test
	void leavingTheScreenCostsLivesUntilWorldSelect()
	{
		play(1, 1);
		game.player.setPosY(490); // abajo
		game.tick();
		assertEquals(2, game.lives);
		assertEquals(0, game.player.getPosX());
		game.player.setPosY(-60); // arriba
		game.tick();
		assertEquals(1, game.lives);
		game.player.setPosX(1512); // contra el '!' de la columna 48
		game.movement.setPosX(1512);
		// The player stays blocked while the view keeps moving 8 px per tick.
		ticks(20);
		assertEquals(1512, game.player.getPosX());
		ticks(40); // la vista lo deja atras
		// The third death, with one life left, returns to world choice.
		assertEquals(Game.WORLDS, game.screen);
	}

	@Test
	void goalCelebratesThenLoadsTheNextLevel()
	{
		play(1, 1);
		touch(ExtraLife.class);
		touch(Checkpoint.Goal.class);
		assertTrue(game.player.stands());
		float x = game.player.getPosX(), y = game.player.getPosY(), view = game.movement.getPosX();
		space();
		// 69 ticks bring time to 2070, still inside the celebration, and nothing moves.
		ticks((Game.STAND_TIME + Game.CELEBRATE_TIME) / Game.DELAY - 1);
		assertEquals(x, game.player.getPosX());
		assertEquals(y, game.player.getPosY());
		assertEquals(view, game.movement.getPosX());
		// The 71st tick passes 2100 and loads level 2, keeping the extra life and resetting speed
		// to 8.
		ticks(2);
		assertEquals(2, game.resources.getLevel());
		assertEquals(4, game.lives);
		assertEquals(8, game.player.getVelX());
	}
}
