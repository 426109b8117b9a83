/*
 * Moves one enemy across the shared grid canvas.arr one cell at a time, gliding 2 pixels per tick.
 * The canvas calls EnemyMover each tick; with no direction set it draws a random one from 1 to 4,
 * and the matching Move method checks the next cell, where 0 or a value above 5 lets it pass and
 * anything else sets MoveValue back to 0 so the next tick picks again. EnemyCol and EnemyRow
 * change only when a step completes, while MoveX and MoveY hold the pixel offset drawEnemy adds.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Enemy{
	GameCanvas canvas;
	public Random random ;
	public int imgNo,side,EnemyCol,EnemyRow;
	int MoveX,MoveY;
	public boolean up,down,right,left;
	//						   =====================================================
	int MoveValue=0; //         0 means nothing      1 means left            2 means  Right   
	//	 					     3 means up           4 means down
	// ======================================================
	int temp;
	public Enemy(int c,int r, GameCanvas gc)
	{
		EnemyCol=c;
		EnemyRow=r;
		canvas = gc;
		random = new Random();
	}
	public void drawEnemy(Graphics g){		
		if((canvas.userObj.LRmoveHandlr || canvas.userObj.TDmoveHandlr) && !(canvas.userObj.UCCol==6||canvas.userObj.UCCol==30||canvas.userObj.UCRow==6||canvas.userObj.UCRow==30)){
			// While the player's view is scrolling, the player's partial offset is added so the
			// enemy slides along with the map; as in PaintGameArea, not in column or row 6 or 30.
			// The -cellW and -cellH match the grid, which is drawn one cell up and left.
			g.drawImage(ImageLoader.EnemyItem[side][imgNo],(((EnemyCol-canvas.userObj.ScreenX)*canvas.cellW)-canvas.cellW+MoveX+canvas.userObj.moveX),(((EnemyRow-canvas.userObj.ScreenY)*canvas.cellH)-canvas.cellH+MoveY+canvas.userObj.moveY),20);
	    }	
		else
			g.drawImage(ImageLoader.EnemyItem[side][imgNo],(((EnemyCol-canvas.userObj.ScreenX)*canvas.cellW)-canvas.cellW+MoveX),(((EnemyRow-canvas.userObj.ScreenY)*canvas.cellH)-canvas.cellH+MoveY),20);
	}
	void EnemyMover()
	{
		if(MoveValue==0){
			movehandler();
		}
		else if(MoveValue==1)
			MoveLeft();
		else if(MoveValue==2)
			MoveRight();
		else if(MoveValue==3)
			MoveUp();
		else if(MoveValue==4)
			MoveDown();					
	}
	 void movehandler(){
		 MoveValue = rand(4);		
	}
	
	/**
	 * Returns a value from 1 to n; with n of 4 it matches the direction codes of MoveValue.
	 */
	int rand(int n)
	{
		temp = Math.abs( random.nextInt());
		return (1 + temp%n);
	}
	/**
	 * side selects the sprite row in ImageLoader.EnemyItem. MoveValue is kept after a finished
	 * step, so the enemy walks on in one direction until it meets a blocked cell.
	 */
	void MoveRight()
	{
		side=1;
				
		if((canvas.arr[EnemyRow][EnemyCol+1]==0) || (canvas.arr[EnemyRow][EnemyCol+1]>5)){
			 
		  	 right=true;				
	    }
		else
			MoveValue=0;
		if(right){		  	
			 MoveX=MoveX+2;
			 // With cellW 20 a step takes 10 calls: MoveX goes 2, 4 up to 18, then 20 wraps to 0
			 // and the column advances on the next line.
			 if(MoveX==canvas.cellW)MoveX=0;		  	 
			 if(MoveX==0){		 
				 EnemyCol+=1;
				 right=false;
			 }			 
		 }
		
	}
	
		
	void MoveLeft()
	{
		side=0;	
		
		if((canvas.arr[EnemyRow][EnemyCol-1]==0) || (canvas.arr[EnemyRow][EnemyCol-1]>5)){
		     
				left=true;			
	    }else
	    	MoveValue=0;
		if(left){			
			 MoveX=MoveX-2;
			  if(MoveX==(canvas.cellW*-1))MoveX=0;			  
			  if(MoveX==0){
				  EnemyCol-=1;
				  left=false;
			  }
		}
	}
	void MoveDown()
	{
		side=2;
		if((canvas.arr[EnemyRow+1][EnemyCol]==0) || (canvas.arr[EnemyRow+1][EnemyCol]>5)){
			
			down=true;
		}else
			MoveValue=0;
		if(down){			
			 MoveY=MoveY+2;
			  if(MoveY==canvas.cellH)MoveY=0;		  		  
			  if(MoveY==0){
				  EnemyRow+=1;
				  down=false;
			  }
		}
	}
	void MoveUp()
	{
		side=3;
		if((canvas.arr[EnemyRow-1][EnemyCol]==0) || (canvas.arr[EnemyRow-1][EnemyCol]>5)){			
			up=true;		
	    }
		else
			MoveValue=0;
		if(up){
			 // At the top row the offset is not changed and the direction is dropped instead.
			 if(EnemyRow>0){
				 MoveY=MoveY-2;		 
				  if(MoveY==(canvas.cellH*-1))MoveY=0;		  
				  if(MoveY==0){				 
					    EnemyRow-=1;	
					    up=false;
				  }
			 }
			 else MoveValue=0;
		}
	}	
}
