package g4;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (the name g4.d_2 is the one the app calls): a tab
 * title that shows whether its page is the selected one.
 */
public interface d_2 {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
