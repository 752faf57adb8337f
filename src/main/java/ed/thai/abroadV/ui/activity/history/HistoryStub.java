/*
 * Empty final class with no members, state or behaviour.
 */
package ed.thai.abroadV.ui.activity.history;

public final class HistoryStub {
}
