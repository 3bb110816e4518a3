package model;

/**
 * A company (outlet) as the company list and the company detail screen show it.
 */
public class CompanyItem {
    public String id = "";
    public String name = "";
    public String userName = "";
    public String cityName = "";
    public String logo = "";
    public String totalJobs = "";
    public String email = "";
    public String website = "";
    public String phone = "";
    public String address = "";
    public String description = "";
    public String totalEmployees = "";
    public String operatingSince = "";
    public String facebookPage = "";
    public String instagramPage = "";
    public String twitterPage = "";
    public String linkedinPage = "";
    /**
     * alreadyLiked is an int flag defaulting to 0, while likes stays text.
     */
    public int alreadyLiked;
    public String likes = "";
}
