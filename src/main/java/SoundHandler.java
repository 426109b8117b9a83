/*
 * Loads MIDI tunes from /Sound into prefetched Player objects and restarts or stops them on
 * request. Each Load method builds one player, sets it to play once, then realizes and prefetches
 * it; that must happen before the player is passed to playSound or stopSound. playSound checks the
 * isSound flag, but stopSound stops a player whatever the flag says. Every media error is printed
 * and swallowed, so a failed load leaves the game running without that tune.
 */
import com.nokia.mid.sound.Sound;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays MIDI jingles through Player objects loaded from /Sound. Playback happens only while
 * isSound is 1; it starts at 1 here, and the sound setting in MainCanvas sets it.
 */
class SoundHandler {
	public int isSound;
	Sound startsnd;
	InputStream startingTune;
	Player Die_sound,Intro_sound,LevComp_sound,Loose_sound,GameComp_sound,Pick_sound;   
	GameMidlet mid;
	public SoundHandler(GameMidlet mid) {
		this.mid = mid;
		
		isSound=1;
		System.out.println("Hi this is sound");
	}
	/**
	 * count goes straight to setLoopCount, so 1 plays the tune once and -1 loops it without end; a
	 * null player throws inside the try and is only printed.
	 */
	public void playSound(int count,Player sound){
	if(isSound ==1){
	try{
	// Stopping first returns a started player to PREFETCHED, because setLoopCount may not be
	// called while STARTED; rewinding to 0 makes a replay begin at the start instead of resuming.
	sound.stop();
	sound.setMediaTime(0);
	sound.setLoopCount(count);
	sound.start();
	}catch(Exception ex){
		System.out.println("play ex ==> "+ex);
	}
	}
	
	}
	/**
	 * Ignores isSound, so a tune that is already playing can still be cut off after sound has been
	 * switched off.
	 */
	public void stopSound(Player sound){
		try{
			sound.stop();
	
		}catch(Exception ex){
			System.out.println("stop ex==> "+ex);
		}
		}
	
	//LOAD SOUNDS
   void LoadDieSound()
   {
	   try {
		   
		   // Loading and prefetching now lets later start calls begin with little delay; if
		   // createPlayer throws, the field keeps whatever it held before.
		   Die_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/Die.mid"), "audio/midi");
		      Die_sound.setLoopCount(1);  
			Die_sound.realize();
		    Die_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   }
   
   void LoadIntroSound()
   {
	   try {
		   
		   // Uses the same create, play-once, realize and prefetch sequence as the die tune.
		   Intro_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/Intro.mid"), "audio/midi");
		      Intro_sound.setLoopCount(1);  
			Intro_sound.realize();
		    Intro_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   }
  
  void LoadlevCompSound()
   {
	   try {
		   
		   LevComp_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/LevelComp.mid"), "audio/midi");
		      LevComp_sound.setLoopCount(1);  
			LevComp_sound.realize();
			LevComp_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   }
   
  void LoadLoosSound()
   {
	   try {
		   
		   Loose_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/GameLoos.mid"), "audio/midi");
			Loose_sound.setLoopCount(1);  
			Loose_sound.realize();
			Loose_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   } 
   
   void LoadGameCompSound()
   {
	   try {
		   
		  GameComp_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/GameComp.mid"), "audio/midi");
		   GameComp_sound.setLoopCount(1);  
		   GameComp_sound.realize();
		   GameComp_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   }
   
   void PickSound()
   {
	   try {
		   
		   // User restarts this player on every pickup, so it is prefetched once here and reused
		   // each time.
		   Pick_sound = Manager.createPlayer(getClass().getResourceAsStream("/Sound/pick.mid"), "audio/midi");
		   Pick_sound.setLoopCount(1);  
		   Pick_sound.realize();
		   Pick_sound.prefetch();
	
	} catch (Exception e) {
		e.printStackTrace();
		System.out.println("MediaException in my sound ==>"+e);
	}
   }
}
