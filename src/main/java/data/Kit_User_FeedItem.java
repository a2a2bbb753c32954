/*
 * Holds one user kit entry as four Strings: team, image URL, kit type and file name. Each has a
 * getter and a setter. The four-argument constructor takes the image URL first and then team, kit
 * type and file name. The no-argument constructor leaves every field null until the setters are
 * called.
 */
package data;

public class Kit_User_FeedItem {
    private String team;
    private String imageurl;
    private String kittype;
    private String filename;

    public Kit_User_FeedItem() {
    }

    public Kit_User_FeedItem(String imageurl, String team, String kittype,String filename){
        super();
        this.imageurl = imageurl;
        this.team = team;
        this.kittype = kittype;
        this.filename = filename;
    }
    public String getimageurl(){
        return imageurl;
    }
    public void setimageurl(String imageurl){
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
    public String getfilename(){
        return filename;
    }
    public void setfilename(String filename){
        this.filename = filename;
    }
}
