/*
 * Holds one team row for the team list adapters: the id that TeamSubcatListAdapter1 stores on a
 * tap, and the name that is shown. Both stay null until set.
 */
package data;

public class Teamsubcat_FeedItem {
    private String teamid;
    private String teamname;

    public String getteamid() {
        return teamid;
    }

    public void setteamid(String teamid) {
        this.teamid = teamid;
    }

    public String getteamname() {
        return teamname;
    }

    public void setteamname(String teamname) {
        this.teamname = teamname;
    }
}
