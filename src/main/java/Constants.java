/**
 * Screen size and key codes shared by the game. The key values are compared with the raw key codes
 * that GameCanvas.keyPressed receives.
 */
public class Constants {
	 //************************** device Screen ****************************
	public static int CANVAS_WIDTH 	= 240;            // int 	Width of Screen
	public static int CANVAS_HEIGHT =320;          // int 	Height of Screen
	
/*
	Keys
		- UP_KEY		: Up Key
		- DOWN_KEY		: Down Key
		- RIGHT_KEY		: Right Key
		- LEFT_KEY		: Left Key
		- OK_KEY		: SELECT Key
		- RIGHT_SOFT_KEY: Right Softkey
		- LEFT_SOFT_KEY : Left Softkey
		- ZERO_KEY		: 0 Key
		- ONE_KEY		: 1 Key
		- TWO_KEY		: 2 Key
		- THREE_KEY		: 3 Key
		- FOUR_KEY		: 4 Key
		- FIVE_KEY		: 5 Key
		- SIX_KEY		: 6 Key
		- SEVEN_KEY		: 7 Key
		- EIGHT_KEY		: 8 Key
		- NINE_KEY		: 9 Key
		- ASTERIC_KEY	: * Key
		- HASH_KEY		: # Key
		- CLEAR_KEY		: Clear Key
*/
	//************************** keys ****************************
	public static final int UP_KEY			= -1;
	/**
	 * Game keys use negative codes, so they can never equal the positive character codes below.
	 */
	public static final int DOWN_KEY		= -2;
	public static final int RIGHT_KEY		= -4;
	public static final int LEFT_KEY		= -3;
	public static final int OK_KEY			= -5;
	public static final int RIGHT_SOFT_KEY	= -7;
	public static final int LEFT_SOFT_KEY	= -6;
	
	/**
	 * Digit and symbol keys use their character codes, so ZERO_KEY is 48 and ASTERIC_KEY is 42.
	 */
	public static final int ZERO_KEY		= '0';
	public static final int ONE_KEY			= '1';
	public static final int TWO_KEY			= '2';
	public static final int THREE_KEY		= '3';
	public static final int FOUR_KEY		= '4';
	public static final int FIVE_KEY		= '5';
	public static final int SIX_KEY			= '6';
	public static final int SEVEN_KEY		= '7';
	public static final int EIGHT_KEY		= '8';
	public static final int NINE_KEY		= '9';
	public static final int ASTERIC_KEY		= '*';
	public static final int HASH_KEY		= '#';
	
	public static final int CLEAR_KEY       = -8;
}//END CLASS DEFINITION
