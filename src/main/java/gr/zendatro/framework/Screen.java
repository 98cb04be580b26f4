/*
 * Base for every screen: it keeps the Game it was built with, and subclasses implement the update
 * and present pair plus lifecycle hooks.
 */
package gr.zendatro.framework;

public abstract class Screen {
	public final Game game;

	/**
	 * HelpScreen shows the split: initialize loads resources and dispose releases them.
	 */
	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void initialize();
}
