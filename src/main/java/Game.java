/*
 * Runs the game in one Swing panel. Mouse clicks lead from world choice to difficulty choice,
 * which loads the first map and opens a timed loading screen, then play. A Swing timer calls tick
 * and repaint every DELAY ms. tick moves the view point and the player, resolves tile collisions,
 * then walks the map sprites for pickups, barriers, checkpoints and the goal. Deaths and finished
 * levels both go through startLevel, which swaps in the new map's player and view and resets
 * speed, restart point and the shared time counter, while lives and world carry over.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Ventana del juego: seleccion de mundo y dificultad, pantalla de carga y las reglas de cada nivel.
 */
public class Game extends JPanel implements ActionListener, KeyListener, MouseListener, MouseMotionListener {

	static final int WIDTH = 640; // Tamaño de la pantalla
	static final int HEIGHT = 480;
	static final int DELAY = 30; // Milisegundos de cada tick
	static final int SPEED = 8; // Velocidad normal, collideVertical elige caminar
	static final int FAST = 12; // Velocidad tras el acelerador
	/**
	 * 1200 / 30 gives 40 ticks of loading screen.
	 */
	static final int LOAD_TIME = 1200; // La animacion mas larga del player
	static final int STAND_TIME = 1000; // Pose en la meta
	/**
	 * The goal sequence lasts 1000 + 1100 = 2100 ms, so the next level loads on the 71st tick
	 * after contact, when time first passes 2100.
	 */
	static final int CELEBRATE_TIME = 1100; // Celebracion en la meta
	static final int WORLDS = 0, DIFFICULTY = 1, LOADING = 2, PLAYING = 3; // Pantallas

	ResourceManager resources;
	TileMapRenderer renderer;
	ArrayList icons; // Un WorldIcon por cada mundo con mapas
	Selector[] selectors; // Normal, dificil y extremo
	int screen; // Pantalla actual
	int world;
	int lives;
	int time; // Tiempo en la pantalla de carga o desde que toco la meta
	/**
	 * Set by startLevel and moved forward by checkpoints; die restarts the level here.
	 */
	float restartX; // Donde reaparece el player en este nivel
	TileMap map;
	Player player;
	Movement movement;

	public Game()
	{
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		resources = new ResourceManager();
		renderer = new TileMapRenderer();
		renderer.setBackground(resources.loadImage("background.png"));
		icons = new ArrayList();
		// Probes map files in order and stops at the first missing world; icons sit 200 px apart
		// from x 40, so world 2 is at x 240.
		for (int w = 1; new File("maps/map" + w + "-1.txt").exists(); w++)
			icons.add(new WorldIcon(40 + (w - 1) * 200, 180, resources.loadImage("menu/world" + w + ".png"),
					resources.loadImage("menu/world" + w + "_selected.png")));
		selectors = new Selector[] {
				new Selector(220, 100, 220, 100, 200, 60, resources.loadImage("menu/normal.png")),
				new Selector(220, 200, 220, 200, 200, 60, resources.loadImage("menu/hard.png")),
				new Selector(220, 300, 220, 300, 200, 60, resources.loadImage("menu/extreme.png")) };
		screen = WORLDS;
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		// Focus is needed for key events; main also requests it once the frame is visible.
		setFocusable(true);
	}

	public static void main(String[] args)
	{
		JFrame frame = new JFrame("Game");
		Game game = new Game();
		frame.add(game);
		frame.pack();
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		game.requestFocusInWindow();
		// The Swing timer fires on the event thread, so tick, painting and input handlers never
		// overlap.
		new Timer(DELAY, game).start();
	}

	public void actionPerformed(ActionEvent e)
	{
		tick();
		repaint();
	}

