package model;

/**
 * A city of the server's city lists.
 */
public class City {
    /**
     * Only cityId is numeric; the names start as empty text.
     */
    public int cityId;
    public String cityName = "";
    public String countryName = "";
}
