package data;

public class Latestkit_FeedItem {
    private String team;
    private String kittype;
    private String imageurl;

    public Latestkit_FeedItem() {
    }

    /**
     * Arguments fill team, kittype and imageurl in that order; the parameter named kitname becomes
     * kittype and image becomes imageurl.
     */
    public Latestkit_FeedItem(String team, String kitname, String image){
        super();
        this.team = team;
        this.kittype = kitname;
        this.imageurl = image;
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
    public void setkittype(String image) {
        this.kittype = image;
    }
    public String getimageurl(){
        return imageurl;
    }
    public void setimageurl(String image){
        this.imageurl = image;
    }

}
