import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * Holds a still icon and an Animation for each state; floor decides whether update adds or
 * subtracts velY.
 */
public class Player extends Sprite {

	// Estados del batman
    private ImageIcon walksFloor; // Estado de caminar arriba
    private ImageIcon walksRoof; // Estado de caminar abajo
    private ImageIcon runsFloor; // Estado de correr arriba
    private ImageIcon runsRoof; // Estado de correr abajo
    private ImageIcon transition; // Estado de transicion de los respectivos estados
    private ImageIcon stand; // Estado de pose para cuando logra el goal
    private ImageIcon fallsFloor; // Estado de caer arriba
    private ImageIcon fallsRoof; // Estado de caer abajo
    private ImageIcon celebrates; // Estado de celebracion para cuando logra el goal
    
    /**
     * now supplies only the width and height, and aNow supplies the drawn frame, so the two can
     * disagree: update switches aNow to a fall animation without touching now.
     */
    private ImageIcon now; // Imagen del estado actual
    
    
    private Animation aNow; // Animacion del estado actual
    private Animation aWalksFloor;
    private Animation aWalksRoof;
    private Animation aRunsFloor;
    private Animation aRunsRoof;
    private Animation aStand;
    private Animation aFallsFloor;
    private Animation aFallsRoof;
    private Animation aCelebrates;
    private Animation aTransition;
    
    
    private boolean floor; // Posicion de arriba o abajo del batman  (TRUE esta arriba, FALSE esta abajo)
    private boolean onTile; // Determina si esta pisando algun mosaico
    private int velX; // Movimiento horizontal
    private int velY; // Movimiento vertical

    public Player(int x, int y)
    {
        super(x, y); // Hereda de sprite
        floor = true; // Comenzará en posición vertical superior
        onTile = true;

        // Se establecen las respectivas imagenes para cada estado del alBatman
        

        now = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre/alRun1.png"));
        
        walksFloor = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre/alRun1.png"));
        walksRoof = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre_techo/alRun1.png"));
        runsFloor = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre/alRun1.png"));
        runsRoof = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre_techo/alRun1.png"));
        transition = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/bola/1.png"));
        
        
        celebrates = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/celebration/02.png")); 
        stand = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/stands/alstands0.png"));
        fallsFloor = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/falls/manos arriba.png"));
        fallsRoof = new ImageIcon(Toolkit.getDefaultToolkit().getImage("imagesBeta/falls/manos arriba.png"));

        aWalksFloor = new Animation();
        aWalksRoof = new Animation(); 
        aRunsFloor = new Animation(); 
        aRunsRoof = new Animation();
        aCelebrates = new Animation();
        aTransition = new Animation();
        aStand = new Animation();
        aFallsFloor = new Animation();
        aFallsRoof = new Animation();
        
        // Twelve passes, i = 0..11. Run, walk and transition get 12 frames each, with transition
        // files numbered 1..12 and run files 0..11.
        for (int i = 0; i <= 11; i++) // en un loop establesco los frames de las imagenes en secuencia para generar la animacion de cada estado
        {
        	aTransition.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/bola/" + (i + 1) + ".png"), 50);
            aWalksFloor.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre/alRun" + i + ".png"), 100);
            aWalksRoof.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre_techo/alRun" + i + ".png"), 100);
            aRunsFloor.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre/alRun" + i + ".png"), 50);
            aRunsRoof.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/corre_techo/alRun" + i + ".png"), 50);
            
            // Celebration files below 10 carry a leading zero: i = 7 loads 09, i = 8 loads 10, i =
            // 10 loads 12, and i = 11 adds nothing, giving 11 frames.
            if (i < 8)
            {
            	aCelebrates.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/celebration/0" + (i + 2) + ".png"), 100);
            }
            else if (i < 11)
            {
            	aCelebrates.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/celebration/" + (i + 2) + ".png"), 100);
            }
            
            // Stand gets frames 0..9 only, so 10 frames.
            if (i < 10) {
            	aStand.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/stands/alstands" + i + ".png"), 100);
                }

        }
        aFallsFloor.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/falls/manos arriba 2.png"), 100); // Este es solo una imagen fija
        aFallsRoof.addFrame(Toolkit.getDefaultToolkit().getImage("imagesBeta/fallsRoof/manos arriba 2.png"), 100); // Este es solo una imagen fija

        aNow = aWalksFloor; // agarro en la animacion ahora su primer estado de walks
        // The vertical step applied on every update; its sign comes from floor, not from this
        // value.
        velY = 10;         // Establezco sus velocidaes
        velX = 0;
    }
    
    /**
     * Flips floor, so following updates move the other way. The transition animation shown here is
     * the one state update will not replace with a fall.
     */
    public void transition() // Cuando cambien de posición
    {
    	now = transition;  // cambio el estado que va en ese momento
        aNow = aTransition;
        
    	if (floor)     // y cambio la posicion vertical
    		floor = false;
    	else
    		floor = true;
    	
    }
    
