/*
 * AndroidGame subclass that starts on an initialized LoadingScreen and passes the system back
 * action on only while the main menu is the current screen. After a successful sign-in it submits
 * the high scores held in Settings to leaderboards: the adventure score is scaled down by 100, and
 * each classic score is sent only when it is positive.
 */
package gr.zendatro.wordminer;

import com.google.android.gms.games.Games;

import gr.zendatro.framework.Game;
import gr.zendatro.framework.Screen;
import gr.zendatro.framework.impl.AndroidGame;

public class WordMinerGame extends AndroidGame {

    /**
     * Assigned this activity on every back press.
     */
    Game game;

    @Override
    public Screen getStartScreen() {
        // initialize is called here because the screens load their pixmaps in initialize, not in
        // their constructors.
        Screen startScreen = new LoadingScreen(this);
        startScreen.initialize();
        return startScreen;
    }

    @Override
    public void onBackPressed() {

        game = this;
        // The class must match exactly, so a subclass of MainMenuScreen would not count; on every
        // other screen the press is not passed to the superclass.
        if(getCurrentScreen().getClass() == MainMenuScreen.class){
            super.onBackPressed();
        }

    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

        // Scores are pushed on every successful sign-in, so the leaderboards receive whatever
        // Settings currently holds.
        pushScores();
    }

    /**
     * Does nothing unless signed in. Each score goes in its own submitScore call, and a score that
     * fails its check is skipped.
     */
    private void pushScores() {
        if (this.isSignedIn())
        {
            // Long division by 100 drops the remainder: 2599 is submitted as 25. Scores below 100
            // are skipped, since they would come out as 0.
            if(Settings.highScoreAdventure >= 100)
            {
                long advScore = Settings.highScoreAdventure/100;
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_adventure),
                        advScore);
            }

            // A classic score of zero, its initial value, is not submitted.
            if(Settings.highScoreEnglish > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_en),
                        Settings.highScoreEnglish);
            }

            if(Settings.highScoreGreek > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_gr),
                        Settings.highScoreGreek);
            }

            if(Settings.highScoreFrench > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_fr),
                        Settings.highScoreFrench);
            }

            if(Settings.highScoreSpanish > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_sp),
                        Settings.highScoreSpanish);
            }

            if(Settings.highScoreGerman > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_en),
                        Settings.highScoreGerman);
            }

            if(Settings.highScoreItalian > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_en),
                        Settings.highScoreItalian);
            }

            if(Settings.highScoreRussian > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_en),
                        Settings.highScoreRussian);
            }

            if(Settings.highScorePortuguese > 0)
            {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_classic_en),
                        Settings.highScorePortuguese);
            }

        }
    }

}
