/*
 * Runs the play screen: a 39x39 grid arr, the user, the enemies in EnemyObj, and the collection
 * counters and clock shown below the map. A java.util.Timer started by startTimer schedules a
 * gameTimer task every 150 ms, while paint chooses among the play view, the death animation, the
 * level-complete loading screen and the game-complete image from the flags UserDie, levelComp and
 * gameComp. keyPressed steers the user, pauses and resumes, and after a death or level end reloads
 * a level through the midlet's LevelLoader and CreateObject.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
    GameMidlet midlet;
    TextWriter textWrite;
    User userObj;
    public Enemy EnemyObj[];
    public Timer timer;
    public Font font;
    public static final int maxLevel=5;
    public boolean isCollectionComp,levelComp,gameComp;
	public int compImgNo;
  int ww = Constants.CANVAS_WIDTH,hh = Constants.CANVAS_HEIGHT;
	int textyes=0;
 	public int[] textArr = new int[4];
	public int arr[][];
	final int cellH=20,cellW=20;
	public int i,j,levelNo;
	public boolean UserDie;	
	public int ImgNo,ImgNo2,loop,maxEnemy,maxObj1,maxObj2,maxObj3,maxObj4,maxObj5,colObj1,colObj2,colObj3,colObj4,colObj5,min,sec;
    public boolean pauseGame;
    public int gamestate;// 0 means active   1 means pause
	int counter;
	public int loadImgNo;
	int loadCount;
	
      
public GameCanvas(){
	  
}
/**
 * Loads the five sounds, then builds the user, grid and 30 enemy slots; levelNo is set to 1, but
 * the grid is filled later by callgame.
 */
public GameCanvas(GameMidlet m) {        
    m.sound.PickSound();
    m.sound.LoadDieSound();
    m.sound.LoadlevCompSound();
    m.sound.LoadLoosSound();
    m.sound.LoadGameCompSound();
    userObj = new User(this);
    setFullScreenMode(true);
    midlet = m;
    textWrite=new TextWriter();   
    arr=new int[39][39];
    EnemyObj= new Enemy[30];
    levelNo=1;
    font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
}

/**
 * Restores per-level state: clock to 6 and 60, item counts to 0, gamestate 0 and pauseGame true.
 * maxEnemy 30 equals the length of EnemyObj, so every slot is drawn and moved.
 */
void reset(){
	counter=0;
	loop=0;
	ImgNo=1;
	maxEnemy=30;
	min=6;
	sec=60;
	gamestate=0;
	pauseGame=true;	
	textArr[0] =73;
	textArr[1] =85;	
	textArr[2] =80;
	textArr[3] =25;
	loadImgNo=0;
	maxObj1=0;
	maxObj2=0;
	maxObj3=0;
	maxObj4=0;
	maxObj5=0;
	colObj1=0;
	colObj2=0;
	colObj3=0;
	colObj4=0;
	colObj5=0;
}


/**
 * Direction keys are taken only while the user sits exactly on a cell, so a turn never starts
 * inside a step; RightLeft or UpDown holds the request until keyReleased clears both.
 */
