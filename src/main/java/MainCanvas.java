/*
 * Draws and drives the main menu: five items on a background image, with a pointer image on each
 * side of the selected one, plus full-screen overlays for settings, help, credits, a link prompt
 * and the scrolling intro story. keyPressed changes the selection, the overlay flags and the
 * scroll offsets, then asks for a repaint. paint draws the menu and then at most one overlay,
 * chosen in a fixed order. storyY is not moved here but by the loading canvas timer task, so that
 * timer must still run when the intro opens. Leaving the intro cancels the timer and starts the
 * game.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas
{
	TextWriter textWrite ;
	GameMidlet midlet;
	public Font font;
	/**
	 * Indexes 0 to 4 are the menu rows, 5 and 6 the two sound labels and 7 the back label; the
	 * slots above 7 stay null.
	 */
	String[] MenuItems= new String[15];
	/**
	 * Only rows 0 to 4 are set, 20 pixels apart starting at y 110. Settings reuses rows 2 and 3
	 * for its two entries.
	 */
	int[][]xyCords=new int[7][2];
	int itemNo;
	public final int X=0,Y=1;
	int ww,hh;
	/**
	 * paint draws only the first flag that is set, checked in the order settings, about, help,
	 * link prompt, intro.
	 */
	public boolean  aboutScreen,settingScreen,helpScreen,moreApp,soundOnOf,IntroScreen;
	public String[] iName;
	public long[] iScore;
	/**
	 * settingBar is only ever 2 or 3, the xyCords row of the sound entry or of the back entry.
	 * helpY runs from 0 down to -45 in steps of 15, while scrollerY moves 4 per step the other
	 * way.
	 */
	public int levelLock,settingBar,helpY,scrollerY; 
	/**
	 * Story text offset. It starts at 0, and the loading animation task lowers it one pixel per
	 * tick while the intro shows, down to -75.
	 */
	int storyY;
	
	MainCanvas(GameMidlet m)
	{
		ww= Constants.CANVAS_WIDTH;
		hh= Constants.CANVAS_HEIGHT;
		// Loads the intro sound that choosing PLAY starts and leaving the intro stops.
		m.sound.LoadIntroSound();
		setFullScreenMode(true);
		midlet=m;
		textWrite= new TextWriter();
		
		MenuItems[0] ="PLAY";
		MenuItems[1] ="SETTINGS";
		MenuItems[2]="HELP";
		MenuItems[3]="CREATOR";
		MenuItems[4]="EXIT";
		MenuItems[5]="SOUND ON";
		MenuItems[6]="SOUND OFF";
		MenuItems[7]="BACK";
		
		xyCords[0][X] = ww/2 ;
		xyCords[0][Y] = 110 ;
		
		xyCords[1][X] = ww/2 ;
		xyCords[1][Y] = 130 ;
		
		xyCords[2][X] = ww/2 ;
		xyCords[2][Y] = 150 ;
		
		xyCords[3][X] = ww/2 ;
		xyCords[3][Y] = 170 ;
		
		xyCords[4][X] = ww/2 ;
		xyCords[4][Y] = 190 ;
		
		itemNo=0;
		settingBar=2;
		aboutScreen=false;
		IntroScreen=false;
		settingScreen=false;
		helpScreen=false;
		moreApp=false;
		soundOnOf=true;
	    font= Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	    helpY=0;scrollerY=0;
	}
	protected  void keyPressed(int key)
	{
		switch(key)
		{
			// The checks below are not one else chain. The story takes the key alone; after the
			// settings overlay handles it, the itemNo checks still run with the current selection.
			case Constants.OK_KEY:
			case Constants.LEFT_SOFT_KEY:
			{
				if(IntroScreen)
				{
					// Select continues only once the story has scrolled to -50 or beyond. The right
					// soft key is accepted only at -50 or above.
					if(storyY<=-50){
					midlet.LoadingCanvas.endTimer();
					IntroScreen=false;
					midlet.sound.stopSound(midlet.sound.Intro_sound);
					midlet.callgame();
					}
					break;
				}
				else if(settingScreen)
				{
					// Row 2 toggles the sound. Row 3 closes the overlay, and its break skips the
					// itemNo checks, so the overlay is not opened again.
					if(settingBar==2)
						if(soundOnOf)
							soundOnOf = false;
						else
							soundOnOf = true;
					else if(settingBar==3)
					{
						settingScreen=false;
						break;
					}
					// Copies the flag into the sound object as 1 or 0. Closing through row 3
					// leaves that value as it was.
					midlet.sound.isSound = soundOnOf ? 1 : 0;
				}
				if(moreApp)
				{
					midlet.iOpenUrl();
					midlet.midStop();
				}
				// Settings is entered with itemNo 1, so after a toggle the itemNo 1 check sets
				// settingScreen to true again and the overlay stays open.
				if(itemNo==0)
				{ IntroScreen=true;
				  midlet.sound.playSound(1,midlet.sound.Intro_sound);
				}
				if(itemNo==1)
				{
					settingScreen=true;
					System.out.println("SCORE SCREEN");
				}
				if(itemNo==2)
				{	helpScreen=true;}
				
				if(itemNo==3)
				{	aboutScreen=true;}
				
				if(itemNo==4)
				{
					midlet.destroyApp(true);
					new VSERV_BCI_CLASS_000(midlet).showAtEnd();
					// Returning here skips the repaint at the end of the method.
					return;
				}
				break;
			}
			case Constants.DOWN_KEY:
			case Constants.EIGHT_KEY:
			{
				if(settingScreen)
				{
					if(settingBar==2)
						settingBar=3;
						
					else if(settingBar==3)
					 settingBar=2;
				}
				else if(helpScreen)
				{
					// Each press scrolls the help text up 15 pixels, three presses at most (0,
					// -15, -30, -45), and the scroller moves from 0 to 12.
					if(helpY>-45)
					{
						helpY-=15;
						scrollerY+=4;
					}
				}
				else if(!settingScreen&&!helpScreen&&!aboutScreen&&!moreApp)
				{
					// The selection wraps from the last item, 4, back to 0.
					if(itemNo<4)
						itemNo++;
					else
						itemNo=0;
					
					System.out.println("Iteno  ."+itemNo);
				}
				break;
			}
			// Up keys. The menu wraps from item 0 to 4, and help scrolls back no
			// further than 0.
			case Constants.TWO_KEY:
			case Constants.UP_KEY:
			{
				if(settingScreen)
				{
					if(settingBar==3)
						settingBar=2;
						
					else if(settingBar==2)
					 settingBar=3;
				}
				else if(helpScreen)
				{
					if(helpY<0)
					{
						helpY+=15;
						scrollerY-=4;
					}
				}
				else if(!settingScreen&&!helpScreen&&!aboutScreen&&!moreApp)
				{
					if(itemNo>0)
						itemNo--;
					else
						itemNo=4;
					System.out.println("Iteno  ."+itemNo);
				}
				break;
				
			}
			// The right soft key backs out of the about screen, the help screen or the link
			// prompt, and help also resets its scroll. In settings no branch matches, so the key
			// does nothing; on the bare menu it exits.
			case Constants.RIGHT_SOFT_KEY:
			{
				if(IntroScreen)
				{
					if(storyY>=-50){
					midlet.LoadingCanvas.endTimer();
					IntroScreen=false;
					midlet.sound.stopSound(midlet.sound.Intro_sound);
					midlet.callgame();
					}
					break;
				}
				else if(aboutScreen)
				{
					aboutScreen=false;
					break;
				}
				else if(helpScreen)
				{
					helpY=0;scrollerY=0;
					helpScreen=false;
					break;
				}
				else if(moreApp)
				{
					moreApp=false;
					break;
				}
				if(!aboutScreen&&!settingScreen&&!helpScreen&&!moreApp&&!IntroScreen)
				{
					midlet.destroyApp(true);
					new VSERV_BCI_CLASS_000(midlet).showAtEnd();
					return;
				}
				break;
			}
		}
		repaint();
	}	
	public void paint(Graphics g)
	{
		g.setFont(font);
		g.drawImage(ImageLoader.menuItem[1],0,0,20);
		// The menu rows are always drawn, and an overlay then paints the full background over
		// them.
		for(int m=0;m<=4;m++)
		{
			textWrite.paint(g,MenuItems[m],xyCords[m][X],xyCords[m][Y],TextWriter.HCENTER,TextWriter.VCENTER);
		}
		// Each pointer sits half the label's width from the centre, the width being characters
		// times CELLW. PLAY has 4 characters, so the pointers go at ww/2 minus and plus 2*CELLW,
		// anchored RIGHT and LEFT so they sit on either side of the text.
		g.drawImage(ImageLoader.menuItem[2],(ww/2)-((MenuItems[itemNo].length()*TextWriter.CELLW)/2),xyCords[itemNo][Y]+5,g.VCENTER|g.RIGHT);
		g.drawImage(ImageLoader.menuItem[2],(ww/2)+((MenuItems[itemNo].length()*TextWriter.CELLW)/2),xyCords[itemNo][Y]+5,g.VCENTER|g.LEFT);
		if(settingScreen)
		{
			printSetting(g);
		}
		else if(aboutScreen)
		{
			printAbout(g);
		}
		else if(helpScreen)
		{
			printHelp(g);
		}
		else if(moreApp)
		{
			moreApps(g);
		}
		else if(IntroScreen)
		{
			Story(g);
		}
	}
	public void mypaint()
	{
		repaint();
		serviceRepaints();
	}
	public void printAbout(Graphics g)
	{
		 g.drawImage(ImageLoader.menuItem[1],0,0,20);
		 g.drawImage(ImageLoader.cmlogo,getWidth()/2,80,17|g.HCENTER);
		 g.setColor(0,0,0);
		 g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		 textWrite.paint(g,"http://www.studio.example",getWidth()/2,115,TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"Symbian| Java Games",getWidth()/2,150,TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"BREW | Win CE | Palm os",getWidth()/2 , 165, TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"E-mail:info@studio.example", getWidth()/2 + 8,180,TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"Copyright 2007 ", getWidth()/2 ,225,TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,MenuItems[7],ww-5,hh-10,TextWriter.RIGHT,TextWriter.VCENTER);
	}
	public void moreApps(Graphics g)
	{
		 g.drawImage(ImageLoader.menuItem[1],0,0,20);
		 textWrite.paint(g,"This URL will be open ", getWidth()/2, 100, TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"New window.", getWidth()/2, 115, TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"Are you Sure ?", getWidth()/2, 130, TextWriter.HCENTER,TextWriter.VCENTER);
		 textWrite.paint(g,"Yes", 45, 200, TextWriter.LEFT,TextWriter.VCENTER);
		 textWrite.paint(g,"No", getWidth() - 45, 200, TextWriter.RIGHT,TextWriter.VCENTER);
	}
  public void printSetting(Graphics g)
	{	
		 g.drawImage(ImageLoader.menuItem[1],0,0,20);
		 // Pointer spacing uses MenuItems[settingBar+4]: row 2 always measures SOUND OFF (9 cells)
		 // and row 3 measures BACK (4 cells).
		 g.drawImage(ImageLoader.menuItem[2],(ww/2)-((MenuItems[settingBar+4].length()*TextWriter.CELLW)/2),xyCords[settingBar][Y]+5,g.VCENTER|g.RIGHT);
		 g.drawImage(ImageLoader.menuItem[2],(ww/2)+((MenuItems[settingBar+4].length()*TextWriter.CELLW)/2),xyCords[settingBar][Y]+5,g.VCENTER|g.LEFT);
		 if(soundOnOf)
		 {
		 	textWrite.paint(g,MenuItems[5],xyCords[2][X],xyCords[2][Y],TextWriter.HCENTER,TextWriter.VCENTER);
		 }
		 else
		 {
		 	textWrite.paint(g,MenuItems[6],xyCords[2][X],xyCords[2][Y],TextWriter.HCENTER,TextWriter.VCENTER);
		 }
		textWrite.paint(g,MenuItems[7],xyCords[3][X],xyCords[3][Y],TextWriter.HCENTER,TextWriter.VCENTER);
	}
  public void printHelp(Graphics g)
  {
  	g.drawImage(ImageLoader.menuItem[1],0,0,20);
  	textWrite.paint(g,"#### HELP ####",120,80,TextWriter.HCENTER,TextWriter.VCENTER);
    textWrite.paint(g,MenuItems[7],ww-5,hh-10,TextWriter.RIGHT,TextWriter.VCENTER);
  	// The clip shows only y 100 to 219. At helpY 0 the last two lines, at 220 and 235, are hidden;
  	// at -45 the last line lands at 190.
  	g.setClip(10,100,220,120);
  	g.drawString("You have to collect all",120,100+helpY,g.TOP|g.HCENTER);
  	g.drawString("the gifts, roses and",120,115+helpY,g.TOP|g.HCENTER);
  	g.drawString("other objects in the ",120,130+helpY,g.TOP|g.HCENTER);
  	g.drawString("garden to prove your love",120,145+helpY,g.TOP|g.HCENTER);
  	g.drawString("for her. You have to search",120,160+helpY,g.TOP|g.HCENTER);
  	g.drawString("for four gates to meet her",120,175+helpY,g.TOP|g.HCENTER);
  	g.drawString("and find her in the garden",120,190+helpY,g.TOP|g.HCENTER);
  	g.drawString("as she is playing Hide and",120,205+helpY,g.TOP|g.HCENTER);
  	g.drawString("Seek with you. Do not worry",120,220+helpY,g.TOP|g.HCENTER);
  	g.drawString("as love is always a challenge...",120,235+helpY,g.TOP|g.HCENTER);
  }
  void Story(Graphics g)
  {
  g.drawImage(ImageLoader.menuItem[1],0,0,20);
  textWrite.paint(g,"#### STROY IF GAME ####",120,90,TextWriter.HCENTER,TextWriter.VCENTER);
  // Uses the same clip as help. The last line sits at 270+storyY, so it is just below the clip at
  // 220 when storyY is -50 and shows at 195 at the -75 limit.
  g.setClip(10,100,220,120);
  g.drawString("Your girlfriend is playing",125,120+storyY,g.TOP|g.HCENTER);
  g.drawString("Hide n Seek with you with",125,135+storyY,g.TOP|g.HCENTER);
  g.drawString("a condition to find her in",125,150+storyY,g.TOP|g.HCENTER);
  g.drawString("a given time and bring many",125,165+storyY,g.TOP|g.HCENTER);
  g.drawString("gifts coming on the way to",125,180+storyY,g.TOP|g.HCENTER);
  g.drawString("please her. You have to",125,195+storyY,g.TOP|g.HCENTER);
  g.drawString("search for four gates to ",125,210+storyY,g.TOP|g.HCENTER);
  g.drawString("meet her.Do not waste your",125,225+storyY,g.TOP|g.HCENTER);
  g.drawString("time in between and do not",125,240+storyY,g.TOP|g.HCENTER);
  g.drawString("worry as love is always",125,255+storyY,g.TOP|g.HCENTER);
  g.drawString(" a challenge....",125,270+storyY,g.TOP|g.HCENTER);
  // The prompt switches at -50, the same threshold the select and right soft keys test.
  if(storyY>-50)
  textWrite.paint(g,"SKIP THE INTRO....",Constants.CANVAS_WIDTH,Constants.CANVAS_HEIGHT-10,TextWriter.RIGHT,TextWriter.VCENTER);
  else
  textWrite.paint(g,"PRESS OK TO CONTI...",0,Constants.CANVAS_HEIGHT-10,TextWriter.LEFT,TextWriter.VCENTER);
  }
  
}
