import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Stand-in for the ad SDK that wraps the MIDlet's start and end. It shows no ad: showAtStart runs
 * the MIDlet's own start, and showAtEnd ends the MIDlet.
 */
public class VSERV_BCI_CLASS_000 {
	GameMidlet midlet;

	public VSERV_BCI_CLASS_000(GameMidlet midlet) {
		this.midlet = midlet;
	}

	/**
	 * Start_000 makes the SoundHandler and LoadingCanvas that Start_001 needs.
	 */
	public void showAtStart() {
		midlet.VSERV_BCI_orgApp_Start_000();
		try {
			midlet.VSERV_BCI_orgApp_Start_001();
		} catch (MIDletStateChangeException e) {
			System.out.println("start failed " + e);
		}
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
