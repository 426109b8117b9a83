/*
 * Timer task: each tick widens the loading canvas areas in phase 1, scrolls the intro story up to
 * -75 while it shows, and repaints.
 */
import java.util.TimerTask;

class LoadingAnimation extends TimerTask
{
	int loop;
	LoadingCanvas lc;

	public LoadingAnimation(LoadingCanvas lc)
	{
		this.lc = lc;
	}
	public void run()
	{
		if(lc.screen==1){
		lc.Xarea += 12;
		lc.Yarea += 16;
		}
		if(lc.mmd.MainCanvas.IntroScreen)
		{
			if(lc.mmd.MainCanvas.storyY>-75)
			lc.mmd.MainCanvas.storyY --;
			lc.mmd.MainCanvas.mypaint();
		}
		lc.mypaint();
	}
  }
