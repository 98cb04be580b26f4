/*
 * Factory contract that creates Music tracks and Sound effects from file names.
 */
package gr.zendatro.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String fileName);
}
