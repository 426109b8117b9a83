/*
 * Drives the real MIDlet in a headless MicroEmulator and checks menus, story, movement, scrolling,
 * items, deaths, the clock, level loading and sounds through key presses. The static midlet, menu
 * and canvas fields are shared by every test and are reassigned only when start() relaunches the
 * MIDlet. Before each test, toMenu stops the canvas's own timer and clears the game flags, so only
 * the test's explicit ticks move the game. play must run before tick, walk or tickUntil, since it
 * creates the gameTimer those helpers call. waitFor polls for changes made on the emulator's own
 * threads.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMidlet in MicroEmulator as the host does, then plays it through its canvases' keys.
 * The game's timer is stopped, and each tick runs its task and waits for the paint it asks for.
 */
public class GameMidletTest {
	/**
	 * Static so the one launched MIDlet outlives each test instance; the exit test relaunches and
	 * replaces all three.
	 */
	static GameMidlet midlet;
	static MainCanvas menu;
	static GameCanvas canvas;
	/**
	 * Null until play() sets it, so ticking before play fails with a NullPointerException.
	 */
	gameTimer timer;

	static void start() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
		// The cast fails if a different MIDlet is current when the launcher returns.
		midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
		menu = midlet.MainCanvas;
		canvas = midlet.canvas;
		// Checked in order: the loading canvas must appear before the menu replaces it. Each check
		// may wait up to 20 seconds.
		assertTrue(showing(midlet.LoadingCanvas));
		assertTrue(showing(menu));
	}

	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}

	@Before
	public void toMenu() {
		// Stopped first, so no timer task runs while the flags below are being cleared.
		canvas.endTimer();
		canvas.UserDie = canvas.levelComp = canvas.gameComp = false;
		canvas.loadCount = 0;
		menu.settingScreen = menu.helpScreen = menu.aboutScreen = false;
		menu.itemNo = 0;
		midlet.callMainNenu();
		assertTrue(showing(menu));
	}

	static boolean waitFor(BooleanSupplier done) {
		// 400 polls of 50 ms give at most 20 seconds.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait and reports false, so the caller's assertion fails.
				return false;
			}
		}
		// Rechecked after the loop, so a condition that turns true during the last sleep still
		// passes.
		return done.getAsBoolean();
	}

	static boolean showing(Displayable d) {
		// Compares by identity with the displayable the emulator currently shows.
		return waitFor(() -> Display.getDisplay(midlet).getCurrent() == d);
	}

	/** PLAY, then the right soft key skips the story; a later level loads as a finished one does. */
	void play(int level) {
		menu.keyPressed(Constants.OK_KEY);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		// Stops the timer the canvas starts for itself, so game state changes only through tick().
		canvas.endTimer();
		assertTrue(showing(canvas));
		timer = new gameTimer(canvas);
		if (level > 1) {
			// Levelhandler reads levelNo, so the number must be set before the call.
			canvas.levelNo = level;
			canvas.Levelhandler();
		}
	}

	void noEnemies() {
		Arrays.fill(canvas.EnemyObj, null);
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) {
			timer.run();
			canvas.serviceRepaints();
		}
	}

	int tickUntil(BooleanSupplier done) {
		int n = 0;
		// Returns how many ticks were needed, 0 if already done; the assertion fails rather than
		// looping forever.
		for (; !done.getAsBoolean(); n++) {
			assertTrue(n < 1000);
			tick(1);
		}
		return n;
	}

	void press(int key) {
		canvas.keyPressed(key);
		// serviceRepaints returns only after pending paints have run, so the next step sees the
		// painted state.
		canvas.serviceRepaints();
	}

	/** Holds a direction key for as many cells, four ticks each. */
	void walk(int key, int cells) {
		press(key);
		tick(4 * cells);
		// Released so the next walk does not begin with this key still held.
		canvas.keyReleased(key);
	}

	/** Steps on an open gate beside the player and waits out the level-complete screen. */
	void finishLevel() {
		// arr is indexed [row][column]. The player starts at row 3, column 1, so [3][2] is the
		// cell to its right.
		canvas.arr[3][2] = 11;
		walk(Constants.RIGHT_KEY, 1);
		assertTrue(canvas.levelComp);
		// Key presses wait until the completion pause clears, and then OK dismisses the screen.
		tickUntil(() -> !canvas.pauseGame);
		press(Constants.OK_KEY);
		assertFalse(canvas.levelComp);
		canvas.endTimer();
	}

	/** A started jingle is STARTED, or CLOSED once its blank tune has ended. */
	static void assertPlayed(Player p) {
		assertNotNull(p);
		assertTrue(p.getState() == Player.STARTED || p.getState() == Player.CLOSED);
	}

	@Test
	public void startShowsLoadingThenTitleThenMenu() throws Exception {
		start();
		assertEquals(1, midlet.LoadingCanvas.screen);
		assertNotNull(ImageLoader.GameCompItem[5]);
	}

	@Test
	public void menuSelectionWrapsAtBothEnds() {
		// Item 0 wraps up to 4 and back down to 0, so there are five items; EIGHT and TWO move
		// like DOWN and UP.
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(4, menu.itemNo);
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(0, menu.itemNo);
		menu.keyPressed(Constants.EIGHT_KEY);
		assertEquals(1, menu.itemNo);
		menu.keyPressed(Constants.TWO_KEY);
		assertEquals(0, menu.itemNo);
	}

	boolean pickJinglePlays() {
		midlet.sound.PickSound();
		midlet.sound.playSound(1, midlet.sound.Pick_sound);
		// A muted jingle stays PREFETCHED, so any other state means it played.
		return midlet.sound.Pick_sound.getState() != Player.PREFETCHED;
	}

	@Test
	public void soundSettingMutesAndRestoresTheJingles() {
		// DOWN selects item 1, settings. OK toggles sound until DOWN selects the leaving entry.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.settingScreen);
		menu.keyPressed(Constants.OK_KEY);
		assertFalse(menu.soundOnOf);
		assertFalse(pickJinglePlays());
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.soundOnOf);
		assertTrue(pickJinglePlays());
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertFalse(menu.settingScreen);
	}

	@Test
	public void helpScrollsWithinItsBoundsAndTheRightSoftKeyReturns() {
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.helpScreen);
		for (int i = 0; i < 4; i++)
			menu.keyPressed(Constants.DOWN_KEY);
		// Four DOWN presses leave helpY at -45, and four UP presses bring it back to 0.
		assertEquals(-45, menu.helpY);
		for (int i = 0; i < 4; i++)
			menu.keyPressed(Constants.UP_KEY);
		assertEquals(0, menu.helpY);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertFalse(menu.helpScreen);
	}

	@Test
	public void creatorScreenOpensAndTheRightSoftKeyReturns() {
		// Two UP presses go 0, then 4, then 3, the creator entry.
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.aboutScreen);
		// Paints into a 240×320 off-screen image so the creator screen's drawing code runs.
		menu.paint(Image.createImage(240, 320).getGraphics());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertFalse(menu.aboutScreen);
	}

	@Test
	public void exitOrTheRightSoftKeyOnTheMenuEndsTheMidlet() throws Exception {
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet));
		// Relaunches so later tests still have a live MIDlet; start() reassigns the static fields.
		start();
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet));
		start();
	}

	@Test
	public void playShowsTheStoryThatTheRightSoftKeySkipsAndOkEndsOnceScrolled() {
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.IntroScreen);
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertTrue(showing(canvas));
		toMenu();
		menu.keyPressed(Constants.OK_KEY);
		// This second OK comes before the story has scrolled, and the story stays up.
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(menu.IntroScreen);
		assertTrue(waitFor(() -> menu.storyY < -50));
		// Once the story has scrolled past -50, the right soft key no longer skips it, and only OK
		// ends it.
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertTrue(menu.IntroScreen);
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(showing(canvas));
		assertFalse(menu.IntroScreen);
		assertEquals(1, canvas.levelNo);
	}

	@Test
	public void arrowsMoveThePlayerACellAtATimeUntilABlock() {
		play(1);
		noEnemies();
		User u = canvas.userObj;
		walk(Constants.RIGHT_KEY, 1);
		assertEquals(2, u.UCCol);
		// From row 3, column 2, EIGHT moves down to row 4. FOUR held for three cells ends at
		// column 1 because the player is blocked after one step.
		walk(Constants.EIGHT_KEY, 1);
		assertEquals(4, u.UCRow);
		walk(Constants.FOUR_KEY, 3);
		assertEquals(1, u.UCCol);
		walk(Constants.UP_KEY, 1);
		assertEquals(3, u.UCRow);
	}

	@Test
	public void theMapScrollsOnlyBetweenTheSixthAndThirtiethCells() {
		play(1);
		noEnemies();
		User u = canvas.userObj;
		// Starting at column 1, four steps leave ScreenX 0. Twenty-five more give ScreenX 24 and
		// widthIndex 5. Six more reach column 36 with widthIndex 11.
		walk(Constants.RIGHT_KEY, 4);
		assertEquals(0, u.ScreenX);
		walk(Constants.RIGHT_KEY, 25);
		assertEquals(24, u.ScreenX);
		assertEquals(5, u.widthIndex);
		walk(Constants.RIGHT_KEY, 6);
		assertEquals(36, u.UCCol);
		assertEquals(11, u.widthIndex);
		walk(Constants.LEFT_KEY, 35);
		assertEquals(0, u.ScreenX);
		assertEquals(0, u.widthIndex);
		// Six steps down give ScreenY 3 and heightIndex 5, and six up give 0 and 2.
		walk(Constants.DOWN_KEY, 6);
		assertEquals(3, u.ScreenY);
		assertEquals(5, u.heightIndex);
		walk(Constants.UP_KEY, 6);
		assertEquals(0, u.ScreenY);
		assertEquals(2, u.heightIndex);
	}

	@Test
	public void cellsThePlayerAndAnEnemyMayEnter() {
		play(1);
		noEnemies();
		User u = canvas.userObj;
		for (int v = 0; v <= 20; v++) {
			u.resetUser();
			canvas.UserDie = canvas.levelComp = false;
			// Each value from 0 to 20 is tried. The player may enter 0, 7, 8, 11 and 16 or above,
			// and the enemy only 0 or above 5.
			canvas.arr[3][2] = v;
			press(Constants.RIGHT_KEY);
			tick(1);
			canvas.keyReleased(Constants.RIGHT_KEY);
			assertEquals("cell " + v, v == 0 || v == 7 || v == 8 || v == 11 || v >= 16, u.UCCol == 2);
			// Enemy takes column then row, so column 6 is the cell next to it on row 3.
			Enemy e = new Enemy(5, 3, canvas);
			canvas.arr[3][6] = v;
			for (int i = 0; i < 10; i++)
				e.MoveRight();
			assertEquals("cell " + v, v == 0 || v > 5, e.EnemyCol == 6);
		}
	}

	@Test
	public void walkingOntoAnItemCountsIt() {
		play(1);
		noEnemies();
		assertEquals(1, canvas.maxObj1);
		// Nine cells right and two down go from row 3, column 1 to row 5, column 10, where the
		// level's one first-kind item lies.
		walk(Constants.RIGHT_KEY, 9);
		walk(Constants.DOWN_KEY, 2);
		assertEquals(1, canvas.colObj1);
		assertEquals(0, canvas.arr[5][10]);
		assertEquals(0, canvas.colObj2);
	}

	@Test
	public void enemiesRoamAndAnEnemyOrACactusKills() {
		play(1);
		Enemy e = canvas.EnemyObj[0];
		int col = e.EnemyCol, row = e.EnemyRow;
		tickUntil(() -> e.EnemyCol != col || e.EnemyRow != row);
		// Placed on the player's own cell, row 3, column 1, so one tick finds the collision.
		canvas.EnemyObj[0] = new Enemy(1, 3, canvas);
		tick(1);
		assertTrue(canvas.UserDie);
		for (int cactus = 7; cactus <= 8; cactus++) {
			toMenu();
			play(1);
			noEnemies();
			canvas.arr[3][2] = cactus;
			walk(Constants.RIGHT_KEY, 1);
			assertTrue(canvas.UserDie);
		}
	}

	@Test
	public void theClockCountsDownAndTheTimeRunsOutAtZero() {
		play(1);
		noEnemies();
		// Seven ticks take one second off: 7:00 becomes 6:59. From 1:01, 420 ticks reach 0:01
		// alive, and seven more reach zero and kill.
		tick(7);
		assertEquals(6, canvas.min);
		assertEquals(59, canvas.sec);
		canvas.min = 1;
		canvas.sec = 1;
		tick(7 * 60);
		assertEquals(0, canvas.min);
		assertEquals(1, canvas.sec);
		assertFalse(canvas.UserDie);
		tick(7);
		assertEquals(0, canvas.min);
		assertTrue(canvas.UserDie);
	}

	@Test
	public void softKeysPauseResumeAndQuitToTheMenu() {
		play(1);
		// Started so the test can see that pausing drops the timer and resuming makes a new one.
		canvas.startTimer();
		press(Constants.LEFT_SOFT_KEY);
		assertEquals(1, canvas.gamestate);
		assertNull(canvas.timer);
		press(Constants.LEFT_SOFT_KEY);
		assertEquals(0, canvas.gamestate);
		assertNotNull(canvas.timer);
		press(Constants.RIGHT_SOFT_KEY);
		assertEquals(1, canvas.gamestate);
		assertNull(canvas.timer);
		press(Constants.RIGHT_SOFT_KEY);
		assertTrue(showing(menu));
	}

	/**
	 * Dies on a cactus; the keys wait for the whole loss animation before "play again?", which goes
	 * on after a call has taken the screen.
	 */
	void dieAndWaitForThePrompt() {
		canvas.arr[3][2] = 7;
		walk(Constants.RIGHT_KEY, 1);
		assertTrue(canvas.UserDie);
		press(Constants.OK_KEY);
		assertTrue(canvas.UserDie);
		// A new current screen hides the canvas as an incoming call would. Showing the canvas
		// again restarts its timer, which is stopped at once.
		Display.getDisplay(midlet).setCurrent(new Form("call"));
		assertTrue(waitFor(() -> !canvas.isShown()));
		Display.getDisplay(midlet).setCurrent(canvas);
		assertTrue(waitFor(() -> canvas.timer != null));
		canvas.endTimer();
		// The prompt needs more than 40 ticks, so an early OK cannot skip the animation.
		assertTrue(tickUntil(() -> canvas.loop >= 40) > 40);
	}

	@Test
	public void everyDeathRunsTheLossAnimationThenYesRestartsAndNoQuits() {
		play(1);
		noEnemies();
		dieAndWaitForThePrompt();
		press(Constants.LEFT_SOFT_KEY);
		canvas.endTimer();
		assertFalse(canvas.UserDie);
		assertEquals(1, canvas.userObj.UCCol);
		// The cactus cell is back to 0, so YES reloads the level map.
		assertEquals(0, canvas.arr[3][2]);
		noEnemies();
		dieAndWaitForThePrompt();
		press(Constants.RIGHT_SOFT_KEY);
		assertFalse(canvas.UserDie);
		assertTrue(showing(menu));
	}

	@Test
	public void aFullCollectionOpensTheGatesAndAGateLoadsTheNextLevel() {
		play(1);
		noEnemies();
		canvas.colObj1 = canvas.maxObj1;
		canvas.colObj2 = canvas.maxObj2;
		canvas.colObj3 = canvas.maxObj3;
		canvas.colObj4 = canvas.maxObj4;
		tick(1);
		// Four of the five item counts complete still leave the corner cell at 1. The fifth makes
		// it 11, the gate.
		assertEquals(1, canvas.arr[36][36]);
		canvas.colObj5 = canvas.maxObj5;
		tick(1);
		assertEquals(11, canvas.arr[36][36]);
		canvas.EnemyObj[3] = new Enemy(20, 20, canvas);
		finishLevel();
		assertEquals(2, canvas.levelNo);
		assertNotNull(canvas.EnemyObj[2]);
		// Slot 3 is cleared by the level 2 load, while slot 2 is filled from it.
		assertNull(canvas.EnemyObj[3]);
		assertEquals(2, canvas.maxObj1);
		assertEquals(0, canvas.colObj1);
		assertEquals(1, canvas.userObj.UCCol);
	}

	@Test
	public void theGateOfLevelFourLoadsLevelFiveWhoseGateCompletesTheGame() {
		play(4);
		noEnemies();
		finishLevel();
		assertEquals(5, canvas.levelNo);
		noEnemies();
		canvas.arr[3][2] = 11;
		int img = canvas.compImgNo;
		walk(Constants.RIGHT_KEY, 1);
		assertTrue(canvas.gameComp);
		assertNotEquals(img, canvas.compImgNo);
		press(Constants.FIVE_KEY);
		assertFalse(canvas.gameComp);
		assertTrue(showing(menu));
	}

	@Test
	public void jinglesPlayThroughTheMidletsPlayers() {
		SoundHandler s = midlet.sound;
		s.LoadIntroSound();
		s.PickSound();
		s.LoadDieSound();
		s.LoadlevCompSound();
		s.LoadGameCompSound();
		menu.keyPressed(Constants.OK_KEY);
		assertPlayed(s.Intro_sound);
		play(4);
		User u = canvas.userObj;
		// Row 3, column 1 is the player's own cell, so objPick acts on it without a move. Setting
		// it to 11 on level 4 plays the level-complete jingle, and on level 5 the game-complete
		// one.
		canvas.arr[3][1] = 16;
		u.objPick();
		assertPlayed(s.Pick_sound);
		canvas.arr[3][1] = 11;
		u.objPick();
		assertPlayed(s.LevComp_sound);
		canvas.levelNo = 5;
		u.objPick();
		assertPlayed(s.GameComp_sound);
		noEnemies();
		canvas.EnemyObj[0] = new Enemy(1, 3, canvas);
		canvas.checkCollision();
		assertPlayed(s.Die_sound);
	}

	@Test
	public void levelFilesReadDigitsAndLettersSkipOtherBytesAndCountItems() {
		canvas.reset();
		int[][] grid = new int[3][3];
		// Digits are read as their own values and letters from a as 10, so g, h, i and k are 16,
		// 17, 18 and 20. Line breaks and the space are skipped.
		midlet.loader.is = new ByteArrayInputStream("1a7\r\n g2k\nhhi".getBytes());
		midlet.loader.fillArray(grid);
		assertArrayEquals(new int[] {1, 10, 7}, grid[0]);
		assertArrayEquals(new int[] {16, 2, 20}, grid[1]);
		assertArrayEquals(new int[] {17, 17, 18}, grid[2]);
		// The counts follow the letters: one g, two h, one i, no j and one k.
		assertEquals(1, canvas.maxObj1);
		assertEquals(2, canvas.maxObj2);
		assertEquals(1, canvas.maxObj3);
		assertEquals(0, canvas.maxObj4);
		assertEquals(1, canvas.maxObj5);
		// Level numbers 0 and 6 leave the grid as it was read.
		midlet.loader.loadLevel(0, grid);
		midlet.loader.loadLevel(6, grid);
		assertEquals(10, grid[0][1]);
	}
}
