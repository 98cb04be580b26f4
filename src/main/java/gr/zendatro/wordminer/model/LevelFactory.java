/*
 * Reads the levels asset once into a static JSON string, turns it into Level objects on demand,
 * and builds level-list entries from saved stats. readJSONLevels must run before getLevel, since
 * jsonLevels starts empty. Each lookup parses the whole JSON array again with Gson, and
 * getLevelItems loads PersistentGameStats from storage on every call.
 */
package gr.zendatro.wordminer.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.zendatro.framework.FileIO;
import gr.zendatro.framework.Game;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.service.GameLoaderSerialization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LevelFactory {

    public static String jsonLevels = "";
    /**
     * Set only after the whole asset has been read, so a failed read leaves it false and the next
     * readJSONLevels call reads the asset again.
     */
    public static boolean isLoaded = false;

    /**
     * Level numbers are 1-based. A null entry at the requested position falls back to level 1,
     * while a number outside the list makes List.get throw instead.
     */
    public static Level getLevel(int number) {
        Level level = parseJSON(jsonLevels,number);
        if (level == null)
            level = parseJSON(jsonLevels, 1);
        return level;
    }

    public static void readJSONLevels(FileIO fileIO) {

        if (!isLoaded) {

            jsonLevels = "";
            StringBuilder sb = new StringBuilder();
            BufferedReader in = null;

            try {
                in = new BufferedReader(new InputStreamReader(
                        fileIO.readAsset("levelsgson.txt")));

                while (true) {
                    String line = in.readLine();
                    if (line == null)
                        break;

                    // Lines are joined without separators, which changes nothing in JSON because
                    // whitespace between tokens carries no meaning.
                    sb.append(line);
                }
                isLoaded = true;
            } catch (IOException e) {
                // Keep whatever was read; loading is retried on the next call
            } finally {
                try {
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

            jsonLevels = sb.toString();
        }

    }
    private static Level parseJSON(String jString,int number) {
        return parseGSON(jString,number);
    }

    /**
     * fromLevel is inclusive, toLevel is exclusive, and index i becomes level number i + 1, so 0
     * and 3 give levels 1, 2 and 3. Levels with no stored result for the current language keep a
     * null rank and a score of 0. With Settings.maxLevelNumber at 5, level 6 is disabled.
     */
    public static List<LevelItem> getLevelItems(Game game, int fromLevel, int toLevel) {
        int maxLevelNumber = Settings.maxLevelNumber;
        List<LevelItem> levelItems = new ArrayList<LevelItem>();
        GameLoaderSerialization gameLoader = new GameLoaderSerialization();
        PersistentGameStats pstats = gameLoader.loadStats(game.getFileIO());

        for (int i=fromLevel; i < toLevel; i++) {
            LevelItem levelItem = new LevelItem();
            levelItem.setNumber(i + 1);
            levelItem.setLevelRank(pstats.getLevelRanks().get(levelItem.getNumber()));
            if (pstats.getLevelScores().containsKey(levelItem.getNumber())) {
                levelItem.setScore(pstats.getLevelScores().get(levelItem.getNumber()));
            }
            if (levelItem.getNumber() > maxLevelNumber)
                levelItem.setEnabled(false);
            else
                levelItem.setEnabled(true);
            levelItems.add(levelItem);
        }

        return levelItems;
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<Level> element type that erasure would
     * otherwise drop.
     */
    public static Level parseGSON(String jString,int number) {
        Gson gson = new Gson();
        Type collectionType = new TypeToken<ArrayList<Level>>() {
        }.getType();

        List<Level> levels = gson.fromJson(jString, collectionType);

        return levels.get(number - 1);
    }

    public static int getLevelsCount(String jString) {
        Gson gson = new Gson();
        Type collectionType = new TypeToken<ArrayList<Level>>() {
        }.getType();

        List<Level> levels = gson.fromJson(jString,collectionType);
        return levels.size();
    }

}
