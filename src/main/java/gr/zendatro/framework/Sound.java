/*
 * Short sound effect played at a given volume; the callers shown pass 1.
 */
package gr.zendatro.framework;

public interface Sound {
	public void play(float volume);

	public void dispose();

	public void stop();
}
