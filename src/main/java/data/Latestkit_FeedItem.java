/*
 * Holds one latest-kit entry as three Strings: team, kit type and image URL, filled through the
 * constructor in that order or through the setters. The no-argument constructor leaves all three
 * fields null.
 */
package data;

public class Latestkit_FeedItem {
    private String team;
    private String kittype;
    private String imageurl;

    public Latestkit_FeedItem() {
    }

    public Latestkit_FeedItem(String team, String kittype, String imageurl){
        super();
        this.team = team;
        this.kittype = kittype;
        this.imageurl = imageurl;
    }

    public String getteam() {
        return team;
    }
    public void setteam(String teamname) {
        this.team = teamname;
    }

    public String getkittype() {
        return kittype;
    }
    public void setkittype(String kittype) {
        this.kittype = kittype;
    }
    public String getimageurl(){
        return imageurl;
    }
    public void setimageurl(String image){
        this.imageurl = image;
    }

}
