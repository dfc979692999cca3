/*
 * Holds three strings set by the constructor. The fields are public and non-final, so they can
 * change after construction, and the getters return whatever value they hold at that moment.
 */
package unnamed;

public final class StringTriple {
    public String first;
    public String second;
    public String third;

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getThird() {
        return this.third;
    }

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
