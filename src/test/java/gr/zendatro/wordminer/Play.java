/*
 * Runs the game under Robolectric as an interactive tool. After waiting out the blank loading
 * frame, it reads one step per line from standard input and hands taps, drags, Back, waits and
 * restarts to GameDriver. After each accepted step, report numbers the step, saves a screen PNG
 * when the game's own screen is showing, and prints the analytics entries logged since the
 * previous report.
 */
package gr.zendatro.wordminer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The start command (see README): plays the game step by step from standard input, saving a PNG
 * of the screen after each step and printing where the game is and the analytics it logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        // The output folder and the simulated free storage come from the wordminer.out and
        // wordminer.freeMb system properties.
        File out = new File(System.getProperty("wordminer.out", "target/play"));
        GameDriver.setUpHost(Long.getLong("wordminer.freeMb", 1024));
        GameDriver driver = new GameDriver().start();
        // Spins in 10 ms slices while the centre pixel is opaque black on the loading screen, so
        // the first snapshot shows drawn content.
        while (driver.pixel(540, 960) == 0xFF000000 && driver.game.getCurrentScreen() instanceof LoadingScreen) {
            driver.run(10);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        int step = 0;
        report(driver, out, step, "start");
        System.out.println("steps: tap X Y | drag X1 Y1 X2 Y2 [X Y ...] | back | wait MS | restart | quit");
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            // A blank line splits into one empty word, so it is skipped along with lines starting
            // with #.
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            try {
                switch (words[0]) {
                    case "tap": driver.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
                    case "drag": {
                        int[] points = new int[words.length - 1];
                        for (int i = 0; i < points.length; i++) points[i] = Integer.parseInt(words[i + 1]);
                        driver.drag(points);
                        break;
                    }
                    case "back": driver.back(); break;
                    case "wait": driver.run(Long.parseLong(words[1])); break;
                    case "restart": driver.restart(); driver.run(300); break;
                    case "quit": driver.stop(); return;
                    // Unknown and malformed steps continue before report, so they leave the step
                    // counter unchanged and save no image.
                    default: System.out.println("unknown step: " + line); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("bad step: " + line + " (" + e + ")");
                continue;
            }
            report(driver, out, ++step, line.trim());
        }
        driver.stop();
    }

    /**
     * Index of the first analytics entry not yet printed; it is static, so it carries across every
     * report in the session.
     */
    private static int analyticsShown;

    private static void report(GameDriver driver, File out, int step, String what) throws Exception {
        String where = driver.where();
        // A snapshot is taken only while no outside intent is open and the activity is not
        // finishing; step 7, for example, goes to step-007.png.
        if (driver.outside == null && !driver.game.isFinishing()) {
            File png = new File(out, String.format("step-%03d.png", step));
            driver.savePng(png);
            System.out.println(step + ": " + what + " -> " + where + "  [" + png.getPath() + "]");
        } else {
            System.out.println(step + ": " + what + " -> " + where);
        }
        List<String> analytics = GameDriver.analytics();
        for (; analyticsShown < analytics.size(); analyticsShown++) {
            System.out.println("   analytics: " + analytics.get(analyticsShown));
        }
        System.out.flush();
    }
}
