/*
 * Starts the game through the shared test driver and follows it from the loading screen to the
 * main menu's first-run state. It then checks that picking a dictionary sets the language, fills
 * the word table and writes the language to the config file, and that the choice is still in place
 * after a restart.
 */
package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gr.zendatro.wordminer.service.DictionaryService;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class StartTest extends GameTestBase {

    @Test
    public void loadingScreenLeadsToTheFirstRunDictionaryChoice() {
        assertTrue(driver.game.getCurrentScreen() instanceof LoadingScreen);
        waitFor(MainMenuScreen.class);
        MainMenuScreen menu = menu();
        driver.run(200);
        assertEquals(MainMenuScreen.StateMainMenu.FRESH_INSTALL, menu.myStateMainMenu);
    }

    @Test
    public void choosingADictionaryLoadsItAndRemembersItAfterARestart() throws Exception {
        chooseLanguage("french");
        assertEquals("french", Settings.language);
        assertTrue(DictionaryService.arrayOfWords[0] > 0);
        try (BufferedReader conf = new BufferedReader(new InputStreamReader(driver.game.openFileInput("wordminer.conf")))) {
            // Nine lines are skipped, so the language must sit on the tenth line of
            // wordminer.conf.
            for (int line = 1; line < 10; line++) conf.readLine();
            assertEquals("french", conf.readLine());
        }

        // Clearing the language before the restart means only the reload can set it back to
        // french.
        Settings.language = "";
        driver.restart();
        waitFor(MainMenuScreen.class);
        driver.run(200);
        assertEquals("french", Settings.language);
        assertEquals(MainMenuScreen.StateMainMenu.IDLE, menu().myStateMainMenu);
    }
}
