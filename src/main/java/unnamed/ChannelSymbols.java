/*
 * Holds one shared Symbol constant, meant to be compared by identity.
 */
package unnamed;

public final class ChannelSymbols {

    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
}
