// Stand-in for jason.pulltorefreshlib.Pullable (the project's local pull-to-refresh module; no registry serves it).
// A content view of PullToRefreshLayout says here whether it may be pulled down (refresh) or up (load more).
package jason.pulltorefreshlib;

public interface Pullable {
    /** True when the content is at its top, so pulling down starts a refresh. */
    boolean canPullDown();

    /** True when the content is at its end, so pulling up starts loading more. */
    boolean canPullUp();
}
