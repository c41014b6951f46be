/*
 * Declares an empty interface with no members to implement.
 */
package deviceinfo;

public interface EmptyMarker {
}
