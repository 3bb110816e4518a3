// Stand-in for the font provider's internal style extractor: compile-only.
package fonts;

public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
