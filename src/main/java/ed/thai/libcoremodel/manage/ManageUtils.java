/*
 * Final class with no members, so it holds no state or behaviour.
 */
package ed.thai.libcoremodel.manage;

public final class ManageUtils {
}
