/*
 * Drives each frame from a java.util.Timer. Level-complete and game-complete states only advance
 * their animation counters. Normal play runs the canvas game logic and the countdown clock. A
 * repaint follows in every case.
 */
import java.util.TimerTask;

/**
TIMER CLASS FOR ANIMATION
*/
class gameTimer extends TimerTask {
    private GameCanvas canvas;
	int temploop;
	int timeLoop;

    public gameTimer(GameCanvas canvas){
      this.canvas=canvas;
    }


    public void run(){
      if(canvas.levelComp){
		 LevelLoad();
		 }
	   else if(canvas.gameComp){
		 gameComp();
		 }
	 	else{
		 canvas. timeraction();
		 time();
		 }
	    canvas.myPaint();
    }
	
	void time(){
	timeLoop++;
	 // Seven ticks make one clock second. For example, min 1 and sec 1 run out after 7 ticks and
	 // become min 0, sec 60.
	 if(timeLoop==7){
	 canvas.sec--;   
	   if(canvas.sec <=0){
	   // Time is up when the seconds run out at 0 minutes, so the clock stops at 0:00.
	   if(canvas.min >0){
	   canvas.min--;
	   canvas.sec=60;
	   }
	   else{ 
		System.out.println("***times up***");
	   canvas.ImgNo=5;
	   canvas.UserDie=true;
	   }
	   }
	 timeLoop=0;
      }
	}
	
	
	void LevelLoad(){
	// Cycles loadImgNo through 1 to 7, while loadCount keeps counting for the whole load screen.
	if(canvas.loadImgNo >=7){
	canvas.loadImgNo=0;
	}
	canvas.loadImgNo++;
	canvas.loadCount++;
	}
	void gameComp(){
	temploop++;
	   // Advances compImgNo through 1 to 5 once every two ticks.
	   if(temploop==2){
	    if(canvas.compImgNo >=5){
	    canvas.compImgNo=0;
		}
		canvas.compImgNo++;
		temploop=0;
	   }
	}
  }
