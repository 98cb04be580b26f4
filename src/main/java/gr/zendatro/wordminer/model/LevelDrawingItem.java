/*
 * Pairs a LevelItem with a screen Position and the DrawableElement to draw. Only the item is set
 * at construction, so position and image stay null until their setters run. Every accessor returns
 * or stores the reference as given.
 */
package gr.zendatro.wordminer.model;

import gr.zendatro.wordminer.ui.DrawableElement;

public class LevelDrawingItem{
    private LevelItem levelItem;
    private Position position;
    private DrawableElement image; //element to be drawn
    
    public LevelDrawingItem(LevelItem levelItem){
        this.levelItem = levelItem;
    }
    
    public LevelItem getLevelItem() {
        return levelItem;
    }
    public void setLevelItem(LevelItem levelItem) {
        this.levelItem = levelItem;
    }
    public Position getPosition() {
        return position;
    }
    public void setPosition(Position position) {
        this.position = position;
    }
    public DrawableElement getImage() {
        return image;
    }
    public void setImage(DrawableElement image) {
        this.image = image;
    }
}
