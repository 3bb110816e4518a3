package model;

/**
 * The publisher details shown on the about screen.
 */
public class AppInfo {
    /**
     * Every field starts as an empty string rather than null.
     */
    public String developer = "";
    public String email = "";
    public String website = "";
    public String phone = "";
    public String description = "";
}