	public void tick()
	{
		if (screen == LOADING) // Carga las imagenes de todas las animaciones antes de jugar
		{
			player.updateLoadAnim(DELAY);
			time += DELAY;
			// startLevel zeroed time just before this screen opened; the tick that reaches
			// LOAD_TIME only switches screens, so movement starts on the next tick.
			if (time >= LOAD_TIME) screen = PLAYING;
			return;
		}
		if (screen != PLAYING) return;

		// Kept so the horizontal test can use the new X with the old Y, telling a wall hit apart
		// from a floor or ceiling hit.
		float oldY = player.getPosY();
		// The view point advances even when a wall stops the player, so a stuck player can scroll
		// off the left edge.
		movement.update();
		player.update();
		player.updateAnim(DELAY);
		// Speeds are zero after goal contact, so player and view stay put while time counts up
		// from the 0 set on contact.
		if (player.stands()) // Llego a la meta: pose, celebracion y siguiente nivel
		{
			time += DELAY;
			if (time <= STAND_TIME) player.stand();
			else if (time <= STAND_TIME + CELEBRATE_TIME) player.celebrate();
			else startLevel(resources.loadNextMap(), 0);
			return;
		}
		if (hitsTile(player.getPosX(), oldY, player)) player.collideHorizontal();
		// A second test at the full new position; its result also sets the on-tile flag on every
		// tick.
		if (hitsTile(player.getPosX(), player.getPosY(), player))
		{
			player.collideVertical();
			player.setOnTile(true);
		}
		else player.setOnTile(false);

		// Taken after collisions have adjusted the player.
		Rectangle box = box(player);
		Iterator i = map.getSprites();
		while (i.hasNext())
		{
			Sprite sprite = (Sprite) i.next();
			if (sprite instanceof Barrier)
			{
				Barrier barrier = (Barrier) sprite;
				// Every barrier moves on every tick, on screen or not, and bounces when it
				// overlaps a tile.
				barrier.update();
				if (hitsTile(barrier.getPosX(), barrier.getPosY(), barrier)) barrier.collideVertical();
			}
			if (!box.intersects(box(sprite))) continue;
			if (sprite instanceof Barrier)
			{
				die();
				// die has already replaced the map or ended play, so the old map's sprites are not
				// walked further.
				return;
			}
			if (sprite instanceof Accelerator)
			{
				// Removing through the iterator drops the pickup during the loop without a
				// ConcurrentModificationException from the LinkedList.
				i.remove();
				player.setVelX(FAST);
				// Both speeds change so the view keeps pace with the player.
				movement.setVelX(FAST);
			}
			else if (sprite instanceof ExtraLife)
			{
				i.remove();
				lives++;
			}
			else if (sprite instanceof Checkpoint.Goal)
			{
				player.setVelX(0);
				movement.setVelX(0);
				player.setFloor(true);
				// Restarts the counter so the stand and celebrate phases are timed from contact.
				time = 0;
			}
			else if (sprite instanceof Checkpoint) restartX = sprite.getPosX(); // Checkpoint o CocoDad
		}

		// El mismo desplazamiento que usa TileMapRenderer para la vista
		int offsetX = Math.max(Math.min(WIDTH / 2 - Math.round(movement.getPosX()) - TileMapRenderer.tilesToPixels(1), 0),
				WIDTH - TileMapRenderer.tilesToPixels(map.getWidth()));
		// Dies when the box is wholly above or below the screen or wholly left of the view. With
		// view X 500, the offset is 320 - 500 - 32 = -212, kept at most 0 and at least 640 minus
		// the map width in pixels, so a right edge below x 212 is off screen.
		if (box.y + box.height < 0 || box.y > HEIGHT || box.x + box.width + offsetX < 0) die();
	}

	private Rectangle box(Sprite sprite)
	{
		return new Rectangle(Math.round(sprite.getPosX()), Math.round(sprite.getPosY()), sprite.getWidth(), sprite.getHeight());
	}

