/*
 * Plays the classic help page of a fresh English install and checks two of its controls: the video
 * button, which opens a video view on the raw classic1 clip until Back returns to the help state,
 * and the show-at-start checkbox, whose tap clears Settings.showHelpTips.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Shadows;

public class HelpVideoTest extends GameTestBase {

    @Test
    public void theVideoButtonPlaysTheRawVideoAndBackReturnsToTheHelp() {
        chooseLanguage("english");
        openClassicHelp();

        // The video button lies under the help board's VIDEO label, 2 button heights below the middle.
        driver.tap(540, 1920 / 2 + Assets.abstractButton.getHeight() * 2 - 30 + Assets.abstractButton.getHeight() / 2);
        // The driver holds the open video view here, and after Back it must be null again.
        assertNotNull(driver.video);
        VideoView view = driver.video.get().findViewById(gr.zendatro.wordminer.R.id.myvideoview);
        assertEquals("android.resource://gr.zendatro.wordminer/raw/classic1",
                Shadows.shadowOf(view).getVideoURIString());

        driver.back();
        assertNull(driver.video);
        assertEquals(World.State.HELP, gameScreen().world.currentState);
    }

    @Test
    public void theShowAtStartToggleIsRemembered() {
        chooseLanguage("english");
        startClassicGame();
        tap(gameScreen().drawingHelper.pause);
        waitForState(World.State.PAUSE);
        tap(gameScreen().drawingHelper.pauseMenu.helpbutton);
        waitForState(World.State.HELP);
        // Taps the checkbox at half a checked bitmap in from the top-left corner; the base test
        // starts with showHelpTips true, so one tap must turn it off.
        driver.tap(Assets.checked.getWidth() / 2, Assets.checked.getHeight() / 2);
        assertFalse(Settings.showHelpTips);
    }
}
