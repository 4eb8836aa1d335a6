/*
 * Declares no members and holds no state.
 */
package android.slc.extras.component.tree.repository;

public class TreeServiceRepository {
}
