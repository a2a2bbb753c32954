/*
 * Holds one int image value, given in the constructor.
 */
package data;

public class BasickitFeedItem {
    public int image;
    public int getImage() {
        return image;
    }

    public BasickitFeedItem(int image) {
        super();
        this.image = image;
    }
}