protected void keyPressed(int keyCode){
	switch(keyCode){
		// left key : -3
		case Constants.LEFT_KEY:
		case  Constants.FOUR_KEY:
			if ( userObj.moveY==0 && userObj.moveX==0) {
				userObj.side=0;		
				userObj.RightLeft  =1;				
			}
			break;
		// right key : -4
		case Constants.RIGHT_KEY:	
		case  Constants.SIX_KEY:
			if ( userObj.moveY==0 &&userObj.moveX==0) {	
				userObj.side=1;		
				userObj.RightLeft  =2;
			}
			break;
		// up key : -1
		case Constants.UP_KEY:	
		case  Constants.TWO_KEY:
			if ( userObj.moveY==0 &&userObj.moveX==0) {	
				userObj.side=2;
				userObj.UpDown  =1;
			}
			break;
		// down key : -2
		case Constants.DOWN_KEY:
		case  Constants.EIGHT_KEY:			
			if ( userObj.moveY==0 &&userObj.moveX==0) {
				userObj.side=3;
				userObj.UpDown  =2;
			}
			 break;
		// While alive, the first press pauses and a press while paused resets and returns to the
		// menu; after a death it answers No, but only once the prompt is up at loop 40.
		case Constants.RIGHT_SOFT_KEY:
			if(!UserDie){
			  if(gamestate==0){
				  gamestate=1;
				  endTimer();
			  }else{
			   	reset();
				userObj.resetUser();
				midlet.callMainNenu();
			  }
			}
			else if ((UserDie) && (loop >=40)){
				UserDie=false;
				midlet.objCreate.enemyNo = 0;
				reset();
				userObj.resetUser();		
				midlet.sound.stopSound(midlet.sound.Die_sound);
				midlet.callMainNenu();
			}
			break;
			
		// pauseGame is false only after levelCompAnimation has finished loading, so this press
		// starts the new level; otherwise it answers Yes after a death or toggles pause.
		case Constants.LEFT_SOFT_KEY:
			if(pauseGame==false){
				if(levelComp){
					levelComp=false;
					pauseGame=true;
					startTimer();
				}
			}
			else if( pauseGame )
			{ 
				if (UserDie){ 					
					if(loop >=40){	
						UserDie=false;
						midlet.objCreate.enemyNo = 0;
						userObj.resetUser(); 
						reset();
						// The grid must be reloaded before createEnemy, which turns its 10 cells
						// into enemies; enemyNo is cleared first so they fill from slot 0.
						midlet.loader.loadLevel(levelNo,arr);
						midlet.objCreate.createEnemy(arr); 
						midlet.sound.stopSound(midlet.sound.Die_sound);
						startTimer();
					}
				}else{
				  if(gamestate==1){
				   gamestate=0;
				   startTimer();
				  }else{
				  gamestate=1;
				  endTimer();
				 }
			  }
			}
			break;
			
		case Constants.OK_KEY:
			if(pauseGame==false){
				if(levelComp){
					levelComp=false;
					pauseGame=true;
					startTimer();
				}
			}
			else if( pauseGame )
			{ 
				if (UserDie){ 
					if(loop >=40){			
						UserDie=false;
						midlet.objCreate.enemyNo = 0;
						userObj.resetUser(); 
						reset();
						midlet.loader.loadLevel(levelNo,arr);
						midlet.objCreate.createEnemy(arr);
						midlet.sound.stopSound(midlet.sound.Die_sound);
						startTimer();
					}
				}
		 }
		break;
	}

	repaint();	
	
	// Any key while the game-complete image is shown resets state and leads back to the menu.
	if (gameComp){
		gameComp=false;
		
		midlet.objCreate.enemyNo = 0;
      reset();
      midlet.sound.stopSound(midlet.sound.GameComp_sound);
      userObj.resetUser();
		midlet.callMainNenu();
	}
}	

protected void keyReleased(int keyCode){  
	userObj.RightLeft  = 0;	
	userObj.UpDown = 0;							
}  

public void hideNotify()
{
	endTimer();	
	gamestate=1;      
}

public void showNotify()
{
	// A death animation that lost the screen goes on to the prompt, which its keys wait for.
	if(UserDie)
		startTimer();
}


public void paint(Graphics g){
	g.setFont(font);
  if ( ( UserDie==false) && (levelComp==false)&& (gameComp==false)){
		PaintGameArea(g);		
		userObj.drawUser(g);
		for(int i=0;i<maxEnemy;i++)
		{	if(EnemyObj[i]!=null)
			  EnemyObj[i].drawEnemy(g);
		}				
		g.drawImage(ImageLoader.GameItem[0],0,240,20);
		
		if(gamestate==1){
		  textWrite.paint(g,"RESUME ",5,hh-10,TextWriter.LEFT,TextWriter.VCENTER);
		  textWrite.paint(g,"QUIT",ww-5,hh-10,TextWriter.RIGHT,TextWriter.VCENTER);					
	    }
		onScreenInfo(g);
	
	}else if(UserDie ){
		UserDieAnimation(g);
	}else if(levelComp )
	{ 
		if(levelNo<=maxLevel)
		levelCompAnimation(g);
	}
	else if(gameComp ) {
		gameCompAnimation(g);
  }
}	

	
/**
 * Draws a 14x14 window of arr from ScreenX, ScreenY, shifted one cell up and left so the extra row
 * and column can slide in while the user's offset is added during a scroll. Values 0 to 8 index
 * ArrayItem directly, 16 to 20 use the image 6 lower (18 draws ArrayItem[12]), and 11 draws as
 * ArrayItem[0]; other values draw nothing here.
 */
