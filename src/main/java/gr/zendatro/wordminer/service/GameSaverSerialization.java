/*
 * Writes the whole World object graph to one internal file with Java serialization, then writes
 * the persistent stats to a second internal file. saveWorld calls saveStats from its finally
 * block, so stats are written even after the world write fails, unless flush or close throws
 * first. Every exception is swallowed, so callers get no failure signal.
 */
package gr.zendatro.wordminer.service;

import gr.zendatro.framework.FileIO;
import gr.zendatro.wordminer.World;
import gr.zendatro.wordminer.model.PersistentGameStats;

import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class GameSaverSerialization {

    public void saveWorld(FileIO files, World world) {

        ObjectOutputStream oos = null;

        try {
            OutputStream fout = files.writeInternalFile("wordminer.sav");
            oos = new ObjectOutputStream(fout);
            oos.writeObject(world);
        } catch (Exception e) {
            // A world that could not be written leaves no partial save to be continued.
            files.deleteInternalFile("wordminer.sav");
        } finally {
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
                // Runs after the world stream is closed. If flush or close throws, control jumps
                // to the empty catch and stats are not saved.
                saveStats(files, world.pstats);
            } catch (Exception e) {
            }
        }
    }

    public void saveStats(FileIO files, PersistentGameStats pstats) {

        ObjectOutputStream oos = null;

        try {
            OutputStream fout = files.writeInternalFile("wordminer.sts");
            oos = new ObjectOutputStream(fout);
            oos.writeObject(pstats);
        } catch (Exception e) {
        } finally {
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
