/*
 * Draws strings in a bitmap font cut from /Text.png into 6-by-7 sprite frames. Each character's
 * position in CharLine is used as its frame number. paint first sets the anchor X,Y from the
 * alignment codes, then paints one frame per character from left to right.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public  class TextWriter{
 
  public static final int TOP=1;
  public static final int BOTTUM=2;
  public static final int LEFT=3;
  public static final int RIGHT=4;
  public static final int HCENTER=5;
  public static final int VCENTER=6;
  public static final int CELLH=7;
  public static final int CELLW=6;

  public Sprite sprite;
  public static Image Text_Image;
  
  /**
   * Frame n of the image is drawn for the character at index n here, so the order of the glyphs in
   * the image must match this string.
   */
  private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^&*()~_+-\\|{}[]:;\"\"<>,./?=@ 0123456789";

  int X,Y;

  public TextWriter() {
   try{
	   Text_Image = Image.createImage("/Text.png");
	   
   }catch(Exception ex){  
   }
    sprite = new Sprite(Text_Image,CELLW,CELLH);

  }

  public void paint(Graphics g,String str,int x,int y,int aHAlign, int aVAlign ){
	  int ch =0;
    setXY(str.length(),x,y,aHAlign,aVAlign);
    for (int i = 0; i < str.length(); i++) {
      ch=searchchar(str.charAt(i));
      // Characters are spaced one cell width apart, so "ABC" with X = 51 is drawn at x = 51, 57
      // and 63.
      sprite.setRefPixelPosition(X + (i * CELLW), Y);
      sprite.setFrame(ch);
      sprite.paint(g);
    }
  }

  int searchchar(char ch) {
    int i = 0;
    
    // The last character is never compared, so it and any character not found both give the final
    // index.
    for (i = 0; i < CharLine.length() - 1; i++) {
      if (CharLine.charAt(i) == ch) {
        return i;
      }
    }
    return i;
  }

  /**
   * For an alignment code that matches no branch, X or Y keeps the value from the previous call.
   * For example, "ABC" centred at 60 gives X = 60 - 3*6/2 = 51.
   */
  void setXY(int strLen, int aX, int aY, int aHAlign, int aVAlign) {


    if(aVAlign == TOP) {
      Y=aY;
    }
    else if(aVAlign == BOTTUM) {
      Y=aY-CELLH;
    }
	 else if(aVAlign == VCENTER) {
      Y=aY - CELLH/2;
    }

    if(aHAlign == LEFT) {
      X=aX;
    }
    else if(aHAlign == RIGHT) {
      X=aX-strLen*CELLW;
    }
    else if(aHAlign == HCENTER) {
      X=aX-strLen*CELLW/2;
    }
  }
}
