/*
 * Moves the player over the tile grid canvas.arr one cell at a time. moveUser runs once per timer
 * tick. It checks that the target cell is walkable, sets a direction flag, and then calls one move
 * method. That method finishes the step across several ticks by sliding a pixel offset back to
 * zero. In the middle map columns and rows, a step shifts the view offset ScreenX or ScreenY
 * instead of the on-screen cell. objPick then acts on the tile under the new cell, handling
 * pickups, deadly tiles and level exits. It updates counters and flags in GameCanvas.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class User {
    GameCanvas canvas;
	public int widthIndex;
    public int heightIndex;
    public int Xpos;
    public int Ypos;
    public int side;
    /**
     * Toggles between 0 and 1 on each tick to give a two-frame walk animation.
     */
    public int userImgNo;
    /**
     * UpDown is 1 for up and 2 for down. RightLeft is 2 for right and 1 for left. UpDown is
     * checked first.
     */
    public int UpDown;
    public int RightLeft;
    /**
     * Remaining pixel offset of the current slide. A nonzero value means a step is still in
     * progress.
     */
    public int moveX;
    public int moveY;
    public boolean up;
    public boolean down;
    public boolean right;
    public boolean left;
	
   
    public boolean LRmoveHandlr;
	public boolean TDmoveHandlr;
   
	public int ScreenX;
	public int ScreenY;
	/**
	 * The user's cell in canvas.arr. The on-screen cell is given by widthIndex and heightIndex.
	 */
	public int UCRow;
	public int UCCol;
	
	public User(GameCanvas canvas){
		this.canvas=canvas;
    resetUser();
}
	/**
	 * Starts at map row 3, column 1, drawn at screen column 0, row 2.
	 */
	void resetUser(){
		UCRow= 3;
		UCCol=1;
		
	ScreenX =0;
	ScreenY =0;
	widthIndex=0;
    heightIndex=2;
	userImgNo=0;
	UpDown=0;
    RightLeft=0;
    moveX=0;
    moveY=0;
    up=false;
    down=false;
    right=false;
    left=false;
	}
    public void drawUser(Graphics g){
    // the user sprite slides between cells unless the screen is scrolling instead
    if((!LRmoveHandlr && !TDmoveHandlr) || UCCol==6 || UCCol ==30 || UCRow==6 || UCRow ==30){
   	 g.drawImage(ImageLoader.UserImg[side][userImgNo],widthIndex*canvas.cellW - moveX,heightIndex*canvas.cellH- moveY,Graphics.TOP|Graphics.LEFT);
    }
    else{
   	g.drawImage(ImageLoader.UserImg[side][userImgNo],widthIndex*canvas.cellW,heightIndex*canvas.cellH,Graphics.TOP|Graphics.LEFT);
   	}
}
/***Control Key's for User***/
    void moveUser(){
    	userImgNo++;
	if(userImgNo>=2){
		userImgNo=0;
		}
	if(UpDown==1){
		
		// Tiles 0, 7, 8, 11 and 16 to 20 can be entered. All others block the step.
		if(canvas.arr[UCRow-1][UCCol]==8 || canvas.arr[UCRow-1][UCCol]==7 || canvas.arr[UCRow-1][UCCol]==0 || canvas.arr[UCRow-1][UCCol]==11  || (canvas.arr[UCRow-1][UCCol]>=16 && canvas.arr[UCRow-1][UCCol]<=20))  {
		up=true;
		}	
	}
	else if(UpDown==2){
		
		if(canvas.arr[UCRow+1][UCCol]==7 || canvas.arr[UCRow+1][UCCol]==8 || canvas.arr[UCRow+1][UCCol]==0 || canvas.arr[UCRow+1][UCCol]==11 || (canvas.arr[UCRow+1][UCCol]>=16 && canvas.arr[UCRow+1][UCCol]<=20)  ){
		down=true;
		}	
	}
	else if(RightLeft==2){
		  
		if(canvas.arr[UCRow][UCCol+1]==7 || canvas.arr[UCRow][UCCol+1]==8 || canvas.arr[UCRow][UCCol+1]==0 || canvas.arr[UCRow][UCCol+1]==11 || (canvas.arr[UCRow][UCCol+1]>=16 && canvas.arr[UCRow][UCCol+1]<=20)  ){
		right=true;
		}	
	}

	else{
		if(RightLeft==1){
	if(canvas.arr[UCRow][UCCol-1]==7 || canvas.arr[UCRow][UCCol-1]==8 || canvas.arr[UCRow][UCCol-1]==0 || canvas.arr[UCRow][UCCol-1]==11 || (canvas.arr[UCRow][UCCol-1]>=16 && canvas.arr[UCRow][UCCol-1]<=20)  ){
		left=true;
		}    
	}
	}

		// A flag stays set until its slide ends, so a step already started finishes on later ticks
		// even after the key changes.
		if(up)
		{
		moveUp();
		}
		else if(left)
		{
		moveBack();
		}
		else if(right)
		{
		moveForward();
		}
		else if(down)
		{
		moveDown();
		}

// Runs every tick, so the tile under the user is acted on as soon as a step begins and again on
// each following tick.
objPick();

    }
   
    void moveForward(){
		 TDmoveHandlr=false;
		// Forward steps scroll for columns 6 to 29 and backward steps for columns 7 to 30, so both
		// directions scroll over the same range of columns.
		if(UCCol<6){  
		LRmoveHandlr=false;
		}
		else if(UCCol>=6 && UCCol < 30){
		LRmoveHandlr=true;
		}
		else if(UCCol>=30 ){
		LRmoveHandlr=false;
		}
		
	// A new step starts only when no slide is in progress. With cellW 20, moveX goes 20, 15, 10,
	// 5, 0 over four calls, and the flag is cleared on the last one.
	if(moveX==0){
	moveX=canvas.cellW;
		if(LRmoveHandlr){
		 ScreenX = ScreenX+1; 
			UCCol=UCCol+1;
			System.out.println("moveForward------screen------COL  :" + UCCol);
		}
		else if (!LRmoveHandlr){
		widthIndex=widthIndex+1;
		UCCol=UCCol+1;
		 System.out.println("moveForward------user------COL  :" + UCCol);
		}
	}	
	// The slide ends only if the cell size is a multiple of 5, since moveX must land exactly on 0.
	moveX=moveX-5;
if(moveX==0)
{
right=false;
moveX=0;
}
    }
    
    void moveBack(){
		 TDmoveHandlr=false;
		if(UCCol <=6){  
		LRmoveHandlr=false;
		}
		else if(UCCol >6 && UCCol <=30){
		LRmoveHandlr=true;
		}
		else if(UCCol >30 ){
		LRmoveHandlr=false;
		}
		
	if(moveX==0){		
		moveX=-canvas.cellW;
		if(LRmoveHandlr){
		ScreenX = ScreenX-1;
		UCCol=UCCol-1;
		 System.out.println("moveBack------screen------COL  :" + UCCol);
		}
		else if (!LRmoveHandlr){
		widthIndex=widthIndex-1;
		UCCol=UCCol-1;
		 System.out.println("moveBack------user------COL  :" + UCCol);
		}
	}
	moveX=moveX+5;
if(moveX==0)
{
left=false;
moveX=0;
}
    }
	
	void moveUp(){
		 LRmoveHandlr=false;
		if(UCRow <=6){
		 TDmoveHandlr=false;
		}
		else if(UCRow >6 && UCRow <=30){
		TDmoveHandlr=true;
		}
		else if(UCRow >30 ){
		TDmoveHandlr=false;
		}
	if(moveY==0){    
	moveY=-canvas.cellH;
		if(TDmoveHandlr){
		ScreenY = ScreenY-1;
		UCRow=UCRow-1;
		System.out.println("moveUp------screen------ROW  :" + UCRow);
		}
		else if ((!TDmoveHandlr) ){
		heightIndex=heightIndex-1;
		UCRow=UCRow-1;
		 System.out.println("moveUp------user------ROW  :" + UCRow);
		}
		}
	  moveY=moveY+5; 
		if(moveY==0)
		{
		up=false;
		moveY=0;
		}
    } 
	
    void moveDown(){
		 LRmoveHandlr=false;
		if(UCRow < 6){
		TDmoveHandlr=false;
		}
		else if(UCRow >= 6 && UCRow < 30){
		TDmoveHandlr=true;
		}
		else if(UCRow >= 30 ){
		TDmoveHandlr=false;
		}

	if(moveY==0){	
		moveY=canvas.cellH;
		
			if(TDmoveHandlr ){
			ScreenY=ScreenY+1;
			UCRow=UCRow+1; 
			System.out.println("moveDown-----screen-------ROW  :" + UCRow);
			}
			else if (!TDmoveHandlr ){
			heightIndex=heightIndex+1;    
			UCRow=UCRow+1;  
			 System.out.println("moveDown------user------ROW  :" + UCRow);
			}
		}
		moveY=moveY-5;
if(moveY==0)
{
down=false;
moveY=0;
}
    } 
