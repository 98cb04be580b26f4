/*
 * Builds the help screen once: a background, a previous button, a centered panel and five text
 * lines. The lines are positioned from measured text widths and from each other. Three paints
 * share colour and typeface but differ in size, and two more are copied from textPaint. draw()
 * renders everything in a fixed back-to-front order.
 */
package gr.zendatro.wordminer.ui;

import android.graphics.Color;
import android.graphics.Paint;

import gr.zendatro.framework.Graphics;
import gr.zendatro.wordminer.Assets;

/**
 * Helper class for Help view
 */
public class HelpDrawingHelper {
    public DrawableElement buttonPrevious;
    public DrawableElement background;
    public DrawableElement emptyTampela;
    public DrawableElement helpText;
    public DrawableElement helpText2;
    public DrawableElement helpText3;
    public DrawableElement helpText4;
    public DrawableElement helpText5;
    public Paint textPaintBig = new Paint();
    public Paint textPaint;
    public Paint textPaintSmall;

    public HelpDrawingHelper(Graphics g)
    {
        /*
         * Set and load components: buttons, pixmap, text ,ect
         */
        textPaintBig.setColor(Color.rgb(255, 205, 0));
        textPaintBig.setAntiAlias(true);
        textPaintBig.setTextSize(50);
        textPaintBig.setTypeface(Assets.tfRomance);

        textPaint = new Paint();
        textPaint.setColor(Color.rgb(255, 205, 0));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);
        textPaint.setTypeface(Assets.tfRomance);

        textPaintSmall = new Paint();
        textPaintSmall.setColor(Color.rgb(255, 205, 0));
        textPaintSmall.setAntiAlias(true);
        textPaintSmall.setTextSize(36);
        textPaintSmall.setTypeface(Assets.tfRomance);

        buttonPrevious = new DrawablePixmap(Assets.buttonPrevious, 0, 0, g);
        background = new DrawablePixmap(Assets.background, 0, 0, g);

        // Centered horizontally and raised 100 px above vertical center: y = H/2 - h/2 - 100.
        emptyTampela = new DrawablePixmap(Assets.emptyTampela, Commons.getCenteredX(Assets.emptyTampela, g), g.getHeight() / 2 - Assets.emptyTampela.getHeight() / 2 - 100, g);

        String helpDesc = "WordMine v1.5.8";
        String helpDesc2 = "Copyright \u00A9 2017 EXAMPLE STUDIO";
        String helpDesc3 = "All Rights Reserved";
        String helpDesc4 = "For more information: ";
        String helpDesc5 = "Touch here!";

        // Each line is measured with the paint it will be drawn with, since width depends on text
        // size. The float is then centered and rounded.
        float textmeasuring = textPaintBig.measureText(helpDesc);
        float textmeasuring2 = textPaintSmall.measureText(helpDesc2);
        float textmeasuring3 = textPaint.measureText(helpDesc3);

        /*
         * Set position of all the components.
         */
        helpText = new DrawableText(helpDesc, Math.round(Commons.getCenteredX(textmeasuring, g)), g.getHeight()/2-Assets.emptyTampela.getHeight()/2 + 40, textPaintBig, g);
        // The y positions chain downward (+110, +90, +120), so moving helpText moves the block.
        // helpText sits 140 px below the panel top.
        helpText2 = new DrawableText(helpDesc2, Math.round(Commons.getCenteredX(textmeasuring2, g)), helpText.y + 110, textPaintSmall, g);
        helpText3 = new DrawableText(helpDesc3, Math.round(Commons.getCenteredX(textmeasuring3, g)), helpText2.y + 90, textPaint, g);

        // A copy keeps the size change from altering textPaint, which helpText3 still uses.
        Paint textPaint2 = new Paint(textPaint);
        textPaint2.setTextSize(30);
        // Measures label and underlined text together so the pair is centered as one unit, with
        // helpText4 starting at that x.
        float textmeasuring4 = textPaint2.measureText(helpDesc4+helpDesc5);

        helpText4 = new DrawableText(helpDesc4, Math.round(Commons.getCenteredX(textmeasuring4, g)), helpText3.y + 120, textPaint2, g);

        Paint textPaint3 = new Paint(textPaint2);
        textPaint3.setUnderlineText(true);
        // Starts after the label's measured width plus 20 px. That gap is not in the centering
        // measure, so the pair ends 20 px right of the centered span.
        helpText5 = new DrawableText(helpDesc5, (int) (helpText4.x+textPaint2.measureText(helpDesc4) + 20), helpText4.y, textPaint3, g);
    }

    /**
     * Background first and panel before the texts, so later items paint over earlier ones.
     */
    public void draw() {
        background.draw();
        buttonPrevious.draw();

        emptyTampela.draw();

        helpText.draw();

        helpText2.draw();
        helpText3.draw();
        helpText4.draw();
        helpText5.draw();

    }
}
