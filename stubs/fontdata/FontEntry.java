// Stand-in for the font provider's internal font entry: compile-only.
package fontdata;

public class FontEntry {
    public int weight;
    public boolean italic;
}
