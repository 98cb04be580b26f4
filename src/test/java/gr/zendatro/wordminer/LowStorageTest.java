package gr.zendatro.wordminer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LowStorageTest extends GameTestBase {

    @Override
    protected long freeMegabytes() {
        return 3;
    }

    @Test
    public void aFirstRunWithTooLittleStorageShowsTheNotEnoughSpaceMessage() {
        waitFor(MainMenuScreen.class);
        driver.run(300);
        assertEquals(MainMenuScreen.StateMainMenu.NOT_ENOUGH_SPACE,
                menu().myStateMainMenu);

        // Back from the background with as little room, the message stays and no menu opens.
        driver.controller.pause().resume();
        driver.run(300);
        assertEquals(MainMenuScreen.StateMainMenu.NOT_ENOUGH_SPACE,
                menu().myStateMainMenu);
    }
}
