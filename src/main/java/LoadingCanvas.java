/*
 * Splash canvas with two phases that advance inside paint. Phase 0 draws the logo and a progress
 * bar that grows 5 pixels per paint, so 20 paints fill its 100-pixel frame. Phase 1 then shows the
 * story backdrop and the game name for 30 more paints before asking the midlet for the main menu.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{
	int HH,WW,count;
	int screen=0;
	int yCord,pause;
	int Xarea =0,Yarea = 0;
	public Timer t;
	Image cmlogo;
	Image Storyback;
	Image Gamename;
	int up,down;
	GameMidlet mmd;
	public LoadingCanvas(GameMidlet mmd)
	{
		setFullScreenMode(true);
		try {
			cmlogo = Image.createImage("/logo.png");
			Gamename = Image.createImage("/gameName.png");
			Storyback = Image.createImage("/storyback.png");
		}
		catch(Exception e) {
			System.out.println("Problem in Image loding in loding "+e);
		}	
		this.mmd= mmd;
		HH=Constants.CANVAS_HEIGHT;
		WW=Constants.CANVAS_WIDTH;
		count = 0;
		yCord = 0;
		up = 0;down = 0;
		
		startTimer();
	}
	
	
    /**
     * The null check stops a second call from starting another timer. The task fires every 100 ms
     * after a 10 ms delay and stops only through endTimer, which the main canvas calls when it
     * leaves the intro.
     */
    void startTimer(){
    
    	if(t == null)
    	{
      		t = new Timer();
			t.schedule(new LoadingAnimation(this),10,100);  
    	}
     }
    public void endTimer(){
    
    	if(t != null)
    	{
			t.cancel();
			t=null;
    	}
    }
	public void paint(Graphics g)
	{
		if(screen==0){
		g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.setColor(255,255,255);
		g.fillRect(0,0,WW,HH);
		if(count<20)
		count++;
		g.drawImage(cmlogo,WW/2-64,HH/2-70, 0);
		g.setColor(255,0,0);
		g.drawString("www.studio.example",WW/2,HH-40,Graphics.HCENTER|Graphics.TOP);
		// With count at most 20, the filled width reaches 100, the same width as the outline drawn
		// next.
		g.fillRect(WW/2 - 50,HH-60,count*5, 8);
		g.setColor(0,0,0);
		g.drawRect(WW/2 - 50,HH-60, 100, 8);
		if(count>=20)
		{
			count=0;
			screen=1;
		}
		}
		else if(screen==1)
		{
			count++;
			g.drawImage(Storyback,WW/2,HH/2, 3);
			g.drawImage(Gamename,WW/2+15,HH/2-5, 3);
			if(count>=30)
			{
				mmd.callMainNenu();
				System.out.println("MMMMMMM");
			}
			
		}
	}
	public void mypaint()
	{
		repaint();
		serviceRepaints();
	}
}
