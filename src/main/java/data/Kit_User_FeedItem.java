package data;

public class Kit_User_FeedItem {
    private String team;
    private String imageurl;
    private String kittype;
    private String filename;

    public Kit_User_FeedItem() {
    }

    /**
     * Arguments fill fields by position, not by name: the first goes to imageurl, the second to
     * team, the third to kittype, the fourth to filename.
     */
    public Kit_User_FeedItem(String team, String kitname, String image,String thumbnail){
        super();
        this.imageurl = team;
        this.team = kitname;
        this.kittype = image;
        this.filename = thumbnail;
    }
    public String getimageurl(){
        return imageurl;
    }
    public void setimageurl(String team){
        this.imageurl = team;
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
    public String getfilename(){
        return filename;
    }
    public void setfilename(String thumbnail){
        this.filename = thumbnail;
    }
}
