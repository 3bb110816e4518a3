/*
 * Holds one job posting as plain mutable string fields, filled from server replies and read by the
 * lists, the detail screen and the favourites table.
 */
package model;

/**
 * A job posting as the lists, the detail screen and the favourites table hold it.
 */
public class Job {
    public String id = "";
    /**
     * The other fields start empty, so an absent value reads as "" rather than null; outlineId
     * alone starts at "0".
     */
    public String outlineId = "0";
    public String companyId = "";
    public String title = "";
    public String companyName = "";
    public String createdAt = "";
    public String designation = "";
    public String cityName = "";
    public String categoryName = "";
    public String address = "";
    public String email = "";
    public String phone = "";
    public String website = "";
    public String userSource = "";
    public String totalApply = "";
    public String vacancy = "";
    public String description = "";
    public String skills = "";
    public String qualification = "";
    public String salary = "";
    public String experience = "";
    public String type = "";
    public String shift = "";
}