	private boolean hitsTile(float x, float y, Sprite sprite) // Fuera del mapa no hay mosaicos
	{
		Rectangle box = new Rectangle(Math.round(x), Math.round(y), sprite.getWidth(), sprite.getHeight());
		// Scans every tile cell the box covers; the -1 keeps a box that ends exactly on a tile
		// edge out of the next cell, e.g. with 32-pixel tiles, x 0 and width 32 covers only column
		// 0.
		for (int tx = TileMapRenderer.pixelsToTiles(box.x); tx <= TileMapRenderer.pixelsToTiles(box.x + box.width - 1); tx++)
			for (int ty = TileMapRenderer.pixelsToTiles(box.y); ty <= TileMapRenderer.pixelsToTiles(box.y + box.height - 1); ty++)
				if (map.getTile(tx, ty) != null) return true;
		return false;
	}

	private void die()
	{
		lives--;
		// At zero lives play returns to world choice and the map and player are left as they are.
		if (lives > 0) startLevel(resources.reloadMap(), restartX);
		else screen = WORLDS;
	}

	private void startLevel(TileMap newMap, float x)
	{
		// Player and view come from the new map, so any references to the old ones are stale after
		// this.
		map = newMap;
		player = map.getPlayer();
		movement = map.getMovement();
		player.setPosX(x);
		movement.setPosX(x);
		player.setVelX(SPEED);
		movement.setVelX(SPEED);
		restartX = x;
		time = 0;
	}

	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);
		g2.fillRect(0, 0, WIDTH, HEIGHT);
		g2.setColor(Color.white);
		if (screen == WORLDS)
		{
			g2.drawString("Elige un mundo", 20, 30);
			for (int w = 0; w < icons.size(); w++)
			{
				WorldIcon icon = (WorldIcon) icons.get(w);
				g2.drawImage(icon.getImage(), icon.getPosX(), icon.getPosY(), null);
			}
		}
		else if (screen == DIFFICULTY)
		{
			g2.drawString("Elige la dificultad: normal, dificil o extremo", 20, 30);
			for (int d = 0; d < selectors.length; d++)
				g2.drawImage(selectors[d].getImage(), selectors[d].getPosX(), selectors[d].getPosY(), null);
		}
		else if (screen == LOADING)
		{
			g2.drawString("Cargando...", 280, 240);
			// Drawing here, during the timed screen, is what gets the player's animation images
			// loaded before play.
			player.loadImages(g2);
		}
		else
		{
			renderer.draw(g2, map, WIDTH, HEIGHT);
			g2.setColor(Color.white);
			g2.drawString("Vidas: " + lives + "   Mundo " + world + "-" + resources.getLevel(), 10, 20);
		}
	}

	public void mousePressed(MouseEvent e)
	{
		if (screen == WORLDS)
		{
			for (int w = 0; w < icons.size(); w++)
				if (((WorldIcon) icons.get(w)).contains(e.getX(), e.getY()))
				{
					world = w + 1;
					resources.setWorld(world);
					// Level goes back to 1 so the difficulty click loads the first map of this
					// world.
					resources.setLevel(1);
					screen = DIFFICULTY;
					return;
				}
		}
		else if (screen == DIFFICULTY)
		{
			for (int d = 0; d < selectors.length; d++)
				if (selectors[d].contains(e.getX(), e.getY()))
				{
					// Selector order gives difficulty 1 normal, 2 hard and 3 extreme.
					resources.setDifficulty(d + 1);
					lives = 3;
					// startLevel zeroes time before the loading screen starts counting.
					startLevel(resources.loadNextMap(), 0);
					screen = LOADING;
					return;
				}
		}
	}

	public void mouseMoved(MouseEvent e) // Resalta el mundo que esta bajo el raton
	{
		for (int w = 0; w < icons.size(); w++)
		{
			WorldIcon icon = (WorldIcon) icons.get(w);
			// Runs on every screen, swapping each icon between its highlighted and regular image.
			icon.setImage(icon.contains(e.getX(), e.getY()) ? icon.getSelectedImage() : icon.getRegularImage());
		}
	}

	public void keyPressed(KeyEvent e)
	{
		// Space is ignored at the goal, so the pose and celebration cannot be interrupted.
		if (e.getKeyCode() == KeyEvent.VK_SPACE && screen == PLAYING && !player.stands())
			player.transition();
	}

	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
}
