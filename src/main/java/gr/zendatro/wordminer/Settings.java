/*
 * Process-wide settings and high scores kept in static fields and stored in the internal text file
 * wordminer.conf, one value per line. save writes the fields in a fixed order and load reads them
 * back in that same order, so any new field has to be added at the same position in both methods.
 * Both methods catch their I/O errors silently, and load catches parse errors as well; a failed
 * load keeps every field it had not yet reached at its previous value.
 */
package gr.zendatro.wordminer;

import gr.zendatro.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static boolean soundEnabled = true;
	public static boolean reminderForSavedGame = false;
	public static long highScoreEnglish = 0;
	public static long highScoreGreek = 0;
	public static long highScoreAdventure = 0;
	public static int levelsCompleted = 0;
	/**
	 * Persisted like the other fields; PlayModeScreen sets it to false when classic mode is
	 * chosen.
	 */
	public static boolean isLevelMode = false;
	public static boolean isRetryButtonClicked = false;
	/**
	 * Written to the file and read back as an integer on its own line.
	 */
	public static int maxLevelNumber = 1; // initially show the first level
	public static boolean showHelpTips = true;

	/**
	 * Stays at this initial value when load fails before reaching the language line.
	 */
	public static String language = "";
	public static long highScoreFrench = 0;
	public static long highScoreSpanish = 0;
	public static long highScoreGerman = 0;
	public static long highScoreItalian = 0;
	public static long highScoreRussian = 0;
	public static long highScorePortuguese = 0;

	/**
	 * Reads line by line, and the first failure ends the load. Example: a file holding only the
	 * first nine lines makes readLine return null for language, which falls back to "greek";
	 * Long.parseLong(null) on the next line then throws NumberFormatException, so all six later
	 * high scores keep their current values.
	 */
	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readInternalFile("wordminer.conf")));
			// Boolean.parseBoolean returns false for null or for any text other than "true" (case
			// ignored), so a missing boolean line gives false rather than an exception.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			highScoreGreek = Long.parseLong(in.readLine());
			highScoreEnglish = Long.parseLong(in.readLine());
			highScoreAdventure = Long.parseLong(in.readLine());
			levelsCompleted = Integer.parseInt(in.readLine());
			reminderForSavedGame = Boolean.parseBoolean(in.readLine());
			isLevelMode = Boolean.parseBoolean(in.readLine());
			maxLevelNumber = Integer.parseInt(in.readLine());
			showHelpTips = Boolean.parseBoolean(in.readLine());
			language = in.readLine();
			if (language == null) // missing line, fall back to greek
				language = "greek";
			// The file order here is French, Spanish, Portuguese, German, Russian, Italian, which
			// differs from the declaration order above; save must keep this same sequence.
			highScoreFrench = Long.parseLong(in.readLine());
			highScoreSpanish = Long.parseLong(in.readLine());
			highScorePortuguese = Long.parseLong(in.readLine());
			highScoreGerman = Long.parseLong(in.readLine());
			highScoreRussian = Long.parseLong(in.readLine());
			highScoreItalian = Long.parseLong(in.readLine());
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			// Closing in finally releases the stream whether the reads succeeded or stopped at an
			// exception.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes every field followed by a newline, except the last; the order has to match load line
	 * for line, or values end up in the wrong fields.
	 */
	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeInternalFile("wordminer.conf")));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			out.write(Long.toString(highScoreGreek));
			out.write("\n");
			out.write(Long.toString(highScoreEnglish));
			out.write("\n");
			out.write(Long.toString(highScoreAdventure));
			out.write("\n");
			out.write(Integer.toString(levelsCompleted));
			out.write("\n");
			out.write(Boolean.toString(reminderForSavedGame));
			out.write("\n");
			out.write(Boolean.toString(isLevelMode));
			out.write("\n");
			out.write(Integer.toString(maxLevelNumber));
			out.write("\n");
			out.write(Boolean.toString(showHelpTips));
			out.write("\n");
			// Written as plain text, so it must not contain a newline, or every later line would
			// shift.
			out.write(language);
			out.write("\n");
			out.write(Long.toString(highScoreFrench));
			out.write("\n");
			out.write(Long.toString(highScoreSpanish));
			out.write("\n");
			out.write(Long.toString(highScorePortuguese));
			out.write("\n");
			out.write(Long.toString(highScoreGerman));
			out.write("\n");
			out.write(Long.toString(highScoreRussian));
			out.write("\n");
			out.write(Long.toString(highScoreItalian));
		} catch (IOException e) {
		} finally {
			try {
				// Closing the BufferedWriter also flushes it, and text still in its buffer reaches
				// the file only through this call.
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
