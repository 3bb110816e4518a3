package model;

/**
 * A country of the server's country list; the name goes to the picker beside it.
 */
public class Country {
    /**
     * Only the id is kept here; it starts as empty text.
     */
    public String id = "";
}