void PaintGameArea(Graphics g) {
	//**Draw Game Area  	
	for(i = 0;i < 14; i ++ ){
		for(j = 0;j < 14; j ++ ){
			 if(arr[j+userObj.ScreenY][i+userObj.ScreenX]>=0 && arr[j+userObj.ScreenY][i+userObj.ScreenX]<=8){
					if((userObj.LRmoveHandlr|| userObj.TDmoveHandlr)&& !(userObj.UCCol==6||userObj.UCCol==30||userObj.UCRow==6||userObj.UCRow==30)){
		    		g.drawImage(ImageLoader.ArrayItem[arr[j+userObj.ScreenY][i+userObj.ScreenX]],(i*cellW)-cellW+userObj.moveX,(j*cellH)-cellH+userObj.moveY,20);
		    	}	else
		    	g.drawImage(ImageLoader.ArrayItem[arr[j+userObj.ScreenY][i+userObj.ScreenX]],(i*cellW)-cellW,(j*cellH-cellH),20);
		    }
			if(arr[j+userObj.ScreenY][i+userObj.ScreenX]>=16 && arr[j+userObj.ScreenY][i+userObj.ScreenX]<=20){
				if((userObj.LRmoveHandlr|| userObj.TDmoveHandlr)&& !(userObj.UCCol==6||userObj.UCCol==30||userObj.UCRow==6||userObj.UCRow==30)){
		    		g.drawImage(ImageLoader.ArrayItem[arr[j+userObj.ScreenY][i+userObj.ScreenX]-6],(i*cellW)-cellW+userObj.moveX,(j*cellH)-cellH+userObj.moveY,20);
		    	}	else
			    g.drawImage(ImageLoader.ArrayItem[arr[j+userObj.ScreenY][i+userObj.ScreenX]-6],(i*cellW)-cellW,(j*cellH-cellH),20);

			}
			if(arr[j+userObj.ScreenY][i+userObj.ScreenX]==11 ){
				if((userObj.LRmoveHandlr|| userObj.TDmoveHandlr)&& !(userObj.UCCol==6||userObj.UCCol==30||userObj.UCRow==6||userObj.UCRow==30)){
		    		g.drawImage(ImageLoader.ArrayItem[0],(i*cellW)-cellW+userObj.moveX,(j*cellH)-cellH+userObj.moveY,20);
		    	}	else
			    g.drawImage(ImageLoader.ArrayItem[0],(i*cellW)-cellW,(j*cellH)-cellH,20);
			}
					
		}
  } 
}

/**
 * The upper number of each pair is the target, the lower the collected count; seconds below 10 get
 * a leading zero, so 5 and 7 show as 5:07.
 */
