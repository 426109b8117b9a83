/*
 * Creates the game's shared objects and switches the display among the loading, menu and game
 * canvases. One start method builds sound, the menu and loading canvases and the level loader; the
 * other shows the loading canvas, then builds images, the game canvas and the CreateObject that
 * fills its enemy slots, which needs the canvas first.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMidlet extends MIDlet {
	public GameCanvas canvas;
	public MainCanvas MainCanvas;
	public LoadingCanvas LoadingCanvas;
	public SoundHandler sound;
	public ImageLoader imageload;
	public LevelLoader loader;
	public CreateObject objCreate;
	 
protected void VSERV_BCI_orgApp_Start_001() throws MIDletStateChangeException {
		 Display.getDisplay(this).setCurrent(LoadingCanvas);
		 imageload=new ImageLoader(this);
		  System.out.println("1");
		 canvas = new GameCanvas(this);
		 System.out.println("2");
		 objCreate = new CreateObject(canvas);
    
}


/**
	This function is called at the time of closing of a midlet.
*/
protected void destroyApp(boolean cond){
    
}

/**
	This function is called at the time of pausing the midlet.
*/
protected void pauseApp(){

}

 /**
  * State is reset before loadLevel fills the grid and createEnemy reads it, and the timer starts
  * only after the canvas is shown.
  */
 public void callgame(){
  canvas.levelNo=1;
   canvas.reset();
   canvas.userObj.resetUser();
   objCreate.enemyNo = 0;
   loader.loadLevel(1,canvas.arr);
   objCreate.createEnemy(canvas.arr);
   Display.getDisplay(this).setCurrent(canvas);
    canvas.startTimer();
 }
 public void callMainNenu()
 {
  MainCanvas.IntroScreen = false;
  MainCanvas.storyY=0;
  LoadingCanvas.startTimer();
  Display.getDisplay(this).setCurrent(MainCanvas);
 }

 public void midStop() {
  destroyApp(false);
  new VSERV_BCI_CLASS_000(this).showAtEnd();
}
 
 public void iOpenUrl() {
try
{
    platformRequest("http://mobile.rediff.com/x/spl/splh?S=MixZone");
}
catch(Exception e){}

}

public void VSERV_BCI_orgApp_Start_000()
{	
	sound = new SoundHandler(this);
	MainCanvas=new MainCanvas(this);
	LoadingCanvas=new LoadingCanvas(this);
	System.out.println("GameMidlet");
 	loader=new LevelLoader(this);
}

protected void startApp(){
    new VSERV_BCI_CLASS_000(this).showAtStart();  
}

}//END CLASS DEFINITION
