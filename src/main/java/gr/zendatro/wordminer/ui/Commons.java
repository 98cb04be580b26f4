/*
 * Static helpers shared by screens: centering math, touch hit-testing, back-key detection, time
 * formatting and drawing text glyph by glyph from a font strip pixmap. The text methods reuse one
 * DrawableElement per call and one shared Paint. For each letter they move the element, set its
 * source rectangle and draw it, so the element keeps the last letter's state afterwards.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Paint;
import android.view.KeyEvent;

import gr.zendatro.framework.Graphics;
import gr.zendatro.framework.Input;
import gr.zendatro.framework.Pixmap;
import gr.zendatro.wordminer.Settings;
import gr.zendatro.wordminer.model.SearchWord;
import gr.zendatro.wordminer.util.Constants;

import java.util.List;

public class Commons {

    /**
     * Shared by every text-drawing method. Each call resets its alpha to the maximum and assigns
     * it to the element, so alpha changes made elsewhere do not carry over.
     */
    static Paint paint2 = new Paint();

    /**
     * Left x that centers the pixmap. For example, screen 1080 and pixmap 400 give 340. A pixmap
     * wider than the screen gives a negative x.
     */
    public static int getCenteredX(Pixmap pixmap, Graphics g){
        int pixmapWidth = pixmap.getWidth();
        int screenWidth = g.getWidth();
        return (screenWidth - pixmapWidth) / 2;
    }

    /**
     * Float variant for a measured text width, such as a value from Paint.measureText.
     */
    public static float getCenteredX(float textSize, Graphics g){
        int screenWidth = g.getWidth();
        return (screenWidth - textSize) / 2;
    }

    /**
     * Uses the pixmap's size whenever a pixmap is set, even if width and height were set for a
     * source crop.
     */
    public static boolean inBounds(Input.TouchEvent event, DrawableElement element) {
        int x = element.x;
        int y = element.y;

        int width;
        if (element.pixmap != null){
            width = element.pixmap.getWidth();
        } else {
            width = element.width;
        }

        int height;
        if (element.pixmap != null){
            height = element.pixmap.getHeight();
        } else {
            height = element.height;
        }
        // Strict comparisons exclude the left and top edges and the last column and row. With x =
        // 10 and width = 100, event.x 11 to 108 hits.
        return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
    }

    /**
     * Checks if back button was pressed
     * @return true if a back key up event is in the list
     */
    public static boolean backKeyWasPressed(List<Input.KeyEvent> keyEvents) {
        boolean wasPressed = false;

        int keyEventsCount = keyEvents.size();
        // Scans every event, so several back releases in one batch still yield a single true.
        for (int j = 0; j < keyEventsCount; j++) {
            Input.KeyEvent keyEvent = keyEvents.get(j);
            // type 1: key up
            if ((keyEvent.keyCode == KeyEvent.KEYCODE_BACK)
                    && (keyEvent.type == 1)) {
                wasPressed = true;
            }
        }

        return wasPressed;
    }

    /**
     *
     * @param time time in milliseconds
     * @return formatted time to UI
     */
    public static String formatTimeSecondsUI(long time) {

        // Integer division truncates, so 1999 ms counts as 1 s. Example: 125042 ms gives
        // "02 : 05 . 042", the millis zero-padded to three digits.
        long totalSeconds = time / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        // Values up to 9 get a leading zero. Minutes above 99 print in full.
        String mins = "" + (minutes <= 9 ? "0" : "") + minutes;
        String secs = "" + (seconds <= 9 ? "0" : "") + seconds;
        time = time % 1000;

        String millis = "" + (time <= 9 ? "00" : time <= 99 ? "0" : "") + time;

        return "" + mins + " : " + secs + " . " + millis;
    }

    /**
     * Draws the text centered horizontally, letter by letter from the font asset
     */
    public static DrawableElement createCenteredTextFromAsset(DrawableElement fontAsset, String text, int letterForWordLength, int worldWidth, int yPosition) {
        paint2.setAlpha(Constants.ALPHA_MAX_VALUE);
        fontAsset.paint = paint2;

        for (int i = 0; i < text.length(); i++) {
            // The letter's index in the current language's alphabet selects its cell in the font
            // strip, at srcX = index * letterForWordLength.
            int num = Constants.getAlphabet(Settings.language).indexOf(text.charAt(i));

            // Glyphs advance letterForWordLength - 1 px, matching the cropped width. With
            // worldWidth 1080, five letters and size 40: 540 - 100 + 39*i + 7, giving 447, 486,
            // 525 and so on.
            fontAsset.x = worldWidth / 2 - text.length() * letterForWordLength / 2 + (letterForWordLength - 1) * i + 7;

            fontAsset.y = yPosition;

            fontAsset.srcX = num* letterForWordLength;
            fontAsset.srcY = 0;
            fontAsset.width = letterForWordLength -1;
            fontAsset.height = fontAsset.pixmap.getHeight();
            fontAsset.draw();
        }

        return fontAsset;
    }

    /**
     * Draws the search word centered horizontally; letters not found yet use the first asset,
     * found letters use the second one
     */
    public static void createCenteredTextFromTwoAssets(DrawableElement fontAsset, DrawableElement fontAssetGreen, SearchWord wordToSearch, int letterForWordLength, int worldWidth, int yPosition) {
        paint2.setAlpha(Constants.ALPHA_MAX_VALUE);
        fontAsset.paint = paint2;
        fontAssetGreen.paint = paint2;

        for (int i = 0; i < wordToSearch.getSearchWord().length(); i++) {
            int num = Constants.getAlphabet(Settings.language).indexOf(wordToSearch.getSearchWord().charAt(i));

            // 0 means the letter is not found yet. Any other value draws it from the second asset.
            if(wordToSearch.getLetterFound(i)==0){
                fontAsset.x = worldWidth / 2 - wordToSearch.getSearchWord().length() * letterForWordLength / 2 + (letterForWordLength - 1) * i + 7;

                fontAsset.y = yPosition;
                // Drawing also records each letter's screen position in the SearchWord, so these
                // targets refresh on every call.
                wordToSearch.setTargetX(i, fontAsset.x);
                wordToSearch.setTargetY(i, fontAsset.y);
                fontAsset.srcX = num* letterForWordLength;
                fontAsset.srcY = 0;
                fontAsset.width = letterForWordLength -1;
                fontAsset.height = fontAsset.pixmap.getHeight();
                fontAsset.draw();
            } else{
                fontAssetGreen.x = worldWidth / 2 - wordToSearch.getSearchWord().length() * letterForWordLength / 2 + (letterForWordLength - 1) * i + 7;

                fontAssetGreen.y = yPosition;
                wordToSearch.setTargetX(i, fontAssetGreen.x);
                wordToSearch.setTargetY(i, fontAssetGreen.y);

                fontAssetGreen.srcX = num* letterForWordLength;
                fontAssetGreen.srcY = 0;
                fontAssetGreen.width = letterForWordLength -1;
                fontAssetGreen.height = fontAssetGreen.pixmap.getHeight();
                fontAssetGreen.draw();
            }
        }
    }

    /**
     * Draws the text starting at the given position, letter by letter from the font asset
     */
    public static DrawableElement startSpecificpositionTextFromAsset(DrawableElement fontAsset, String text, int letterForWordLength, int xPosition, int yPosition, int spaceBetweenPixmapsInAsset) {
        paint2.setAlpha(Constants.ALPHA_MAX_VALUE);
        fontAsset.paint = paint2;

        for (int i = 0; i < text.length(); i++) {
            int num = Constants.getAlphabet(Settings.language).indexOf(text.charAt(i));

            // Unlike the centered methods, the advance is the full letterForWordLength. The source
            // stride comes separately from spaceBetweenPixmapsInAsset, so drawn width and cell
            // spacing in the asset may differ.
            fontAsset.x = i * letterForWordLength + xPosition;

            fontAsset.y = yPosition;

            fontAsset.srcX = num * spaceBetweenPixmapsInAsset;
            fontAsset.srcY = 0;
            fontAsset.width = letterForWordLength -1;
            fontAsset.height = fontAsset.pixmap.getHeight();
            fontAsset.draw();
        }
        return fontAsset;
    }
}
