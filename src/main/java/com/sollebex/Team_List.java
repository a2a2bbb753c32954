package com.sollebex;

/**
 * The app's own team data. teamlist and teamimgurl are flat (cat, id, name) triples, cat being the
 * league's position in teamcatarray; MainActivity copies them into the database on first run.
 */
public class Team_List {
    /** Entry 0 is a prompt; then one league per home tile, in grid order. */
    public static String[] teamcatarray = {"Select League", "Copa America", "Premier League",
            "FIFA World Cup", "La Liga", "MLS", "Serie A", "Indian Super League", "Behind The Box"};

    /** Entry 0 is a prompt; 1 to 3 are the outfield kits, 4 to 6 the goalkeeper kits. */
    public static String[] teamtypes = {"Select Kit Type", "Home Kit", "Away Kit", "Third Kit",
            "Goalkeeper Home Kit", "Goalkeeper Away Kit", "Goalkeeper Third Kit"};

    /** My Kits' filter: entry 0 shows all kits, then the kit types at teamtypes' positions. */
    public static String[] teamtypes1 = {"All Kits", "Home Kit", "Away Kit", "Third Kit",
            "Goalkeeper Home Kit", "Goalkeeper Away Kit", "Goalkeeper Third Kit"};

    public static String[] teamlist = {
            "1", "1", "Argentina",
            "1", "2", "Brazil",
            "1", "3", "Uruguay",
            "2", "4", "Arsenal",
            "2", "5", "Chelsea",
            "2", "6", "Liverpool",
            "3", "7", "France",
            "3", "8", "Germany",
            "3", "9", "Spain",
            "4", "10", "Barcelona",
            "4", "11", "Real Madrid",
            "4", "12", "Sevilla",
            "5", "13", "LA Galaxy",
            "5", "14", "Seattle Sounders",
            "5", "15", "Toronto FC",
            "6", "16", "Juventus",
            "6", "17", "AC Milan",
            "6", "18", "Inter",
            "7", "19", "Kerala Blasters",
            "7", "20", "Bengaluru FC",
            "7", "21", "Mumbai City",
            "8", "22", "Dream FC",
            "8", "23", "Legends XI",
            "8", "24", "Street Stars",
    };

    /** The third value names the raw image of the team's kit. */
    public static String[] teamimgurl = {
            "1", "1", "normal_1",
            "1", "2", "normal_2",
            "1", "3", "normal_3",
            "2", "4", "normal_4",
            "2", "5", "normal_5",
            "2", "6", "normal_6",
            "3", "7", "normal_1",
            "3", "8", "normal_2",
            "3", "9", "normal_3",
            "4", "10", "normal_4",
            "4", "11", "normal_5",
            "4", "12", "normal_6",
            "5", "13", "normal_1",
            "5", "14", "normal_2",
            "5", "15", "normal_3",
            "6", "16", "normal_4",
            "6", "17", "normal_5",
            "6", "18", "normal_6",
            "7", "19", "normal_1",
            "7", "20", "normal_2",
            "7", "21", "normal_3",
            "8", "22", "normal_4",
            "8", "23", "normal_5",
            "8", "24", "normal_6",
    };

    public static String getteamcatname(int position) {
        return teamcatarray[position];
    }
}
