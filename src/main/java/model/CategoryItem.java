package model;

/**
 * A job category of the category grid.
 */
public class CategoryItem {
    public int id;
    public String name = "";
    public String image = "";
    /**
     * totalJobs is text, unlike the numeric id, so it can be shown as is.
     */
    public String totalJobs = "";
}
