// Stand-in for the sliding tab layout library (package tablayout, not served on Maven Central):
// called when a tab is tapped.
package tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
