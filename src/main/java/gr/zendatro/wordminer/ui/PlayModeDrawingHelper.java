/*
 * Builds the play-mode screen's back button, background and horizontally centred mode buttons from
 * the surface size and the Assets image sizes, and exposes them as public fields.
 */
package gr.zendatro.wordminer.ui;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;

public class PlayModeDrawingHelper
{
	public DrawableElement	backButton;
	public DrawableElement	backgroundPlayMode;
	public DrawableElement	classicModeMenuItemRect;
	public DrawableElement	adventureModeMenuItemRect;
	public DrawableElement	ModeMenuItemRect;

	public PlayModeDrawingHelper(Graphics g)
	{
		backButton = new DrawablePixmap(Assets.buttonPrevious, 0, 0, g);
		backgroundPlayMode = new DrawablePixmap(Assets.background, 0, 0, g);
		// The classic button's top sits one button height below the vertical middle; e.g. 800 px
		// tall with a 100 px button gives 500, and the adventure button overlaps it by 30 px at
		// 570.
		classicModeMenuItemRect = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g), g.getHeight() / 2
				+ Assets.abstractButton.getHeight(), g);
		adventureModeMenuItemRect = new DrawablePixmap(Assets.abstractButton, Commons.getCenteredX(Assets.abstractButton, g),
				(classicModeMenuItemRect.y + classicModeMenuItemRect.pixmap.getHeight() - 30), g);
		// Centred using its own image width, but its y uses abstractButton's height, which puts it
		// 40 px above the classic button.
		ModeMenuItemRect = new DrawablePixmap(Assets.ModeButton, Commons.getCenteredX(Assets.ModeButton, g), g.getHeight() / 2 + Assets.abstractButton.getHeight()
				- 40, g);

	}
}
