/*
 * Holds app-wide values as public static, non-final Strings that any class can read or overwrite.
 * They cover a folder name, the app title, user-facing messages and share text. The user and video
 * fields start empty and carry values only once something assigns them.
 */
package com.sollebex;

public class Tempvariable {
    public static String foldername = "DlKIT";
    public static String userid="";
    public static String username="";
    public static String apptitle = "DreamLeague Kit";
    public static String tempproblem = "Temporary Problem ! Please try later";
    public static String nointernet = "Please make sure your internet connection is active";
    public static String shareapp = "Dream League Kit , Latest Game News , All in one APP Download : https://play.google.com/store/apps/details?id=com.sollebex";
    public static String readmore="readmore...... , Latest Game News , All in one APP Download : https://play.google.com/store/apps/details?id=com.sollebex";
    public static String videodownname="";
    public static String videodownlink="";
    public static String playvideolink="";
}
