package refreshadapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import command.BindingCommand;

/**
 * Binding adapter for SwipeRefreshLayout: the pull runs the refresh command, and the layout shows
 * the refreshing indicator while refreshing is true.
 */
public class SwipeRefreshBindingAdapter {

    public static void bindRefreshCommand(SwipeRefreshLayout layout, final BindingCommand<Void> refreshCommand,
                                          boolean refreshing) {
        layout.setOnRefreshListener(refreshCommand == null ? null : refreshCommand::execute);
        layout.setRefreshing(refreshing);
    }
}
