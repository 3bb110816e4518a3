package model;

/**
 * A user who applied to a job (applicants list).
 */
public class UserItem {
    public String name = "";
    public String email = "";
    public String phone = "";
    public String countryName = "";
    public String image = "";
    public String resume = "";
    /**
     * hasResume is kept as text, not a boolean; it starts empty like the rest.
     */
    public String hasResume = "";
}
