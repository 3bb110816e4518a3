// Stand-in for the font provider's internal style extractor: compile-only, no job runs it.
package fonts;

public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
