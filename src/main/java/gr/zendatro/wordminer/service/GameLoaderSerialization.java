package gr.zendatro.wordminer.service;

import gr.zendatro.framework.FileIO;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.LevelFactory;
import gr.zendatro.wordminer.model.PersistentGameStats;

import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Loads a World stored with Java serialization rather than as text.
 */
public class GameLoaderSerialization {


    public World loadWorld(FileIO files) {

        InputStream fin = null;
        ObjectInputStream ois = null;
        World world = null;

        try {
            // Any failure in the try block is swallowed, and world stays null.
            fin = files.readInternalFile("wordminer.sav");
            ois = new ObjectInputStream(fin);
            world = (World) ois.readObject();

            LevelFactory.readJSONLevels(files);

        } catch (Exception e) {
        } finally {
            try {
                if (ois == null && fin != null) fin.close();
                ois.close();
            } catch (Exception ex) {
            }
        }
        // A save that could not be read gives null, which the callers take as no saved game.
        if (world == null) {
            return null;
        }

        world.pstats = loadStats(files);

        world.grid.initGridFactory();

        return world;
    }

    /**
     * A missing or unreadable stats file yields fresh stats, and this method never returns null.
     */
    public PersistentGameStats loadStats(FileIO files) {
        InputStream fin = null;
        ObjectInputStream ois = null;
        PersistentGameStats pstats = new PersistentGameStats();

        try {
            fin = files.readInternalFile("wordminer.sts");
            ois = new ObjectInputStream(fin);
            pstats = (PersistentGameStats) ois.readObject();
        } catch (Exception e) {
        } finally {
            try {
                if (ois == null && fin != null) fin.close();
                ois.close();
            } catch (Exception ex) {

            }
        }
        if (pstats == null)
            pstats = new PersistentGameStats();
        return pstats;
    }

}