/**
 * Tiles 16 to 20 add to collection counters 1 to 5. Tiles 7 and 8 kill the user. Tile 11 completes
 * the level, or the game on the last level.
 */
void objPick(){

	if(canvas.arr[UCRow][UCCol]>=16 && canvas.arr[UCRow][UCCol]<=20 )
    {
    if(canvas.arr[UCRow][UCCol]==16)
	{
	canvas.colObj1++;
	}
	else if(canvas.arr[UCRow][UCCol]==17)
	{
	canvas.colObj2++;
	}
	else if(canvas.arr[UCRow][UCCol]==18)
	{
	canvas.colObj3++;
	}
	else if(canvas.arr[UCRow][UCCol]==19)
	{
	canvas.colObj4++;
	}
	else if(canvas.arr[UCRow][UCCol]==20)
	{
	canvas.colObj5++;
	}

		// Clearing the cell stops the same item from being counted again on the next tick.
		canvas. arr[UCRow][UCCol]=0;
		canvas. midlet.sound.stopSound(canvas.midlet.sound.Pick_sound);
		canvas.midlet. sound.playSound(1,canvas.midlet.sound.Pick_sound);
	System.out.println("*********PICKED********");
	}

	if(canvas.arr[UCRow][UCCol]==7 || canvas.arr[UCRow][UCCol]==8){
	canvas. UserDie=true;
	System.out.println("********cactus********");
	}
	if(canvas.arr[UCRow][UCCol]==11){
		// On the last level the game-complete tune and flag are used instead of the level-complete
		// ones.
		if(canvas.levelNo < GameCanvas.maxLevel){
			canvas. midlet.sound.stopSound(canvas.midlet.sound.Pick_sound);
			canvas.midlet. sound.stopSound(canvas.midlet.sound.Die_sound);
			canvas.midlet. sound.playSound(1,canvas.midlet. sound.LevComp_sound);
			canvas. levelComp=true;
			System.out.println("level comp :");
		 }
		else{
		  canvas. midlet.sound.stopSound(canvas.midlet.sound.Pick_sound);
	      canvas. midlet.sound.stopSound(canvas.midlet.sound.Die_sound);
		  canvas.midlet. sound.playSound(1,canvas.midlet. sound.GameComp_sound);
		 canvas. gameComp=true;
		 System.out.println("***game comp ***");
		}
	}	
	}
}