    public void walk()
    {
        if(floor) {now = walksFloor; aNow = aWalksFloor;} // De acuerdo a la posicion, coloca el correspondiente estado
        else      {now = walksRoof;  aNow = aWalksRoof;}
    }
    
    public void run()
    {
        if(floor) {now = runsFloor; aNow = aRunsFloor;} // De acuerdo a la posicion, coloca el correspondiente estado
        else      {now = runsRoof; aNow = aRunsRoof;}
    }

    /**
     * True only while there is no horizontal speed.
     */
    public boolean stands()
    {
    	if (velX == 0)
    		return true;
    	return false;
    }
    
    @Override
    public int getWidth()
    {
        return now.getIconWidth();
    }

    @Override
    public int getHeight()
    {
        return now.getIconHeight();
    }

    @Override
    public Image getImage()
    {
        return aNow.getImage();
    }

    /**
     * Moves by velX, then by velY up or down. While onTile is false, the fall animation for the
     * current side replaces aNow unless the transition is playing; now is left as it was.
     */
    public void update()  // Actualiza el avance tanto vertical como horizontal
    {
        setPosX(getPosX() + velX);
        if(floor) // La veloidad variará
        	setPosY(getPosY() + velY);
        else
        	setPosY(getPosY() - velY);
        
        if (getOnTile() == false) // Si no está pisando ningun mosaico, icidio su estado de caer de acuerdo a su posicion vertical
        	if (aNow != aTransition) // a no ser que cambie de estado
	        {
	        	if (floor) aNow = aFallsFloor;
	        	else       aNow = aFallsRoof;
	        }
    }

    public void updateAnim(long elapsedTime)    { aNow.update(elapsedTime); }

    public int getVelX()
    {
        return velX;
    }

    public int getVelY() // Dependiendo desde su posicion vertical, tendrá un avance positivo o negativo
    {
    	if (floor) return velY;
    	else       return -velY;
    }

    public void setVelX(int velX)
    {
        this.velX = velX;
    }

    public void setVelY(int velY)
    {
        this.velY = velY;
    }
    
    public void setOnTile(boolean onTile)
    {
    	this.onTile = onTile;
    }
    
    public boolean getOnTile()
    {
    	return onTile;
    }

    public void collideHorizontal()  // Determina modificaciones posicionales si colisiona horizontalmente
    {
        // Undoes this tick's horizontal step, so velX must not change between update and this
        // call.
        setPosX(getPosX() - getVelX());
    }

    /**
     * Undoes the vertical step from update, then picks walk only at Game.SPEED and run for any
     * other speed, including 0.
     */
    public void collideVertical()   // Determina modificaciones posicionales si colisiona verticalmente
    {
    	if(floor) setPosY(getPosY() - velY);
    	else      setPosY(getPosY() + velY);
        if (velX == Game.SPEED) walk(); // Este estado será el cual tendrá de acuerdo a su velocidad en X
        else           run();
    }
    
    public void celebrate() // Desplegamos la animacion de celebracion, pero no se mueve de su posicion vertical
    {
    	// Undoes the vertical step from update, as collideVertical does.
    	if(floor) setPosY(getPosY() - velY);
    	else      setPosY(getPosY() + velY);
    	now = celebrates;
        aNow = aCelebrates;
    }
    
    public void stand() // Desplegamos la animacion de pose, pero no se mueve de su posicion vertical
    {
    	// Same vertical correction as celebrate.
    	if(floor) setPosY(getPosY() - velY);
    	else      setPosY(getPosY() + velY);
    	now = stand;
        aNow = aStand;
    }
    
    public void setFloor(boolean floor)
    {
    	this.floor = floor;
    }
    
    /**
     * Draws the current frame of every animation at -100,-100, up and to the left of the origin.
     * Drawing a Toolkit image starts its loading.
     */
    public void loadImages(Graphics2D g)
    {
    	
    	g.drawImage(aWalksFloor.getImage(), -100, -100, null);
    	g.drawImage(aWalksRoof.getImage(), -100, -100, null);
    	g.drawImage(aRunsRoof.getImage(), -100, -100, null);
    	g.drawImage(aRunsFloor.getImage(), -100, -100, null);
    	
    	
    	g.drawImage(aStand.getImage(), -100, -100, null);
    	g.drawImage(aFallsFloor.getImage(), -100, -100, null);
    	g.drawImage(aFallsRoof.getImage(), -100, -100, null);
    	g.drawImage(aCelebrates.getImage(), -100, -100, null);
    	g.drawImage(aTransition.getImage(), -100, -100, null);
    }
    
    /**
     * Advances every animation by the same elapsed time, not only aNow.
     */
    public void updateLoadAnim(long elapsedTime)    {
    	aWalksFloor.update(elapsedTime);
    	aWalksRoof.update(elapsedTime);
    	aRunsRoof.update(elapsedTime);
    	aRunsFloor.update(elapsedTime);
    	
    	aStand.update(elapsedTime);
    	aFallsFloor.update(elapsedTime);
    	aFallsRoof.update(elapsedTime);
    	aCelebrates.update(elapsedTime);
    	aTransition.update(elapsedTime);
    	}
}