void onScreenInfo(Graphics g) {
	textWrite.paint(g,""+maxObj1,67,275,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+colObj1,67,300,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+maxObj2,92,275,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+colObj2,92,300,TextWriter.LEFT,TextWriter.TOP);	
	textWrite.paint(g,""+maxObj3,117,275,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+colObj3,117,300,TextWriter.LEFT,TextWriter.TOP);	
	textWrite.paint(g,""+maxObj4,142,275,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+colObj4,142,300,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+maxObj5,165,275,TextWriter.LEFT,TextWriter.TOP);
	textWrite.paint(g,""+colObj5,165,300,TextWriter.LEFT,TextWriter.TOP);
	if(sec<10)	textWrite.paint(g,""+min+":0"+sec,ww-16,295,TextWriter.RIGHT,TextWriter.TOP);
	else        textWrite.paint(g,""+min+":"+sec,ww-16,295,TextWriter.RIGHT,TextWriter.TOP);	 
}

	void gameCompAnimation(Graphics g) {
		 g.drawImage(ImageLoader.GameCompItem[compImgNo],0,0,20);
	}
	
	
	/**
	 * At loadCount 3 levelNo advances and Levelhandler loads it; at 100 the timer stops, pauseGame
	 * turns false so OK or the left soft key can continue, and loadCount returns to 0.
	 */
	void levelCompAnimation(Graphics g) {
 	     
 	     	
 	     	g.drawImage(ImageLoader.menuItem[1],0,0,20);
	         	if(loadCount==3){
	         	levelNo++;
	     		    Levelhandler();
	     	}
	     	String st="Loading next Level...";
	     	if(loadCount >= 100){
			  endTimer();	
	     		pauseGame=false;
	     		st="Press Ok to continue...";
	     		midlet.sound.stopSound(midlet.sound.LevComp_sound);
	     		g.drawImage(ImageLoader.LoadingItem[8],ww/2,hh/2+20,3);
	     		loadCount=0;
	     	}	     	
	     	System.out.println("***loadCount : "+loadCount);
	     	g.drawString(st,ww/2,hh/2+40,Graphics.HCENTER|Graphics.TOP); 
	     	g.drawImage(ImageLoader.LoadingItem[loadImgNo],ww/2,hh/2+10,3);
}

	void Levelhandler() {
		reset();
        userObj.resetUser(); 
         midlet.objCreate.enemyNo = 0;
         midlet.loader.loadLevel(levelNo,arr);	
         midlet.objCreate.createEnemy(arr); 
         System.out.println("***level loaded ***"+levelNo);
	}


		/**
		 * Each call is one paint; every 5th call advances ImgNo. Frames 1 to 4 show at the user's
		 * cell, then ImgNo2 cycles 0 to 4 and loop grows on 4 of every 5 calls, so the Yes/No
		 * prompt and timer stop come about 50 calls later, when loop reaches 40.
		 */
		void UserDieAnimation(Graphics g) {						
			counter++;
			if(ImgNo<=4){
				System.out.println("***collision***");
				g.drawImage(ImageLoader.GameItem[ImgNo],(userObj.widthIndex)*cellW,(userObj.heightIndex)*cellH,20);				
			}else if(ImgNo>4){
				if(ImgNo2>=4)ImgNo2=0;
				    else {ImgNo2++;loop++;}
				g.drawImage(ImageLoader.menuItem[1],0,0,20);
				g.drawImage(ImageLoader.GameItem[10],70,80,20);
				g.drawImage(ImageLoader.GameItem[ImgNo2+5],80,190,3);
				if(loop >=40){				
					 endTimer();
					 g.drawImage(ImageLoader.menuItem[1],0,0,20);
					 g.drawString( "Do you ant to paly again ?",ww/2,hh/2,Graphics.HCENTER|Graphics.TOP); 
					 g.drawString( "Yes",30,hh/2+40,Graphics.LEFT|Graphics.TOP); 
				     g.drawString( "No",ww-30,hh/2+40,Graphics.RIGHT|Graphics.TOP); 					
				     System.out.println("***yes no***");
				     ImgNo=1;
			         ImgNo2=0;
				}					
			}			
		    if(counter==5){
		    	counter=0;
		    	ImgNo++;
		    }
	}

		
		/**
		 * When every collected count equals its target, each cell holding 1 becomes 11, which
		 * PaintGameArea draws as ArrayItem[0]; once none are left the scan changes nothing.
		 */
		void isCollectionComp() {
			if((colObj1==maxObj1 ) && (colObj2==maxObj2) && (colObj3==maxObj3) && (colObj4==maxObj4) && (colObj5==maxObj5)){
				isCollectionComp=true;	
							
				if(isCollectionComp){
					for(int t=0;t<39;t++)
			               for(int k=0;k<39;k++)
			            	   if(arr[k][t]==1)
			            	   arr[k][t] = 11;						            						
				 isCollectionComp=false;                                                                                                                                              
				}
			}
		}
		
		void enemyMover() {
			for(int p=0;p<maxEnemy;p++)
			{
			  if (EnemyObj[p]!=null)
					EnemyObj[p].EnemyMover();
			}
		}
		
		/**
		 * Collision is tested only when the user is on a whole cell, since it compares grid
		 * positions, and only after user and enemies have moved this tick.
		 */
		void timeraction() {              
              if ((UserDie==false) && (levelComp==false)){                
              userObj.moveUser();
              enemyMover();
            isCollectionComp();
            if(userObj.moveX==0 && userObj.moveY==0)
            	checkCollision();
			}
		}

void startTimer(){
 if(timer == null) {
 	timer =new Timer();
 	timer.schedule(new gameTimer(this),0L,150);
 }

}

/**
 * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared for startTimer to
 * build a new one.
 */
void endTimer(){
 if(timer != null) {
 	
 	timer.cancel();
 	timer = null;
 }
}

public void myPaint() {
 repaint();
}



/**
 * An enemy counts by EnemyCol and EnemyRow, the cell it is leaving until its step ends. A hit
 * restarts the die sound and sets UserDie, which halts timeraction and turns paint to the death
 * animation.
 */
void checkCollision(){
	for(int p=0;p<maxEnemy;p++)
	{
	if (EnemyObj[p]!=null){
		if((EnemyObj[p].EnemyCol==userObj.UCCol) && (EnemyObj[p].EnemyRow ==userObj.UCRow)){
		   	midlet.sound.stopSound(midlet.sound.Pick_sound);
			midlet.sound.stopSound(midlet.sound.Die_sound);     	
		  	midlet.sound.playSound(1,midlet.sound.Die_sound);  
			System.out.println("***collision***");
			   UserDie=true;			 
		}
	}	
	}
	
	}

      
      
   }//END CLASS DEFINITION
